/*
 * Converts a markup action value, a container id and a markup id, to and from JSON with Gson using
 * snake_case keys. The writer always emits both keys in a fixed order, while the reader accepts
 * them in any order, ignores unknown keys and leaves a field null when its key is missing or null.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SyncMarkupActionData extends SyncMarkupActionDataBase {

  AutoValue_SyncMarkupActionData(
      String containerId,
      String markupId) {
    super(containerId, markupId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncMarkupActionData> {

    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> markupIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Both fields get their adapter by looking up String.class and keep it in a separate field,
      // one for each key.
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.markupIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SyncMarkupActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.getContainerId());
      jsonWriter.name("markup_id");
      markupIdAdapter.write(jsonWriter, object.getMarkupId());
      jsonWriter.endObject();
    }

    @Override
    public SyncMarkupActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String tmpContainerId = null;
      String tmpMarkupId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          // Example: {"markup_id":"m1","container_id":"c1","x":5} reads as containerId "c1" and
          // markupId "m1", and the default branch skips the "x" value.
          case "container_id": {
            tmpContainerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "markup_id": {
            tmpMarkupId = markupIdAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The constructor receives the ids in its own parameter order, container first, whatever the
      // key order in the input.
      return new AutoValue_SyncMarkupActionData(tmpContainerId, tmpMarkupId);
    }
  }
}
