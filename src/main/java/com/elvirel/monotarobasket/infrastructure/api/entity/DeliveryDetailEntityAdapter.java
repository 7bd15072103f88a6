/*
 * Converts between one delivery detail JSON object and DeliveryDetailEntity, in both directions,
 * for Moshi. The constructor gets a Date adapter from the given Moshi instance and fixes the list
 * of six JSON keys. fromJson matches incoming keys against that list by position and collects the
 * values into locals, then rejects the object if any required string is absent. toJson writes the
 * same six keys back in list order. report_date goes through the Date adapter both ways, so its
 * text format is whatever that adapter uses.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Date;

/**
 * Moshi adapter for {@link DeliveryDetailEntity}.
 */
public final class DeliveryDetailEntityAdapter extends se.ansman.kotshi.NamedJsonAdapter<DeliveryDetailEntity> {
    private final JsonAdapter<Date> dateAdapter;

    private final JsonReader.Options options;

    public DeliveryDetailEntityAdapter(Moshi moshi) {
        super("KotshiJsonAdapter(DeliveryDetailEntity)");
        JsonAdapter<Date> dateAdapter = moshi.adapter(Date.class);
        this.dateAdapter = dateAdapter;
        // The switch in fromJson depends on this order: index 0 is report_date and index 5 is
        // status_text. Inserting or reordering a key means renumbering the cases to match.
        JsonReader.Options options = JsonReader.Options.of(
                "report_date",
                "store_name",
                "store_phone_no",
                "store_fax_no",
                "status_code",
                "status_text"
        );
        this.options = options;
    }

    @Override
    public DeliveryDetailEntity fromJson(JsonReader reader) throws IOException {
        Date reportDate = null;
        String storeName = null;
        String storePhoneNo = null;
        String storeFaxNo = null;
        String statusCode = null;
        String statusText = null;
        // When the whole value is JSON null, the result is a null entity instead of an exception;
        // nextNull consumes the token and returns null.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull();
        }
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for an unlisted key. On -1
            // the name has not been consumed yet, so the -1 case calls skipName before skipValue.
            // A repeated key simply overwrites the earlier value.
            int index = reader.selectName(options);
            switch (index) {
                case 0: {
                    reportDate = dateAdapter.fromJson(reader);
                    break;
                }
                case 1: {
                    // An explicit JSON null is skipped and the local stays null. For store_name
                    // that leads to the same missing-property error below as an absent key.
                    if (reader.peek() != JsonReader.Token.NULL) {
                        storeName = reader.nextString();
                        break;
                    }
                    reader.skipValue();
                    break;
                }
                case 2: {
                    if (reader.peek() != JsonReader.Token.NULL) {
                        storePhoneNo = reader.nextString();
                        break;
                    }
                    reader.skipValue();
                    break;
                }
                case 3: {
                    if (reader.peek() != JsonReader.Token.NULL) {
                        storeFaxNo = reader.nextString();
                        break;
                    }
                    reader.skipValue();
                    break;
                }
                case 4: {
                    if (reader.peek() != JsonReader.Token.NULL) {
                        statusCode = reader.nextString();
                        break;
                    }
                    reader.skipValue();
                    break;
                }
                case 5: {
                    if (reader.peek() != JsonReader.Token.NULL) {
                        statusText = reader.nextString();
                        break;
                    }
                    reader.skipValue();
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
        // Only store_name, store_phone_no, status_code and status_text are required; report_date
        // and store_fax_no may stay null. Each failed check feeds the builder returned by the
        // previous one, so all missing names go into one message. For example, an object lacking
        // both store_name and status_text reports both at once.
        StringBuilder missingPropertiesBuilder = null;
        if (storeName == null) {
            missingPropertiesBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(missingPropertiesBuilder, "storeName", "store_name");
        }
        if (storePhoneNo == null) {
            missingPropertiesBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(missingPropertiesBuilder, "storePhoneNo", "store_phone_no");
        }
        if (statusCode == null) {
            missingPropertiesBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(missingPropertiesBuilder, "statusCode", "status_code");
        }
        if (statusText == null) {
            missingPropertiesBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(missingPropertiesBuilder, "statusText", "status_text");
        }
        if (missingPropertiesBuilder != null) {
            // The reader's path is added so that a failing element can be located inside a nested
            // document, such as one entry of a detail list.
            throw new JsonDataException(
                    missingPropertiesBuilder + " (at path " + reader.getPath()+ ')');
        }
        return new DeliveryDetailEntity(
                reportDate, storeName,
                storePhoneNo, storeFaxNo,
                statusCode, statusText
        );
    }

    @Override 
    public void toJson(JsonWriter writer, DeliveryDetailEntity value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // Keys are written in the same order as options. Strings go straight to the writer, nulls
        // included, so a null store_fax_no is handed over as a null value.
        writer.beginObject();
        writer.name("report_date");
        dateAdapter.toJson(writer, value.getReportDate());
        writer.name("store_name");
        writer.value((value.getStoreName()));
        writer.name("store_phone_no");
        writer.value((value.getStorePhoneNo()));
        writer.name("store_fax_no");
        writer.value((value.getStoreFaxNo()));
        writer.name("status_code");
        writer.value((value.getStatusCode()));
        writer.name("status_text");
        writer.value((value.getStatusText()));
        writer.endObject();
    }
}
