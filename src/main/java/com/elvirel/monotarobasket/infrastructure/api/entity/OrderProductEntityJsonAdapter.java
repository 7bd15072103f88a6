/*
 * A Moshi adapter between JSON objects with product_name and quantity and OrderProductEntity,
 * holding both as strings. Fields are collected in any key order, unknown keys are skipped, and
 * both fields are required. After the object closes, a missing or null value produces one
 * JsonDataException that lists every absent field.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class OrderProductEntityJsonAdapter extends se.ansman.kotshi.NamedJsonAdapter<OrderProductEntity> {
  private final JsonReader.Options options;

  public OrderProductEntityJsonAdapter() {
    super("KotshiJsonAdapter(OrderProductEntity)");
    // Index 0 is product_name and index 1 is quantity. These must line up with the switch cases.
    JsonReader.Options options = JsonReader.Options.of("product_name", "quantity");
    this.options = options;
  }

  @Override
  public OrderProductEntity fromJson(JsonReader reader) throws java.io.IOException {
    // A JSON null in place of the object yields a null result.
    if (reader.peek() == JsonReader.Token.NULL) {
        return reader.nextNull();
    }
    reader.beginObject();
    String productName = null;
    String quantity = null;
    while(reader.hasNext()) {
      int index = reader.selectName(options);
      if (index != -1) {
        switch(index) {
          case 0:
            // A null value is consumed without being stored, so productName stays null and fails
            // the required check.
            if(reader.peek() != JsonReader.Token.NULL) {
              productName = reader.nextString();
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
        }
      } else {
        // The unknown name must be consumed before skipValue, because selectName leaves it in
        // place on -1.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    StringBuilder kotshiError = null;
    // The property name and its JSON key are both passed, so the message can mention product_name.
    // Errors accumulate before the single throw.
    if(productName == null) kotshiError = se.ansman.kotshi.KotshiUtils.appendNullableError(kotshiError, "productName", "product_name");
    if(quantity == null) kotshiError = se.ansman.kotshi.KotshiUtils.appendNullableError(kotshiError, "quantity");
    if(kotshiError != null) {
      throw new JsonDataException(kotshiError.toString() + " (at path " + reader.getPath() + ')');
    }
    OrderProductEntity newObject = new OrderProductEntity(
        productName,
        quantity
        );
    
    return newObject;
  }

  @Override
  public void toJson(JsonWriter writer, OrderProductEntity value) throws java.io.IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
        // The output keys match the names read above, so a written entity reads back the same.
        writer.name("product_name");
        writer.value(value.getProductName());
        writer.name("quantity");
        writer.value(value.getQuantity());
    writer.endObject();
  }
}
