/*
 * A Moshi adapter between JSON objects with ship_confirm_day and ship_detail and OrderShipEntity.
 * Both values are delegated to adapters fetched from Moshi: one for Date and one for
 * List<OrderShipDetailEntity>, which chains into the detail adapter for each element. Only
 * ship_detail is required. A missing or null ship_confirm_day leaves the date null and does not
 * raise an error.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.Date;
import java.util.List;

public final class OrderShipEntityJsonAdapter extends se.ansman.kotshi.NamedJsonAdapter<OrderShipEntity> {
  private final JsonAdapter<Date> dateAdapter;

  private final JsonAdapter<List<OrderShipDetailEntity>> shipDetailListAdapter;

  private final JsonReader.Options options;

  public OrderShipEntityJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(OrderShipEntity)");
    // How the date text is parsed depends on the Date adapter registered with this Moshi instance.
    JsonAdapter<Date> dateAdapter = moshi.adapter(Date.class);
    this.dateAdapter = dateAdapter;
    JsonAdapter<List<OrderShipDetailEntity>> shipDetailListAdapter = moshi.adapter(Types.newParameterizedType(List.class, OrderShipDetailEntity.class));
    this.shipDetailListAdapter = shipDetailListAdapter;
    // Case 0 is ship_confirm_day and case 1 is ship_detail, in the order given here.
    JsonReader.Options options = JsonReader.Options.of("ship_confirm_day", "ship_detail");
    this.options = options;
  }

  @Override
  public OrderShipEntity fromJson(JsonReader reader) throws java.io.IOException {
    // A JSON null for the entity returns null.
    if (reader.peek() == JsonReader.Token.NULL) {
        return reader.nextNull();
    }
    reader.beginObject();
    Date shipConfirmDay = null;
    List<OrderShipDetailEntity> shipDetail = null;
    while(reader.hasNext()) {
      int index = reader.selectName(options);
      if (index != -1) {
        switch(index) {
          case 0:
            // Whatever the Date adapter returns, including null, is stored as is, because no
            // required check follows for this field.
            shipConfirmDay = dateAdapter.fromJson(reader);
            break;
          case 1:
            shipDetail = shipDetailListAdapter.fromJson(reader);
            break;
        }
      } else {
        // An unmatched name is still pending after selectName, so it is skipped before its value.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    StringBuilder kotshiError = null;
    // Only the ship detail list is enforced. For example, an object holding just ship_confirm_day
    // fails here, while one holding just ship_detail succeeds with a null date.
    if(shipDetail == null) kotshiError = se.ansman.kotshi.KotshiUtils.appendNullableError(kotshiError, "shipDetail", "ship_detail");
    if(kotshiError != null) {
      throw new JsonDataException(kotshiError.toString() + " (at path " + reader.getPath() + ')');
    }
    OrderShipEntity newObject = new OrderShipEntity(
        shipConfirmDay,
        shipDetail
        );
    
    return newObject;
  }

  @Override
  public void toJson(JsonWriter writer, OrderShipEntity value) throws java.io.IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
        writer.name("ship_confirm_day");
        // The date, which may be null, is handed to the Date adapter, and that adapter decides how
        // a null is written.
        dateAdapter.toJson(writer, value.getShipConfirmDay());
        writer.name("ship_detail");
        shipDetailListAdapter.toJson(writer, value.getShipDetail());
    writer.endObject();
  }
}
