/*
 * Converts a section item's list of possible answers to and from a JSON object holding an "id"
 * string and a "possibleAnswers" array, using Gson streaming. The nested GsonTypeAdapter gets its
 * element adapters from the Gson instance once, at construction, and reuses them for every call.
 * write emits both keys in a fixed order. read accepts the keys in any order and builds the value
 * through AutoValue_SectionItemPossibleAnswerListResponse.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("all")
abstract class $AutoValue_SectionItemPossibleAnswerListResponse extends $$AutoValue_SectionItemPossibleAnswerListResponse {

  $AutoValue_SectionItemPossibleAnswerListResponse(
      String name,
      List<SectionItemPossibleAnswer> possibleAnswers) {
    super(name, possibleAnswers);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SectionItemPossibleAnswerListResponse> {
    private final TypeAdapter<List<SectionItemPossibleAnswer>> possibleAnswersAdapter;

    /**
     * Carries the name property, which is paired with the JSON key "id" rather than "name" on both
     * write and read.
     */
    private final TypeAdapter<String> idAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.possibleAnswersAdapter = gson.getAdapter(new TypeToken<List<SectionItemPossibleAnswer>>() {});
      this.idAdapter = gson.getAdapter(String.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, SectionItemPossibleAnswerListResponse object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.getName());
      jsonWriter.name("possibleAnswers");
      this.possibleAnswersAdapter.write(jsonWriter, object.getPossibleAnswers());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public SectionItemPossibleAnswerListResponse read(JsonReader jsonReader) throws IOException {
      List<SectionItemPossibleAnswer> possibleAnswers = null;
      String name = null;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String fieldName = jsonReader.nextName();
        // A JSON null is consumed and skipped, so that local keeps its null default, the same as
        // if the key were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (fieldName) {
          case "possibleAnswers": {
            possibleAnswers = this.possibleAnswersAdapter.read(jsonReader);
            break;
          }
          case "id": {
            name = this.idAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, nested values included. A repeated known key
          // overwrites the value read earlier, so the last occurrence wins.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SectionItemPossibleAnswerListResponse(name, possibleAnswers);
    }
  }
}
