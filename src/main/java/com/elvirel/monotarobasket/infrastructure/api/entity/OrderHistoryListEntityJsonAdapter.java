package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

/**
 * Reads an order history page made of the "order_history" array and the counts "order_count" and
 * "order_hit". All three are required.
 */
public final class OrderHistoryListEntityJsonAdapter extends k.a.a.b_2<com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryListEntity> {
  private final JsonAdapter<java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryEntity>> orderHistoryListAdapter;

  private final JsonReader.Options options;

  public OrderHistoryListEntityJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(OrderHistoryListEntity)");
    kotlin.g0.d.k_2.f(moshi, "moshi");
    JsonAdapter<java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryEntity>> adapter = moshi.adapter(Types.newParameterizedType(java.util.List.class, com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryEntity.class));
    kotlin.g0.d.k_2.b(adapter, "moshi.adapter(Types.newP\u2026y::class.javaObjectType))");
    orderHistoryListAdapter = adapter;
    // Name positions map to switch cases 0 to 2 in fromJson and must stay in step with them.
    JsonReader.Options options = JsonReader.Options.of("order_history","order_count","order_hit");
    kotlin.g0.d.k_2.b(options, "JsonReader.Options.of(\n \u2026t\",\n      \"order_hit\"\n  )");
    this.options = options;
  }

  @Override
  public com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryListEntity fromJson(JsonReader reader) {
    kotlin.g0.d.k_2.f(reader, "reader");
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }

    reader.beginObject();
    java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryEntity> orderHistoryList = null;
    int orderCount = 0;
    int orderHit = 0;
    boolean orderCountSet = false;
    boolean orderHitSet = false;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case 0: {
          // A JSON null for the array is treated as missing, while an empty array is accepted.
          orderHistoryList = orderHistoryListAdapter.fromJson(reader);
          break;
        }
        case 1: {
          // A null count is skipped without raising its flag, so it fails the required check
          // instead of becoming 0.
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
        default: {
          reader.skipName();
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    // All missing properties are gathered before throwing, so one exception names every absent or
    // null key.
    StringBuilder error_message = null;
    if (orderHistoryList == null) {
      error_message = k.a.a.a_2.a(error_message, "orderHistoryList", "order_history");
    }
    if (!orderCountSet) {
      error_message = k.a.a.a_2.a(error_message, "orderCount", "order_count");
    }
    if (!orderHitSet) {
      error_message = k.a.a.a_2.a(error_message, "orderHit", "order_hit");
    }

    if (error_message != null) {
      throw new com.squareup.moshi.JsonDataException(error_message + " (at path " + reader.getPath() + ')');
    }
    if (orderHistoryList == null) {
      kotlin.g0.d.k_2.l();
      throw null;
    }
    return new com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryListEntity(orderHistoryList, orderCount, orderHit);
  }

  @Override
  public void toJson(JsonWriter writer, com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryListEntity value) {
    kotlin.g0.d.k_2.f(writer, "writer");
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("order_history");
    orderHistoryListAdapter.toJson(writer, value.getOrderHistoryList());
    writer.name("order_count");
    writer.value(Integer.valueOf(value.getOrderCount()));
    writer.name("order_hit");
    writer.value(Integer.valueOf(value.getOrderHit()));
    writer.endObject();
  }
}
