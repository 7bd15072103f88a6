/*
 * Converts the nested status object to and from ElvirelDeliveryStatusEntity: a status code string,
 * status text and an optional report date. DeliveryStatusEntityAdapter asks Moshi for an adapter
 * of this entity to handle its elvirel_delivery_status value. The date is handled both ways by the
 * Date adapter that Moshi supplies.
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
 * Moshi adapter for {@link ElvirelDeliveryStatusEntity}.
 */
public final class ElvirelDeliveryStatusEntityAdapter
        extends se.ansman.kotshi.NamedJsonAdapter<ElvirelDeliveryStatusEntity> {
    private final JsonAdapter<Date> dateAdapter;

    private final JsonReader.Options options;

    public ElvirelDeliveryStatusEntityAdapter(Moshi moshi) {
        super("KotshiJsonAdapter(ElvirelDeliveryStatusEntity)");
        JsonAdapter<Date> dateAdapter = moshi.adapter(Date.class);
        this.dateAdapter = dateAdapter;
        // Here status_code is index 0 and report_date is index 2, unlike the detail adapter, where
        // report_date comes first. Each adapter's switch follows its own list, so the two must not
        // be copied into each other.
        JsonReader.Options options = JsonReader.Options.of(
                "status_code",
                "status_text",
                "report_date"
        );
        this.options = options;
    }

    @Override
    public ElvirelDeliveryStatusEntity fromJson(JsonReader reader) throws IOException {
        String statusCode = null;
        String statusText = null;
        Date reportDate = null;
        // A JSON null in place of the object yields a null entity, not an error.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull();
        }
        reader.beginObject();
        while (reader.hasNext()) {
            int index = reader.selectName(options);
            switch (index) {
                case 0: {
                    // status_code is a string here, unlike the integer status_code of the common
                    // response. nextString also accepts a JSON number and returns its text, so 10
                    // and "10" both give "10".
                    if (reader.peek() != JsonReader.Token.NULL) {
                        statusCode = reader.nextString();
                        break;
                    }
                    reader.skipValue();
                    break;
                }
                case 1: {
                    if (reader.peek() != JsonReader.Token.NULL) {
                        statusText = reader.nextString();
                        break;
                    }
                    reader.skipValue();
                    break;
                }
                case 2: {
                    // No check follows the Date adapter's result, so a missing report_date, or one
                    // that adapter reads as null, leaves reportDate null.
                    reportDate = dateAdapter.fromJson(reader);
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
        // Only status_code and status_text are required. For example, {"status_code":"10"} throws
        // naming statusText, while leaving out report_date is accepted.
        StringBuilder missingPropertiesBuilder = null;
        if (statusCode == null) {
            missingPropertiesBuilder =
                    se.ansman.kotshi.KotshiUtils.appendNullableError(missingPropertiesBuilder, "statusCode", "status_code");
        }
        if (statusText == null) {
            missingPropertiesBuilder =
                    se.ansman.kotshi.KotshiUtils.appendNullableError(missingPropertiesBuilder, "statusText", "status_text");
        }
        if (missingPropertiesBuilder != null) {
            throw new JsonDataException(
                    missingPropertiesBuilder + " (at path " + reader.getPath()+ ')');
        }
        return new ElvirelDeliveryStatusEntity(
                statusCode, statusText,
                reportDate
        );
    }

    @Override 
    public void toJson(JsonWriter writer, ElvirelDeliveryStatusEntity value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // Writes the three keys in the same order as options. The date goes back through the same
        // Date adapter, so the written format matches what fromJson reads.
        writer.beginObject();
        writer.name("status_code");
        writer.value((value.getStatusCode()));
        writer.name("status_text");
        writer.value((value.getStatusText()));
        writer.name("report_date");
        dateAdapter.toJson(writer, value.getReportDate());
        writer.endObject();
    }
}
