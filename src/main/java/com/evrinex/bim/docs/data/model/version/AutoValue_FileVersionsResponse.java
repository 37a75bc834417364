/*
 * Concrete FileVersionsResponse and its Gson adapter, which reads and writes a JSON object holding
 * one "versions" array. Each element goes through whatever adapter Gson resolves for
 * FileVersionEntity.
 */
package com.evrinex.bim.docs.data.model.version;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_FileVersionsResponse extends FileVersionsResponseBase {

  AutoValue_FileVersionsResponse(
      @NonNull List<FileVersionEntity> versions) {
    super(versions);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FileVersionsResponse> {
    private final TypeAdapter<List<FileVersionEntity>> versionsAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the generic List<FileVersionEntity> type, which a
      // plain class literal would erase, so Gson knows the element type.
      this.versionsAdapter = gson.getAdapter(new TypeToken<List<FileVersionEntity>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, FileVersionsResponse object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("versions");
      versionsAdapter.write(jsonWriter, object.getVersions());
      jsonWriter.endObject();
    }

    @Override
    public FileVersionsResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<FileVersionEntity> versions = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null or missing "versions" leaves the list null, and the base constructor then throws
        // NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "versions": {
            versions = versionsAdapter.read(jsonReader);
            break;
          }
          // Other keys are skipped without being read.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_FileVersionsResponse(versions);
    }
  }
}
