/*
 * Converts ChecklistTemplateType values to and from JSON objects that carry string "id" and "name"
 * properties, using Gson. The abstract class only passes its two values on to its superclass. The
 * nested GsonTypeAdapter fetches String adapters from the supplied Gson once, when it is
 * constructed. read collects the object's properties into locals and builds an
 * AutoValue_ChecklistTemplateType, and write emits only the properties that are non-null.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChecklistTemplateType extends $$AutoValue_ChecklistTemplateType {

  $AutoValue_ChecklistTemplateType(
      String id,
      String name) {
    super(id, name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistTemplateType> {

    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> nameAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
    }

    @Override
    public ChecklistTemplateType read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String name = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so the matching local stays null, exactly as if the
        // key were absent. If a key repeats, the later value overwrites the earlier one.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            continue;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            continue;
          }
          // The value of an unknown key is consumed, so the reader stays positioned at the next
          // property name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChecklistTemplateType(
          id,
          name);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistTemplateType object) throws IOException {
      jsonWriter.beginObject();
      // Null properties are left out rather than passed to the adapter, so a type whose name is
      // null is written as just {"id":...}.
      if (object.getId() != null) {
        jsonWriter.name("id");
        idAdapter.write(jsonWriter, object.getId());
      }
      if (object.getName() != null) {
        jsonWriter.name("name");
        nameAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.endObject();
    }
  }
}
