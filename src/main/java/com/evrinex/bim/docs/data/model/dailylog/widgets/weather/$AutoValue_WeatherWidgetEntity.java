/*
 * Converts weather widget entities to and from JSON with Gson. The nested GsonTypeAdapter writes
 * the entity's bookkeeping fields and delegates the nested "attributes" object to whatever adapter
 * Gson returns for WeatherWidgetAttributes. Two properties use JSON keys that differ from their
 * getter names: containerId is stored as "extra_container_id", and syncStatusValue is stored as
 * "syncStatus". read mirrors write: it skips nulls and unknown keys, and it constructs an
 * AutoValue_WeatherWidgetEntity from the collected values.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
abstract class $AutoValue_WeatherWidgetEntity extends $$AutoValue_WeatherWidgetEntity {

  /**
   * Passes the six properties straight to the superclass in declaration order. The sync status
   * arrives here as its string value, not as a SyncStatus.
   */
  $AutoValue_WeatherWidgetEntity(
      String id,
      String containerId,
      String dailyLogId,
      String syncStatusValue,
      Integer syncCounter,
      WeatherWidgetAttributes attributes) {
        super(id, containerId, dailyLogId, syncStatusValue, syncCounter, attributes);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<WeatherWidgetEntity> {
        private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    /**
     * Reads and writes the string form of the sync status, so the JSON never contains the enum
     * itself.
     */
    private final TypeAdapter<String> syncStatusAdapter;
    private final TypeAdapter<Integer> syncCounterAdapter;
    private final TypeAdapter<WeatherWidgetAttributes> attrsAdapter;

        public GsonTypeAdapter(final Gson gson) {
          this.idAdapter = gson.getAdapter(String.class);
        this.containerIdAdapter = gson.getAdapter(String.class);
        this.dailyLogIdAdapter = gson.getAdapter(String.class);
        this.syncStatusAdapter = gson.getAdapter(String.class);
        this.syncCounterAdapter = gson.getAdapter(Integer.class);
        this.attrsAdapter = gson.getAdapter(WeatherWidgetAttributes.class);
      }

      @Override
      public void write(final JsonWriter jsonWriter, final WeatherWidgetEntity object) throws IOException {
        jsonWriter.beginObject();
        jsonWriter.name("id");
        idAdapter.write(jsonWriter, object.getId());
          if (object.getContainerId() != null) {
            // The key must stay "extra_container_id" to match the key that read looks for.
            // Renaming one side without the other would silently drop containerId on every round
            // trip.
            jsonWriter.name("extra_container_id");
            containerIdAdapter.write(jsonWriter, object.getContainerId());
          }
          if (object.getDailyLogId() != null) {
            jsonWriter.name("dailyLogId");
            dailyLogIdAdapter.write(jsonWriter, object.getDailyLogId());
          }
          if (object.getSyncStatusValue() != null) {
            jsonWriter.name("syncStatus");
            syncStatusAdapter.write(jsonWriter, object.getSyncStatusValue());
          }
          if (object.getSyncCounter() != null) {
            jsonWriter.name("syncCounter");
            syncCounterAdapter.write(jsonWriter, object.getSyncCounter());
          }
        jsonWriter.name("attributes");
        attrsAdapter.write(jsonWriter, object.getAttributes());
        jsonWriter.endObject();
      }

      @Override
      public WeatherWidgetEntity read(final JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String id = null;
        String containerId = null;
        String dailyLogId = null;
        String syncStatusValue = null;
        Integer syncCounter = null;
        WeatherWidgetAttributes attributes = null;
        while (jsonReader.hasNext()) {
          final String _name = jsonReader.nextName();
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            continue;
          }
          switch (_name) {
            case "id": {
              id = idAdapter.read(jsonReader);
              break;
            }
            case "extra_container_id": {
              containerId = containerIdAdapter.read(jsonReader);
              break;
            }
            case "dailyLogId": {
              dailyLogId = dailyLogIdAdapter.read(jsonReader);
              break;
            }
            case "syncStatus": {
              syncStatusValue = syncStatusAdapter.read(jsonReader);
              break;
            }
            case "syncCounter": {
              syncCounter = syncCounterAdapter.read(jsonReader);
              break;
            }
            // The nested object is read fully by the attributes adapter, including its own closing
            // brace, before this loop asks for the next name.
            case "attributes": {
              attributes = attrsAdapter.read(jsonReader);
              break;
            }
            // Skipping unknown keys keeps the reader aligned with the next name, so extra server
            // fields do not break parsing.
            default: {
              jsonReader.skipValue();
            }
          }
        }
        jsonReader.endObject();
        return new AutoValue_WeatherWidgetEntity(
            id,
            containerId,
            dailyLogId,
            syncStatusValue,
            syncCounter,
            attributes);
      }
    }
  }
