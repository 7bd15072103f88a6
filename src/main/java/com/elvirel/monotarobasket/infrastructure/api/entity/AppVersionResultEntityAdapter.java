/*
 * Converts between JSON and AppVersionResultEntity, an object with a single key whose value is
 * decoded by the Moshi adapter for AppAndroidVersionEntity. The key is the literal dotted string
 * "com.elvirel.monotarobasket": the dots are part of one key name, not a nested path. fromJson
 * skips every other key and throws JsonDataException if that key is missing. toJson writes the
 * value back under the same name.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class AppVersionResultEntityAdapter extends se.ansman.kotshi.NamedJsonAdapter<AppVersionResultEntity> {
    private final JsonAdapter<AppAndroidVersionEntity> appAndroidVersionAdapter;
    private final JsonReader.Options options;

    public AppVersionResultEntityAdapter(Moshi moshi) {
        super("KotshiJsonAdapter(AppVersionResultEntity)");
        // The nested value's rules, including its own required "android" list, come from the
        // adapter this Moshi instance supplies.
        JsonAdapter adapter = moshi.adapter(AppAndroidVersionEntity.class);
        this.appAndroidVersionAdapter = adapter;
        JsonReader.Options options = JsonReader.Options.of("com.elvirel.monotarobasket");
        this.options = options;
    }

    @Override
    public AppVersionResultEntity fromJson(JsonReader reader) throws java.io.IOException {
        // A JSON null becomes a null entity; nextNull consumes the token.
        if (reader.peek() == JsonReader.Token.NULL) {
            return (AppVersionResultEntity)reader.nextNull();
        } else {
            reader.beginObject();
            AppAndroidVersionEntity result = null;

            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        continue;
                    }
                    // The nested adapter consumes the whole value; a repeated key replaces the
                    // earlier result.
                    result = this.appAndroidVersionAdapter.fromJson(reader);
                    continue;
                }

                // An unmatched name is still unread, so the name and its value are both skipped.
                reader.skipName();
                reader.skipValue();
            }
            reader.endObject();

            StringBuilder errors = (StringBuilder)null;
            // A missing key, or a nested value that decodes to null, is reported as the property
            // "result" along with its JSON key.
            if (result == null) {
                errors = se.ansman.kotshi.KotshiUtils.appendNullableError(errors, "result", "com.elvirel.monotarobasket");
            }

            if (errors != null) {
                StringBuilder message = errors.append(" (at path ").append(reader.getPath()).append(')');
                throw new JsonDataException(message.toString());
            }

            return new AppVersionResultEntity(result);
        }
    }

    @Override
    public void toJson(JsonWriter writer, AppVersionResultEntity value) throws java.io.IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.beginObject();
            writer.name("com.elvirel.monotarobasket");
            this.appAndroidVersionAdapter.toJson(writer, value.getResult());
            writer.endObject();
        }
    }
}
