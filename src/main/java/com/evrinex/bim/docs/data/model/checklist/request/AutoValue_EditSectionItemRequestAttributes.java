package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.m_2;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds an m_2 value under the JSON key "json". Note that the class EditItemTypeAdapter writes
 * only the bare m_2 value with no wrapper object.
 */
final class AutoValue_EditSectionItemRequestAttributes extends EditSectionItemRequestAttributesBase {

  AutoValue_EditSectionItemRequestAttributes(
      final m_2 json) {
    super(json);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditSectionItemRequestAttributes> {
    private final TypeAdapter<m_2> jsonAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.jsonAdapter = gson.o(m_2.class);
    }

    @Override
    public EditSectionItemRequestAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.e();
      m_2 tempJson = null;

      while (jsonReader.y()) {
        String _name = jsonReader.a0();
        // A null "json" member is skipped, so tempJson stays null and is passed to the constructor
        // as null.
        if (jsonReader.j0() == JsonToken.NULL) {
          jsonReader.t0();
          continue;
        }
        switch (_name) {
          case "json": {
            tempJson = jsonAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.t0();
          }
        }
      }
      jsonReader.s();
      return new AutoValue_EditSectionItemRequestAttributes(tempJson);
    }

    @Override
    public void write(JsonWriter jsonWriter, EditSectionItemRequestAttributes object) throws IOException {
      jsonWriter.l();
      jsonWriter.B("json");
      // Always emits the "json" key. Whether a null value shows up in the output depends on the
      // writer's null-serialization setting.
      jsonAdapter.write(jsonWriter, object.getJson());
      jsonWriter.s();
    }

  }

}
