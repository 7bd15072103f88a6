/*
 * Converts between JSON and AppVersionEntity, whose four string properties come from the keys
 * minOSversion, maxOSversion, appVersionName and message. fromJson matches each key against a
 * prebuilt options table, stores string values, and skips unknown keys and explicit nulls. It then
 * reports every absent property together in one JsonDataException. toJson writes all four keys in
 * the same order with the same JSON spellings, so the lowercase "v" in the two OS keys appears
 * only on the JSON side.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class AppVersionEntityAdapter extends se.ansman.kotshi.NamedJsonAdapter<AppVersionEntity> {
    private final JsonReader.Options options;

    public AppVersionEntityAdapter() {
        super("KotshiJsonAdapter(AppVersionEntity)");
        // Option indices 0 to 3 follow this order and are the case labels in fromJson, so
        // reordering these keys means changing the switch with them.
        JsonReader.Options options = JsonReader.Options.of("minOSversion", "maxOSversion", "appVersionName", "message");
        this.options = options;
    }

    @Override
    public AppVersionEntity fromJson(JsonReader reader) throws java.io.IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            return (AppVersionEntity)reader.nextNull();
        } else {
            reader.beginObject();
            String minOSVersion = (String)null;
            String maxOSVersion = (String)null;
            String appVersionName = (String)null;
            String message = (String)null;

            while (reader.hasNext()) {
                // selectName returns the index of a matching key and consumes it, or returns -1
                // and leaves the name unread. A break falls through to skipValue below; a continue
                // moves straight on to the next key.
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        break;
                    case 0:
                        // A null value leaves the field null, which the checks after the loop
                        // treat exactly like a missing key.
                        if (reader.peek() == JsonReader.Token.NULL) {
                            break;
                        }
                        minOSVersion = reader.nextString();
                        continue;
                    case 1:
                        if (reader.peek() == JsonReader.Token.NULL) {
                            break;
                        }
                        maxOSVersion = reader.nextString();
                        continue;
                    case 2:
                        if (reader.peek() == JsonReader.Token.NULL) {
                            break;
                        }
                        appVersionName = reader.nextString();
                        continue;
                    case 3:
                        if (reader.peek() == JsonReader.Token.NULL) {
                            break;
                        }
                        message = reader.nextString();
                        continue;
                    default:
                        continue;
                }

                // Unknown names and null values are skipped.
                reader.skipValue();
            }
            reader.endObject();

            // Collect every missing required property before failing.
            StringBuilder errors = (StringBuilder)null;
            // For input holding only {"minOSversion":"5"}, three errors are appended, for
            // maxOSVersion, appVersionName and message, and one exception lists all of them.
            if (minOSVersion == null) {
                // The third argument gives the JSON key wherever it differs from the property
                // name.
                errors = se.ansman.kotshi.KotshiUtils.appendNullableError(errors, "minOSVersion", "minOSversion");
            }

            if (maxOSVersion == null) {
                errors = se.ansman.kotshi.KotshiUtils.appendNullableError(errors, "maxOSVersion", "maxOSversion");
            }

            if (appVersionName == null) {
                errors = se.ansman.kotshi.KotshiUtils.appendNullableError(errors, "appVersionName");
            }

            if (message == null) {
                errors = se.ansman.kotshi.KotshiUtils.appendNullableError(errors, "message");
            }

            if (errors != null) {
                // After endObject the reader's path locates the failing object within the whole
                // document.
                StringBuilder errorMessage = errors.append(" (at path ").append(reader.getPath()).append(')');
                throw new JsonDataException(errorMessage.toString());
            }

            return new AppVersionEntity(minOSVersion, maxOSVersion, appVersionName, message);
        }
    }

    @Override
    public void toJson(JsonWriter writer, AppVersionEntity value) throws java.io.IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.beginObject();
            // Every key is written on each call, in the same order that fromJson's options use.
            writer.name("minOSversion");
            writer.value(value.getMinOSVersion());
            writer.name("maxOSversion");
            writer.value(value.getMaxOSVersion());
            writer.name("appVersionName");
            writer.value(value.getAppVersionName());
            writer.name("message");
            writer.value(value.getMessage());
            writer.endObject();
        }
    }
}
