/*
 * Holds the untyped item payload as a raw JsonObject and supplies a Gson adapter that wraps it
 * under a "json" key.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds an JsonObject value under the JSON key "json". Note that the class EditItemTypeAdapter writes
 * only the bare JsonObject value with no wrapper object.
 */
final class AutoValue_EditSectionItemRequestAttributes extends EditSectionItemRequestAttributesBase {

  AutoValue_EditSectionItemRequestAttributes(
      final JsonObject json) {
    super(json);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditSectionItemRequestAttributes> {
    private final TypeAdapter<JsonObject> jsonAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Gson's JsonObject adapter reads and writes any JSON object tree as it stands.
      this.jsonAdapter = gson.getAdapter(JsonObject.class);
    }

    @Override
    public EditSectionItemRequestAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      JsonObject tempJson = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null "json" value or a missing key leaves tempJson null, which is passed on to the
        // constructor unchanged.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "json": {
            tempJson = jsonAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EditSectionItemRequestAttributes(tempJson);
    }

    @Override
    public void write(JsonWriter jsonWriter, EditSectionItemRequestAttributes object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("json");
      // The wrapper key is always written; with null serialization off, a null JsonObject makes
      // the writer drop the key as well.
      jsonAdapter.write(jsonWriter, object.getJson());
      jsonWriter.endObject();
    }

  }

}
