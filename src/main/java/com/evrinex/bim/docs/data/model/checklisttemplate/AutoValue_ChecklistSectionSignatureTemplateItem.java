/*
 * Converts a checklist section signature template item to and from a JSON object with camelCase
 * keys through Gson. The nested adapter holds one adapter per field, fetched once from the Gson
 * instance when it is built, and uses them in both directions. Writing always names index but
 * emits sectionIndex, requiredBy, isRequired and instructions only when they are non-null. Reading
 * accepts the five keys in any order, ignores other keys and explicit nulls, and passes the
 * collected values, any of which may be null, to the constructor.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ChecklistSectionSignatureTemplateItem extends C$AutoValue_ChecklistSectionSignatureTemplateItem {
  AutoValue_ChecklistSectionSignatureTemplateItem(
      Integer index,
      Integer sectionIndex,
      String requiredBy,
      Boolean isRequired,
      String instructions) {
    super(index, sectionIndex, requiredBy, isRequired, instructions);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistSectionSignatureTemplateItem> {
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<Integer> sectionIndexAdapter;
    private final TypeAdapter<String> requiredByAdapter;
    private final TypeAdapter<Boolean> isRequiredAdapter;
    private final TypeAdapter<String> instructionsAdapter;

    /**
     * The Integer and Boolean adapters work on boxed values, which lets each of these fields be
     * absent instead of being forced to zero or false.
     */
    public GsonTypeAdapter(Gson gson) {
      indexAdapter = gson.getAdapter(Integer.class);
      sectionIndexAdapter = gson.getAdapter(Integer.class);
      requiredByAdapter = gson.getAdapter(String.class);
      isRequiredAdapter = gson.getAdapter(Boolean.class);
      instructionsAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistSectionSignatureTemplateItem signature) throws IOException {
      jsonWriter.beginObject();
      // index is the only key written unconditionally. A null index goes to the Integer adapter,
      // which writes a JSON null that the writer keeps or drops according to its serializeNulls
      // setting.
      jsonWriter.name("index");
      Integer number = signature.index();
      this.indexAdapter.write(jsonWriter, number);
      // The number local is reused for sectionIndex. For example, an item with index 2,
      // sectionIndex null and isRequired true writes only the index and isRequired keys.
      number = signature.sectionIndex();
      if (number != null) {
        jsonWriter.name("sectionIndex");
        TypeAdapter<Integer> sectionIndexTypeAdapter = this.sectionIndexAdapter;
        sectionIndexTypeAdapter.write(jsonWriter, number);
      }
      String text = signature.requiredBy();
      if (text != null) {
        jsonWriter.name("requiredBy");
        TypeAdapter<String> requiredByTypeAdapter = this.requiredByAdapter;
        requiredByTypeAdapter.write(jsonWriter, text);
      }
      Boolean required = signature.isRequired();
      if (required != null) {
        jsonWriter.name("isRequired");
        TypeAdapter<Boolean> isRequiredTypeAdapter = this.isRequiredAdapter;
        isRequiredTypeAdapter.write(jsonWriter, required);
      }
      text = signature.instructions();
      if (text != null) {
        jsonWriter.name("instructions");
        TypeAdapter<String> instructionsTypeAdapter = this.instructionsAdapter;
        instructionsTypeAdapter.write(jsonWriter, text);
      }
      jsonWriter.endObject();
    }

    @Override
    public ChecklistSectionSignatureTemplateItem read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Integer index = null;
      Integer sectionIndex = null;
      String requiredBy = null;
      Boolean isRequired = null;
      String instructions = null;
      while (jsonReader.hasNext()) {
        String nextName = jsonReader.nextName();
        // An explicit null is consumed and treated like a missing key, so the field keeps its null
        // default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
        } else {
          // The case order differs from the field order but has no effect: only the key's text
          // selects the branch, and a repeated key keeps its last value.
          switch (nextName) {
            case "isRequired": {
              isRequired = isRequiredAdapter.read(jsonReader);
              break;
            }
            case "index": {
              TypeAdapter<Integer> indexTypeAdapter = indexAdapter;
              index = indexTypeAdapter.read(jsonReader);
              break;
            }
            case "requiredBy": {
              TypeAdapter<String> requiredByTypeAdapter = requiredByAdapter;
              requiredBy = requiredByTypeAdapter.read(jsonReader);
              break;
            }
            case "sectionIndex": {
              TypeAdapter<Integer> sectionIndexTypeAdapter = sectionIndexAdapter;
              sectionIndex = sectionIndexTypeAdapter.read(jsonReader);
              break;
            }
            case "instructions": {
              TypeAdapter<String> instructionsTypeAdapter = instructionsAdapter;
              instructions = instructionsTypeAdapter.read(jsonReader);
              break;
            }
            // Unrecognised keys have their whole value skipped, nested content included.
            default: {
              jsonReader.skipValue();
              break;
            }
          }
        }
      }
      jsonReader.endObject();
      // Fields whose keys never appeared are passed in as null.
      return new AutoValue_ChecklistSectionSignatureTemplateItem(index, sectionIndex, requiredBy, isRequired, instructions);
    }
  }

}
