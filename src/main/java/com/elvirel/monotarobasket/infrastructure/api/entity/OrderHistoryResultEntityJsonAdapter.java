/*
 * A Moshi adapter that maps a JSON object with one required "result" key to an
 * OrderHistoryResultEntity and back. Reading scans every key, hands "result" to a nested adapter
 * and skips the rest. After the object closes, it throws JsonDataException if no result was
 * produced.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class OrderHistoryResultEntityJsonAdapter extends se.ansman.kotshi.NamedJsonAdapter<OrderHistoryResultEntity> {
  private final JsonAdapter<OrderHistoryListEntity> orderHistoryListAdapter;

  private final JsonReader.Options options;

  public OrderHistoryResultEntityJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(OrderHistoryResultEntity)");
    // The nested adapter is looked up once from Moshi and reused on every call.
    JsonAdapter<OrderHistoryListEntity> orderHistoryListAdapter = moshi.adapter(OrderHistoryListEntity.class);
    this.orderHistoryListAdapter = orderHistoryListAdapter;
    // Index 0 of these options is "result", which is the case number used in the switch below.
    JsonReader.Options options = JsonReader.Options.of("result");
    this.options = options;
  }

  @Override
  public OrderHistoryResultEntity fromJson(JsonReader reader) throws java.io.IOException {
    // A JSON null for the whole object returns null instead of failing.
    if (reader.peek() == JsonReader.Token.NULL) {
        return reader.nextNull();
    }
    reader.beginObject();
    OrderHistoryListEntity result = null;
    while(reader.hasNext()) {
      int index = reader.selectName(options);
      if (index != -1) {
        switch(index) {
          case 0:
            result = orderHistoryListAdapter.fromJson(reader);
            break;
        }
      } else {
        // selectName returns -1 without consuming an unknown name, so the name must be skipped
        // before its value.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    StringBuilder kotshiError = null;
    // A missing result, or one the nested adapter returned as null, ends up here and makes the
    // read fail, reporting the reader path.
    if(result == null) kotshiError = se.ansman.kotshi.KotshiUtils.appendNullableError(kotshiError, "result");
    if(kotshiError != null) {
      throw new JsonDataException(kotshiError.toString() + " (at path " + reader.getPath() + ')');
    }
    OrderHistoryResultEntity newObject = new OrderHistoryResultEntity(
        result
        );
    
    return newObject;
  }

  @Override
  public void toJson(JsonWriter writer, OrderHistoryResultEntity value) throws java.io.IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
        // Writes the key and then delegates the value, whatever it holds, to the nested adapter.
        writer.name("result");
        orderHistoryListAdapter.toJson(writer, value.getResult());
    writer.endObject();
  }
}
