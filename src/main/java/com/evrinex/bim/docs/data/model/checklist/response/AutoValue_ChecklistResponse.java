/*
 * Converts a single-checklist response between JSON and objects. The "data" key holds the
 * checklist entity, and the optional "included" key holds a list of IncludedItem records. read
 * collects both keys in any order before constructing the response, and write emits data always
 * and included only when present.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ChecklistResponse extends ChecklistResponseImpl {

  AutoValue_ChecklistResponse(
      ChecklistEntity2 checklist,
      List<IncludedItem> included) {
    super(checklist, included);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistResponse> {

    private final TypeAdapter<ChecklistEntity2> checklistAdapter;

    private final TypeAdapter<List<IncludedItem>> includedItemsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.checklistAdapter = gson.getAdapter(ChecklistEntity2.class);
      // The anonymous TypeToken subclass keeps the element type, so Gson resolves an adapter for
      // List<IncludedItem> and not for a raw List.
      this.includedItemsAdapter = gson.getAdapter(new TypeToken<List<IncludedItem>>(){});
    }

    @Override
    public ChecklistResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      ChecklistEntity2 readChecklist = null;
      List<IncludedItem> readIncluded = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A JSON null value is skipped, so the matching field stays null, exactly as if the key
        // were missing.
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (name) {
          case "data": {
            readChecklist = this.checklistAdapter.read(jsonReader);
            continue;
          }
          case "included": {
            readIncluded = this.includedItemsAdapter.read(jsonReader);
            continue;
          }
          // Keys other than data and included are consumed and dropped. If a key repeats, the last
          // occurrence wins.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChecklistResponse(
          readChecklist,
          readIncluded);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistResponse object) throws IOException {
      jsonWriter.beginObject();
      // The data key is always written, even for a null checklist. The included key is omitted
      // when it is null, and reading that JSON back yields null again.
      jsonWriter.name("data");
      this.checklistAdapter.write(jsonWriter, object.getChecklist());
      if (object.getIncluded() != null) {
        jsonWriter.name("included");
        this.includedItemsAdapter.write(jsonWriter, object.getIncluded());
      }
      jsonWriter.endObject();
    }
  }
}
