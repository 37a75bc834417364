/*
 * Reads and writes, with Gson, a formal signature made of three strings and a SignatureGraphic;
 * the constructor forwards the same four values to the $$AutoValue parent. write emits only the
 * non-null properties, under the keys signedName, signedCompany, signedAt and graphic. read
 * accepts those keys in any order and passes the values by position to the
 * AutoValue_ChecklistFormalSignatureAttributes constructor.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChecklistFormalSignatureAttributes
    extends $$AutoValue_ChecklistFormalSignatureAttributes {

  $AutoValue_ChecklistFormalSignatureAttributes(
      String signatureImageUrl,
      String signerTitle,
      String signerName,
      SignatureGraphic signatureGraphic) {
    super(signatureImageUrl, signerTitle, signerName, signatureGraphic);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistFormalSignatureAttributes> {

    private final TypeAdapter<String> signedNameAdapter;
    private final TypeAdapter<String> signedCompanyAdapter;
    private final TypeAdapter<String> signedAtAdapter;
    private final TypeAdapter<SignatureGraphic> graphicAdapter;

    /**
     * Adapters are resolved once per GsonTypeAdapter. The three String adapters are separate
     * fields obtained by identical calls.
     */
    public GsonTypeAdapter(Gson gson) {
      this.signedNameAdapter = gson.getAdapter(String.class);
      this.signedCompanyAdapter = gson.getAdapter(String.class);
      this.signedAtAdapter = gson.getAdapter(String.class);
      this.graphicAdapter = gson.getAdapter(SignatureGraphic.class);
    }

    /**
     * A null property is left out rather than written as JSON null, so an object with all four
     * values null becomes {}.
     */
    @Override
    public void write(JsonWriter jsonWriter, ChecklistFormalSignatureAttributes object) throws IOException {
      jsonWriter.beginObject();
      if (object.getSignedName() != null) {
        jsonWriter.name("signedName");
        signedNameAdapter.write(jsonWriter, object.getSignedName());
      }
      if (object.getSignedCompany() != null) {
        jsonWriter.name("signedCompany");
        signedCompanyAdapter.write(jsonWriter, object.getSignedCompany());
      }
      if (object.getSignedAt() != null) {
        jsonWriter.name("signedAt");
        signedAtAdapter.write(jsonWriter, object.getSignedAt());
      }
      if (object.getSignatureGraphic() != null) {
        jsonWriter.name("graphic");
        graphicAdapter.write(jsonWriter, object.getSignatureGraphic());
      }
      jsonWriter.endObject();
    }

    @Override
    public ChecklistFormalSignatureAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String signatureImageUrl = null;
      String signerTitle = null;
      String signerName = null;
      SignatureGraphic signatureGraphic = null;
      // Input order does not matter, and a repeated key overwrites the earlier value, since each
      // case simply reassigns its local.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is skipped, so it ends up the same as an absent key: the local stays
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Values are placed by position: signedName feeds the first constructor argument,
        // signedCompany the second, signedAt the third and graphic the fourth.
        switch (_name) {
          case "signedName": {
            signatureImageUrl = signedNameAdapter.read(jsonReader);
            break;
          }
          case "signedCompany": {
            signerTitle = signedCompanyAdapter.read(jsonReader);
            break;
          }
          case "signedAt": {
            signerName = signedAtAdapter.read(jsonReader);
            break;
          }
          case "graphic": {
            signatureGraphic = graphicAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are consumed with skipValue so the reader stays aligned on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChecklistFormalSignatureAttributes(signatureImageUrl, signerTitle, signerName, signatureGraphic);
    }
  }
}
