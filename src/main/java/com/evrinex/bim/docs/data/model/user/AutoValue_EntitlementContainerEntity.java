/*
 * Converts an entitlement container entity's type and id strings to and from a JSON object with
 * the keys container_type and container_id through Gson. The nested adapter fetches a String
 * adapter for each field once from the given Gson and uses it for both writing and reading.
 * Writing always emits both keys in that order, and reading collects them in any order before
 * building a new instance.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EntitlementContainerEntity extends C$AutoValue_EntitlementContainerEntity {
  AutoValue_EntitlementContainerEntity(
      String containerType,
      String containerId) {
    super(containerType, containerId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EntitlementContainerEntity> {
    private final TypeAdapter<String> containerTypeAdapter;
    private final TypeAdapter<String> containerIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerTypeAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, EntitlementContainerEntity object) throws IOException {
      jsonWriter.beginObject();
      // Both keys are named even for null values; the String adapter then writes a JSON null,
      // which the writer keeps or drops according to its serializeNulls setting.
      jsonWriter.name("container_type");
      TypeAdapter<String> typeAdapter = this.containerTypeAdapter;
      String value = object.containerType();
      typeAdapter.write(jsonWriter, value);
      jsonWriter.name("container_id");
      TypeAdapter<String> idAdapter = this.containerIdAdapter;
      value = object.containerId();
      idAdapter.write(jsonWriter, value);
      jsonWriter.endObject();
    }

    @Override
    public EntitlementContainerEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerType = null;
      String containerId = null;
      while (jsonReader.hasNext()) {
        String nextName = jsonReader.nextName();
        // A JSON null is consumed, and the field keeps its null default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
        } else {
          // The key is first turned into a code: 0 for container_type, 1 for container_id and -1
          // for anything else. The branches below act on that code, so a key such as owner_id gets
          // -1 and its value is skipped.
          int i;
          if (nextName.equals("container_type")) {
            i = 0;
          } else if (nextName.equals("container_id")) {
            i = 1;
          } else {
            i = -1;
          }
          if (i != 0) {
            if (i != 1) {
              jsonReader.skipValue();
            } else {
              TypeAdapter<String> idAdapter = containerIdAdapter;
              containerId = idAdapter.read(jsonReader);
            }
          } else {
            containerType = containerTypeAdapter.read(jsonReader);
          }
        }
      }
      jsonReader.endObject();
      // A key absent from the input leaves its value null here.
      return new AutoValue_EntitlementContainerEntity(containerType, containerId);
    }
  }

}
