/*
 * Converts ChecklistMeta, a holder of three Integer counts, to and from a JSON object. On the wire
 * the keys are totalRequiredSignatures, totalSignedSignatures and totalUnsignedSignatures, while
 * the constructor slots are named totalItems, completedItems and openItems. When reading, the
 * adapter pairs them by position: first key to first slot, and so on. write leaves out any key
 * whose getter returns null, and read leaves any absent or null key as null.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChecklistMeta extends $$AutoValue_ChecklistMeta {

  $AutoValue_ChecklistMeta(
      Integer totalItems,
      Integer completedItems,
      Integer openItems) {
    super(totalItems, completedItems, openItems);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistMeta> {
    private final TypeAdapter<Integer> totalRequiredSignaturesAdapter;
    private final TypeAdapter<Integer> totalSignedSignaturesAdapter;
    private final TypeAdapter<Integer> totalUnsignedSignaturesAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.totalRequiredSignaturesAdapter = gson.getAdapter(Integer.class);
      this.totalSignedSignaturesAdapter = gson.getAdapter(Integer.class);
      this.totalUnsignedSignaturesAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistMeta object) throws IOException {
      jsonWriter.beginObject();
      // Each key is optional on output, so a ChecklistMeta with all three counts null serializes
      // as {}.
      if (object.getTotalRequiredSignatures() != null) {
        jsonWriter.name("totalRequiredSignatures");
        totalRequiredSignaturesAdapter.write(jsonWriter, object.getTotalRequiredSignatures());
      }
      if (object.getTotalSignedSignatures() != null) {
        jsonWriter.name("totalSignedSignatures");
        totalSignedSignaturesAdapter.write(jsonWriter, object.getTotalSignedSignatures());
      }
      if (object.getTotalUnsignedSignatures() != null) {
        jsonWriter.name("totalUnsignedSignatures");
        totalUnsignedSignaturesAdapter.write(jsonWriter, object.getTotalUnsignedSignatures());
      }
      jsonWriter.endObject();
    }

    @Override
    public ChecklistMeta read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Integer tmpTotalItems = null;
      Integer tmpCompletedItems = null;
      Integer tmpOpenItems = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Example: {"totalRequiredSignatures":10,"totalSignedSignatures":4} gives the constructor
        // (10, 4, null), because totalUnsignedSignatures never appears and tmpOpenItems keeps its
        // initial null.
        switch (_name) {
          case "totalRequiredSignatures": {
            tmpTotalItems = totalRequiredSignaturesAdapter.read(jsonReader);
            break;
          }
          case "totalSignedSignatures": {
            tmpCompletedItems = totalSignedSignaturesAdapter.read(jsonReader);
            break;
          }
          case "totalUnsignedSignatures": {
            tmpOpenItems = totalUnsignedSignaturesAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped along with their value, nested content included.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChecklistMeta(
          tmpTotalItems,
          tmpCompletedItems,
          tmpOpenItems);
    }
  }
}
