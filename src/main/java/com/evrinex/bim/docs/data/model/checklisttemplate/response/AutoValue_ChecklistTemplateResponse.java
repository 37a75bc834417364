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
      this.templateAdapter = gson.o(ChecklistTemplateEntity.class);
    }

    @Override
    public void write(com.google.gson.w.c jsonWriter, ChecklistTemplateResponse object) throws IOException {
      jsonWriter.l();
      jsonWriter.B("data");
      templateAdapter.write(jsonWriter, object.getTemplate());
      jsonWriter.s();
    }

    @Override
    public ChecklistTemplateResponse read(com.google.gson.w.a jsonReader) throws IOException {
      jsonReader.e();
      ChecklistTemplateEntity templateVal = null;
      while (jsonReader.y()) {
        String id = jsonReader.a0();
        // A null "data" value is skipped, so the constructor below throws on a missing template
        // rather than returning an empty response.
        if (jsonReader.j0() == com.google.gson.w.b.NULL) {
          jsonReader.t0();
          continue;
        }
        switch (id) {
          case "data":
            templateVal = templateAdapter.read(jsonReader);
            break;
          // Keys other than "data" are ignored.
          default:
            jsonReader.t0();
        }
      }
      jsonReader.s();
      return new AutoValue_ChecklistTemplateResponse(templateVal);
    }
  }
}
