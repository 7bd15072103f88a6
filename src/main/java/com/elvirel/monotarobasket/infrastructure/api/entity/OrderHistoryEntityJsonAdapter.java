/*
 * Converts one order-history summary object with four keys. Only recv_order_no is required; the
 * other three fall back to the entity's defaults when their key is absent. Each optional property
 * pairs a local with a Set flag that records whether its key appeared at all, and the final copy
 * call picks, property by property, either the parsed value or the default. toJson writes all four
 * keys and passes the date through the cached Date adapter.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class OrderHistoryEntityJsonAdapter extends se.ansman.kotshi.NamedJsonAdapter<com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryEntity> {
  private final JsonAdapter<java.util.Date> dateAdapter;

  private final JsonReader.Options options;

  public OrderHistoryEntityJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(OrderHistoryEntity)");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(moshi, "moshi");
    JsonAdapter<java.util.Date> adapter = moshi.adapter(java.util.Date.class);
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter(Date::class.javaObjectType)");
    dateAdapter = adapter;
    // This index order is the case order in fromJson, so recv_order_date is 1 and ro_form_no is 2.
    JsonReader.Options options = JsonReader.Options.of("recv_order_no","recv_order_date","ro_form_no","delivery_status");
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(options, "JsonReader.Options.of(\n \u2026    \"delivery_status\"\n  )");
    this.options = options;
  }

  @Override
  public com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryEntity fromJson(JsonReader reader) throws java.io.IOException {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(reader, "reader");
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }

    reader.beginObject();
    // recvOrderNo is the only primitive here and the only property whose absence is an error.
    int recvOrderNo = 0;
    java.util.Date recvOrderDate = null;
    java.lang.String roFormNo = null;
    // Boxed so that delivery_status can hold null.
    java.lang.Integer deliveryStatus = null;
    // Apart from recvOrderNoSet, these flags mean only that the key was present, not that a
    // non-null value was read.
    boolean recvOrderNoSet = false;
    boolean recvOrderDateSet = false;
    boolean roFormNoSet = false;
    boolean deliveryStatusSet = false;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case 0: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            recvOrderNo = reader.nextInt();
            recvOrderNoSet = true;
          }
          break;
        }
        // Whatever the Date adapter returns, null included, counts as set and replaces the
        // default.
        case 1: {
          recvOrderDate = dateAdapter.fromJson(reader);
          recvOrderDateSet = true;
          break;
        }
        case 2: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            roFormNo = reader.nextString();
          }
          // The flag is set even when the value was JSON null, so {"ro_form_no": null} gives a
          // null roFormNo rather than the default.
          roFormNoSet = true;
          break;
        }
        case 3: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            // The int from nextInt is autoboxed into the Integer local.
            deliveryStatus = reader.nextInt();
          }
          deliveryStatusSet = true;
          break;
        }
        default: {
          reader.skipName();
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    StringBuilder error_message = null;
    // A JSON null for recv_order_no is skipped without setting the flag, so it fails the same way
    // as a missing key.
    if (!recvOrderNoSet) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "recvOrderNo", "recv_order_no");
    }

    if (error_message != null) {
      throw new com.squareup.moshi.JsonDataException(error_message + " (at path " + reader.getPath() + ')');
    }

    // Properties absent from the JSON keep the entity's default values.
    com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryEntity result = new com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryEntity(recvOrderNo, null, null, null);
    // Example: {"recv_order_no": 7, "delivery_status": 2} takes 7 and 2, and it keeps result's
    // date and form number because those two keys never appeared.
    return result.copy(result.getRecvOrderNo(), recvOrderDateSet ? recvOrderDate : result.getRecvOrderDate(), roFormNoSet ? roFormNo : result.getRoFormNo(), deliveryStatusSet ? deliveryStatus : result.getDeliveryStatus());
  }

  @Override
  public void toJson(JsonWriter writer, com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryEntity value) throws java.io.IOException {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(writer, "writer");
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("recv_order_no");
    writer.value(Integer.valueOf(value.getRecvOrderNo()));
    writer.name("recv_order_date");
    dateAdapter.toJson(writer, value.getRecvOrderDate());
    writer.name("ro_form_no");
    writer.value(value.getRoFormNo());
    writer.name("delivery_status");
    // Unlike the other two numbers, deliveryStatus is already an Integer object and is passed to
    // the writer without boxing.
    writer.value(value.getDeliveryStatus());
    writer.endObject();
  }
}
