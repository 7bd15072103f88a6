/*
 * Converts between a JSON object with snake_case keys and an OrderHistoryDetailEntity that holds
 * order, payment, destination, totals and status fields plus two nested lists, one of ships and
 * one of detail lines. The constructor looks up the Date and list adapters from the given Moshi
 * once and builds the key table. fromJson reads the object field by field into locals, then
 * reports every missing or null value together in one JsonDataException before it builds the
 * entity. toJson writes all twenty-two properties back in the same key order and hands the date
 * and the nested lists to the cached adapters.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

public final class OrderHistoryDetailEntityJsonAdapter extends se.ansman.kotshi.NamedJsonAdapter<com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryDetailEntity> {
  /**
   * Looked up once at construction and reused for both reading and writing recv_order_date.
   */
  private final JsonAdapter<java.util.Date> dateAdapter;

  /**
   * This adapter only handles the ship field itself; each element is converted by whatever adapter
   * Moshi resolves for OrderShipEntity.
   */
  private final JsonAdapter<java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.OrderShipEntity>> shipListAdapter;

  private final JsonAdapter<java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.OrderDetailEntity>> detailListAdapter;

  /**
   * The position of each key in this table is the case number that selectName returns in fromJson,
   * so adding, removing or reordering a key here means renumbering the switch to match.
   */
  private final JsonReader.Options options;

  /**
   * Every nested adapter is resolved here, so a Moshi that cannot supply one fails while this
   * adapter is being constructed rather than on the first parse.
   */
  public OrderHistoryDetailEntityJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(OrderHistoryDetailEntity)");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(moshi, "moshi");
    JsonAdapter<java.util.Date> adapter = moshi.adapter(java.util.Date.class);
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter(Date::class.javaObjectType)");
    dateAdapter = adapter;
    JsonAdapter<java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.OrderShipEntity>> adapter1 = moshi.adapter(Types.newParameterizedType(java.util.List.class, com.elvirel.monotarobasket.infrastructure.api.entity.OrderShipEntity.class));
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(adapter1, "moshi.adapter(Types.newP\u2026y::class.javaObjectType))");
    shipListAdapter = adapter1;
    JsonAdapter<java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.OrderDetailEntity>> adapter2 = moshi.adapter(Types.newParameterizedType(java.util.List.class, com.elvirel.monotarobasket.infrastructure.api.entity.OrderDetailEntity.class));
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(adapter2, "moshi.adapter(Types.newP\u2026y::class.javaObjectType))");
    detailListAdapter = adapter2;
    // Options pre-encodes the keys so selectName can match a key without building a String for it;
    // for example pay_method is index 3 and detail is index 21.
    JsonReader.Options options = JsonReader.Options.of("recv_order_no","ro_form_no","recv_order_date","pay_method","pay_name","customer_order_no","dest_zip","dest_zip_branch","dest_address1","dest_address2","dest_name","dest_pic","memo","total_amount","total_tax","can_return","user_id","user_name","report_flg","delivery_status","ship","detail");
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(options, "JsonReader.Options.of(\n \u2026ship\",\n      \"detail\"\n  )");
    this.options = options;
  }

  /**
   * Reads one object; a JSON null at the top level yields null instead of an entity, and any other
   * non-object token makes beginObject throw.
   */
  @Override
  public com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryDetailEntity fromJson(JsonReader reader) throws java.io.IOException {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(reader, "reader");
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }

    reader.beginObject();
    // Integer properties start at 0 and rely on the matching Set flags below, because 0 is also a
    // real value and cannot show that the key was absent.
    int recvOrderNo = 0;
    int payMethod = 0;
    int destZipBranch = 0;
    int totalAmount = 0;
    int totalTax = 0;
    int canReturn = 0;
    int reportFlg = 0;
    int deliveryStatus = 0;
    // Reference properties use null itself as the not-yet-read marker, so a JSON null and an
    // absent key end up the same.
    String roFormNo = null;
    java.util.Date recvOrderDate = null;
    String payName = null;
    String customerOrderNo = null;
    String destZip = null;
    String destAddress1 = null;
    String destAddress2 = null;
    String destName = null;
    String destPic = null;
    String memo = null;
    String userId = null;
    String userName = null;
    java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.OrderShipEntity> shipList = null;
    java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.OrderDetailEntity> detailList = null;
    boolean recvOrderNoSet = false;
    boolean payMethodSet = false;
    boolean destZipBranchSet = false;
    boolean totalAmountSet = false;
    boolean totalTaxSet = false;
    boolean canReturnSet = false;
    boolean reportFlgSet = false;
    boolean deliveryStatusSet = false;
    // Keys may arrive in any order, and a repeated key simply overwrites the earlier value.
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case 0: {
          // The JSON null is consumed but the flag stays false, so {"recv_order_no": null} is
          // reported exactly like a missing key.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            // nextInt accepts only whole numbers within int range; a value such as 12.5 makes the
            // whole parse fail here.
            recvOrderNo = reader.nextInt();
            recvOrderNoSet = true;
          }
          break;
        }
        case 1: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            roFormNo = reader.nextString();
          }
          break;
        }
        case 2: {
          // There is no null check here: the Date adapter decides how to read the token, and if it
          // yields null the date is reported as missing after the loop.
          recvOrderDate = dateAdapter.fromJson(reader);
          break;
        }
        case 3: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            payMethod = reader.nextInt();
            payMethodSet = true;
          }
          break;
        }
        case 4: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            payName = reader.nextString();
          }
          break;
        }
        case 5: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            customerOrderNo = reader.nextString();
          }
          break;
        }
        case 6: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            destZip = reader.nextString();
          }
          break;
        }
        case 7: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            destZipBranch = reader.nextInt();
            destZipBranchSet = true;
          }
          break;
        }
        case 8: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            destAddress1 = reader.nextString();
          }
          break;
        }
        case 9: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            destAddress2 = reader.nextString();
          }
          break;
        }
        case 10: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            destName = reader.nextString();
          }
          break;
        }
        case 11: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            destPic = reader.nextString();
          }
          break;
        }
        case 12: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            memo = reader.nextString();
          }
          break;
        }
        case 13: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            totalAmount = reader.nextInt();
            totalAmountSet = true;
          }
          break;
        }
        case 14: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            totalTax = reader.nextInt();
            totalTaxSet = true;
          }
          break;
        }
        case 15: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            canReturn = reader.nextInt();
            canReturnSet = true;
          }
          break;
        }
        case 16: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            userId = reader.nextString();
          }
          break;
        }
        case 17: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            userName = reader.nextString();
          }
          break;
        }
        case 18: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            reportFlg = reader.nextInt();
            reportFlgSet = true;
          }
          break;
        }
        case 19: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue();
          } else {
            deliveryStatus = reader.nextInt();
            deliveryStatusSet = true;
          }
          break;
        }
        case 20: {
          // The list adapter reads the whole nested array, including each element; if it yields
          // null, the checks after the loop report it.
          shipList = shipListAdapter.fromJson(reader);
          break;
        }
        case 21: {
          detailList = detailListAdapter.fromJson(reader);
          break;
        }
        // selectName returns -1 for a key that is not in options; skipName and skipValue then drop
        // both the key and its value, even a whole nested object or array, so extra fields do not
        // break parsing.
        default: {
          reader.skipName();
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    // error_message stays null until the first failure, and each appendNullableError call adds one
    // entry to it. An object that lacks both pay_method and dest_zip therefore yields one
    // exception that names both, rather than stopping at the first.
    StringBuilder error_message = null;
    if (!(recvOrderNoSet)) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "recvOrderNo", "recv_order_no");
    }
    if (roFormNo == null) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "roFormNo", "ro_form_no");
    }
    if (recvOrderDate == null) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "recvOrderDate", "recv_order_date");
    }
    if (!(payMethodSet)) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "payMethod", "pay_method");
    }
    if (payName == null) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "payName", "pay_name");
    }
    if (customerOrderNo == null) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "customerOrderNo", "customer_order_no");
    }
    if (destZip == null) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "destZip", "dest_zip");
    }
    if (!(destZipBranchSet)) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "destZipBranch", "dest_zip_branch");
    }
    if (destAddress1 == null) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "destAddress1", "dest_address1");
    }
    if (destAddress2 == null) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "destAddress2", "dest_address2");
    }
    if (destName == null) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "destName", "dest_name");
    }
    if (destPic == null) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "destPic", "dest_pic");
    }
    if (memo == null) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "memo");
    }
    if (!(totalAmountSet)) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "totalAmount", "total_amount");
    }
    if (!(totalTaxSet)) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "totalTax", "total_tax");
    }
    if (!(canReturnSet)) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "canReturn", "can_return");
    }
    if (userId == null) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "userId", "user_id");
    }
    if (userName == null) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "userName", "user_name");
    }
    if (!(reportFlgSet)) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "reportFlg", "report_flg");
    }
    if (!(deliveryStatusSet)) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "deliveryStatus", "delivery_status");
    }
    if (shipList == null) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "shipList", "ship");
    }
    if (detailList == null) {
      error_message = se.ansman.kotshi.KotshiUtils.appendNullableError(error_message, "detailList", "detail");
    }
    // The reader path is appended so the message locates the failing object within the larger
    // document, for example an element inside an enclosing array.
    if (error_message != null) {
      throw new com.squareup.moshi.JsonDataException(error_message + " (at path " + reader.getPath() + ')');
    }
    if (roFormNo == null) {
      kotlin.jvm.internal.Intrinsics.throwNpe();
      throw null;
    }

    if (recvOrderDate == null) {
      kotlin.jvm.internal.Intrinsics.throwNpe();
      throw null;
    }

    if (payName == null) {
      kotlin.jvm.internal.Intrinsics.throwNpe();
      throw null;
    }

    if (customerOrderNo == null) {
      kotlin.jvm.internal.Intrinsics.throwNpe();
      throw null;
    }

    if (destZip == null) {
      kotlin.jvm.internal.Intrinsics.throwNpe();
      throw null;
    }

    if (destAddress1 == null) {
      kotlin.jvm.internal.Intrinsics.throwNpe();
      throw null;
    }

    if (destAddress2 == null) {
      kotlin.jvm.internal.Intrinsics.throwNpe();
      throw null;
    }

    if (destName == null) {
      kotlin.jvm.internal.Intrinsics.throwNpe();
      throw null;
    }

    if (destPic == null) {
      kotlin.jvm.internal.Intrinsics.throwNpe();
      throw null;
    }

    if (memo == null) {
      kotlin.jvm.internal.Intrinsics.throwNpe();
      throw null;
    }

    if (userId == null) {
      kotlin.jvm.internal.Intrinsics.throwNpe();
      throw null;
    }

    if (userName == null) {
      kotlin.jvm.internal.Intrinsics.throwNpe();
      throw null;
    }

    if (shipList == null) {
      kotlin.jvm.internal.Intrinsics.throwNpe();
      throw null;
    }

    if (detailList == null) {
      kotlin.jvm.internal.Intrinsics.throwNpe();
      throw null;
    }

    // The argument order follows the entity's constructor. Two arguments of the same type swapped
    // here would still compile but would silently mix up the fields.
    return new com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryDetailEntity(recvOrderNo, roFormNo, recvOrderDate, payMethod, payName, customerOrderNo, destZip, destZipBranch, destAddress1, destAddress2, destName, destPic, memo, totalAmount, totalTax, canReturn, userId, userName, reportFlg, deliveryStatus, shipList, detailList);
  }

  /**
   * Writing is the mirror of fromJson; a null value becomes a JSON null instead of an object.
   */
  @Override
  public void toJson(JsonWriter writer, com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryDetailEntity value) throws java.io.IOException {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(writer, "writer");
    if (value == null) {
      writer.nullValue();
      return;
    }
    // Keys are written in the same order as the options table, and every property is emitted, so a
    // non-null value always produces all twenty-two keys.
    writer.beginObject();
    writer.name("recv_order_no");
    // Integer.valueOf boxes the int so that it goes through the writer's Number overload.
    writer.value(Integer.valueOf(value.getRecvOrderNo()));
    writer.name("ro_form_no");
    writer.value(value.getRoFormNo());
    writer.name("recv_order_date");
    // The date and both lists go through the same cached adapters used for reading, so the two
    // directions stay symmetric.
    dateAdapter.toJson(writer, value.getRecvOrderDate());
    writer.name("pay_method");
    writer.value(Integer.valueOf(value.getPayMethod()));
    writer.name("pay_name");
    writer.value(value.getPayName());
    writer.name("customer_order_no");
    writer.value(value.getCustomerOrderNo());
    writer.name("dest_zip");
    writer.value(value.getDestZip());
    writer.name("dest_zip_branch");
    writer.value(Integer.valueOf(value.getDestZipBranch()));
    writer.name("dest_address1");
    writer.value(value.getDestAddress1());
    writer.name("dest_address2");
    writer.value(value.getDestAddress2());
    writer.name("dest_name");
    writer.value(value.getDestName());
    writer.name("dest_pic");
    writer.value(value.getDestPic());
    writer.name("memo");
    writer.value(value.getMemo());
    writer.name("total_amount");
    writer.value(Integer.valueOf(value.getTotalAmount()));
    writer.name("total_tax");
    writer.value(Integer.valueOf(value.getTotalTax()));
    writer.name("can_return");
    writer.value(Integer.valueOf(value.getCanReturn()));
    writer.name("user_id");
    writer.value(value.getUserId());
    writer.name("user_name");
    writer.value(value.getUserName());
    writer.name("report_flg");
    writer.value(Integer.valueOf(value.getReportFlg()));
    writer.name("delivery_status");
    writer.value(Integer.valueOf(value.getDeliveryStatus()));
    writer.name("ship");
    shipListAdapter.toJson(writer, value.getShipList());
    writer.name("detail");
    detailListAdapter.toJson(writer, value.getDetailList());
    writer.endObject();
  }
}
