/*
 * Maps the checklist template attributes JSON object onto AutoValue_ChecklistTemplateAttributes
 * and back. The GsonTypeAdapter resolves one adapter per property from the Gson instance,
 * including nested adapters for ChecklistTemplateTypeRaw, the section list and
 * JsonElementStringWrapper. Those nested values are therefore handled by whatever adapters that
 * Gson supplies for their types. read collects properties into locals by JSON key and calls the
 * constructor once, after the object is closed. write emits keys in a fixed order and omits some
 * of them when they are null.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ChecklistTemplateAttributes extends ChecklistTemplateAttributesValuesBase {

  /**
   * Arguments go to ChecklistTemplateAttributesValuesBase by position, so read must pass its
   * locals in exactly this order. Swapping title and instructions, which are both Strings, would
   * still compile but would exchange their values.
   */
  AutoValue_ChecklistTemplateAttributes(
      String title,
      String instructions,
      ChecklistTemplateTypeRaw templateTypeRaw,
      String versionId,
      List<ChecklistTemplateSectionEntity> sections,
      JsonElementStringWrapper signaturesRaw,
      Boolean allowSectionAssignee) {
    super(title, instructions, templateTypeRaw, versionId, sections, signaturesRaw, allowSectionAssignee);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistTemplateAttributes> {

    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> instructionsAdapter;
    private final TypeAdapter<ChecklistTemplateTypeRaw> checklistTemplateTypeRawAdapter;
    private final TypeAdapter<String> templateVersionIdAdapter;
    private final TypeAdapter<List<ChecklistTemplateSectionEntity>> sectionsAdapter;
    private final TypeAdapter<JsonElementStringWrapper> signaturesRawAdapter;
    private final TypeAdapter<Boolean> allowSectionAssigneeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.titleAdapter = gson.getAdapter(String.class);
      this.instructionsAdapter = gson.getAdapter(String.class);
      this.checklistTemplateTypeRawAdapter = gson.getAdapter(ChecklistTemplateTypeRaw.class);
      this.templateVersionIdAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass captures the full type
      // List<ChecklistTemplateSectionEntity>. Gson then builds a list adapter that parses each
      // element with the ChecklistTemplateSectionEntity adapter.
      this.sectionsAdapter = gson.getAdapter(new TypeToken<List<ChecklistTemplateSectionEntity>>() {});
      this.signaturesRawAdapter = gson.getAdapter(JsonElementStringWrapper.class);
      this.allowSectionAssigneeAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public ChecklistTemplateAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String title = null;
      String instructions = null;
      ChecklistTemplateTypeRaw templateTypeRaw = null;
      String versionId = null;
      List<ChecklistTemplateSectionEntity> sections = null;
      JsonElementStringWrapper signatures = null;
      Boolean allowSectionAssignee = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "title": {
            title = titleAdapter.read(jsonReader);
            continue;
          }
          case "instructions": {
            instructions = instructionsAdapter.read(jsonReader);
            continue;
          }
          // The JSON key "templateType" fills templateTypeRaw, whose id is an Integer, unlike
          // ChecklistTemplateType, whose id is a String.
          case "templateType": {
            templateTypeRaw = checklistTemplateTypeRawAdapter.read(jsonReader);
            continue;
          }
          case "versionId": {
            versionId = templateVersionIdAdapter.read(jsonReader);
            continue;
          }
          case "sections": {
            sections = sectionsAdapter.read(jsonReader);
            continue;
          }
          // "signatures" is kept as a JsonElementStringWrapper, holding whatever that type's
          // adapter produces, and it is written back from getSignatures().
          case "signatures": {
            signatures = signaturesRawAdapter.read(jsonReader);
            continue;
          }
          case "allowSectionAssignee": {
            allowSectionAssignee = allowSectionAssigneeAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject runs only after hasNext reports no more properties, so every property, skipped
      // ones included, has been consumed. Absent keys reach the constructor as null; for example,
      // {"title":"A"} yields null sections and a null allowSectionAssignee.
      jsonReader.endObject();
      return new AutoValue_ChecklistTemplateAttributes(
          title,
          instructions,
          templateTypeRaw,
          versionId,
          sections,
          signatures,
          allowSectionAssignee);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistTemplateAttributes object) throws IOException {
      jsonWriter.beginObject();
      // title, templateType, versionId and allowSectionAssignee are passed to their adapters
      // unconditionally. instructions, sections and signatures are left out when null, so an
      // object with null sections produces no "sections" key rather than an empty array.
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.getTitle());
      if (object.getInstructions() != null) {
        jsonWriter.name("instructions");
        instructionsAdapter.write(jsonWriter, object.getInstructions());
      }
      jsonWriter.name("templateType");
      checklistTemplateTypeRawAdapter.write(jsonWriter, object.getTemplateTypeRaw());
      jsonWriter.name("versionId");
      templateVersionIdAdapter.write(jsonWriter, object.getVersionId());
      if (object.getSections() != null) {
        jsonWriter.name("sections");
        sectionsAdapter.write(jsonWriter, object.getSections());
      }
      if (object.getSignatures() != null) {
        jsonWriter.name("signatures");
        signaturesRawAdapter.write(jsonWriter, object.getSignatures());
      }
      jsonWriter.name("allowSectionAssignee");
      allowSectionAssigneeAdapter.write(jsonWriter, object.getAllowSectionAssignee());
      jsonWriter.endObject();
    }
  }
}
