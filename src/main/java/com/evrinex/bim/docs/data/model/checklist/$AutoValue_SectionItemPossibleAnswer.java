/*
 * Converts SectionItemPossibleAnswer to and from a JSON object with four keys whose names differ
 * from the fields they fill. "id" carries label, "index" carries sortOrder, "value" carries
 * description and "conformanceType" carries answerCode. The same pairing holds in write and read,
 * and read passes its values to AutoValue_SectionItemPossibleAnswer in the constructor's order.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SectionItemPossibleAnswer extends $$AutoValue_SectionItemPossibleAnswer {

  $AutoValue_SectionItemPossibleAnswer(
      String label,
      Integer sortOrder,
      String description,
      Integer answerCode) {
    super(label, sortOrder, description, answerCode);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SectionItemPossibleAnswer> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<String> valueAdapter;
    private final TypeAdapter<Integer> conformanceTypeAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.valueAdapter = gson.getAdapter(String.class);
      this.conformanceTypeAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SectionItemPossibleAnswer object) throws IOException {
      // All four keys are always named, so a null field still goes to its delegate instead of
      // being left out.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getLabel());
      jsonWriter.name("index");
      indexAdapter.write(jsonWriter, object.getSortOrder());
      jsonWriter.name("value");
      valueAdapter.write(jsonWriter, object.getDescription());
      jsonWriter.name("conformanceType");
      conformanceTypeAdapter.write(jsonWriter, object.getAnswerCode());
      jsonWriter.endObject();
    }

    @Override
    public SectionItemPossibleAnswer read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String tmpLabel = null;
      Integer tmpSortOrder = null;
      String tmpDescription = null;
      Integer tmpAnswerCode = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped, which leaves that slot null as if the key were missing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Example: {"id":"yes","index":0,"value":"Yes","conformanceType":1} yields label "yes",
        // sortOrder 0, description "Yes" and answerCode 1.
        switch (_name) {
          case "id": {
            tmpLabel = idAdapter.read(jsonReader);
            break;
          }
          case "index": {
            tmpSortOrder = indexAdapter.read(jsonReader);
            break;
          }
          case "value": {
            tmpDescription = valueAdapter.read(jsonReader);
            break;
          }
          case "conformanceType": {
            tmpAnswerCode = conformanceTypeAdapter.read(jsonReader);
            break;
          }
          // Other keys, such as "label", are skipped, so JSON written with the field names instead
          // of these keys yields all nulls.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SectionItemPossibleAnswer(
          tmpLabel,
          tmpSortOrder,
          tmpDescription,
          tmpAnswerCode);
    }
  }
}
