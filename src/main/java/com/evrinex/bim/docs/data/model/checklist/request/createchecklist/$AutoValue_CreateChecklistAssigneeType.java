/*
 * Converts an assignee-type value to and from a JSON object with one "id" key, and hands each
 * decoded value to the concrete AutoValue_CreateChecklistAssigneeType subclass.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateChecklistAssigneeType extends $$AutoValue_CreateChecklistAssigneeType {

  $AutoValue_CreateChecklistAssigneeType(
      Integer id) {
    super(id);
  }

  /**
   * Write always emits the "id" key, while read tolerates null and unknown keys, so
   * {"id":null,"x":1} yields an instance whose id is null.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CreateChecklistAssigneeType> {
    private final TypeAdapter<Integer> idAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateChecklistAssigneeType object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.endObject();
    }

    @Override
    public CreateChecklistAssigneeType read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Integer id = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so id keeps its earlier value instead of going
        // through the Integer adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised keys are skipped, so extra fields in the object do not stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CreateChecklistAssigneeType(id);
    }
  }

}
