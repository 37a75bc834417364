/*
 * Reads and writes the metadata that wraps a possible-answer list as a JSON object with one key,
 * "listResponse", using Gson streaming. The nested adapter hands the inner object to whatever
 * adapter the Gson instance supplies for SectionItemPossibleAnswerListResponse, then builds the
 * result with AutoValue_SectionItemPossibleAnswerMetadata.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_SectionItemPossibleAnswerMetadata extends $$AutoValue_SectionItemPossibleAnswerMetadata {

  $AutoValue_SectionItemPossibleAnswerMetadata(
      SectionItemPossibleAnswerListResponse answerList) {
    super(answerList);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SectionItemPossibleAnswerMetadata> {
    private final TypeAdapter<SectionItemPossibleAnswerListResponse> listResponseAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Looked up once per adapter instance from the same Gson, so any adapter registered there
      // for the list type is the one used here.
      this.listResponseAdapter = gson.getAdapter(SectionItemPossibleAnswerListResponse.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter,
        SectionItemPossibleAnswerMetadata object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("listResponse");
      // The key is written even when getAnswerList() returns null. The delegate adapter then
      // decides how the null value is emitted.
      this.listResponseAdapter.write(jsonWriter, object.getAnswerList());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public SectionItemPossibleAnswerMetadata read(JsonReader jsonReader) throws IOException {
      SectionItemPossibleAnswerListResponse answerList = null;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String fieldName = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (fieldName) {
          case "listResponse": {
            answerList = this.listResponseAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // If "listResponse" is missing or null, answerList stays null and the object is built with
      // null.
      jsonReader.endObject();
      return new AutoValue_SectionItemPossibleAnswerMetadata(answerList);
    }
  }
}
