/*
 * Converts between JSON and CategorySaleEntity, mapping nine snake_case keys such as category_code
 * and parent_category_code onto camel-case properties. Six of the properties are ints, and three
 * are strings read with nextString. fromJson records each recognised value and skips unknown keys
 * and explicit nulls. It then checks that all nine properties were supplied, collecting every
 * failure into one JsonDataException. toJson writes all nine keys back under the same JSON names,
 * so its output passes fromJson's checks.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class CategorySaleEntityAdapter extends se.ansman.kotshi.NamedJsonAdapter<CategorySaleEntity> {
    private final JsonReader.Options options;

    public CategorySaleEntityAdapter() {
        super("KotshiJsonAdapter(CategorySaleEntity)");
        // These positions, 0 to 8, are the case labels of the switch in fromJson; the order here
        // and there must stay matched.
        JsonReader.Options options = JsonReader.Options.of("category_code", "name", "url", "display_order", "invalid", "parent_category_code", "brand_code", "type", "image");
        this.options = options;
    }

    @Override
    public CategorySaleEntity fromJson(JsonReader reader) throws java.io.IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            return (CategorySaleEntity)reader.nextNull();
        } else {
            reader.beginObject();
            // Int locals start at 0, so these flags are what tell a missing key apart from a real
            // 0. "display_order":0 sets hasDisplayOrder and passes the check, while leaving the
            // key out fails it.
            boolean hasCode = false;
            boolean hasDisplayOrder = false;
            boolean hasInvalid = false;
            boolean hasParentCategoryCode = false;
            boolean hasBrandCode = false;
            boolean hasType = false;
            int code = 0;
            int displayOrder = 0;
            int invalid = 0;
            int parentCategoryCode = 0;
            int brandCode = 0;
            int type = 0;
            String name = (String)null;
            String url = (String)null;
            String imageUrl = (String)null;

            while (reader.hasNext()) {
                // A match consumes the key and returns its index. -1 leaves the name unread, so it
                // is skipped here and its value is skipped after the switch.
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        break;
                    case 0:
                        // A null value for an int key is skipped and its flag stays false, so
                        // "brand_code":null fails the same way as an absent key.
                        if (reader.peek() == JsonReader.Token.NULL) {
                            break;
                        }
                        // A value that is not an int, such as 1.5, makes nextInt throw at once,
                        // before any missing-property checks run.
                        code = reader.nextInt();
                        hasCode = true;
                        continue;
                    case 1:
                        if (reader.peek() == JsonReader.Token.NULL) {
                            break;
                        }
                        // String keys use the field itself as the presence marker: null means
                        // absent or explicitly null.
                        name = reader.nextString();
                        continue;
                    case 2:
                        if (reader.peek() == JsonReader.Token.NULL) {
                            break;
                        }
                        url = reader.nextString();
                        continue;
                    case 3:
                        if (reader.peek() == JsonReader.Token.NULL) {
                            break;
                        }
                        displayOrder = reader.nextInt();
                        hasDisplayOrder = true;
                        continue;
                    case 4:
                        if (reader.peek() == JsonReader.Token.NULL) {
                            break;
                        }
                        invalid = reader.nextInt();
                        hasInvalid = true;
                        continue;
                    case 5:
                        if (reader.peek() == JsonReader.Token.NULL) {
                            break;
                        }
                        parentCategoryCode = reader.nextInt();
                        hasParentCategoryCode = true;
                        continue;
                    case 6:
                        if (reader.peek() == JsonReader.Token.NULL) {
                            break;
                        }
                        brandCode = reader.nextInt();
                        hasBrandCode = true;
                        continue;
                    case 7:
                        if (reader.peek() == JsonReader.Token.NULL) {
                            break;
                        }
                        type = reader.nextInt();
                        hasType = true;
                        continue;
                    case 8:
                        if (reader.peek() == JsonReader.Token.NULL) {
                            break;
                        }
                        imageUrl = reader.nextString();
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
            if (!hasCode) {
                // The property is called code but its JSON key is category_code; both are passed
                // so the message shows each.
                errors = se.ansman.kotshi.KotshiUtils.appendNullableError(errors, "code", "category_code");
            }

            if (name == null) {
                errors = se.ansman.kotshi.KotshiUtils.appendNullableError(errors, "name");
            }

            if (url == null) {
                errors = se.ansman.kotshi.KotshiUtils.appendNullableError(errors, "url");
            }

            if (!hasDisplayOrder) {
                errors = se.ansman.kotshi.KotshiUtils.appendNullableError(errors, "displayOrder", "display_order");
            }

            if (!hasInvalid) {
                errors = se.ansman.kotshi.KotshiUtils.appendNullableError(errors, "invalid");
            }

            if (!hasParentCategoryCode) {
                errors = se.ansman.kotshi.KotshiUtils.appendNullableError(errors, "parentCategoryCode", "parent_category_code");
            }

            if (!hasBrandCode) {
                errors = se.ansman.kotshi.KotshiUtils.appendNullableError(errors, "brandCode", "brand_code");
            }

            if (!hasType) {
                errors = se.ansman.kotshi.KotshiUtils.appendNullableError(errors, "type");
            }

            if (imageUrl == null) {
                // The JSON key "image" fills the property imageUrl.
                errors = se.ansman.kotshi.KotshiUtils.appendNullableError(errors, "imageUrl", "image");
            }

            if (errors != null) {
                // The path is read after endObject and points at this object, such as an element
                // index inside the result list.
                StringBuilder message = errors.append(" (at path ").append(reader.getPath()).append(')');
                throw new JsonDataException(message.toString());
            }

            return new CategorySaleEntity(code, name, url, displayOrder, invalid, parentCategoryCode, brandCode, type, imageUrl);
        }
    }

    @Override
    public void toJson(JsonWriter writer, CategorySaleEntity value) throws java.io.IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.beginObject();
            // All nine keys are written on each call. Ints are boxed with Integer.valueOf, which
            // sends them through the writer's Number overload.
            writer.name("category_code");
            writer.value(Integer.valueOf(value.getCode()));
            writer.name("name");
            writer.value(value.getName());
            writer.name("url");
            writer.value(value.getUrl());
            writer.name("display_order");
            writer.value(Integer.valueOf(value.getDisplayOrder()));
            writer.name("invalid");
            writer.value(Integer.valueOf(value.getInvalid()));
            writer.name("parent_category_code");
            writer.value(Integer.valueOf(value.getParentCategoryCode()));
            writer.name("brand_code");
            writer.value(Integer.valueOf(value.getBrandCode()));
            writer.name("type");
            writer.value(Integer.valueOf(value.getType()));
            writer.name("image");
            writer.value(value.getImageUrl());
            writer.endObject();
        }
    }
}
