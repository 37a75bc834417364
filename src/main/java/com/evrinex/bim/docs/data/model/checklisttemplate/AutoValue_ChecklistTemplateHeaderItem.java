/*
 * Wraps a single ChecklistTemplateEntity in JSON under the key "checklistTemplateEntity" and hands
 * the nested object to Gson's ChecklistTemplateEntity adapter in both directions. read leaves the
 * entity null when the key is missing or null, and it ignores every other key. write always names
 * that key.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ChecklistTemplateHeaderItem extends ChecklistTemplateHeaderItemBase {

  AutoValue_ChecklistTemplateHeaderItem(
      ChecklistTemplateEntity checklistTemplateEntity) {
    super(checklistTemplateEntity);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistTemplateHeaderItem> {

    private final TypeAdapter<ChecklistTemplateEntity> checklistTemplateEntityAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.checklistTemplateEntityAdapter = gson.getAdapter(ChecklistTemplateEntity.class);
    }

    @Override
    public ChecklistTemplateHeaderItem read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      ChecklistTemplateEntity checklistTemplateEntity = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          // This is the only recognized key, so an object such as {"item":{...}} yields a header
          // item that wraps null.
          case "checklistTemplateEntity": {
            checklistTemplateEntity = checklistTemplateEntityAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChecklistTemplateHeaderItem(
          checklistTemplateEntity);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistTemplateHeaderItem object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("checklistTemplateEntity");
      // The value written under "checklistTemplateEntity" comes from getItem() and is not
      // null-checked, so a null item is passed straight to the entity adapter.
      checklistTemplateEntityAdapter.write(jsonWriter, object.getItem());
      jsonWriter.endObject();
    }
  }
}
