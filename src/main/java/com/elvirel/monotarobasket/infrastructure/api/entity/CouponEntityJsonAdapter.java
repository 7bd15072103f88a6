/*
 * Converts a CouponEntity to and from a twelve-key JSON object with Moshi's streaming API, and
 * hands both date fields to whatever Date adapter the supplied Moshi instance returns. fromJson
 * reads keys in any order into locals, skips unknown keys, and then checks in one pass that every
 * required field was seen. All missing required fields are reported together in a single
 * JsonDataException that ends with the reader's path. coupon_name, elvirel_no and quantity are
 * optional strings. toJson writes every key back under the same JSON names, so reading and writing
 * use one naming scheme.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import se.ansman.kotshi.NamedJsonAdapter;

public final class CouponEntityJsonAdapter extends NamedJsonAdapter<CouponEntity> {
  /**
   * Resolved once in the constructor from the caller's Moshi, so the Date wire format is decided
   * by the adapters registered there, not by this class.
   */
  private final com.squareup.moshi.JsonAdapter<java.util.Date> dateAdapter;

  /**
   * The position of each name in this table is the case index used in fromJson; inserting or
   * reordering a name without renumbering the cases would store values in the wrong fields.
   */
  private final com.squareup.moshi.JsonReader.Options options;

  public CouponEntityJsonAdapter(com.squareup.moshi.Moshi moshi) {
    super("KotshiJsonAdapter(CouponEntity)");
    Intrinsics.checkParameterIsNotNull(moshi, "moshi");
    com.squareup.moshi.JsonAdapter<java.util.Date> dateAdapterLocal = moshi.adapter(java.util.Date.class);
    Intrinsics.checkExpressionValueIsNotNull(dateAdapterLocal, "moshi.adapter(Date::class.javaObjectType)");
    this.dateAdapter = (com.squareup.moshi.JsonAdapter<java.util.Date>)dateAdapterLocal;
    com.squareup.moshi.JsonReader.Options _options = com.squareup.moshi.JsonReader.Options.of(
        "coupon_id",
        "coupon_name",
        "elvirel_no",
        "lower_limit",
        "price",
        "rate",
        "coupon_code",
        "valid_from",
        "valid_to",
        "quantity",
        "is_use",
        "coupon_type"
    );
    Intrinsics.checkExpressionValueIsNotNull(_options, "JsonReader.Options.of(\n \u2026,\n      \"coupon_type\"\n  )");
    this.options = _options;
  }

  @Override
  public CouponEntity fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkParameterIsNotNull(reader, "reader");
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull();
    reader.beginObject();
    String couponId = null;
    String couponName = null;
    String nullableElvirelNo = null;
    // Each int field has a separate presence flag because its default 0 cannot be told apart from
    // a real 0 read from the JSON.
    boolean present$couponId$lower_limit = false;
    int lowerLimit = 0;
    boolean present$couponId$price = false;
    int price = 0;
    boolean present$couponId$rate = false;
    int rate = 0;
    boolean present$couponId$coupon_code = false;
    int couponCode = 0;
    java.util.Date validFrom = null;
    java.util.Date validTo = null;
    String nullableQuantity = null;
    boolean present$couponId$is_use = false;
    int isUse = 0;
    boolean present$couponId$coupon_type = false;
    int couponType = 0;
    // Keys may arrive in any order; if a key repeats, the later value overwrites the earlier one,
    // e.g. "price":10 then "price":20 gives 20.
    while (reader.hasNext()) {
      int index = reader.selectName(options);
      switch (index) {
        case 0:
          // An explicit JSON null is skipped without setting the field, so for coupon_id it ends
          // up reported as missing.
          if (reader.peek() != JsonReader.Token.NULL) {
            couponId = (String) reader.nextString();
          } else {
            reader.skipValue();
          }
          break;

        case 1:
          if (reader.peek() != JsonReader.Token.NULL) {
            couponName = (String) reader.nextString();
          } else {
            reader.skipValue();
          }
          break;

        case 2:
          if (reader.peek() != JsonReader.Token.NULL) {
            nullableElvirelNo = (String) reader.nextString();
          } else {
            reader.skipValue();
          }
          break;

        // nextInt throws if the value is not an int. A JSON null skips the value and leaves the
        // presence flag false, so a null lower_limit is reported as missing, not read as 0.
        case 3:
          if (reader.peek() != JsonReader.Token.NULL) {
            lowerLimit = (int) reader.nextInt();
            present$couponId$lower_limit = true;
          } else {
            reader.skipValue();
          }
          break;

        case 4:
          if (reader.peek() != JsonReader.Token.NULL) {
            price = (int) reader.nextInt();
            present$couponId$price = true;
          } else {
            reader.skipValue();
          }
          break;

        case 5:
          if (reader.peek() != JsonReader.Token.NULL) {
            rate = (int) reader.nextInt();
            present$couponId$rate = true;
          } else {
            reader.skipValue();
          }
          break;

        case 6:
          if (reader.peek() != JsonReader.Token.NULL) {
            couponCode = (int) reader.nextInt();
            present$couponId$coupon_code = true;
          } else {
            reader.skipValue();
          }
          break;

        // The token, including a JSON null, goes straight to the Date adapter; if that adapter
        // returns null, the required-field check below reports valid_from.
        case 7:
          validFrom = (java.util.Date) dateAdapter.fromJson(reader);
          break;

        case 8:
          validTo = (java.util.Date) dateAdapter.fromJson(reader);
          break;

        case 9:
          if (reader.peek() != JsonReader.Token.NULL) {
            nullableQuantity = (String) reader.nextString();
          } else {
            reader.skipValue();
          }
          break;

        case 10:
          if (reader.peek() != JsonReader.Token.NULL) {
            isUse = (int) reader.nextInt();
            present$couponId$is_use = true;
          } else {
            reader.skipValue();
          }
          break;

        case 11:
          if (reader.peek() != JsonReader.Token.NULL) {
            couponType = (int) reader.nextInt();
            present$couponId$coupon_type = true;
          } else {
            reader.skipValue();
          }
          break;

        // selectName returns -1 for an unlisted key without consuming it, so both the name and its
        // value must be skipped to keep the reader aligned.
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // Errors are collected rather than thrown at the first failure. For example,
    // {"coupon_id":"A","price":100} names lowerLimit, rate, couponCode, validFrom, validTo, isUse
    // and couponType in one message.
    StringBuilder $kotshi$exception = null;
    if (couponId == null) {
      $kotshi$exception = se.ansman.kotshi.KotshiUtils.appendNullableError($kotshi$exception, "couponId", "coupon_id");
    }
    if (!present$couponId$lower_limit) {
      $kotshi$exception = se.ansman.kotshi.KotshiUtils.appendNullableError($kotshi$exception, "lowerLimit", "lower_limit");
    }
    if (!present$couponId$price) {
      // Only one name is passed because the property name and JSON key are the same here; the
      // calls for other fields pass both names.
      $kotshi$exception = se.ansman.kotshi.KotshiUtils.appendNullableError($kotshi$exception, "price");
    }
    if (!present$couponId$rate) {
      $kotshi$exception = se.ansman.kotshi.KotshiUtils.appendNullableError($kotshi$exception, "rate");
    }
    if (!present$couponId$coupon_code) {
      $kotshi$exception = se.ansman.kotshi.KotshiUtils.appendNullableError($kotshi$exception, "couponCode", "coupon_code");
    }
    if (validFrom == null) {
      $kotshi$exception = se.ansman.kotshi.KotshiUtils.appendNullableError($kotshi$exception, "validFrom", "valid_from");
    }
    if (validTo == null) {
      $kotshi$exception = se.ansman.kotshi.KotshiUtils.appendNullableError($kotshi$exception, "validTo", "valid_to");
    }
    if (!present$couponId$is_use) {
      $kotshi$exception = se.ansman.kotshi.KotshiUtils.appendNullableError($kotshi$exception, "isUse", "is_use");
    }
    if (!present$couponId$coupon_type) {
      $kotshi$exception = se.ansman.kotshi.KotshiUtils.appendNullableError($kotshi$exception, "couponType", "coupon_type");
    }
    // The message is finished with the reader's path after endObject, which locates the failing
    // object inside a larger document.
    if ($kotshi$exception != null) {
      throw new JsonDataException($kotshi$exception.append(" (at path ").append(reader.getPath()).append(')').toString());
    }
    if (couponId == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    if (validFrom == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    if (validTo == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    // couponName, nullableElvirelNo and nullableQuantity may still be null here; every other
    // reference argument has passed the required checks above.
    @SuppressWarnings("ConstantConditions")
    CouponEntity result = new CouponEntity(
        couponId,
        couponName,
        nullableElvirelNo,
        lowerLimit,
        price,
        rate,
        couponCode,
        validFrom,
        validTo,
        nullableQuantity,
        isUse,
        couponType
    );
    return result;
  }

  @Override
  public void toJson(JsonWriter writer, CouponEntity value) throws IOException {
    Intrinsics.checkParameterIsNotNull(writer, "writer");
    if (value == null) {
      writer.nullValue();
      return;
    }
    // Keys are written in a fixed order matching the options table, and every key is written even
    // when its value is null.
    writer.beginObject();
    writer.name("coupon_id");
    writer.value(value.getCouponId());
    writer.name("coupon_name");
    writer.value(value.getCouponName());
    writer.name("elvirel_no");
    writer.value(value.getElvirelNo());
    writer.name("lower_limit");
    // int properties are boxed and written through the Number overload of value.
    writer.value(Integer.valueOf(value.getLowerLimit()));
    writer.name("price");
    writer.value(Integer.valueOf(value.getPrice()));
    writer.name("rate");
    writer.value(Integer.valueOf(value.getRate()));
    writer.name("coupon_code");
    writer.value(Integer.valueOf(value.getCouponCode()));
    writer.name("valid_from");
    // Dates go back through the same Date adapter used for reading, so the written form matches
    // what fromJson accepts from that Moshi instance.
    dateAdapter.toJson(writer, value.getValidFrom());
    writer.name("valid_to");
    dateAdapter.toJson(writer, value.getValidTo());
    writer.name("quantity");
    // A null quantity is written as a JSON null; whether the key then appears depends on the
    // writer's serializeNulls setting.
    writer.value(value.getQuantity());
    writer.name("is_use");
    writer.value(Integer.valueOf(value.isUse()));
    writer.name("coupon_type");
    writer.value(Integer.valueOf(value.getCouponType()));
    writer.endObject();
  }
}
