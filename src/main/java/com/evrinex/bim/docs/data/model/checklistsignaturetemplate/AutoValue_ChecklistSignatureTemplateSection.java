/*
 * Concrete section class, with a Gson adapter that maps a section to {"totalSignatures": n} and
 * back. The null check on totalSignatures is in the ChecklistSignatureTemplateSectionBase
 * constructor, which this constructor calls. ChecklistSignatureTemplateSection.create and the
 * adapter's read method both create sections through this class.
 */
package com.evrinex.bim.docs.data.model.checklistsignaturetemplate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"unchecked", "deprecation"})
final class AutoValue_ChecklistSignatureTemplateSection extends ChecklistSignatureTemplateSectionBase {

  AutoValue_ChecklistSignatureTemplateSection(
      Integer totalSignatures) {
    super(totalSignatures);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistSignatureTemplateSection> {

    private final TypeAdapter<Integer> totalSignaturesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.totalSignaturesAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistSignatureTemplateSection object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("totalSignatures");
      // Written without a null check, because the base constructor ensures every section has a
      // non-null totalSignatures.
      totalSignaturesAdapter.write(jsonWriter, object.getTotalSignatures());
      jsonWriter.endObject();
    }

    @Override
    public ChecklistSignatureTemplateSection read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Integer totalSignatures = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is skipped, which leaves totalSignatures null, the same as a missing
        // key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "totalSignatures": {
            totalSignatures = this.totalSignaturesAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped along with their values, including nested structures, so
          // extra fields in the JSON are tolerated.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If no numeric totalSignatures was read, the base constructor throws NullPointerException,
      // so the JSON must contain that key with a number.
      return new AutoValue_ChecklistSignatureTemplateSection(
          totalSignatures);
    }

  }

}
