/*
 * Converts SectionItemInstructions to and from JSON in which the key "id" carries the body and
 * "data" carries the title, in both write and read. The abstract class forwards body and title, in
 * that order, to $$AutoValue_SectionItemInstructions.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SectionItemInstructions extends $$AutoValue_SectionItemInstructions {

  $AutoValue_SectionItemInstructions(
      String body,
      String title) {
    super(body, title);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SectionItemInstructions> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> dataAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.dataAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SectionItemInstructions object) throws IOException {
      // Each key is written only when its getter returns non-null, so an instance with both fields
      // null writes {}.
      jsonWriter.beginObject();
      if (object.getBody() != null) {
        jsonWriter.name("id");
        idAdapter.write(jsonWriter, object.getBody());
      }
      if (object.getTitle() != null) {
        jsonWriter.name("data");
        dataAdapter.write(jsonWriter, object.getTitle());
      }
      jsonWriter.endObject();
    }

    @Override
    public SectionItemInstructions read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String tmpBody = null;
      String tmpTitle = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Example: {"id":"Check bolts","data":"Step 1"} gives body "Check bolts" and title "Step
        // 1", passed to the constructor in that order.
        switch (_name) {
          case "id": {
            tmpBody = idAdapter.read(jsonReader);
            break;
          }
          case "data": {
            tmpTitle = dataAdapter.read(jsonReader);
            break;
          }
          // Other keys, including any named "body" or "title", are skipped, so JSON that uses the
          // field names leaves both slots null.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SectionItemInstructions(
          tmpBody,
          tmpTitle);
    }
  }
}
