/*
 * Converts ChecklistSectionItemNote, which holds a single String content, to and from a JSON
 * object. The abstract class forwards content to $$AutoValue_ChecklistSectionItemNote, and the
 * nested adapter does the JSON work.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChecklistSectionItemNote extends $$AutoValue_ChecklistSectionItemNote {

  $AutoValue_ChecklistSectionItemNote(
      String content) {
    super(content);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistSectionItemNote> {
    private final TypeAdapter<String> contentAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.contentAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistSectionItemNote object) throws IOException {
      jsonWriter.beginObject();
      // content is written only when it is non-null, so a note without content serializes as {}.
      if (object.getContent() != null) {
        jsonWriter.name("content");
        contentAdapter.write(jsonWriter, object.getContent());
      }
      jsonWriter.endObject();
    }

    @Override
    public ChecklistSectionItemNote read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String tmpContent = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Reading {} and reading {"content":null} both give a note whose content is null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "content": {
            tmpContent = contentAdapter.read(jsonReader);
            break;
          }
          // Other keys are skipped along with their value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChecklistSectionItemNote(
          tmpContent);
    }
  }
}
