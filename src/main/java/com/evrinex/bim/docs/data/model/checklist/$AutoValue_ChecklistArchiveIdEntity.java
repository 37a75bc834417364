/*
 * Reads and writes a checklist archive id entity as a JSON object with one id field, using Gson's
 * streaming reader and writer. The adapter gets the String adapter from Gson once, in its
 * constructor.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChecklistArchiveIdEntity extends $$AutoValue_ChecklistArchiveIdEntity {

  $AutoValue_ChecklistArchiveIdEntity(String id) {
    super(id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistArchiveIdEntity> {

    private final TypeAdapter<String> idAdapter;

    public GsonTypeAdapter(Gson gson) {
      idAdapter = gson.getAdapter(String.class);
    }

    @Override
    public ChecklistArchiveIdEntity read(JsonReader in) throws IOException {
      in.beginObject();
      String archiveId = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A JSON null is skipped and archiveId stays null, which is the same result as a missing
        // id key.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "id":
            archiveId = idAdapter.read(in);
            break;
          // Unknown keys are skipped whole, including nested objects or arrays, so extra fields do
          // not stop the read.
          default:
            in.skipValue();
            break;
        }
      }
      in.endObject();
      return new AutoValue_ChecklistArchiveIdEntity(archiveId);
    }

    @Override
    public void write(JsonWriter out, ChecklistArchiveIdEntity object) throws IOException {
      out.beginObject();
      out.name("id");
      // Unlike the reader, the writer always writes the id key, even when getArchiveId() is null.
      idAdapter.write(out, object.getArchiveId());
      out.endObject();
    }
  }
}
