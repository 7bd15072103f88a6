/*
 * Converts between JSON and PushTimeRangeEntity, which has two strings (pushTimeRangeCode,
 * pushTimeRangeName) and two ints (displayOrder, invalid). fromJson matches each key against a
 * prebuilt options table, records recognised values, and skips unknown keys and explicit nulls. It
 * then reports all missing properties together in one JsonDataException. toJson writes the four
 * keys in the same order under the same JSON names, so its output can be parsed back.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class PushTimeRangeEntityAdapter extends se.ansman.kotshi.NamedJsonAdapter<PushTimeRangeEntity> {
    private final JsonReader.Options options;

    public PushTimeRangeEntityAdapter() {
        super("KotshiJsonAdapter(PushTimeRangeEntity)");
        // Indices 0 to 3 in this list are the case labels in fromJson; both must change together.
        JsonReader.Options options = JsonReader.Options.of("pushTimeRangeCode", "pushTimeRangeName", "displayOrder", "invalid");
        this.options = options;
    }

    @Override
    public PushTimeRangeEntity fromJson(JsonReader reader) throws java.io.IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            return (PushTimeRangeEntity)reader.nextNull();
        } else {
            reader.beginObject();
            // Int locals start at 0, so separate flags mark whether displayOrder and invalid were
            // actually read. "invalid":0 passes, while an absent or null "invalid" fails.
            boolean hasDisplayOrder = false;
            int displayOrder = 0;
            boolean hasInvalid = false;
            int invalid = 0;
            String code = (String)null;
            String name = (String)null;

            while (reader.hasNext()) {
                // A matched key is consumed and its index returned. -1 means the name is still
                // unread, so it is skipped here and its value after the switch.
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        break;
                    case 0:
                        // A null value is skipped; the string stays null and is later reported as
                        // missing.
                        if (reader.peek() == JsonReader.Token.NULL) {
                            break;
                        }
                        code = reader.nextString();
                        continue;
                    case 1:
                        if (reader.peek() == JsonReader.Token.NULL) {
                            break;
                        }
                        name = reader.nextString();
                        continue;
                    case 2:
                        if (reader.peek() == JsonReader.Token.NULL) {
                            break;
                        }
                        // A non-integer value such as 2.5 makes nextInt throw immediately, ahead
                        // of the missing-property checks.
                        displayOrder = reader.nextInt();
                        hasDisplayOrder = true;
                        continue;
                    case 3:
                        if (reader.peek() == JsonReader.Token.NULL) {
                            break;
                        }
                        invalid = reader.nextInt();
                        hasInvalid = true;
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
            if (code == null) {
                // The property code reads from pushTimeRangeCode, so both names go into the
                // message.
                errors = se.ansman.kotshi.KotshiUtils.appendNullableError(errors, "code", "pushTimeRangeCode");
            }

            if (name == null) {
                errors = se.ansman.kotshi.KotshiUtils.appendNullableError(errors, "name", "pushTimeRangeName");
            }

            if (!hasDisplayOrder) {
                errors = se.ansman.kotshi.KotshiUtils.appendNullableError(errors, "displayOrder");
            }

            if (!hasInvalid) {
                errors = se.ansman.kotshi.KotshiUtils.appendNullableError(errors, "invalid");
            }

            if (errors != null) {
                // The path is read after endObject and identifies this object's position in the
                // document.
                StringBuilder message = errors.append(" (at path ").append(reader.getPath()).append(')');
                throw new JsonDataException(message.toString());
            }

            return new PushTimeRangeEntity(code, name, displayOrder, invalid);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PushTimeRangeEntity value) throws java.io.IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.beginObject();
            // All four keys are written on each call; the ints are boxed so they go through the
            // writer's Number overload.
            writer.name("pushTimeRangeCode");
            writer.value(value.getCode());
            writer.name("pushTimeRangeName");
            writer.value(value.getName());
            writer.name("displayOrder");
            writer.value(Integer.valueOf(value.getDisplayOrder()));
            writer.name("invalid");
            writer.value(Integer.valueOf(value.getInvalid()));
            writer.endObject();
        }
    }
}
