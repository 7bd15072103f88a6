/*
 * Converts a CouponResultEntity, a JSON object whose "result" key holds an array of coupons, to
 * and from JSON. Each array element is read and written through the List adapter that Moshi builds
 * for CouponEntity, so each coupon's own checks apply. The "result" key is required: reading fails
 * with a JsonDataException if it is missing or the list adapter returns null.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import se.ansman.kotshi.NamedJsonAdapter;

public final class CouponResultEntityJsonAdapter extends NamedJsonAdapter<CouponResultEntity> {
  /**
   * Built from a parameterized List<CouponEntity> type, so Moshi supplies the element adapter it
   * has registered for CouponEntity.
   */
  private final com.squareup.moshi.JsonAdapter<java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.CouponEntity>> couponsAdapter;

  private final com.squareup.moshi.JsonReader.Options options;

  public CouponResultEntityJsonAdapter(com.squareup.moshi.Moshi moshi) {
    super("KotshiJsonAdapter(CouponResultEntity)");
    Intrinsics.checkParameterIsNotNull(moshi, "moshi");
    com.squareup.moshi.JsonAdapter<java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.CouponEntity>> couponsAdapterLocal = moshi.adapter(Types.newParameterizedType(List.class, CouponEntity.class));
    Intrinsics.checkExpressionValueIsNotNull(couponsAdapterLocal, "moshi.adapter(Types.newP\u2026y::class.javaObjectType))");
    this.couponsAdapter = (com.squareup.moshi.JsonAdapter<java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.CouponEntity>>)couponsAdapterLocal;
    // Single-entry key table; "result" matches case 0 in fromJson, and any other key falls to the
    // default branch.
    com.squareup.moshi.JsonReader.Options _options = com.squareup.moshi.JsonReader.Options.of(
        "result");
    Intrinsics.checkExpressionValueIsNotNull(_options, "JsonReader.Options.of(\"result\")");
    this.options = _options;
  }

  @Override
  public CouponResultEntity fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkParameterIsNotNull(reader, "reader");
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull();
    reader.beginObject();
    java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.CouponEntity> coupons = null;
    while (reader.hasNext()) {
      int index = reader.selectName(options);
      switch (index) {
        case 0:
          // The whole array, or a JSON null, is passed to the list adapter; a failure inside any
          // coupon propagates out of this call.
          coupons = (List<CouponEntity>) couponsAdapter.fromJson(reader);
          break;

        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    StringBuilder $kotshi$exception = null;
    // A missing "result" key, or one that decoded to null, yields one JsonDataException naming
    // "result" together with the reader's path.
    if (coupons == null) {
      $kotshi$exception = se.ansman.kotshi.KotshiUtils.appendNullableError($kotshi$exception, "result");
    }
    if ($kotshi$exception != null) {
      throw new JsonDataException($kotshi$exception.append(" (at path ").append(reader.getPath()).append(')').toString());
    }
    if (coupons == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    @SuppressWarnings("ConstantConditions")
    CouponResultEntity result = new CouponResultEntity(
        coupons
    );
    return result;
  }

  @Override
  public void toJson(JsonWriter writer, CouponResultEntity value) throws IOException {
    Intrinsics.checkParameterIsNotNull(writer, "writer");
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("result");
    // The list is written through the same adapter used for reading, so each element goes through
    // the CouponEntity adapter.
    couponsAdapter.toJson(writer, value.getResult());
    writer.endObject();
  }
}
