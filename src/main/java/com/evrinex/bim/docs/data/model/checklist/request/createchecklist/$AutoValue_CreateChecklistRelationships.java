/*
 * Encodes the two relationships of a checklist creation request, the container and the createdFrom
 * reference, as a JSON object with "container" and "createdFrom" keys. Both members share the
 * DataTypeIdContainer type, so Gson's adapter for that type handles each one. Read assembles an
 * AutoValue_CreateChecklistRelationships from the two values.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import com.evrinex.bim.docs.data.model.base.DataTypeIdContainer;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateChecklistRelationships extends $$AutoValue_CreateChecklistRelationships {

  $AutoValue_CreateChecklistRelationships(
      DataTypeIdContainer container,
      DataTypeIdContainer createdFrom) {
    super(container, createdFrom);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateChecklistRelationships> {
    private final TypeAdapter<DataTypeIdContainer> containerAdapter;
    /**
     * A separate field keeps each JSON key paired with its own adapter reference, even though both
     * calls ask Gson for the same type.
     */
    private final TypeAdapter<DataTypeIdContainer> createdFromAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.containerAdapter = gson.getAdapter(DataTypeIdContainer.class);
      this.createdFromAdapter = gson.getAdapter(DataTypeIdContainer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateChecklistRelationships object)
        throws IOException {
      // Both keys are written every time, container first, with no null check, so how a null value
      // is written is left to the DataTypeIdContainer adapter.
      jsonWriter.beginObject();
      jsonWriter.name("container");
      containerAdapter.write(jsonWriter, object.getContainer());
      jsonWriter.name("createdFrom");
      createdFromAdapter.write(jsonWriter, object.getCreatedFrom());
      jsonWriter.endObject();
    }

    @Override
    public CreateChecklistRelationships read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      DataTypeIdContainer container = null;
      DataTypeIdContainer createdFrom = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for either key is skipped, which leaves that relationship null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container": {
            container = containerAdapter.read(jsonReader);
            break;
          }
          case "createdFrom": {
            createdFrom = createdFromAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CreateChecklistRelationships(container, createdFrom);
    }
  }

}
