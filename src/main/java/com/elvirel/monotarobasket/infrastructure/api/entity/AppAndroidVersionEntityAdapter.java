/*
 * Converts between JSON and AppAndroidVersionEntity, whose only value is a list stored under the
 * JSON key "android". The list is parsed and written by a Moshi list adapter for AppVersionEntity,
 * obtained once in the constructor. fromJson reads the object key by key, skips every other key,
 * and throws JsonDataException if the list was never set. toJson writes the same key back, so
 * output from one method is readable by the other.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.List;

public final class AppAndroidVersionEntityAdapter extends se.ansman.kotshi.NamedJsonAdapter<AppAndroidVersionEntity> {
    private final JsonAdapter<List<AppVersionEntity>> appVersionEntityListAdapter;
    private final JsonReader.Options androidOptions;

    public AppAndroidVersionEntityAdapter(Moshi moshi) {
        super("KotshiJsonAdapter(AppAndroidVersionEntity)");
        // Each list element is decoded by whatever adapter this Moshi instance supplies for
        // AppVersionEntity, so element rules live there, not here.
        JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, AppVersionEntity.class));
        this.appVersionEntityListAdapter = adapter;
        JsonReader.Options options = JsonReader.Options.of("android");
        this.androidOptions = options;
    }

    @Override
    public AppAndroidVersionEntity fromJson(JsonReader reader) throws java.io.IOException {
        // A JSON null becomes a null entity rather than an error; nextNull consumes the token so
        // the reader moves on.
        if (reader.peek() == JsonReader.Token.NULL) {
            return (AppAndroidVersionEntity)reader.nextNull();
        } else {
            reader.beginObject();
            List<AppVersionEntity> appVersionEntityList = null;

            while (reader.hasNext()) {
                int selectName = reader.selectName(this.androidOptions);
                if (selectName != -1) {
                    if (selectName != 0) {
                        continue;
                    }
                    // If "android" appears twice, the later list replaces the earlier one.
                    appVersionEntityList = this.appVersionEntityListAdapter.fromJson(reader);
                    continue;
                }

                // For an unmatched key selectName leaves the name unread, so both the name and its
                // value must be skipped to keep the reader aligned.
                reader.skipName();
                reader.skipValue();
            }
            reader.endObject();

            StringBuilder errors = (StringBuilder)null;
            // An absent "android" key, or a list adapter that returns null, is reported under the
            // property name together with its JSON key.
            if (appVersionEntityList == null) {
                errors = se.ansman.kotshi.KotshiUtils.appendNullableError(errors, "appVersionEntityList", "android");
            }

            if (errors != null) {
                StringBuilder message = errors.append(" (at path ").append(reader.getPath()).append(')');
                throw new JsonDataException(message.toString());
            }

            return new AppAndroidVersionEntity(appVersionEntityList);
        }
    }

    @Override
    public void toJson(JsonWriter writer, AppAndroidVersionEntity value) throws java.io.IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.beginObject();
            writer.name("android");
            this.appVersionEntityListAdapter.toJson(writer, value.getAppVersionEntityList());
            writer.endObject();
        }
    }
}
