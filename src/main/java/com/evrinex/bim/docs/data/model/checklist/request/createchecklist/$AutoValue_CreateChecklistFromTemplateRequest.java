/*
 * Wraps the checklist data envelope under a single top-level "data" key when converting the
 * create-from-template request to and from JSON.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateChecklistFromTemplateRequest extends $$AutoValue_CreateChecklistFromTemplateRequest {

  $AutoValue_CreateChecklistFromTemplateRequest(
      CreateChecklistData data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateChecklistFromTemplateRequest> {
    /**
     * Resolved once when this adapter is built, so every write and read reuses the adapter Gson
     * returned for CreateChecklistData.
     */
    private final TypeAdapter<CreateChecklistData> dataAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(CreateChecklistData.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateChecklistFromTemplateRequest object)
        throws IOException {
      jsonWriter.beginObject();
      // The "data" key is always written, so the request body always has the shape {"data": ...}.
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.getData());
      jsonWriter.endObject();
    }

    @Override
    public CreateChecklistFromTemplateRequest read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      CreateChecklistData data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null "data" value is skipped, which leaves data null in the returned request.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            // Other top-level keys are ignored.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CreateChecklistFromTemplateRequest(data);
    }
  }

}
