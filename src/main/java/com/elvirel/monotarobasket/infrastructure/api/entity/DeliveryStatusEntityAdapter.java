/*
 * Maps one delivery status JSON object to and from DeliveryStatusEntity: three tracking strings, a
 * nested status object and a list of detail records. The constructor asks Moshi for an
 * ElvirelDeliveryStatusEntity adapter and a List<DeliveryDetailEntity> adapter. Parsing and
 * checking of the nested values is therefore left to whatever adapters Moshi holds for those
 * types, and the code treats only a null nested result as missing. fromJson reads keys by their
 * index in options and then requires all five fields; toJson writes them in that same order.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

/**
 * Moshi adapter for {@link DeliveryStatusEntity}.
 */
public final class DeliveryStatusEntityAdapter extends se.ansman.kotshi.NamedJsonAdapter<DeliveryStatusEntity> {
    private final JsonAdapter<ElvirelDeliveryStatusEntity> elvirelDeliveryStatusAdapter;

    private final JsonAdapter<List<DeliveryDetailEntity>> deliveryDetailListAdapter;

    private final JsonReader.Options options;

    public DeliveryStatusEntityAdapter(Moshi moshi) {
        super("KotshiJsonAdapter(DeliveryStatusEntity)");
        JsonAdapter<ElvirelDeliveryStatusEntity> elvirelDeliveryStatusAdapter =
                moshi.adapter(ElvirelDeliveryStatusEntity.class);
        this.elvirelDeliveryStatusAdapter = elvirelDeliveryStatusAdapter;
        // Types.newParameterizedType builds the runtime type List<DeliveryDetailEntity>, which a
        // plain class literal cannot express. Moshi then uses the element type to parse each list
        // entry.
        JsonAdapter<List<DeliveryDetailEntity>> deliveryDetailListAdapter =
                moshi.adapter(Types.newParameterizedType(List.class,
                        DeliveryDetailEntity.class));
        this.deliveryDetailListAdapter = deliveryDetailListAdapter;
        // The switch cases follow this order: 0 ship_invoice_no, 1 deliverer_name, 2
        // deliverer_url, 3 elvirel_delivery_status, 4 delivery_detail.
        JsonReader.Options options = JsonReader.Options.of(
                "ship_invoice_no",
                "deliverer_name",
                "deliverer_url",
                "elvirel_delivery_status",
                "delivery_detail"
        );
        this.options = options;
    }

    @Override
    public DeliveryStatusEntity fromJson(JsonReader reader) throws IOException {
        String shipInvoiceNo = null;
        String deliveryName = null;
        String delivererUrl = null;
        ElvirelDeliveryStatusEntity elvirelDeliveryStatus = null;
        List<DeliveryDetailEntity> deliveryDetailList = null;
        // A JSON null in place of the object yields a null entity, not an error.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull();
        }
        reader.beginObject();
        while (reader.hasNext()) {
            int index = reader.selectName(options);
            switch (index) {
                case 0: {
                    // The string fields treat JSON null like an absent key: the value is skipped,
                    // the local stays null, and the validation below reports it.
                    if (reader.peek() != JsonReader.Token.NULL) {
                        shipInvoiceNo = reader.nextString();
                        break;
                    }
                    reader.skipValue();
                    break;
                }
                case 1: {
                    if (reader.peek() != JsonReader.Token.NULL) {
                        deliveryName = reader.nextString();
                        break;
                    }
                    reader.skipValue();
                    break;
                }
                case 2: {
                    if (reader.peek() != JsonReader.Token.NULL) {
                        delivererUrl = reader.nextString();
                        break;
                    }
                    reader.skipValue();
                    break;
                }
                case 3: {
                    // The nested adapters receive the reader positioned at the value. Exceptions
                    // they throw, such as a detail missing store_name, pass out of this method
                    // unchanged, because nothing here catches them.
                    elvirelDeliveryStatus = elvirelDeliveryStatusAdapter.fromJson(reader);
                    break;
                }
                case 4: {
                    deliveryDetailList = deliveryDetailListAdapter.fromJson(reader);
                    break;
                }
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
            }
        }
        reader.endObject();
        // All five fields are required. An empty detail list [] passes, while a missing
        // delivery_detail, or one the list adapter reads as null, fails. Every missing name is
        // collected before the single exception is thrown.
        StringBuilder missingPropertiesBuilder = null;
        if (shipInvoiceNo == null) {
            missingPropertiesBuilder =
                    se.ansman.kotshi.KotshiUtils.appendNullableError(missingPropertiesBuilder, "shipInvoiceNo", "ship_invoice_no");
        }
        if (deliveryName == null) {
            missingPropertiesBuilder =
                    se.ansman.kotshi.KotshiUtils.appendNullableError(missingPropertiesBuilder, "deliveryName", "deliverer_name");
        }
        if (delivererUrl == null) {
            missingPropertiesBuilder =
                    se.ansman.kotshi.KotshiUtils.appendNullableError(missingPropertiesBuilder, "delivererUrl", "deliverer_url");
        }
        if (elvirelDeliveryStatus == null) {
            missingPropertiesBuilder =
                    se.ansman.kotshi.KotshiUtils.appendNullableError(missingPropertiesBuilder, "elvirelDeliveryStatus",
                            "elvirel_delivery_status");
        }
        if (deliveryDetailList == null) {
            missingPropertiesBuilder =
                    se.ansman.kotshi.KotshiUtils.appendNullableError(missingPropertiesBuilder, "deliveryDetailList", "delivery_detail");
        }
        if (missingPropertiesBuilder != null) {
            throw new JsonDataException(
                    missingPropertiesBuilder + " (at path " + reader.getPath()+ ')');
        }
        return new DeliveryStatusEntity(
                shipInvoiceNo, deliveryName,
                delivererUrl, elvirelDeliveryStatus,
                deliveryDetailList
        );
    }

    @Override 
    public void toJson(JsonWriter writer, DeliveryStatusEntity value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // Nested values are written through the same adapters used for reading, so a round trip
        // keeps the nested structure and the key order of options.
        writer.beginObject();
        writer.name("ship_invoice_no");
        writer.value((value.getShipInvoiceNo()));
        writer.name("deliverer_name");
        writer.value((value.getDeliveryName()));
        writer.name("deliverer_url");
        writer.value((value.getDelivererUrl()));
        writer.name("elvirel_delivery_status");
        elvirelDeliveryStatusAdapter.toJson(writer, value.getElvirelDeliveryStatus());
        writer.name("delivery_detail");
        deliveryDetailListAdapter.toJson(writer, value.getDeliveryDetailList());
        writer.endObject();
    }
}
