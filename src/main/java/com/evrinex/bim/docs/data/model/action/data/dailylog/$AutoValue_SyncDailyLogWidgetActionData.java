/*
 * Converts SyncDailyLogWidgetActionData to and from JSON with three members: container_id, date
 * and widget_type. The dailyLogId property travels under the key "date", through the field
 * dateAdapter. widgetType is a primitive int carried through an Integer adapter. The read method
 * gathers the members in any order and builds an AutoValue_SyncDailyLogWidgetActionData; the write
 * method emits them in a fixed order.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncDailyLogWidgetActionData extends $$AutoValue_SyncDailyLogWidgetActionData {

  $AutoValue_SyncDailyLogWidgetActionData(
      final String containerId,
      final String dailyLogId,
      final int widgetType) {
    super(containerId, dailyLogId, widgetType);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncDailyLogWidgetActionData> {

    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dateAdapter;
    /**
     * An Integer adapter serves a primitive int property: values read are unboxed into the local,
     * and values written are boxed from the getter.
     */
    private final TypeAdapter<Integer> widgetTypeAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dateAdapter = gson.getAdapter(String.class);
      this.widgetTypeAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public SyncDailyLogWidgetActionData read(final JsonReader jsonReader)
        throws IOException {
      jsonReader.beginObject();
      // initialize objects
      String containerId = null;
      String dailyLogId = null;
      // An int cannot be null, so a missing widget_type key, or one set to JSON null, yields 0.
      // Read cannot tell a sent 0 apart from nothing sent.
      int widgetType = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = this.containerIdAdapter.read(jsonReader);
            break;
          }
          // The "date" key fills dailyLogId, and write uses the same key, so the value
          // round-trips.
          case "date": {
            dailyLogId = this.dateAdapter.read(jsonReader);
            break;
          }
          case "widget_type": {
            // Unboxing cannot meet null here, because JSON nulls were skipped above. With Gson's
            // built-in Integer adapter, a value like 2.5 throws JsonSyntaxException instead of
            // being truncated.
            widgetType = this.widgetTypeAdapter.read(jsonReader);
            break;
          }

          default: {
            jsonReader.skipValue();
          }
        }
      }

      jsonReader.endObject();
      return new AutoValue_SyncDailyLogWidgetActionData(containerId, dailyLogId, widgetType);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final SyncDailyLogWidgetActionData object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      this.containerIdAdapter.write(jsonWriter, object.getContainerId());
      jsonWriter.name("date");
      this.dateAdapter.write(jsonWriter, object.getDailyLogId());
      jsonWriter.name("widget_type");
      this.widgetTypeAdapter.write(jsonWriter, object.getWidgetType());
      jsonWriter.endObject();
    }
  }
}
