/*
 * Converts a DeliveryCompanyResultEntity, which pairs a "hit" int with a "result" array of
 * delivery companies, to and from JSON. The array goes through the List adapter that Moshi
 * supplies for DeliveryCompanyEntity, so each element's own required-field checks apply. Both keys
 * are required when reading, and toJson writes both back under the same names.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import se.ansman.kotshi.NamedJsonAdapter;

public final class DeliveryCompanyResultEntityJsonAdapter extends NamedJsonAdapter<DeliveryCompanyResultEntity> {
  /**
   * Obtained from the caller's Moshi for List<DeliveryCompanyEntity>, so element parsing uses the
   * DeliveryCompanyEntity adapter registered there.
   */
  private final com.squareup.moshi.JsonAdapter<java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryCompanyEntity>> deliveryCompaniesAdapter;

  private final com.squareup.moshi.JsonReader.Options options;

  public DeliveryCompanyResultEntityJsonAdapter(com.squareup.moshi.Moshi moshi) {
    super("KotshiJsonAdapter(DeliveryCompanyResultEntity)");
    Intrinsics.checkParameterIsNotNull(moshi, "moshi");
    com.squareup.moshi.JsonAdapter<java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryCompanyEntity>> deliveryCompaniesAdapterLocal = moshi.adapter(Types.newParameterizedType(List.class, DeliveryCompanyEntity.class));
    Intrinsics.checkExpressionValueIsNotNull(deliveryCompaniesAdapterLocal, "moshi.adapter(Types.newP\u2026y::class.javaObjectType))");
    this.deliveryCompaniesAdapter = (com.squareup.moshi.JsonAdapter<java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryCompanyEntity>>)deliveryCompaniesAdapterLocal;
    // "hit" maps to case 0 and "result" to case 1; keep this order in step with the switch in
    // fromJson.
    com.squareup.moshi.JsonReader.Options _options = com.squareup.moshi.JsonReader.Options.of(
        "hit",
        "result"
    );
    Intrinsics.checkExpressionValueIsNotNull(_options, "JsonReader.Options.of(\n \u2026\"hit\",\n      \"result\"\n  )");
    this.options = _options;
  }

  @Override
  public DeliveryCompanyResultEntity fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkParameterIsNotNull(reader, "reader");
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull();
    reader.beginObject();
    // The local named deliveryCompanies holds the "hit" int, and this flag records whether it was
    // read, since 0 could be a real value.
    boolean present$deliveryCompanies$deliveryCompanies = false;
    int deliveryCompanies = 0;
    java.util.List<com.elvirel.monotarobasket.infrastructure.api.entity.DeliveryCompanyEntity> deliveryCompaniesList = null;
    while (reader.hasNext()) {
      int index = reader.selectName(options);
      switch (index) {
        case 0:
          if (reader.peek() != JsonReader.Token.NULL) {
            deliveryCompanies = (int) reader.nextInt();
            present$deliveryCompanies$deliveryCompanies = true;
          } else {
            reader.skipValue();
          }
          break;

        case 1:
          // The array, or a JSON null, is handed to the list adapter; an error in any element
          // surfaces from this call.
          deliveryCompaniesList = (List<DeliveryCompanyEntity>) deliveryCompaniesAdapter.fromJson(reader);
          break;

        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // Both keys are checked before building. For example, {"result":[]} fails naming only "hit",
    // while {"hit":0,"result":[]} succeeds with an empty list.
    StringBuilder $kotshi$exception = null;
    if (!present$deliveryCompanies$deliveryCompanies) {
      $kotshi$exception = se.ansman.kotshi.KotshiUtils.appendNullableError($kotshi$exception, "hit");
    }
    if (deliveryCompaniesList == null) {
      $kotshi$exception = se.ansman.kotshi.KotshiUtils.appendNullableError($kotshi$exception, "result");
    }
    if ($kotshi$exception != null) {
      throw new JsonDataException($kotshi$exception.append(" (at path ").append(reader.getPath()).append(')').toString());
    }
    if (deliveryCompaniesList == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    @SuppressWarnings("ConstantConditions")
    DeliveryCompanyResultEntity result = new DeliveryCompanyResultEntity(
        deliveryCompanies,
        deliveryCompaniesList
    );
    return result;
  }

  @Override
  public void toJson(JsonWriter writer, DeliveryCompanyResultEntity value) throws IOException {
    Intrinsics.checkParameterIsNotNull(writer, "writer");
    if (value == null) {
      writer.nullValue();
      return;
    }
    // "hit" is written first as a boxed int, then "result" through the same list adapter used for
    // reading.
    writer.beginObject();
    writer.name("hit");
    writer.value(Integer.valueOf(value.getHit()));
    writer.name("result");
    deliveryCompaniesAdapter.toJson(writer, value.getResult());
    writer.endObject();
  }
}
