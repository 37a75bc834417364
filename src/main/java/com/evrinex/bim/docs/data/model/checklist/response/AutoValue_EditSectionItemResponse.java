/*
 * Converts the reply to a checklist section item edit between JSON and objects. The "data" key
 * holds the edited ChecklistSectionItem and the "errors" key holds a list of BimFieldError, and
 * either key may be absent. read gathers whichever keys appear, in any order, and write emits only
 * the non-null ones.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.error.BimFieldError;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_EditSectionItemResponse extends EditSectionItemResponseImpl {

  AutoValue_EditSectionItemResponse(
      ChecklistSectionItem data,
      List<BimFieldError> errors) {
    super(data, errors);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditSectionItemResponse> {

    private final TypeAdapter<ChecklistSectionItem> dataAdapter;

    private final TypeAdapter<List<BimFieldError>> errorsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(ChecklistSectionItem.class);
      // The TypeToken subclass keeps the List<BimFieldError> element type so that each error is
      // parsed with its own adapter.
      this.errorsAdapter = gson.getAdapter(new TypeToken<List<BimFieldError>>(){});
    }

    @Override
    public EditSectionItemResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      ChecklistSectionItem readData = null;
      List<BimFieldError> readErrors = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        JsonToken peek = jsonReader.peek();
        // A null value is skipped, so {"data": null, "errors": [...]} produces a null data with
        // the errors filled in.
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
          // Keys other than data and errors are discarded unread. A duplicate key replaces the
          // earlier value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EditSectionItemResponse(
          readData,
          readErrors);
    }

    @Override
    public void write(JsonWriter jsonWriter, EditSectionItemResponse object) throws IOException {
      jsonWriter.beginObject();
      // Both keys are optional on output. A response with neither set is written as {}, and
      // reading {} back yields null for both fields.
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
