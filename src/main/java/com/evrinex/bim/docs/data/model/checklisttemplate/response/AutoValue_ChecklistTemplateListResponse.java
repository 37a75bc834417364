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
      this.metaAdapter = gson.o(PaginationMetadata.class);
      this.templateListAdapter = gson.n(new com.google.gson.v.a<java.util.List<ChecklistTemplateEntity>>() {});
    }

    @Override
    public void write(com.google.gson.w.c jsonWriter, ChecklistTemplateListResponse object) throws IOException {
      // "meta" is written only when present, while "data" is always written, matching the non-null
      // template list rule.
      jsonWriter.l();
      if (object.getPaginationMetadata() != null) {
        jsonWriter.B("meta");
        metaAdapter.write(jsonWriter, object.getPaginationMetadata());
      }
      jsonWriter.B("data");
      templateListAdapter.write(jsonWriter, object.getTemplateList());
      jsonWriter.s();
    }

    @Override
    public ChecklistTemplateListResponse read(com.google.gson.w.a jsonReader) throws IOException {
      jsonReader.e();
      PaginationMetadata metaVal = null;
      java.util.List<ChecklistTemplateEntity> templateListVal = null;
      while (jsonReader.y()) {
        String id = jsonReader.a0();
        // Null JSON values are skipped, leaving the field null; a null or absent "data" then makes
        // the constructor throw NullPointerException.
        if (jsonReader.j0() == com.google.gson.w.b.NULL) {
          jsonReader.t0();
          continue;
        }
        switch (id) {
          case "meta":
            metaVal = metaAdapter.read(jsonReader);
            break;
          case "data":
            templateListVal = templateListAdapter.read(jsonReader);
            break;
          // Unknown keys are skipped so added server fields do not break parsing.
          default:
            jsonReader.t0();
        }
      }
      jsonReader.s();
      // Any key order is accepted; the last occurrence of a repeated key wins.
      return new AutoValue_ChecklistTemplateListResponse(metaVal, templateListVal);
    }
  }
}
