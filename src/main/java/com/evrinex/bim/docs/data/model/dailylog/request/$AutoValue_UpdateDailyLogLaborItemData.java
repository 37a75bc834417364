/*
 * Adds a Gson adapter that pairs a labor item id with its UpdateDailyLogLaborItemAttributes in a
 * JSON object with "id" and "attributes" keys. write always emits both keys, id first, and hands
 * the attributes to Gson's adapter for that type, which decides how null attribute fields appear.
 * read accepts the keys in any order and builds AutoValue_UpdateDailyLogLaborItemData.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateDailyLogLaborItemData extends $$AutoValue_UpdateDailyLogLaborItemData {

  $AutoValue_UpdateDailyLogLaborItemData(String id, UpdateDailyLogLaborItemAttributes attributes) {
    super(id, attributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateDailyLogLaborItemData> {

    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<UpdateDailyLogLaborItemAttributes> attributesAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Two adapters are needed because the two keys hold different types: a plain string and a
      // nested object.
      this.idAdapter = gson.getAdapter(String.class);
      this.attributesAdapter = gson.getAdapter(UpdateDailyLogLaborItemAttributes.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdateDailyLogLaborItemData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Unlike the attribute fields, id is written without a null check.
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("attributes");
      attributesAdapter.write(jsonWriter, object.getAttributes());
      jsonWriter.endObject();
    }

    @Override
    public UpdateDailyLogLaborItemData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      UpdateDailyLogLaborItemAttributes attributes = null;
      while (jsonReader.hasNext()) {
        String _name_attributs = jsonReader.nextName();
        // A null id or attributes value is skipped, so {"id":null,"attributes":{}} reads with id
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name_attributs) {
          case "id": {
            String idUpdater = idAdapter.read(jsonReader);
            id = idUpdater;
            continue;
          }
          case "attributes": {
            UpdateDailyLogLaborItemAttributes attributesUpdater = attributesAdapter.read(jsonReader);
            attributes = attributesUpdater;
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments go in the order id, attributes, matching the constructor above.
      return new AutoValue_UpdateDailyLogLaborItemData(id, attributes);
    }
  }
}
