/*
 * Converts NoteWidgetEntity to and from a JSON object through a Gson TypeAdapter whose per-field
 * adapters are fetched once in the constructor. The keys are id, extra_container_id, dailyLogId,
 * syncStatus, syncCounter and attributes, and write and read use the same set. Except for
 * extra_container_id, these keys differ from the cursor column names, so JSON keys and database
 * columns cannot be swapped for each other. The nested attributes value is handled by whatever
 * adapter Gson supplies for NoteWidgetAttributes.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_NoteWidgetEntity extends $$AutoValue_NoteWidgetEntity {

    $AutoValue_NoteWidgetEntity(
            String id,
            String containerId,
            String dailyLogId,
            String syncStatus,
            Integer syncCounter,
            NoteWidgetAttributes attributes) {
        super(id, containerId, dailyLogId, syncStatus, syncCounter, attributes);
    }

    /**
     * TypeAdapter for Gson to serialize and deserialize NoteWidgetEntity
     * objects.
     */
    @SuppressWarnings("all")
    public static final class GsonTypeAdapter extends TypeAdapter<NoteWidgetEntity> {
        private final TypeAdapter<String> idAdapter;

        private final TypeAdapter<String> containerIdAdapter;

        private final TypeAdapter<String> dailyLogIdAdapter;

        private final TypeAdapter<String> syncStatusAdapter;

        private final TypeAdapter<Integer> syncCounterAdapter;

        private final TypeAdapter<NoteWidgetAttributes> attrsAdapter;

        public GsonTypeAdapter(Gson gson) {
            // Each of the four String fields gets Gson's String adapter; syncCounter uses the
            // Integer adapter so that it can stay null.
            this.idAdapter = gson.getAdapter(String.class);

            this.containerIdAdapter = gson.getAdapter(String.class);

            this.dailyLogIdAdapter = gson.getAdapter(String.class);

            this.syncStatusAdapter = gson.getAdapter(String.class);

            this.syncCounterAdapter = gson.getAdapter(Integer.class);

            this.attrsAdapter = gson.getAdapter(NoteWidgetAttributes.class);

        }

        @Override
        public void write(JsonWriter out, NoteWidgetEntity object) throws IOException {
                    out.beginObject();

                    // id and attributes are always written, while the four optional fields are
                    // left out when null instead of being written as JSON null.
                    out.name("id");
                    this.idAdapter.write(out, object.getId());

                    if (object.getContainerId() != null) {
                        out.name("extra_container_id");
                        this.containerIdAdapter.write(out, object.getContainerId());
                    }

                    if (object.getDailyLogId() != null) {
                        // This key is dailyLogId, not the database column name extra_daily_log_id,
                        // and read must use the same key.
                        out.name("dailyLogId");
                        this.dailyLogIdAdapter.write(out, object.getDailyLogId());
                    }

                    if (object.getSyncStatusValue() != null) {
                        out.name("syncStatus");
                        this.syncStatusAdapter.write(out, object.getSyncStatusValue());
                    }

                    if (object.getSyncCounter() != null) {
                        out.name("syncCounter");
                        this.syncCounterAdapter.write(out, object.getSyncCounter());
                    }

                    out.name("attributes");
                    this.attrsAdapter.write(out, object.getAttributes());

                    out.endObject();
        }

        @Override
        public NoteWidgetEntity read(JsonReader in) throws IOException {
                    in.beginObject();
                    // All locals start as null, and a key that never appears keeps its null; a
                    // missing id or attributes then makes the constructor throw
                    // NullPointerException with "Null id" or "Null attrs".
                    String id = null;

                    String containerId = null;

                    String dailyLogId = null;

                    String syncStatus = null;

                    Integer syncCounter = null;

                    NoteWidgetAttributes attributes = null;

                    while (in.hasNext()) {
                      String _name = in.nextName();
                      // An explicit JSON null is treated like an absent key, so
                      // {"id":"a","syncCounter":null} leaves syncCounter null, and because it has
                      // no attributes key that input still fails in the constructor.
                      if (in.peek() == JsonToken.NULL) {
                        in.skipValue();
                        continue;
                      }
                      switch (_name) {
                          case "id":
                                  {
                                  id = idAdapter.read(in);break;
                          }
                          case "extra_container_id":
                                  {
                                  containerId = containerIdAdapter.read(in);break;
                          }
                          case "dailyLogId":
                                  {
                                  dailyLogId = dailyLogIdAdapter.read(in);break;
                          }
                          case "syncStatus":
                                  {
                                  syncStatus = syncStatusAdapter.read(in);break;
                          }
                          case "syncCounter":
                                  {
                                  syncCounter = syncCounterAdapter.read(in);break;
                          }
                          case "attributes":
                                  {
                                  attributes = attrsAdapter.read(in);break;
                          }
                          // Keys not listed above are skipped, so extra fields in the JSON are
                          // ignored.
                          default:{
                              in.skipValue();
                          }
                      }
                    }
                    in.endObject();
                    // The required fields are checked only here, after the whole object has been
                    // consumed and endObject has run.
                    return new AutoValue_NoteWidgetEntity(
                        id,
                        containerId,
                        dailyLogId,
                        syncStatus,
                        syncCounter,
                        attributes);
                }
    }
}
