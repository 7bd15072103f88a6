/*
 * Converts a DeliveryCompanyEntity to and from an eight-key JSON object with Moshi's streaming
 * API. fromJson collects values in any order, skips unknown keys and JSON nulls, then checks that
 * all eight fields were seen before building the entity. Every field is required, so any missing
 * or null key produces one JsonDataException that lists all failing fields plus the reader's path.
 * toJson writes the same eight keys back in table order. It needs no Moshi instance because every
 * value is a plain string or int.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import se.ansman.kotshi.NamedJsonAdapter;

public final class DeliveryCompanyEntityJsonAdapter extends NamedJsonAdapter<DeliveryCompanyEntity> {
  /**
   * Key table for selectName; the index of each name is the case number in fromJson, so the order
   * here and the cases must change together.
   */
  private final JsonReader.Options options;

  public DeliveryCompanyEntityJsonAdapter() {
    super("KotshiJsonAdapter(DeliveryCompanyEntity)");
    JsonReader.Options _options = JsonReader.Options.of(
        "deliverer_name",
        "deliverer_code",
        "deliverer_alias",
        "inquiry_url",
        "inquiry_phone_no",
        "inquiry_caption",
        "inquiry_caption_for_fax",
        "has_delivery_status"
    );
    Intrinsics.checkExpressionValueIsNotNull(_options, "JsonReader.Options.of(\n \u2026\"has_delivery_status\"\n  )");
    this.options = _options;
  }

  @Override
  public DeliveryCompanyEntity fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkParameterIsNotNull(reader, "reader");
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull();
    reader.beginObject();
    String nullableDeliveryName = null;
    // Presence flags are kept for the two int fields because their default 0 cannot show whether
    // the key was seen.
    boolean present$deliveryName$deliverer_code = false;
    int deliveryCode = 0;
    String delivererAlias = null;
    String inquiryUrl = null;
    String nullableInquiryPhoneNo = null;
    String inquiryCaption = null;
    String inquiryCaptionForFax = null;
    boolean present$deliveryName$has_delivery_status = false;
    int hasDeliveryStatus = 0;
    while (reader.hasNext()) {
      int index = reader.selectName(options);
      switch (index) {
        case 0:
          // A JSON null is skipped and leaves the local at null, which the required checks below
          // treat the same as an absent key.
          if (reader.peek() != JsonReader.Token.NULL) {
            nullableDeliveryName = (String) reader.nextString();
          } else {
            reader.skipValue();
          }
          break;

        case 1:
          if (reader.peek() != JsonReader.Token.NULL) {
            // nextInt throws if the value is not an int; the flag is only set after a successful
            // read, so a null deliverer_code counts as missing.
            deliveryCode = (int) reader.nextInt();
            present$deliveryName$deliverer_code = true;
          } else {
            reader.skipValue();
          }
          break;

        case 2:
          if (reader.peek() != JsonReader.Token.NULL) {
            delivererAlias = (String) reader.nextString();
          } else {
            reader.skipValue();
          }
          break;

        case 3:
          if (reader.peek() != JsonReader.Token.NULL) {
            inquiryUrl = (String) reader.nextString();
          } else {
            reader.skipValue();
          }
          break;

        case 4:
          if (reader.peek() != JsonReader.Token.NULL) {
            nullableInquiryPhoneNo = (String) reader.nextString();
          } else {
            reader.skipValue();
          }
          break;

        case 5:
          if (reader.peek() != JsonReader.Token.NULL) {
            inquiryCaption = (String) reader.nextString();
          } else {
            reader.skipValue();
          }
          break;

        case 6:
          if (reader.peek() != JsonReader.Token.NULL) {
            inquiryCaptionForFax = (String) reader.nextString();
          } else {
            reader.skipValue();
          }
          break;

        case 7:
          if (reader.peek() != JsonReader.Token.NULL) {
            hasDeliveryStatus = (int) reader.nextInt();
            present$deliveryName$has_delivery_status = true;
          } else {
            reader.skipValue();
          }
          break;

        // An unmatched key is not consumed by selectName, so its name and value are skipped here;
        // the object is still read to its end.
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // Problems are gathered into one message instead of failing on the first. For example, an
    // object with only "deliverer_name" and "deliverer_code" yields one error naming
    // delivererAlias, inquiryUrl, inquiryPhoneNo, inquiryCaption, inquiryCaptionForFax and
    // hasDeliveryStatus.
    StringBuilder $kotshi$exception = null;
    // Despite its local name, this field is required: a missing or null deliverer_name is reported
    // as an error. The same holds for nullableInquiryPhoneNo below.
    if (nullableDeliveryName == null) {
      $kotshi$exception = se.ansman.kotshi.KotshiUtils.appendNullableError($kotshi$exception, "deliveryName", "deliverer_name");
    }
    if (!present$deliveryName$deliverer_code) {
      $kotshi$exception = se.ansman.kotshi.KotshiUtils.appendNullableError($kotshi$exception, "deliveryCode", "deliverer_code");
    }
    if (delivererAlias == null) {
      $kotshi$exception = se.ansman.kotshi.KotshiUtils.appendNullableError($kotshi$exception, "delivererAlias", "deliverer_alias");
    }
    if (inquiryUrl == null) {
      $kotshi$exception = se.ansman.kotshi.KotshiUtils.appendNullableError($kotshi$exception, "inquiryUrl", "inquiry_url");
    }
    if (nullableInquiryPhoneNo == null) {
      $kotshi$exception = se.ansman.kotshi.KotshiUtils.appendNullableError($kotshi$exception, "inquiryPhoneNo", "inquiry_phone_no");
    }
    if (inquiryCaption == null) {
      $kotshi$exception = se.ansman.kotshi.KotshiUtils.appendNullableError($kotshi$exception, "inquiryCaption", "inquiry_caption");
    }
    if (inquiryCaptionForFax == null) {
      $kotshi$exception = se.ansman.kotshi.KotshiUtils.appendNullableError($kotshi$exception, "inquiryCaptionForFax", "inquiry_caption_for_fax");
    }
    if (!present$deliveryName$has_delivery_status) {
      $kotshi$exception = se.ansman.kotshi.KotshiUtils.appendNullableError($kotshi$exception, "hasDeliveryStatus", "has_delivery_status");
    }
    // All collected field errors are thrown together, with the reader's path appended in
    // parentheses to locate the object.
    if ($kotshi$exception != null) {
      throw new JsonDataException($kotshi$exception.append(" (at path ").append(reader.getPath()).append(')').toString());
    }
    if (nullableDeliveryName == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    if (delivererAlias == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    if (inquiryUrl == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    if (nullableInquiryPhoneNo == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    if (inquiryCaption == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    if (inquiryCaptionForFax == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    // Every argument has been checked for presence by this point, so the entity is built from
    // non-null strings and int values actually read from the JSON.
    @SuppressWarnings("ConstantConditions")
    DeliveryCompanyEntity result = new DeliveryCompanyEntity(
        nullableDeliveryName,
        deliveryCode,
        delivererAlias,
        inquiryUrl,
        nullableInquiryPhoneNo,
        inquiryCaption,
        inquiryCaptionForFax,
        hasDeliveryStatus
    );
    return result;
  }

  @Override
  public void toJson(JsonWriter writer, DeliveryCompanyEntity value) throws IOException {
    Intrinsics.checkParameterIsNotNull(writer, "writer");
    if (value == null) {
      writer.nullValue();
      return;
    }
    // Keys are written in the same order as the options table, using the JSON names rather than
    // the property names.
    writer.beginObject();
    writer.name("deliverer_name");
    writer.value(value.getDeliveryName());
    writer.name("deliverer_code");
    writer.value(Integer.valueOf(value.getDeliveryCode()));
    writer.name("deliverer_alias");
    writer.value(value.getDelivererAlias());
    writer.name("inquiry_url");
    writer.value(value.getInquiryUrl());
    writer.name("inquiry_phone_no");
    writer.value(value.getInquiryPhoneNo());
    writer.name("inquiry_caption");
    writer.value(value.getInquiryCaption());
    writer.name("inquiry_caption_for_fax");
    writer.value(value.getInquiryCaptionForFax());
    writer.name("has_delivery_status");
    // hasDeliveryStatus is written as an int, exactly as read; it is never turned into a JSON
    // boolean.
    writer.value(Integer.valueOf(value.getHasDeliveryStatus()));
    writer.endObject();
  }
}
