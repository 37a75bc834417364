/*
 * Builds ChecklistArchiveIdListResponse values and converts them to and from JSON with a "meta"
 * pagination object and a "data" array of ChecklistArchiveIdEntity. The nested adapter is typed on
 * ChecklistArchiveIdListResponse2 for both directions, and read returns an
 * AutoValue_ChecklistArchiveIdListResponse as that type. write skips a null "meta" but always
 * names "data". read accepts the keys in any order and ignores all other keys.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.checklist.ChecklistArchiveIdEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ChecklistArchiveIdListResponse extends ChecklistArchiveIdListResponse {

  /**
   * Hands pagination metadata and the entity list to the superclass without checking either for
   * null.
   */
  AutoValue_ChecklistArchiveIdListResponse(
      PaginationMetadata paginationMetadata,
      List<ChecklistArchiveIdEntity> data) {
    super(
        paginationMetadata,
        data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistArchiveIdListResponse2> {
    private final TypeAdapter<PaginationMetadata> metaAdapter;
    private final TypeAdapter<List<ChecklistArchiveIdEntity>> checklistArchiveIdListAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      // The TypeToken keeps the ChecklistArchiveIdEntity element type, so each array entry goes
      // through that type's adapter on the same Gson instance.
      this.checklistArchiveIdListAdapter = gson.getAdapter(new TypeToken<List<ChecklistArchiveIdEntity>>() {});
    }
    @Override
    public void write(JsonWriter jsonWriter, ChecklistArchiveIdListResponse2 object) throws IOException {
      jsonWriter.beginObject();
      if (object.getPaginationMetadata() != null) {
        jsonWriter.name("meta");
        metaAdapter.write(jsonWriter, object.getPaginationMetadata());
      }
      // Unlike "meta", "data" has no null check, so its name is always written and the list
      // adapter receives whatever getData returns.
      jsonWriter.name("data");
      checklistArchiveIdListAdapter.write(jsonWriter, object.getData());
      jsonWriter.endObject();
    }
    @Override
    public ChecklistArchiveIdListResponse2 read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata paginationMetadata = null;
      List<ChecklistArchiveIdEntity> data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for either key is skipped, so "data": null yields a null list rather than
        // an empty one.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "meta": {
            paginationMetadata = metaAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = checklistArchiveIdListAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Either argument may be null when its key was absent, null or never given a value.
      return new AutoValue_ChecklistArchiveIdListResponse(
          paginationMetadata,
          data);
    }
  }

}
