/*
 * Reads and writes a section item attachment as a JSON object whose only recognized key,
 * "lineageUrn", holds a string stored in urn. Every other key is skipped. A null or missing
 * "lineageUrn" produces an attachment whose urn is null.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ChecklistTemplateSectionItemAttachment extends ChecklistTemplateSectionItemAttachmentBase {

  AutoValue_ChecklistTemplateSectionItemAttachment(
      String urn) {
    super(urn);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistTemplateSectionItemAttachment> {

    private final TypeAdapter<String> urnAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.urnAdapter = gson.getAdapter(String.class);
    }

    @Override
    public ChecklistTemplateSectionItemAttachment read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String urn = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          // Input is matched on "lineageUrn", and output is written from getLineageUrn() under
          // that same key, so the JSON name is identical in both directions.
          case "lineageUrn": {
            urn = urnAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChecklistTemplateSectionItemAttachment(
          urn);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistTemplateSectionItemAttachment object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("lineageUrn");
      // There is no null check here, unlike the optional properties of the sibling models, so a
      // null urn is handed directly to the String adapter.
      urnAdapter.write(jsonWriter, object.getLineageUrn());
      jsonWriter.endObject();
    }
  }
}
