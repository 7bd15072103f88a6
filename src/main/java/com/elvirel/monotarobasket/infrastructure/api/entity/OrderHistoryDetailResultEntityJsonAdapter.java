/*
 * Converts a wrapper object whose only known key, result, holds an array of order-history detail
 * objects. The array is handed to a list adapter, which converts each element with whatever
 * adapter Moshi supplies for OrderHistoryDetailEntity. Reading fails with a JsonDataException when
 * result is missing or null, and writing always emits the result key.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

public final class OrderHistoryDetailResultEntityJsonAdapter extends se.ansman.kotshi.NamedJsonAdapter<com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryDetailResultEntity> {
  /**
   * Resolved once in the constructor and shared by fromJson and toJson.
   */
  private final JsonAdapter<java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryDetailEntity>> detailListAdapter;

  private final JsonReader.Options options;

  public OrderHistoryDetailResultEntityJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(OrderHistoryDetailResultEntity)");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(moshi, "moshi");
    JsonAdapter<java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryDetailEntity>> adapter = moshi.adapter(Types.newParameterizedType(java.util.List.class, com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryDetailEntity.class));
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter(Types.newP\u2026y::class.javaObjectType))");
    detailListAdapter = adapter;
    // The table has a single entry, so selectName returns 0 for result and -1 for any other key.
    JsonReader.Options options = JsonReader.Options.of("result");
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(options, "JsonReader.Options.of(\"result\")");
    this.options = options;
  }

  @Override
  public com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryDetailResultEntity fromJson(JsonReader reader) throws java.io.IOException {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(reader, "reader");
    // A JSON null in place of the wrapper yields null rather than an entity.
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }

    reader.beginObject();
    java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryDetailEntity> result = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case 0: {
          result = detailListAdapter.fromJson(reader);
          break;
        }
        // Any other key is skipped together with its value, so extra fields in the response do not
        // break parsing.
        default: {
          reader.skipName();
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    StringBuilder error_message = null;
    // An empty array is accepted; only an absent key or a JSON null leaves result null and raises
    // the error.
    if (result == null) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "result");
    }
    if (error_message != null) {
      throw new com.squareup.moshi.JsonDataException(error_message + " (at path " + reader.getPath() + ')');
    }
    if (result == null) {
      kotlin.jvm.internal.Intrinsics.throwNpe();
      throw null;
    }

    return new com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryDetailResultEntity(result);
  }

  @Override
  public void toJson(JsonWriter writer, com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryDetailResultEntity value) throws java.io.IOException {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(writer, "writer");
    // A null value is written as JSON null; otherwise the object always has exactly the one key.
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("result");
    detailListAdapter.toJson(writer, value.getResult());
    writer.endObject();
  }
}
