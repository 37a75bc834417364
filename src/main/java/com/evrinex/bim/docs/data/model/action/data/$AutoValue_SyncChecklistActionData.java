/*
 * Serializes SyncChecklistActionData as a JSON object with container_id, checklist_id and
 * ignore_sections_items, and parses it back through the nested GsonTypeAdapter. Delegate adapters
 * for the two strings and the boolean flag are obtained from Gson once at construction and reused
 * on every call. Read accepts members in any order and skips unknown ones before building
 * AutoValue_SyncChecklistActionData. Write emits all three keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncChecklistActionData extends $$AutoValue_SyncChecklistActionData {
  $AutoValue_SyncChecklistActionData(String containerId, String checklistId,
      boolean ignoreSectionsItems) {
    super(containerId, checklistId, ignoreSectionsItems);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncChecklistActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> checklistIdAdapter;
    private final TypeAdapter<Boolean> ignoreSectionsItemsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.checklistIdAdapter = gson.getAdapter(String.class);
      this.ignoreSectionsItemsAdapter = gson.getAdapter(Boolean.class);
    }

    @Override public SyncChecklistActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String checklistId = null;
      // This is the primitive default: when ignore_sections_items is absent or null, the result
      // carries false.
      boolean ignoreSectionsItems = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // This null check also keeps the Boolean adapter below from returning null into the
        // primitive ignoreSectionsItems, where unboxing would throw NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "checklist_id": {
            checklistId = checklistIdAdapter.read(jsonReader);
            break;
          }
          case "ignore_sections_items": {
            ignoreSectionsItems = ignoreSectionsItemsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SyncChecklistActionData(containerId, checklistId, ignoreSectionsItems);
    }

    @Override public void write(JsonWriter jsonWriter, SyncChecklistActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("checklist_id");
      checklistIdAdapter.write(jsonWriter, object.checklistId());
      jsonWriter.name("ignore_sections_items");
      // The primitive flag is boxed to Boolean for the adapter, so the key is always written with
      // true or false, never null.
      ignoreSectionsItemsAdapter.write(jsonWriter, object.ignoreSectionsItems());
      jsonWriter.endObject();
    }
  }
}
