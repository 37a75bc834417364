/*
 * Converts UpdateDailyLogNoteActionData to and from JSON with container_id, dailyLogId, widgetId
 * and content members. Unlike in the labor item adapters, widgetId here maps to a property read
 * through getWidgetId. The fourth property, content in the constructor, is written from getNote
 * under the key "content". The read method builds an AutoValue_UpdateDailyLogNoteActionData from
 * the four strings in constructor order, and write passes all four to their adapters with no null
 * checks.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateDailyLogNoteActionData extends $$AutoValue_UpdateDailyLogNoteActionData {

  $AutoValue_UpdateDailyLogNoteActionData(
      final String containerId,
      final String dailyLogId,
      final String widgetId,
      final String content) {
    super(containerId, dailyLogId, widgetId, content);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateDailyLogNoteActionData> {

    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    private final TypeAdapter<String> widgetIdAdapter;
    private final TypeAdapter<String> contentAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dailyLogIdAdapter = gson.getAdapter(String.class);
      this.widgetIdAdapter = gson.getAdapter(String.class);
      this.contentAdapter = gson.getAdapter(String.class);
    }

    @Override
    public UpdateDailyLogNoteActionData read(final JsonReader jsonReader)
        throws IOException {
      jsonReader.beginObject();
      // initialize objects
      String containerId = null;
      String dailyLogId = null;
      String widgetId = null;
      String content = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed here, leaving that property null, exactly as if its key were
        // missing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = this.containerIdAdapter.read(jsonReader);
            break;
          }
          case "dailyLogId": {
            dailyLogId = this.dailyLogIdAdapter.read(jsonReader);
            break;
          }
          case "widgetId": {
            widgetId = this.widgetIdAdapter.read(jsonReader);
            break;
          }
          // The content key fills the constructor's fourth argument, which write reads back
          // through getNote.
          case "content": {
            content = this.contentAdapter.read(jsonReader);
            break;
          }

          // Members this adapter does not know are skipped whole.
          default: {
            jsonReader.skipValue();
          }
        }
      }

      jsonReader.endObject();
      return new AutoValue_UpdateDailyLogNoteActionData(containerId, dailyLogId,
          widgetId, content);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final UpdateDailyLogNoteActionData object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      this.containerIdAdapter.write(jsonWriter, object.getContainerId());
      jsonWriter.name("dailyLogId");
      this.dailyLogIdAdapter.write(jsonWriter, object.getDailyLogId());
      jsonWriter.name("widgetId");
      this.widgetIdAdapter.write(jsonWriter, object.getWidgetId());
      jsonWriter.name("content");
      // There is no null guard, so a note without content still reaches the String adapter as
      // null. Read turns either a JSON null or an absent key back into null.
      this.contentAdapter.write(jsonWriter, object.getNote());
      jsonWriter.endObject();
    }
  }
}
