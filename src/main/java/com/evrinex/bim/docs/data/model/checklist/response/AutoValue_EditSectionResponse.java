/*
 * Converts the reply to a checklist section edit between JSON and objects, with the section entity
 * under "data" and field errors under "errors". The adapters for both value types are resolved
 * once in the constructor and reused for every read and write. Either key may be missing, and null
 * values are treated the same as missing ones.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.error.BimFieldError;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_EditSectionResponse extends EditSectionResponseImpl {

  AutoValue_EditSectionResponse(
      ChecklistSectionEntity data,
      List<BimFieldError> errors) {
    super(data, errors);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditSectionResponse> {

    private final TypeAdapter<ChecklistSectionEntity> dataAdapter;

    private final TypeAdapter<List<BimFieldError>> errorsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(ChecklistSectionEntity.class);
      // A plain List.class lookup would lose the BimFieldError element type, so the anonymous
      // TypeToken subclass keeps it.
      this.errorsAdapter = gson.getAdapter(new TypeToken<List<BimFieldError>>(){});
    }

    @Override
    public EditSectionResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      ChecklistSectionEntity readData = null;
      List<BimFieldError> readErrors = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        JsonToken peek = jsonReader.peek();
        // Skipping a null leaves the local at null, so a JSON null and an absent key give the same
        // result.
        if (peek == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (name) {
          case "data": {
            readData = this.dataAdapter.read(jsonReader);
            continue;
          }
          case "errors": {
            readErrors = this.errorsAdapter.read(jsonReader);
            continue;
          }
          // Unrecognized keys are skipped whole, including any nested objects or arrays.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EditSectionResponse(
          readData,
          readErrors);
    }

    @Override
    public void write(JsonWriter jsonWriter, EditSectionResponse object) throws IOException {
      jsonWriter.beginObject();
      // Each field is written only when non-null, so output never contains a JSON null for data or
      // errors.
      if (object.getData() != null) {
        jsonWriter.name("data");
        this.dataAdapter.write(jsonWriter, object.getData());
      }
      if (object.getErrors() != null) {
        jsonWriter.name("errors");
        this.errorsAdapter.write(jsonWriter, object.getErrors());
      }
      jsonWriter.endObject();
    }
  }
}
