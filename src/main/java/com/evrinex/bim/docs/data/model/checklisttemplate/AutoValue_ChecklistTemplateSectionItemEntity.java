/*
 * Maps a checklist template section item between JSON and
 * AutoValue_ChecklistTemplateSectionItemEntity across thirteen properties. These include a
 * SectionItemResponseType, a list of SectionItemInstructions and a list of attachment URN strings.
 * read stores each recognized key in a local, skips null values and unknown keys, and then passes
 * all thirteen locals to the constructor in declaration order. write emits the first eight
 * properties unconditionally and the last five only when they are non-null. Two JSON keys feed
 * fields with different names: "number" fills sortIndex and "index" fills position.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import com.evrinex.bim.docs.data.model.checklist.SectionItemInstructions;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ChecklistTemplateSectionItemEntity extends ChecklistTemplateSectionItemValuesBase {

  /**
   * Arguments are forwarded to ChecklistTemplateSectionItemValuesBase by position. Six of the
   * thirteen arguments are Strings and three are Integers, so read must keep exactly this order,
   * or values would land in the wrong fields without any compile error.
   */
  AutoValue_ChecklistTemplateSectionItemEntity(
      String id,
      String itemId,
      String itemVersionId,
      Integer sortIndex,
      Integer position,
      Boolean isRequired,
      String title,
      SectionItemResponseType responseType,
      String templateVersionId,
      String templateId,
      List<SectionItemInstructions> instructions,
      Integer sectionIndex,
      List<String> attachmentsUrnList) {
    super(id, itemId, itemVersionId, sortIndex, position, isRequired, title, responseType, templateVersionId, templateId, instructions, sectionIndex, attachmentsUrnList);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistTemplateSectionItemEntity> {

    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> itemIdAdapter;
    private final TypeAdapter<String> itemVersionIdAdapter;
    private final TypeAdapter<Integer> numberAdapter;
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<Boolean> isRequiredAdapter;
    private final TypeAdapter<String> titleAdapter;
    /**
     * responseType is parsed by whatever adapter Gson provides for SectionItemResponseType, so the
     * value under "responseType" must be in a form that adapter accepts.
     */
    private final TypeAdapter<SectionItemResponseType> responseTypeAdapter;
    private final TypeAdapter<String> templateVersionIdAdapter;
    private final TypeAdapter<String> templateIdAdapter;
    private final TypeAdapter<List<SectionItemInstructions>> instructionsAdapter;
    private final TypeAdapter<Integer> sectionIndexAdapter;
    private final TypeAdapter<List<String>> attachmentsUrnListAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.itemIdAdapter = gson.getAdapter(String.class);
      this.itemVersionIdAdapter = gson.getAdapter(String.class);
      this.numberAdapter = gson.getAdapter(Integer.class);
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.isRequiredAdapter = gson.getAdapter(Boolean.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.responseTypeAdapter = gson.getAdapter(SectionItemResponseType.class);
      this.templateVersionIdAdapter = gson.getAdapter(String.class);
      this.templateIdAdapter = gson.getAdapter(String.class);
      // Both list adapters use anonymous TypeToken subclasses so that the element types are kept.
      // Instructions become SectionItemInstructions objects, and attachment URNs stay plain
      // strings.
      this.instructionsAdapter = gson.getAdapter(new TypeToken<List<SectionItemInstructions>>() {});
      this.sectionIndexAdapter = gson.getAdapter(Integer.class);
      this.attachmentsUrnListAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }

    @Override
    public ChecklistTemplateSectionItemEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String itemId = null;
      String itemVersionId = null;
      Integer sortIndex = null;
      Integer position = null;
      Boolean isRequired = null;
      String title = null;
      SectionItemResponseType responseType = null;
      String templateVersionId = null;
      String templateId = null;
      List<SectionItemInstructions> instructions = null;
      Integer sectionIndex = null;
      List<String> attachmentsUrnList = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // After reading, a null value and a missing key cannot be told apart. For example,
        // "isRequired": null leaves isRequired as a null Boolean, not false.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            continue;
          }
          case "itemId": {
            itemId = itemIdAdapter.read(jsonReader);
            continue;
          }
          case "itemVersionId": {
            itemVersionId = itemVersionIdAdapter.read(jsonReader);
            continue;
          }
          // "number" feeds sortIndex and "index" feeds position. write reads these back through
          // getNumber() and getIndex().
          case "number": {
            sortIndex = numberAdapter.read(jsonReader);
            continue;
          }
          case "index": {
            position = indexAdapter.read(jsonReader);
            continue;
          }
          case "isRequired": {
            isRequired = isRequiredAdapter.read(jsonReader);
            continue;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            continue;
          }
          case "responseType": {
            responseType = responseTypeAdapter.read(jsonReader);
            continue;
          }
          case "templateVersionId": {
            templateVersionId = templateVersionIdAdapter.read(jsonReader);
            continue;
          }
          case "templateId": {
            templateId = templateIdAdapter.read(jsonReader);
            continue;
          }
          case "instructions": {
            instructions = instructionsAdapter.read(jsonReader);
            continue;
          }
          // "sectionIndex" is a separate key from "index" and has its own Integer adapter, so a
          // single JSON item can carry both values.
          case "sectionIndex": {
            sectionIndex = sectionIndexAdapter.read(jsonReader);
            continue;
          }
          case "attachmentsUrnList": {
            attachmentsUrnList = attachmentsUrnListAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The constructor runs only after endObject, so it sees the last value read for each key,
      // including the later one when a key repeats.
      return new AutoValue_ChecklistTemplateSectionItemEntity(
          id,
          itemId,
          itemVersionId,
          sortIndex,
          position,
          isRequired,
          title,
          responseType,
          templateVersionId,
          templateId,
          instructions,
          sectionIndex,
          attachmentsUrnList);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistTemplateSectionItemEntity object) throws IOException {
      jsonWriter.beginObject();
      // The eight properties from id through responseType are passed to their adapters even when
      // null. For example, an item read without "isRequired" hands a null Boolean to the Boolean
      // adapter on output.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("itemId");
      itemIdAdapter.write(jsonWriter, object.getItemId());
      jsonWriter.name("itemVersionId");
      itemVersionIdAdapter.write(jsonWriter, object.getItemVersionId());
      jsonWriter.name("number");
      numberAdapter.write(jsonWriter, object.getNumber());
      jsonWriter.name("index");
      indexAdapter.write(jsonWriter, object.getIndex());
      jsonWriter.name("isRequired");
      isRequiredAdapter.write(jsonWriter, object.getIsRequired());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("responseType");
      responseTypeAdapter.write(jsonWriter, object.getResponseType());
      // From this point on, each property is written only when it is present. An item read without
      // "templateId" or "sectionIndex" is therefore written without those keys.
      if (object.getTemplateVersionId() != null) {
        jsonWriter.name("templateVersionId");
        templateVersionIdAdapter.write(jsonWriter, object.getTemplateVersionId());
      }
      if (object.getTemplateId() != null) {
        jsonWriter.name("templateId");
        templateIdAdapter.write(jsonWriter, object.getTemplateId());
      }
      if (object.getInstructions() != null) {
        jsonWriter.name("instructions");
        instructionsAdapter.write(jsonWriter, object.getInstructions());
      }
      if (object.getSectionIndex() != null) {
        jsonWriter.name("sectionIndex");
        sectionIndexAdapter.write(jsonWriter, object.getSectionIndex());
      }
      // The list comes from getAttachmentNames() and is written under "attachmentsUrnList", the
      // same key that read uses to fill attachmentsUrnList.
      if (object.getAttachmentNames() != null) {
        jsonWriter.name("attachmentsUrnList");
        attachmentsUrnListAdapter.write(jsonWriter, object.getAttachmentNames());
      }
      jsonWriter.endObject();
    }
  }
}
