/*
 * Converts a page of order history: the order_history array of summary objects plus two integer
 * counts, order_count and order_hit. fromJson reads the keys in any order, using Set flags for the
 * two ints and null as the marker for the list. It then throws one JsonDataException that names
 * every missing property before it builds the entity. toJson writes the three keys in a fixed
 * order and hands the array to a list adapter resolved once from Moshi.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

public final class OrderHistoryListEntityJsonAdapter extends se.ansman.kotshi.NamedJsonAdapter<com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryListEntity> {
  /**
   * Each element is converted by whatever adapter Moshi supplies for OrderHistoryEntity; an
   * exception from any element aborts the whole read, because it propagates out of this adapter.
   */
  private final JsonAdapter<java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryEntity>> orderHistoryListAdapter;

  private final JsonReader.Options options;

  public OrderHistoryListEntityJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(OrderHistoryListEntity)");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(moshi, "moshi");
    JsonAdapter<java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryEntity>> adapter = moshi.adapter(Types.newParameterizedType(java.util.List.class, com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryEntity.class));
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter(Types.newP\u2026y::class.javaObjectType))");
    orderHistoryListAdapter = adapter;
    // Indices 0, 1 and 2 map to the switch cases in fromJson, so this table and the switch must
    // stay aligned.
    JsonReader.Options options = JsonReader.Options.of("order_history","order_count","order_hit");
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(options, "JsonReader.Options.of(\n \u2026t\",\n      \"order_hit\"\n  )");
    this.options = options;
  }

  @Override
  public com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryListEntity fromJson(JsonReader reader) throws java.io.IOException {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(reader, "reader");
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }

    reader.beginObject();
    java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryEntity> orderHistoryList = null;
    // The counts default to 0 but are accepted only when their Set flag confirms that a non-null
    // value was read.
    int orderCount = 0;
    int orderHit = 0;
    boolean orderCountSet = false;
    boolean orderHitSet = false;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case 0: {
          // A JSON null yields a null list, which is reported after the loop; an empty array is
          // accepted.
          orderHistoryList = orderHistoryListAdapter.fromJson(reader);
          break;
        }
        case 1: {
          // Skipping a null leaves orderCountSet false, so {"order_count": null} fails like a
          // missing key.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            orderCount = reader.nextInt();
            orderCountSet = true;
          }
          break;
        }
        case 2: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            orderHit = reader.nextInt();
            orderHitSet = true;
          }
          break;
        }
        // Unknown keys and their values are discarded.
        default: {
          reader.skipName();
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    StringBuilder error_message = null;
    // Example: {"order_history": [], "order_hit": 3} passes the list check but fails for
    // order_count, and the exception text carries the reader path.
    if (orderHistoryList == null) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "orderHistoryList", "order_history");
    }
    if (!orderCountSet) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "orderCount", "order_count");
    }
    if (!orderHitSet) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "orderHit", "order_hit");
    }

    if (error_message != null) {
      throw new com.squareup.moshi.JsonDataException(error_message + " (at path " + reader.getPath() + ')');
    }
    if (orderHistoryList == null) {
      kotlin.jvm.internal.Intrinsics.throwNpe();
      throw null;
    }
    // The argument order is list, count, hit. The two ints share a type, so swapping them would
    // compile but mix up the values.
    return new com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryListEntity(orderHistoryList, orderCount, orderHit);
  }

  @Override
  public void toJson(JsonWriter writer, com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryListEntity value) throws java.io.IOException {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(writer, "writer");
    // A null value becomes a JSON null.
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("order_history");
    orderHistoryListAdapter.toJson(writer, value.getOrderHistoryList());
    writer.name("order_count");
    // Both counts are boxed so they use the writer's Number overload.
    writer.value(Integer.valueOf(value.getOrderCount()));
    writer.name("order_hit");
    writer.value(Integer.valueOf(value.getOrderHit()));
    writer.endObject();
  }
}
