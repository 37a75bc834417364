/*
 * Converts a checklist template section between JSON and AutoValue_ChecklistTemplateSectionEntity,
 * including its nested list of section items. Several JSON keys land in Java fields with different
 * names: "number" fills sortIndex, "instructions" fills description, "index" fills position and
 * "templateVersionId" fills note. read gathers all seven properties and then constructs the
 * entity. write uses the same key names, always passes id, number, title and index, and drops
 * instructions, templateVersionId and items when they are null.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ChecklistTemplateSectionEntity extends ChecklistTemplateSectionValuesBase {

  /**
   * Arguments pass to ChecklistTemplateSectionValuesBase by position. sortIndex and position are
   * both Integer and four of the values are Strings, so reordering the arguments here or in read
   * would still compile but would mix up fields.
   */
  AutoValue_ChecklistTemplateSectionEntity(
      String id,
      Integer sortIndex,
      String title,
      String description,
      Integer position,
      String note,
      List<ChecklistTemplateSectionItemEntity> items) {
    super(id, sortIndex, title, description, position, note, items);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistTemplateSectionEntity> {

    private final TypeAdapter<String> idAdapter;
    /**
     * The adapter fields are named after JSON keys, not after the Java fields they feed.
     * numberAdapter serves sortIndex, indexAdapter serves position, instructionsAdapter serves
     * description and templateVersionIdAdapter serves note.
     */
    private final TypeAdapter<Integer> numberAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> instructionsAdapter;
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<String> templateVersionIdAdapter;
    private final TypeAdapter<List<ChecklistTemplateSectionItemEntity>> itemsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.numberAdapter = gson.getAdapter(Integer.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.instructionsAdapter = gson.getAdapter(String.class);
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.templateVersionIdAdapter = gson.getAdapter(String.class);
      // The TypeToken keeps the element type, so Gson's ChecklistTemplateSectionItemEntity adapter
      // parses each entry of "items".
      this.itemsAdapter = gson.getAdapter(new TypeToken<List<ChecklistTemplateSectionItemEntity>>() {});
    }

    @Override
    public ChecklistTemplateSectionEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      Integer sortIndex = null;
      String title = null;
      String description = null;
      Integer position = null;
      String note = null;
      List<ChecklistTemplateSectionItemEntity> items = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value leaves the field null, just as an absent key does. For example,
        // {"id":"s1","items":null} gives items as null, not as an empty list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            continue;
          }
          case "number": {
            sortIndex = numberAdapter.read(jsonReader);
            continue;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            continue;
          }
          case "instructions": {
            description = instructionsAdapter.read(jsonReader);
            continue;
          }
          case "index": {
            position = indexAdapter.read(jsonReader);
            continue;
          }
          // The "templateVersionId" value is stored as note and is written back from getNote()
          // under the same key.
          case "templateVersionId": {
            note = templateVersionIdAdapter.read(jsonReader);
            continue;
          }
          case "items": {
            items = itemsAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChecklistTemplateSectionEntity(
          id,
          sortIndex,
          title,
          description,
          position,
          note,
          items);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistTemplateSectionEntity object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("number");
      // number and index are passed without null checks, so a section read without "number" or
      // "index" hands null to those adapters when it is written.
      numberAdapter.write(jsonWriter, object.getSortIndex());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.getTitle());
      if (object.getDescription() != null) {
        jsonWriter.name("instructions");
        instructionsAdapter.write(jsonWriter, object.getDescription());
      }
      jsonWriter.name("index");
      indexAdapter.write(jsonWriter, object.getPosition());
      if (object.getNote() != null) {
        jsonWriter.name("templateVersionId");
        templateVersionIdAdapter.write(jsonWriter, object.getNote());
      }
      if (object.getItems() != null) {
        jsonWriter.name("items");
        itemsAdapter.write(jsonWriter, object.getItems());
      }
      jsonWriter.endObject();
    }
  }
}
