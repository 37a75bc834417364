/*
 * Concrete list response whose Gson adapter maps a JSON object holding an optional meta pagination
 * block and a required data array of templates. The adapter hands each field to the adapter Gson
 * supplies for pagination metadata or for a list of template entities, then builds the value
 * through the base class constructor.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

final class AutoValue_ChecklistTemplateListResponse extends ChecklistTemplateListResponseBase {
  AutoValue_ChecklistTemplateListResponse(PaginationMetadata meta, java.util.List<ChecklistTemplateEntity> templateList) {
    super(meta, templateList);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistTemplateListResponse> {
    private final TypeAdapter<PaginationMetadata> metaAdapter;
    private final TypeAdapter<java.util.List<ChecklistTemplateEntity>> templateListAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      // The TypeToken keeps the List element type, so Gson can pick an adapter that reads each
      // element as a template entity.
      this.templateListAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<java.util.List<ChecklistTemplateEntity>>() {});
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, ChecklistTemplateListResponse object) throws IOException {
      jsonWriter.beginObject();
      // Meta is written only when present, while data is always written.
      if (object.getPaginationMetadata() != null) {
        jsonWriter.name("meta");
        metaAdapter.write(jsonWriter, object.getPaginationMetadata());
      }
      jsonWriter.name("data");
      templateListAdapter.write(jsonWriter, object.getTemplateList());
      jsonWriter.endObject();
    }

    @Override
    public ChecklistTemplateListResponse read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata metaVal = null;
      java.util.List<ChecklistTemplateEntity> templateListVal = null;
      while (jsonReader.hasNext()) {
        String id = jsonReader.nextName();
        // A JSON null under any key is skipped and leaves that field null; unknown keys are
        // skipped as well.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (id) {
          case "meta":
            metaVal = metaAdapter.read(jsonReader);
            break;
          case "data":
            templateListVal = templateListAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // If data was missing or null, the base constructor throws NullPointerException here.
      return new AutoValue_ChecklistTemplateListResponse(metaVal, templateListVal);
    }
  }
}
