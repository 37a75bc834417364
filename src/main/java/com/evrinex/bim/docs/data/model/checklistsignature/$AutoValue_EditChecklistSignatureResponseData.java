/*
 * Converts the signature list wrapper between JSON and its value type through Gson. The read
 * method looks only for a "signatures" member, parses it as a list of signature attributes and
 * hands it to the concrete value class. The write method always emits the one "signatures" key.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_EditChecklistSignatureResponseData extends $$AutoValue_EditChecklistSignatureResponseData {

  $AutoValue_EditChecklistSignatureResponseData(
      List<ChecklistSignatureAttributes> signatures) {
    super(signatures);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditChecklistSignatureResponseData> {
    private final TypeAdapter<List<ChecklistSignatureAttributes>> signaturesAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the generic List<ChecklistSignatureAttributes> type
      // at runtime. As a result, Gson returns a list adapter that delegates each element to the
      // element type's adapter rather than treating it as a raw List.
      this.signaturesAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<ChecklistSignatureAttributes>>() {});
    }

    @Override
    public EditChecklistSignatureResponseData read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<ChecklistSignatureAttributes> signatures = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // When "signatures" is null or missing, the list stays null, and a null list is what the
        // constructor receives.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "signatures": {
            signatures = signaturesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EditChecklistSignatureResponseData(signatures);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, EditChecklistSignatureResponseData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("signatures");
      // The list is passed to the delegate even when null; how a null is emitted then depends on
      // the writer's null setting.
      signaturesAdapter.write(jsonWriter, object.getSignatures());
      jsonWriter.endObject();
    }
  }
}
