/*
 * Maps a JSON order-detail object with seventeen snake_case keys to and from OrderDetailEntity.
 * The nested bunno_info array goes to a List adapter obtained from the same Moshi instance.
 * fromJson reads keys in any order into locals, uses a bit mask to tell which integer keys carried
 * a value, and checks required fields only after the whole object is consumed, so every missing
 * key is reported together. toJson emits the keys in a fixed order matching options. Unlike the
 * bunno adapter, the entity is built by a single constructor call with no follow-up copy.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.List;

/**
 * JsonAdapter for {@link OrderDetailEntity}.
 */
public final class OrderDetailEntityJsonAdapter extends se.ansman.kotshi.NamedJsonAdapter<OrderDetailEntity> {
  /**
   * Indexes here are the case labels in fromJson, running from 0 for recv_detail_no to 16 for
   * bunno_info; adding or moving a key means renumbering those cases.
   */
  private final JsonReader.Options options;
  private final JsonAdapter<List<OrderBunnoEntity>> bunnoListAdapter;

  public OrderDetailEntityJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(OrderDetailEntity)");
    // A Class literal can't express List<OrderBunnoEntity>, so the type is built with
    // Types.newParameterizedType; each element is then handled by whatever adapter this Moshi
    // resolves for OrderBunnoEntity.
    this.bunnoListAdapter = moshi.adapter(Types.newParameterizedType(List.class, OrderBunnoEntity.class)); 
    this.options = JsonReader.Options.of(
        "recv_detail_no", 
        "detail_type", 
        "elvirel_no", 
        "elvirel_no_url", 
        "product_name", 
        "product_code", 
        "image", 
        "cost_center", 
        "maker_name", 
        "product_no", 
        "quantity_per_apiece", 
        "op_code", 
        "disp", 
        "invalid", 
        "total_return_quantity", 
        "can_return", 
        "bunno_info"
    );
  }

  /**
   * Returns null for a JSON null. Only elvirel_no may be absent or null. Every other key is
   * required, and all failures are gathered into one JsonDataException with the reader path.
   */
  @Override public OrderDetailEntity fromJson(JsonReader reader) throws java.io.IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }
    // Bits for the five int keys are 0x1 recv_detail_no, 0x2 detail_type, 0x4 disp, 0x8 invalid
    // and 0x10 total_return_quantity. Their locals start at 0, so the bit shows whether a key was
    // read: {"disp": 0} sets 0x4 and passes, while a missing disp leaves it clear and fails.
    int _readFields = 0;
    int recvDetailNo = 0;
    int detailType = 0;
    java.lang.String elvirelNo = null;
    java.lang.String elvirelNoUrl = null;
    java.lang.String productName = null;
    java.lang.String productCode = null;
    java.lang.String image = null;
    java.lang.String costCenter = null;
    java.lang.String makerName = null;
    java.lang.String productNo = null;
    java.lang.String quantityPerApiece = null;
    java.lang.String opCode = null;
    int disp = 0;
    int invalid = 0;
    int totalReturnQuantity = 0;
    java.lang.String canReturn = null;
    java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.OrderBunnoEntity> bunnoInfo = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        // As with every int key here, a JSON null is skipped without setting the bit, so a null
        // recv_detail_no is treated as missing. nextInt rejects a number that is not an exact int,
        // such as 1.5, rather than truncating it.
        case 0:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          recvDetailNo = reader.nextInt();
          _readFields |= 0x1;
          break;
        case 1:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          detailType = reader.nextInt();
          _readFields |= 0x2;
          break;
        case 2:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          // elvirelNo is not checked below, so an absent or null value stays null in the entity.
          elvirelNo = reader.nextString();
          break;
        case 3:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          elvirelNoUrl = reader.nextString();
          break;
        // String keys follow one pattern: a null is consumed and leaves the local unchanged, which
        // is still null unless an earlier duplicate key set it, and the null checks below then
        // report it. nextString also accepts a JSON number and returns its text.
        case 4:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          productName = reader.nextString();
          break;
        case 5:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          productCode = reader.nextString();
          break;
        case 6:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          image = reader.nextString();
          break;
        case 7:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          costCenter = reader.nextString();
          break;
        case 8:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          makerName = reader.nextString();
          break;
        case 9:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          productNo = reader.nextString();
          break;
        case 10:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          quantityPerApiece = reader.nextString();
          break;
        case 11:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          opCode = reader.nextString();
          break;
        case 12:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          disp = reader.nextInt();
          _readFields |= 0x4;
          break;
        case 13:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          invalid = reader.nextInt();
          _readFields |= 0x8;
          break;
        case 14:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          totalReturnQuantity = reader.nextInt();
          _readFields |= 0x10;
          break;
        case 15:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
            break;
          }
          canReturn = reader.nextString();
          break;
        // A JSON null is handed to bunnoListAdapter, and a null result fails the bunnoInfo check.
        // An exception thrown while reading one element propagates and abandons this whole object.
        case 16:
          bunnoInfo = this.bunnoListAdapter.fromJson(reader);
          break;
        // Keys not listed in options are dropped whatever the shape of their value, including
        // nested objects or arrays, so they never fail the read.
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // This stays null while every check passes. For example, an object holding only recv_detail_no
    // and detail_type fails once, listing every other required name and then the reader path.
    StringBuilder _missingExceptionBuilder = null;
    if ((_readFields & 0x1) == 0) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "recvDetailNo", "recv_detail_no");
    }
    if ((_readFields & 0x2) == 0) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "detailType", "detail_type");
    }
    if (elvirelNoUrl == null) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "elvirelNoUrl", "elvirel_no_url");
    }
    if (productName == null) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "productName", "product_name");
    }
    if (productCode == null) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "productCode", "product_code");
    }
    // image, disp and invalid use the two-argument form, where the property name is also the JSON
    // key.
    if (image == null) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "image");
    }
    if (costCenter == null) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "costCenter", "cost_center");
    }
    if (makerName == null) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "makerName", "maker_name");
    }
    if (productNo == null) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "productNo", "product_no");
    }
    if (quantityPerApiece == null) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "quantityPerApiece", "quantity_per_apiece");
    }
    if (opCode == null) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "opCode", "op_code");
    }
    if ((_readFields & 0x4) == 0) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "disp");
    }
    if ((_readFields & 0x8) == 0) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "invalid");
    }
    if ((_readFields & 0x10) == 0) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "totalReturnQuantity", "total_return_quantity");
    }
    if (canReturn == null) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "canReturn", "can_return");
    }
    if (bunnoInfo == null) {
      _missingExceptionBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(_missingExceptionBuilder, "bunnoInfo", "bunno_info");
    }
    if (_missingExceptionBuilder != null) {
      throw new JsonDataException(_missingExceptionBuilder.toString() + " (at path " + reader.getPath() + ")");
    }
    // This point is reached only when every required value is present, so all arguments but
    // elvirelNo are non-null and each int holds a number actually read.
    OrderDetailEntity _result = new OrderDetailEntity(
        recvDetailNo,
        detailType,
        elvirelNo,
        elvirelNoUrl,
        productName,
        productCode,
        image,
        costCenter,
        makerName,
        productNo,
        quantityPerApiece,
        opCode,
        disp,
        invalid,
        totalReturnQuantity,
        canReturn,
        bunnoInfo
    );
    return _result;
  }

  /**
   * Writes all keys in options order, including elvirel_no when it is null. The three int fields
   * are boxed to use the Number overload of value.
   */
  @Override public void toJson(JsonWriter writer, OrderDetailEntity value) throws java.io.IOException {
    // A null entity becomes a JSON null, which fromJson in turn reads back as null.
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("recv_detail_no");
    writer.value(Integer.valueOf(value.getRecvDetailNo()));
    writer.name("detail_type");
    writer.value(Integer.valueOf(value.getDetailType()));
    writer.name("elvirel_no");
    writer.value(value.getElvirelNo());
    writer.name("elvirel_no_url");
    writer.value(value.getElvirelNoUrl());
    writer.name("product_name");
    writer.value(value.getProductName());
    writer.name("product_code");
    writer.value(value.getProductCode());
    writer.name("image");
    writer.value(value.getImage());
    writer.name("cost_center");
    writer.value(value.getCostCenter());
    writer.name("maker_name");
    writer.value(value.getMakerName());
    writer.name("product_no");
    writer.value(value.getProductNo());
    writer.name("quantity_per_apiece");
    writer.value(value.getQuantityPerApiece());
    writer.name("op_code");
    writer.value(value.getOpCode());
    writer.name("disp");
    writer.value(Integer.valueOf(value.getDisp()));
    writer.name("invalid");
    writer.value(Integer.valueOf(value.getInvalid()));
    writer.name("total_return_quantity");
    writer.value(Integer.valueOf(value.getTotalReturnQuantity()));
    writer.name("can_return");
    writer.value(value.getCanReturn());
    writer.name("bunno_info");
    // The list is written through the same parameterized adapter used for reading, so each element
    // is encoded by the Moshi-resolved OrderBunnoEntity adapter.
    this.bunnoListAdapter.toJson(writer, value.getBunnoInfo());
    writer.endObject();
  }
}
