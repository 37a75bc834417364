/*
 * Serializes a file model parts action value to and from JSON with Gson, as an object holding one
 * "file" key whose contents go through Gson's own FileEntity adapter. The reader walks the
 * object's keys, keeps only "file" and ignores the rest.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SyncFileModelPartsActionData extends SyncFileModelPartsActionDataBase {

  AutoValue_SyncFileModelPartsActionData(
      FileEntity file) {
    super(file);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncFileModelPartsActionData> {

    private final TypeAdapter<FileEntity> fileAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The FileEntity adapter is looked up once for each type adapter instance and reused for
      // every read and write.
      this.fileAdapter = gson.getAdapter(FileEntity.class);
    }

    @Override
    public void write(JsonWriter jsonWriter,
        SyncFileModelPartsActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("file");
      fileAdapter.write(jsonWriter, object.getFile());
      jsonWriter.endObject();
    }

    @Override
    public SyncFileModelPartsActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      FileEntity tmpFile = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped rather than parsed, so a null or missing "file" leaves tmpFile
        // null when the value is built.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "file": {
            tmpFile = fileAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SyncFileModelPartsActionData(tmpFile);
    }
  }
}
