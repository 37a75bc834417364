package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds Gson reading and writing for the required attributes wrapper.
 */
abstract class $AutoValue_EditSectionRequestData extends $$AutoValue_EditSectionRequestData {

  $AutoValue_EditSectionRequestData(
      EditSectionRequestAttributes attributes) {
    super(attributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditSectionRequestData> {
    private final TypeAdapter<EditSectionRequestAttributes> attributesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.attributesAdapter = gson.o(EditSectionRequestAttributes.class);
    }

    @Override
    public EditSectionRequestData read(JsonReader jsonReader) throws IOException {
      jsonReader.e();
      EditSectionRequestAttributes tempAttributes = null;

      while (jsonReader.y()) {
        String _name = jsonReader.a0();
        // A null attributes value is skipped, which leaves tempAttributes null.
        if (jsonReader.j0() == JsonToken.NULL) {
          jsonReader.t0();
          continue;
        }
        switch (_name) {
          case "attributes": {
            tempAttributes = attributesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.t0();
          }
        }
      }
      jsonReader.s();
      // If "attributes" was absent or null, the constructor throws NullPointerException here
      // rather than returning a partial object.
      return new AutoValue_EditSectionRequestData(tempAttributes);
    }

    @Override
    public void write(JsonWriter jsonWriter, EditSectionRequestData object) throws IOException {
      jsonWriter.l();
      jsonWriter.B("attributes");
      attributesAdapter.write(jsonWriter, object.getAttributes());
      jsonWriter.s();
    }

  }

}
