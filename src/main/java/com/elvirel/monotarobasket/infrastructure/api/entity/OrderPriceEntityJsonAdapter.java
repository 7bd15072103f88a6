/*
 * A Moshi adapter between JSON objects with the keys unit_price, quantity, amount and tax and
 * OrderPriceEntity, whose four fields are all strings. Reading walks the keys in any order and
 * ignores unknown ones. After the object closes, the adapter checks that every field was set,
 * gathering every missing one into a single message before it throws JsonDataException. Writing
 * emits the four keys in a fixed order.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class OrderPriceEntityJsonAdapter extends se.ansman.kotshi.NamedJsonAdapter<OrderPriceEntity> {
  private final JsonReader.Options options;

  public OrderPriceEntityJsonAdapter() {
    super("KotshiJsonAdapter(OrderPriceEntity)");
    // The position of each key here is the case number in the switch. Inserting a name shifts
    // every later case.
    JsonReader.Options options = JsonReader.Options.of("unit_price", "quantity", "amount", "tax");
    this.options = options;
  }

  @Override
  public OrderPriceEntity fromJson(JsonReader reader) throws java.io.IOException {
    // A top-level JSON null gives a null entity.
    if (reader.peek() == JsonReader.Token.NULL) {
        return reader.nextNull();
    }
    reader.beginObject();
    String unitPrice = null;
    String quantity = null;
    String amount = null;
    String tax = null;
    while(reader.hasNext()) {
      int index = reader.selectName(options);
      if (index != -1) {
        switch(index) {
          case 0:
            // nextString also accepts a number token and returns its text. An explicit null is
            // skipped instead, which leaves the field null, so the required check below rejects
            // it.
            if(reader.peek() != JsonReader.Token.NULL) {
              unitPrice = reader.nextString();
              break;
            }
            reader.skipValue();
            break;
          case 1:
            if(reader.peek() != JsonReader.Token.NULL) {
              quantity = reader.nextString();
              break;
            }
            reader.skipValue();
            break;
          case 2:
            if(reader.peek() != JsonReader.Token.NULL) {
              amount = reader.nextString();
              break;
            }
            reader.skipValue();
            break;
          case 3:
            if(reader.peek() != JsonReader.Token.NULL) {
              tax = reader.nextString();
              break;
            }
            reader.skipValue();
            break;
        }
      } else {
        // Unknown keys are skipped name first and then value, because selectName does not consume
        // a name it cannot match.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    StringBuilder kotshiError = null;
    // Each missing field adds to the same builder. For example, if both unit_price and tax are
    // absent, one exception names both. The JSON key is passed alongside the property name where
    // the two differ.
    if(unitPrice == null) kotshiError = se.ansman.kotshi.KotshiUtils.appendNullableError(kotshiError, "unitPrice", "unit_price");
    if(quantity == null) kotshiError = se.ansman.kotshi.KotshiUtils.appendNullableError(kotshiError, "quantity");
    if(amount == null) kotshiError = se.ansman.kotshi.KotshiUtils.appendNullableError(kotshiError, "amount");
    if(tax == null) kotshiError = se.ansman.kotshi.KotshiUtils.appendNullableError(kotshiError, "tax");
    if(kotshiError != null) {
      throw new JsonDataException(kotshiError.toString() + " (at path " + reader.getPath() + ')');
    }
    OrderPriceEntity newObject = new OrderPriceEntity(
        unitPrice,
        quantity,
        amount,
        tax
        );
    
    return newObject;
  }

  @Override
  public void toJson(JsonWriter writer, OrderPriceEntity value) throws java.io.IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    // Keys are written in declaration order, with each getter value passed straight to the writer.
    writer.beginObject();
        writer.name("unit_price");
        writer.value(value.getUnitPrice());
        writer.name("quantity");
        writer.value(value.getQuantity());
        writer.name("amount");
        writer.value(value.getAmount());
        writer.name("tax");
        writer.value(value.getTax());
    writer.endObject();
  }
}
