/*
 * Converts between JSON and CategorySaleResultEntity, an object whose "result" key holds a list of
 * CategorySaleEntity. The list is handled by a Moshi list adapter built once in the constructor
 * from the element type. fromJson skips other keys and throws JsonDataException when "result" is
 * never set. toJson writes the list back under the same key.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.List;

public final class CategorySaleResultEntityAdapter extends se.ansman.kotshi.NamedJsonAdapter<CategorySaleResultEntity> {
    private final JsonAdapter<List<CategorySaleEntity>> categorySaleListAdapter;
    private final JsonReader.Options resultOptions;

    public CategorySaleResultEntityAdapter(Moshi moshi) {
        super("KotshiJsonAdapter(CategorySaleResultEntity)");
        // The list type is built from List and CategorySaleEntity at run time, because a generic
        // type cannot be passed as a plain class literal.
        JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, CategorySaleEntity.class));
        this.categorySaleListAdapter = adapter;
        JsonReader.Options options = JsonReader.Options.of("result");
        this.resultOptions = options;
    }

    @Override
    public CategorySaleResultEntity fromJson(JsonReader reader) throws java.io.IOException {
        // A JSON null yields a null entity; nextNull consumes the token.
        if (reader.peek() == JsonReader.Token.NULL) {
            return (CategorySaleResultEntity)reader.nextNull();
        } else {
            reader.beginObject();
            List<CategorySaleEntity> result = null;

            while (reader.hasNext()) {
                int selectName = reader.selectName(this.resultOptions);
                if (selectName != -1) {
                    if (selectName != 0) {
                        continue;
                    }
                    // The list adapter reads the whole array; any failure inside an element
                    // propagates from here. A second "result" key replaces the first list.
                    result = this.categorySaleListAdapter.fromJson(reader);
                    continue;
                }

                // selectName did not consume an unmatched name, so both the name and its value are
                // skipped.
                reader.skipName();
                reader.skipValue();
            }
            reader.endObject();

            StringBuilder errors = (StringBuilder)null;
            // A missing key, or a list adapter result of null, fails with the property name
            // "result", which is also the JSON key.
            if (result == null) {
                errors = se.ansman.kotshi.KotshiUtils.appendNullableError(errors, "result");
            }

            if (errors != null) {
                StringBuilder message = errors.append(" (at path ").append(reader.getPath()).append(')');
                throw new JsonDataException(message.toString());
            }

            return new CategorySaleResultEntity(result);
        }
    }

    @Override
    public void toJson(JsonWriter writer, CategorySaleResultEntity value) throws java.io.IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.beginObject();
            writer.name("result");
            this.categorySaleListAdapter.toJson(writer, value.getResult());
            writer.endObject();
        }
    }
}
