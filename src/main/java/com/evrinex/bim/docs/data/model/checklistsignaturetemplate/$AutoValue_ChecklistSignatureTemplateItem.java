/*
 * Adds Gson JSON reading and writing for signature template items on top of the value class. write
 * always emits index and requiredBy, and emits displayIndex only when it is non-null. read accepts
 * the keys in any order and skips unknown keys and explicit nulls, then passes what it found to
 * the concrete constructor. Callers get this adapter through
 * ChecklistSignatureTemplateItem.typeAdapter.
 */
package com.evrinex.bim.docs.data.model.checklistsignaturetemplate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"unchecked", "deprecation"})
abstract class $AutoValue_ChecklistSignatureTemplateItem extends $$AutoValue_ChecklistSignatureTemplateItem {

  $AutoValue_ChecklistSignatureTemplateItem(
      Integer index,
      Integer displayIndex,
      String requiredBy) {
    super(index, displayIndex, requiredBy);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistSignatureTemplateItem> {

    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<Integer> displayIndexAdapter;
    private final TypeAdapter<String> requiredByAdapter;

    /**
     * The field adapters are looked up once per Gson instance and then reused for every item this
     * adapter reads or writes.
     */
    public GsonTypeAdapter(Gson gson) {
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.displayIndexAdapter = gson.getAdapter(Integer.class);
      this.requiredByAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistSignatureTemplateItem object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("index");
      indexAdapter.write(jsonWriter, object.getIndex());
      // The key is left out instead of writing null; read treats a missing key as null, so the
      // value survives a round trip.
      if (object.getDisplayIndex() != null) {
        jsonWriter.name("displayIndex");
        displayIndexAdapter.write(jsonWriter, object.getDisplayIndex());
      }
      jsonWriter.name("requiredBy");
      requiredByAdapter.write(jsonWriter, object.getRequiredBy());
      jsonWriter.endObject();
    }

    @Override
    public ChecklistSignatureTemplateItem read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Integer index = null;
      Integer displayIndex = null;
      String requiredBy = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and ignored, so {"displayIndex":null} reads the same
        // as having no displayIndex key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "index": {
            index = this.indexAdapter.read(jsonReader);
            break;
          }
          case "displayIndex": {
            displayIndex = this.displayIndexAdapter.read(jsonReader);
            break;
          }
          case "requiredBy": {
            requiredBy = this.requiredByAdapter.read(jsonReader);
            break;
          }
          // skipValue also consumes nested objects and arrays, so unknown keys of any shape do not
          // stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If index or requiredBy was missing or null, the constructor throws NullPointerException
      // (index is checked first), so such JSON fails here instead of producing an item.
      return new AutoValue_ChecklistSignatureTemplateItem(
          index,
          displayIndex,
          requiredBy);
    }

  }

}
