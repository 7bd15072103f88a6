/*
 * Converts between OrderBunnoEntity and a JSON object with ten snake_case keys, using Date and
 * OrderPriceEntity adapters taken from the Moshi instance for the three date keys and price.
 * fromJson reads keys in any order into locals and uses a bit mask to record which date and int
 * keys appeared. Once the object is closed it reports every missing required key in one
 * JsonDataException. It then builds the entity and applies only the dates that were seen. toJson
 * writes the keys in the same fixed order.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Date;

/**
 * JsonAdapter for {@link OrderBunnoEntity}.
 */
public final class OrderBunnoEntityJsonAdapter extends se.ansman.kotshi.NamedJsonAdapter<OrderBunnoEntity> {
  /**
   * selectName returns the index of the matched name, so this order must stay in step with the
   * case labels in fromJson; inserting or reordering a name shifts every case.
   */
  private final JsonReader.Options options;
  private final JsonAdapter<Date> dateAdapter;
  private final JsonAdapter<OrderPriceEntity> orderPriceAdapter;

  public OrderBunnoEntityJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(OrderBunnoEntity)");
    this.dateAdapter = moshi.adapter(Date.class); 
    this.orderPriceAdapter = moshi.adapter(OrderPriceEntity.class); 
    this.options = JsonReader.Options.of(
        "delivery_status", 
        "delivery_situation_date", 
        "ship_closing_date", 
        "ship_confirm", 
        "recv_bunno_no", 
        "bunno_type", 
        "direct_shipment", 
        "statement_no", 
        "statement_url", 
        "price"
    );
  }

  @Override public OrderBunnoEntity fromJson(JsonReader reader) throws java.io.IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }
    // 0x1, 0x2 and 0x4 mark the three date keys and 0x8 marks bunno_type. An int starts at 0 and a
    // date may legitimately come back null, so only these bits show whether a key was read.
    int _readFields = 0;
    java.lang.String deliveryStatus = null;
    java.util.Date deliverySituationDate = null;
    java.util.Date shipClosingDate = null;
    java.util.Date shipConfirm = null;
    java.lang.String recvBunnoNo = null;
    int bunnoType = 0;
    java.lang.String directShipment = null;
    java.lang.String statementNo = null;
    java.lang.String statementUrl = null;
    com.elvirel.monotarobasket.infrastructure.api.entity.OrderPriceEntity price = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        // A JSON null is consumed and the local keeps its value, which is still null on a first
        // occurrence, so the check below reports it like an absent key. If the key repeats, a
        // later null keeps the earlier string.
        case 0:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          deliveryStatus = reader.nextString();
          break;
        // Dates get no null guard and the bit is set either way, so an explicit null counts as
        // present and is applied in the copy step, unlike an absent key.
        case 1:
          deliverySituationDate = this.dateAdapter.fromJson(reader);
          _readFields |= 0x1;
          break;
        case 2:
          shipClosingDate = this.dateAdapter.fromJson(reader);
          _readFields |= 0x2;
          break;
        case 3:
          shipConfirm = this.dateAdapter.fromJson(reader);
          _readFields |= 0x4;
          break;
        case 4:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          recvBunnoNo = reader.nextString();
          break;
        // A null is skipped without setting 0x8, so {"bunno_type": null} fails like a missing key,
        // while {"bunno_type": 0} sets the bit and passes.
        case 5:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          bunnoType = reader.nextInt();
          _readFields |= 0x8;
          break;
        case 6:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          directShipment = reader.nextString();
          break;
        case 7:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          statementNo = reader.nextString();
          break;
        case 8:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          statementUrl = reader.nextString();
          break;
        case 9:
          // Whatever orderPriceAdapter returns is kept, and a null result is caught by the price
          // check below.
          price = this.orderPriceAdapter.fromJson(reader);
          break;
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // This stays null until the first failing check creates it; later checks append, so an object
    // lacking both recv_bunno_no and price yields one message that names both and is followed by
    // the reader path.
    StringBuilder _missingExceptionBuilder = null;
    if (deliveryStatus == null) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "deliveryStatus", "delivery_status");
    }
    if (recvBunnoNo == null) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "recvBunnoNo", "recv_bunno_no");
    }
    if ((_readFields & 0x8) == 0) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "bunnoType", "bunno_type");
    }
    if (directShipment == null) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "directShipment", "direct_shipment");
    }
    if (statementNo == null) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "statementNo", "statement_no");
    }
    if (statementUrl == null) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "statementUrl", "statement_url");
    }
    if (price == null) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "price");
    }
    if (_missingExceptionBuilder != null) {
      throw new JsonDataException(_missingExceptionBuilder.toString() + " (at path " + reader.getPath() + ")");
    }
    // Dates are left to their defaults here and applied afterwards only if they were present in the JSON
    OrderBunnoEntity _result = new OrderBunnoEntity(
        deliveryStatus,
        null,
        null,
        null,
        recvBunnoNo,
        bunnoType,
        directShipment,
        statementNo,
        statementUrl,
        price
    );
    // Each of 0x1, 0x2 and 0x4 selects the parsed date when its key appeared. Otherwise it keeps
    // what the constructed entity holds for that field, and every other field is passed back
    // unchanged.
    return _result.copy(_result.getDeliveryStatus(),
        (_readFields & 0x1) == 0 ? _result.getDeliverySituationDate() : deliverySituationDate,
        (_readFields & 0x2) == 0 ? _result.getShipClosingDate() : shipClosingDate,
        (_readFields & 0x4) == 0 ? _result.getShipConfirm() : shipConfirm,
        _result.getRecvBunnoNo(),
        _result.getBunnoType(),
        _result.getDirectShipment(),
        _result.getStatementNo(),
        _result.getStatementUrl(),
        _result.getPrice());
  }

  /**
   * All ten keys are always written; string fields go through JsonWriter.value, which emits a JSON
   * null for a null string instead of omitting the key.
   */
  @Override public void toJson(JsonWriter writer, OrderBunnoEntity value) throws java.io.IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("delivery_status");
    writer.value(value.getDeliveryStatus());
    writer.name("delivery_situation_date");
    this.dateAdapter.toJson(writer, value.getDeliverySituationDate());
    writer.name("ship_closing_date");
    this.dateAdapter.toJson(writer, value.getShipClosingDate());
    writer.name("ship_confirm");
    this.dateAdapter.toJson(writer, value.getShipConfirm());
    writer.name("recv_bunno_no");
    writer.value(value.getRecvBunnoNo());
    writer.name("bunno_type");
    writer.value(Integer.valueOf(value.getBunnoType()));
    writer.name("direct_shipment");
    writer.value(value.getDirectShipment());
    writer.name("statement_no");
    writer.value(value.getStatementNo());
    writer.name("statement_url");
    writer.value(value.getStatementUrl());
    writer.name("price");
    this.orderPriceAdapter.toJson(writer, value.getPrice());
    writer.endObject();
  }
}
