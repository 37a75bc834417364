/*
 * Converts DeleteDailyLogLaborItemActionData to and from a flat JSON object of four string
 * members: container_id, dailyLogId, widgetId and itemId. The read method collects them in any
 * order and builds an AutoValue_DeleteDailyLogLaborItemActionData from them. The write method
 * reads the four getters back out under the same keys. As in the create adapter, workerId travels
 * as "widgetId" and laborTypeId as "itemId".
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DeleteDailyLogLaborItemActionData extends $$AutoValue_DeleteDailyLogLaborItemActionData {

  $AutoValue_DeleteDailyLogLaborItemActionData(
      final String containerId,
      final String dailyLogId,
      final String workerId,
      final String laborTypeId) {
    super(containerId, dailyLogId, workerId, laborTypeId);
  }

  /**
   * getWorkerId is written under widgetId and getLaborTypeId under itemId. Read maps those two
   * keys back to the constructor's third and fourth arguments, so both directions must change
   * together.
   */
  public static final class GsonTypeAdapter extends
      TypeAdapter<DeleteDailyLogLaborItemActionData> {

    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    private final TypeAdapter<String> widgetIdAdapter;
    private final TypeAdapter<String> itemIdAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.dailyLogIdAdapter = gson.getAdapter(String.class);
      this.widgetIdAdapter = gson.getAdapter(String.class);
      this.itemIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public DeleteDailyLogLaborItemActionData read(final JsonReader jsonReader)
        throws IOException {
      jsonReader.beginObject();
      // initialize objects
      String containerId = null;
      String dailyLogId = null;
      String widgetId = null;
      String itemId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null and an absent key both leave the local at null; there is no default value.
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
          case "itemId": {
            itemId = this.itemIdAdapter.read(jsonReader);
            break;
          }

          // Unknown members are skipped whole, so a payload carrying extra keys still parses.
          default: {
            jsonReader.skipValue();
          }
        }
      }

      jsonReader.endObject();
      // Values are passed positionally, so widgetId lands in workerId and itemId lands in
      // laborTypeId.
      return new AutoValue_DeleteDailyLogLaborItemActionData(containerId, dailyLogId,
          widgetId, itemId);
    }

    /**
     * There are no null checks here: all four getters go straight to their adapters, unlike the
     * create adapter's guarded company fields.
     */
    @Override
    public void write(final JsonWriter jsonWriter,
        final DeleteDailyLogLaborItemActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      this.containerIdAdapter.write(jsonWriter, object.getContainerId());
      jsonWriter.name("dailyLogId");
      this.dailyLogIdAdapter.write(jsonWriter, object.getDailyLogId());
      jsonWriter.name("widgetId");
      this.widgetIdAdapter.write(jsonWriter, object.getWorkerId());
      jsonWriter.name("itemId");
      this.itemIdAdapter.write(jsonWriter, object.getLaborTypeId());
      jsonWriter.endObject();
    }
  }

}
