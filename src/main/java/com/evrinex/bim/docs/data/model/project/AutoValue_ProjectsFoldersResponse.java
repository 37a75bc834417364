/*
 * Wraps a list of FolderEntity values as the single "folders" member of a JSON object. The nested
 * Gson adapter reads and writes that object, and the class forwards the list to
 * ProjectFoldersResponseBase. A missing or null "folders" member gives a null list, other members
 * are skipped, and write always emits the key.
 */
package com.evrinex.bim.docs.data.model.project;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ProjectsFoldersResponse extends ProjectFoldersResponseBase {
  AutoValue_ProjectsFoldersResponse(List<FolderEntity> folders) {
    super(folders);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ProjectsFoldersResponse> {
    private final TypeAdapter<List<FolderEntity>> foldersAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the element type FolderEntity, which a plain
      // List.class would lose to erasure, so Gson can pick the element adapter.
      this.foldersAdapter = gson.getAdapter(new TypeToken<List<FolderEntity>>() {});
    }

    @Override
    @SuppressWarnings("unchecked") // Final fields received using gson
    public ProjectsFoldersResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<FolderEntity> folders = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          // Null is skipped rather than passed to the list delegate, leaving folders null.
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "folders": {
            folders = this.foldersAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ProjectsFoldersResponse(
          folders);
    }

    @Override
    @SuppressWarnings("unchecked") // Final fields written using gson
    public void write(JsonWriter jsonWriter, ProjectsFoldersResponse analyticsData) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("folders");
      this.foldersAdapter.write(jsonWriter, analyticsData.getFolders());
      jsonWriter.endObject();
    }

  }

}
