/*
 * Serializes a checklist template entity as a JSON object with "id", "attributes" and "meta"
 * properties. The two nested objects are delegated to the ChecklistTemplateAttributes and
 * ChecklistTemplateMeta adapters that the Gson instance supplies. read fills three locals and
 * builds AutoValue_ChecklistTemplateEntity after endObject. write mirrors read, but drops "meta"
 * when it is null.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ChecklistTemplateEntity extends ChecklistTemplateEntityValuesBase {

  AutoValue_ChecklistTemplateEntity(
      String id,
      ChecklistTemplateAttributes attrs,
      ChecklistTemplateMeta meta) {
    super(id, attrs, meta);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistTemplateEntity> {

    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<ChecklistTemplateAttributes> attrsAdapter;
    private final TypeAdapter<ChecklistTemplateMeta> metaAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      // The nested adapters are resolved once, here, and every later read or write reuses them.
      this.attrsAdapter = gson.getAdapter(ChecklistTemplateAttributes.class);
      this.metaAdapter = gson.getAdapter(ChecklistTemplateMeta.class);
    }

    @Override
    public ChecklistTemplateEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      ChecklistTemplateAttributes attrs = null;
      ChecklistTemplateMeta meta = null;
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
          // The JSON key "attributes" is stored in the local attrs and is written back from
          // getAttributes().
          case "attributes": {
            attrs = attrsAdapter.read(jsonReader);
            continue;
          }
          case "meta": {
            meta = metaAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChecklistTemplateEntity(
          id,
          attrs,
          meta);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistTemplateEntity object) throws IOException {
      jsonWriter.beginObject();
      // id and attributes are handed to their adapters even when null, and only meta is guarded.
      // An entity without meta therefore produces at most the first two keys.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("attributes");
      attrsAdapter.write(jsonWriter, object.getAttributes());
      if (object.getMeta() != null) {
        jsonWriter.name("meta");
        metaAdapter.write(jsonWriter, object.getMeta());
      }
      jsonWriter.endObject();
    }
  }
}
