/*
 * Reads and writes ChecklistTemplateTypeRaw as a JSON object whose "id" is a number and whose
 * "name" is a string. read gathers both properties, treats null or absent ones as null, skips any
 * other key, and then constructs AutoValue_ChecklistTemplateTypeRaw. write always emits both names
 * and passes even null values to the adapters, which differs from the string-keyed
 * ChecklistTemplateType adapter.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChecklistTemplateTypeRaw extends $$AutoValue_ChecklistTemplateTypeRaw {

  $AutoValue_ChecklistTemplateTypeRaw(
      Integer id,
      String name) {
    super(id, name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistTemplateTypeRaw> {

    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> nameAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The id goes through Gson's Integer adapter, so the JSON value under "id" must parse as an
      // integer.
      this.idAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
    }

    @Override
    public ChecklistTemplateTypeRaw read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Integer id = null;
      String name = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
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
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChecklistTemplateTypeRaw(
          id,
          name);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistTemplateTypeRaw object) throws IOException {
      jsonWriter.beginObject();
      // Neither property is null-checked, so a null id or name is handed to its adapter. What then
      // appears in the output depends on that adapter and on the writer's null settings.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.getName());
      jsonWriter.endObject();
    }
  }
}
