/*
 * Converts a CommonResponseMessageEntity to and from a two-key JSON object ("code",
 * "default_text") with Moshi's streaming reader and writer. It needs no Moshi instance because
 * both values are read and written as plain strings. Neither key is required, so a missing key, a
 * null value or a repeated key never makes reading fail.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import se.ansman.kotshi.NamedJsonAdapter;

public final class CommonResponseMessageEntityJsonAdapter extends NamedJsonAdapter<CommonResponseMessageEntity> {
  /**
   * Key table for selectName: index 0 is "code" and 1 is "default_text", so the order here must
   * match the case numbers in fromJson.
   */
  private final JsonReader.Options options;

  public CommonResponseMessageEntityJsonAdapter() {
    super("KotshiJsonAdapter(CommonResponseMessageEntity)");
    JsonReader.Options _options = JsonReader.Options.of(
        "code",
        "default_text"
    );
    Intrinsics.checkExpressionValueIsNotNull(_options, "JsonReader.Options.of(\n \u2026\n      \"default_text\"\n  )");
    this.options = _options;
  }

  @Override
  public CommonResponseMessageEntity fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkParameterIsNotNull(reader, "reader");
    // A JSON null in place of the object is consumed and returned as a null entity instead of
    // being parsed as an object.
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull();
    reader.beginObject();
    String code = null;
    String defaultText = null;
    while (reader.hasNext()) {
      int index = reader.selectName(options);
      switch (index) {
        case 0:
          // An explicit JSON null is skipped, so the field keeps its starting null and reads the
          // same as a missing key.
          if (reader.peek() != JsonReader.Token.NULL) {
            code = (String) reader.nextString();
          } else {
            reader.skipValue();
          }
          break;

        case 1:
          if (reader.peek() != JsonReader.Token.NULL) {
            defaultText = (String) reader.nextString();
          } else {
            reader.skipValue();
          }
          break;

        // selectName returns -1 without consuming an unmatched key, so the name and its whole
        // value are skipped here; for example {"code":"E1","extra":[1,2]} still yields code "E1".
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // Both arguments may be null here, since no key is checked for presence; a repeated key keeps
    // its last value.
    CommonResponseMessageEntity result = new CommonResponseMessageEntity(
        code,
        defaultText
    );
    return result;
  }

  @Override
  public void toJson(JsonWriter writer, CommonResponseMessageEntity value) throws IOException {
    Intrinsics.checkParameterIsNotNull(writer, "writer");
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    // Both keys are always written; for a null property, writer.value writes a null, and whether
    // the key then appears depends on the writer's serializeNulls setting.
    writer.name("code");
    writer.value(value.getCode());
    writer.name("default_text");
    writer.value(value.getDefaultText());
    writer.endObject();
  }
}
