/*
 * Reads and writes the API's common response body as ElvirelApiCommonResponseEntity: an integer
 * status code plus an optional message object. The message object is passed to a Moshi-supplied
 * CommonResponseMessageEntity adapter, and the status code is read directly as an int. Only
 * status_code is checked for presence.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * Moshi adapter for {@link ElvirelApiCommonResponseEntity}.
 */
public final class ElvirelApiCommonResponseEntityAdapter
        extends se.ansman.kotshi.NamedJsonAdapter<ElvirelApiCommonResponseEntity> {
    private final JsonAdapter<CommonResponseMessageEntity> commonResponseMessageAdapter;

    private final JsonReader.Options options;

    public ElvirelApiCommonResponseEntityAdapter(Moshi moshi) {
        super("KotshiJsonAdapter(ElvirelApiCommonResponseEntity)");
        JsonAdapter<CommonResponseMessageEntity> commonResponseMessageAdapter =
                moshi.adapter(CommonResponseMessageEntity.class);
        this.commonResponseMessageAdapter = commonResponseMessageAdapter;
        JsonReader.Options options = JsonReader.Options.of(
                "status_code",
                "message"
        );
        this.options = options;
    }

    @Override
    public ElvirelApiCommonResponseEntity fromJson(JsonReader reader) throws IOException {
        CommonResponseMessageEntity message = null;
        // 0 is only a placeholder. Because 0 could also be a real code, presence is judged by
        // isSet and not by this value.
        int statusCode = 0;
        {
            // statusCode is a primitive, so its presence is tracked separately
            boolean isSet = false;
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull();
            }
            reader.beginObject();
            while (reader.hasNext()) {
                int index = reader.selectName(options);
                switch (index) {
                    case 0: {
                        // A null status_code is skipped without setting isSet, so it fails the
                        // same way as a missing key. nextInt throws if the value can't be read as
                        // an int, for example 2.5.
                        if (reader.peek() != JsonReader.Token.NULL) {
                            statusCode = reader.nextInt();
                            isSet = true;
                            break;
                        }
                        reader.skipValue();
                        break;
                    }
                    case 1: {
                        // message has no presence check, so an absent key, or a value the message
                        // adapter reads as null, leaves it null in the entity.
                        message = commonResponseMessageAdapter.fromJson(reader);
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
            StringBuilder missingPropertiesBuilder = null;
            // Example: {"message":{...}} with no status_code throws, while {"status_code":0}
            // succeeds with statusCode 0 and a null message.
            if (!isSet) {
                missingPropertiesBuilder =
                        se.ansman.kotshi.KotshiUtils.appendNullableError(missingPropertiesBuilder, "statusCode", "status_code");
            }
            if (missingPropertiesBuilder != null) {
                throw new JsonDataException(
                        missingPropertiesBuilder + " (at path " + reader.getPath()+ ')');
            }
            return new ElvirelApiCommonResponseEntity(statusCode, message);
        }
    }

    @Override 
    public void toJson(JsonWriter writer, ElvirelApiCommonResponseEntity value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("status_code");
        // Boxing the int selects the Number overload of value. The code is always written, since a
        // primitive can't be null.
        writer.value(Integer.valueOf(value.getStatusCode()));
        writer.name("message");
        commonResponseMessageAdapter.toJson(writer, value.getMessage());
        writer.endObject();
    }
}
