/*
 * A Moshi adapter between JSON objects and OrderShipDetailEntity, which holds a deliverer name, an
 * integer deliverer code, an inquiry URL, an invoice number and a product list. Strings and the
 * int are read directly. The product list goes to a List<OrderProductEntity> adapter obtained from
 * Moshi, which in turn relies on whatever adapter Moshi has for OrderProductEntity. All five
 * fields are required. After the object closes, the missing ones are collected into a single
 * JsonDataException.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.List;

public final class OrderShipDetailEntityJsonAdapter extends se.ansman.kotshi.NamedJsonAdapter<OrderShipDetailEntity> {
  private final JsonAdapter<List<OrderProductEntity>> productListAdapter;

  private final JsonReader.Options options;

  public OrderShipDetailEntityJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(OrderShipDetailEntity)");
    // Builds the parameterized List<OrderProductEntity> type, so Moshi returns a list adapter
    // rather than a raw one.
    JsonAdapter<List<OrderProductEntity>> productListAdapter = moshi.adapter(Types.newParameterizedType(List.class, OrderProductEntity.class));
    this.productListAdapter = productListAdapter;
    // The index of each key is its switch case number, from 0 for deliverer_name to 4 for
    // product_list.
    JsonReader.Options options = JsonReader.Options.of("deliverer_name", "deliverer_code", "inquiry_url", "ship_invoice_no", "product_list");
    this.options = options;
  }

  @Override
  public OrderShipDetailEntity fromJson(JsonReader reader) throws java.io.IOException {
    // A JSON null at this position returns null rather than an entity.
    if (reader.peek() == JsonReader.Token.NULL) {
        return reader.nextNull();
    }
    reader.beginObject();
    String delivererName = null;
    // An int cannot be null, so a separate flag records whether deliverer_code was seen. A real
    // value of 0 would otherwise look the same as absent.
    int delivererCode = 0;
    boolean deliverCode$mIsSet = false;
    String inquiryUrl = null;
    String shipInvoiceNo = null;
    List<OrderProductEntity> productList = null;
    while(reader.hasNext()) {
      int index = reader.selectName(options);
      if (index != -1) {
        switch(index) {
          case 0:
            if(reader.peek() != JsonReader.Token.NULL) {
              delivererName = reader.nextString();
              break;
            }
            reader.skipValue();
            break;
          case 1:
            if(reader.peek() != JsonReader.Token.NULL) {
              // nextInt throws if the token is not an integer. A null token is skipped, which
              // leaves the flag false and fails the check below.
              delivererCode = reader.nextInt();
              deliverCode$mIsSet = true;
              break;
            }
            reader.skipValue();
            break;
          case 2:
            if(reader.peek() != JsonReader.Token.NULL) {
              inquiryUrl = reader.nextString();
              break;
            }
            reader.skipValue();
            break;
          case 3:
            if(reader.peek() != JsonReader.Token.NULL) {
              shipInvoiceNo = reader.nextString();
              break;
            }
            reader.skipValue();
            break;
          case 4:
            // The value is passed to the list adapter without a null check here. If that adapter
            // returns null, the required check below still catches it.
            productList = productListAdapter.fromJson(reader);
            break;
        }
      } else {
        // Unknown keys need skipName before skipValue, because selectName returns -1 without
        // consuming the name.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    StringBuilder kotshiError = null;
    if(delivererName == null) kotshiError = se.ansman.kotshi.KotshiUtils.appendNullableError(kotshiError, "delivererName", "deliverer_name");
    // The int field is checked through its flag instead of a null test, since 0 is its default.
    if(!deliverCode$mIsSet) kotshiError = se.ansman.kotshi.KotshiUtils.appendNullableError(kotshiError, "delivererCode", "deliverer_code");
    if(inquiryUrl == null) kotshiError = se.ansman.kotshi.KotshiUtils.appendNullableError(kotshiError, "inquiryUrl", "inquiry_url");
    if(shipInvoiceNo == null) kotshiError = se.ansman.kotshi.KotshiUtils.appendNullableError(kotshiError, "shipInvoiceNo", "ship_invoice_no");
    if(productList == null) kotshiError = se.ansman.kotshi.KotshiUtils.appendNullableError(kotshiError, "productList", "product_list");
    if(kotshiError != null) {
      // Thrown only after every field has been checked, so the message names all of the missing
      // fields together with the reader path.
      throw new JsonDataException(kotshiError.toString() + " (at path " + reader.getPath() + ')');
    }
    OrderShipDetailEntity newObject = new OrderShipDetailEntity(
        delivererName,
        delivererCode,
        inquiryUrl,
        shipInvoiceNo,
        productList
        );
    
    return newObject;
  }

  @Override
  public void toJson(JsonWriter writer, OrderShipDetailEntity value) throws java.io.IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
        writer.name("deliverer_name");
        writer.value(value.getDelivererName());
        writer.name("deliverer_code");
        // The int is boxed so that the writer's Number overload writes it as a JSON number.
        writer.value(Integer.valueOf(value.getDelivererCode()));
        writer.name("inquiry_url");
        writer.value(value.getInquiryUrl());
        writer.name("ship_invoice_no");
        writer.value(value.getShipInvoiceNo());
        writer.name("product_list");
        // The product list is written through the same list adapter used for reading, which keeps
        // both directions consistent.
        productListAdapter.toJson(writer, value.getProductList());
    writer.endObject();
  }
}
