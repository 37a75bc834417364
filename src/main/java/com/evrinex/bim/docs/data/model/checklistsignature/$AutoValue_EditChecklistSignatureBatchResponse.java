/*
 * Gson adapter for the batch response envelope: write wraps the single data object under the key
 * data, and read extracts that member and passes it to
 * AutoValue_EditChecklistSignatureBatchResponse. The constructor forwards data to the parent,
 * which rejects null.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_EditChecklistSignatureBatchResponse
    extends $$AutoValue_EditChecklistSignatureBatchResponse {

  $AutoValue_EditChecklistSignatureBatchResponse(
      EditChecklistSignatureBatchResponseData data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditChecklistSignatureBatchResponse> {

    private final TypeAdapter<EditChecklistSignatureBatchResponseData> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(EditChecklistSignatureBatchResponseData.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, EditChecklistSignatureBatchResponse object) throws IOException {
      // The data member is written without a null check, because the $$AutoValue parent
      // constructor refuses null data.
      jsonWriter.beginObject();
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.getData());
      jsonWriter.endObject();
    }

    @Override
    public EditChecklistSignatureBatchResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      EditChecklistSignatureBatchResponseData data = null;
      // A missing or null data member leaves data null. If that null reaches the $$AutoValue
      // constructor, construction fails with NullPointerException("Null data") instead of
      // producing an empty response.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EditChecklistSignatureBatchResponse(data);
    }
  }
}
