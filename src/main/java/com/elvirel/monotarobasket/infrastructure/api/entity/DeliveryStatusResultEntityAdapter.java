/*
 * Reads and writes the top-level result envelope as DeliveryStatusResultEntity: a JSON object
 * whose result key holds a list of delivery status objects. A Moshi-supplied
 * List<DeliveryStatusEntity> adapter handles the list. Each element is therefore parsed and
 * checked by whatever adapter Moshi has for DeliveryStatusEntity, together with its nested
 * adapters.
 */
package com.elvirel.monotarobasket.infrastructure.api.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

/**
 * Moshi adapter for {@link DeliveryStatusResultEntity}.
 */
public final class DeliveryStatusResultEntityAdapter
        extends se.ansman.kotshi.NamedJsonAdapter<DeliveryStatusResultEntity> {
    private final JsonAdapter<List<DeliveryStatusEntity>> deliveryStatusListAdapter;

    private final JsonReader.Options options;

    public DeliveryStatusResultEntityAdapter(Moshi moshi) {
        super("KotshiJsonAdapter(DeliveryStatusResultEntity)");
        JsonAdapter<List<DeliveryStatusEntity>> deliveryStatusListAdapter =
                moshi.adapter(Types.newParameterizedType(List.class,
                        DeliveryStatusEntity.class));
        this.deliveryStatusListAdapter = deliveryStatusListAdapter;
        JsonReader.Options options = JsonReader.Options.of(
                "result"
        );
        this.options = options;
    }

    @Override
    public DeliveryStatusResultEntity fromJson(JsonReader reader) throws IOException {
        List<DeliveryStatusEntity> deliveryStatusList = null;
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull();
        }
        reader.beginObject();
        while (reader.hasNext()) {
            // Only result is recognised, at index 0; any other key returns -1 and is skipped along
            // with its value.
            int index = reader.selectName(options);
            switch (index) {
                case 0: {
                    deliveryStatusList = deliveryStatusListAdapter.fromJson(reader);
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
        // The list is the only field and it is required. An object without result, such as {},
        // throws instead of producing an empty entity, while "result": [] is accepted.
        if (deliveryStatusList == null) {
            // the JSON name defaults to the property name
            missingPropertiesBuilder = se.ansman.kotshi.KotshiUtils.appendNullableError(missingPropertiesBuilder, "result");
        }
        if (missingPropertiesBuilder != null) {
            throw new JsonDataException(
                    missingPropertiesBuilder + " (at path " + reader.getPath()+ ')');
        }
        return new DeliveryStatusResultEntity(deliveryStatusList);
    }

    @Override 
    public void toJson(JsonWriter writer, DeliveryStatusResultEntity value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // Writes a single result key and leaves the list and each of its elements to the list
        // adapter.
        writer.beginObject();
        writer.name("result");
        deliveryStatusListAdapter.toJson(writer, value.getResult());
        writer.endObject();
    }
}
