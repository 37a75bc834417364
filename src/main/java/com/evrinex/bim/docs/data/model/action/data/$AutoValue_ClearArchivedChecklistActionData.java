/*
 * Reads and writes ClearArchivedChecklistActionData as a JSON object that has one key,
 * "container_id". The adapter pulls a String adapter from the Gson instance it is built with and
 * uses it for the single field. On read, it skips unknown keys and null values. Whatever ends up
 * in containerId, including null when the key is absent, is handed to the concrete class's
 * constructor.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Value type whose Gson adapter maps containerId to the snake_case key "container_id".
 */
abstract class $AutoValue_ClearArchivedChecklistActionData extends $$AutoValue_ClearArchivedChecklistActionData {
  $AutoValue_ClearArchivedChecklistActionData(String containerId) {
    super(containerId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ClearArchivedChecklistActionData> {
    private final TypeAdapter<String> containerIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The String adapter is looked up once, when this adapter is constructed, and is then reused
      // for every read and write.
      this.containerIdAdapter = gson.getAdapter(String.class);
    }

    @Override public ClearArchivedChecklistActionData read(JsonReader jsonReader) throws IOException {
      // beginObject throws unless the next token opens an object, so an array or bare value at
      // this point fails here.
      jsonReader.beginObject();
      String containerId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so "container_id": null leaves containerId at its
        // starting null, just as if the key were missing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their whole value, including nested objects. If
          // the same known key appears twice, the later value wins.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ClearArchivedChecklistActionData(containerId);
    }

    /**
     * Writes "container_id" unconditionally and reads it from the object, so the object passed in
     * must not be null.
     */
    @Override public void write(JsonWriter jsonWriter, ClearArchivedChecklistActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.endObject();
    }
  }
}
