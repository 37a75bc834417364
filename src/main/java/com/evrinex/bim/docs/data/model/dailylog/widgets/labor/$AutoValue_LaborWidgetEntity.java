/*
 * Reads and writes a LaborWidgetEntity as a JSON object with six members. The container id uses
 * the key "extra_container_id", while the other keys are camelCase: "id", "dailyLogId",
 * "syncStatus", "syncCounter" and "attributes". Reading takes members in any order, leaves null or
 * absent ones at null, skips unknown names and builds AutoValue_LaborWidgetEntity. Writing always
 * emits "id" and "attributes" and leaves out the four other members when they are null.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LaborWidgetEntity extends $$AutoValue_LaborWidgetEntity {

  $AutoValue_LaborWidgetEntity(
      String id,
      String containerId,
      String dailyLogId,
      String syncStatusValue,
      Integer syncCounter,
      LaborWidgetAttributes attributes) {
    super(id, containerId, dailyLogId, syncStatusValue, syncCounter, attributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LaborWidgetEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> dailyLogIdAdapter;
    private final TypeAdapter<String> syncStatusAdapter;
    private final TypeAdapter<Integer> syncCounterAdapter;
    private final TypeAdapter<LaborWidgetAttributes> attrsAdapter;

    public GsonTypeAdapter(final Gson gson) {
      // Four String adapters are fetched separately, one per field, and each is used only for its
      // own member.
      idAdapter = gson.getAdapter(String.class);
      containerIdAdapter = gson.getAdapter(String.class);
      dailyLogIdAdapter = gson.getAdapter(String.class);
      syncStatusAdapter = gson.getAdapter(String.class);
      syncCounterAdapter = gson.getAdapter(Integer.class);
      attrsAdapter = gson.getAdapter(LaborWidgetAttributes.class);
    }

    @Override
    public LaborWidgetEntity read(JsonReader in) throws IOException {
      in.beginObject();
      String id = null;
      String containerId = null;
      String dailyLogId = null;
      String syncStatus = null;
      Integer syncCounter = null;
      LaborWidgetAttributes attributes = null;
      // If a member name appears twice, the later value overwrites the earlier one.
      while (in.hasNext()) {
        String name = in.nextName();
        // A JSON null is skipped, so the field stays null and is not passed to the adapter.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
        } else {
          switch (name) {
            case "id":
              id = idAdapter.read(in);
              break;
            case "extra_container_id":
              containerId = containerIdAdapter.read(in);
              break;
            case "dailyLogId":
              dailyLogId = dailyLogIdAdapter.read(in);
              break;
            // The JSON key "syncStatus" carries the value that the getter calls
            // getSyncStatusValue.
            case "syncStatus":
              syncStatus = syncStatusAdapter.read(in);
              break;
            case "syncCounter":
              syncCounter = syncCounterAdapter.read(in);
              break;
            case "attributes":
              attributes = attrsAdapter.read(in);
              break;
            default:
              in.skipValue();
              break;
          }
        }
      }
      in.endObject();
      // The constructor arguments follow the order id, container, daily log, status, counter,
      // attributes, which is the order of the superclass constructors.
      return new AutoValue_LaborWidgetEntity(
            id, containerId, dailyLogId, syncStatus, syncCounter, attributes);
    }

    @Override
    public void write(JsonWriter out,
        LaborWidgetEntity value) throws IOException {
      out.beginObject();
      // Example: a widget with id "w1", syncCounter 3 and the other optional fields null is
      // written as {"id":"w1","syncCounter":3,"attributes":...}.
      out.name("id");
      idAdapter.write(out, value.getId());
      // Each optional member gets its own null check, so an absent field is left out of the output
      // and is not written as null.
      if (value.getContainerId() != null) {
        out.name("extra_container_id");
        containerIdAdapter.write(out, value.getContainerId());
      }
      if (value.getDailyLogId() != null) {
        out.name("dailyLogId");
        dailyLogIdAdapter.write(out, value.getDailyLogId());
      }
      if (value.getSyncStatusValue() != null) {
        out.name("syncStatus");
        syncStatusAdapter.write(out, value.getSyncStatusValue());
      }
      if (value.getSyncCounter() != null) {
        out.name("syncCounter");
        syncCounterAdapter.write(out, value.getSyncCounter());
      }
      // attributes is written with no null check, unlike the optional members above. How a null
      // value looks is decided by attrsAdapter.
      out.name("attributes");
      attrsAdapter.write(out, value.getAttributes());
      out.endObject();
    }
  }
}
