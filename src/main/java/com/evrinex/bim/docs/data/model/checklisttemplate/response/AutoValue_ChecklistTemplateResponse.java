/*
 * Concrete single-template response whose Gson adapter reads and writes a JSON object with a data
 * key holding one template entity, handing that value to Gson's adapter for the entity type.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate.response;

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

final class AutoValue_ChecklistTemplateResponse extends ChecklistTemplateResponseBase {
  AutoValue_ChecklistTemplateResponse(ChecklistTemplateEntity template) {
    super(template);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistTemplateResponse> {
    private final TypeAdapter<ChecklistTemplateEntity> templateAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.templateAdapter = gson.getAdapter(ChecklistTemplateEntity.class);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, ChecklistTemplateResponse object) throws IOException {
      jsonWriter.beginObject();
      // Write always emits data; getTemplate is non-null because the base constructor rejects
      // null.
      jsonWriter.name("data");
      templateAdapter.write(jsonWriter, object.getTemplate());
      jsonWriter.endObject();
    }

    @Override
    public ChecklistTemplateResponse read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      ChecklistTemplateEntity templateVal = null;
      while (jsonReader.hasNext()) {
        String id = jsonReader.nextName();
        // Null values and unknown keys are skipped, so only a non-null data value sets the
        // template.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (id) {
          case "data":
            templateVal = templateAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // A response with data absent or null makes the constructor throw NullPointerException.
      return new AutoValue_ChecklistTemplateResponse(templateVal);
    }
  }
}
