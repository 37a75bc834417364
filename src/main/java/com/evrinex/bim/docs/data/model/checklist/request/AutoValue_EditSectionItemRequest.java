package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Serializes the item edit request as a JSON object with a single "data" member.
 */
final class AutoValue_EditSectionItemRequest extends EditSectionItemRequestBase {

  AutoValue_EditSectionItemRequest(
      final EditSectionItemRequestData data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditSectionItemRequest> {
    private final TypeAdapter<EditSectionItemRequestData> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.o(EditSectionItemRequestData.class);
    }

    @Override
    public EditSectionItemRequest read(JsonReader jsonReader) throws IOException {
      jsonReader.e();
      EditSectionItemRequestData tempData = null;

      while (jsonReader.y()) {
        String _name = jsonReader.a0();
        // A null member is skipped just like an absent one, so "data" can end up null when it is
        // passed to the constructor.
        if (jsonReader.j0() == JsonToken.NULL) {
          jsonReader.t0();
          continue;
        }
        switch (_name) {
          case "data": {
            tempData = dataAdapter.read(jsonReader);
            break;
          }
          // Unknown members are skipped.
          default: {
            jsonReader.t0();
          }
        }
      }
      jsonReader.s();
      return new AutoValue_EditSectionItemRequest(tempData);
    }

    @Override
    public void write(JsonWriter jsonWriter, EditSectionItemRequest object) throws IOException {
      jsonWriter.l();
      jsonWriter.B("data");
      dataAdapter.write(jsonWriter, object.getData());
      jsonWriter.s();
    }

  }

}
