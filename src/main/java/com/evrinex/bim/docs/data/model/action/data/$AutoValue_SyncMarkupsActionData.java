/*
 * Converts SyncMarkupsActionData to and from a JSON object with the keys container_id, file_urn,
 * sync_data and isPullToRefresh, using a nested Gson TypeAdapter. write always emits the first
 * three keys and adds isPullToRefresh only when it is non-null. read takes keys in any order,
 * drops JSON nulls and unknown keys, and passes the four values in constructor order to
 * AutoValue_SyncMarkupsActionData.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncMarkupsActionData extends $$AutoValue_SyncMarkupsActionData {

    $AutoValue_SyncMarkupsActionData(String containerId, String fileUrn, Boolean syncData, Boolean isPullToRefresh) {
        super(containerId, fileUrn, syncData, isPullToRefresh);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SyncMarkupsActionData> {
        private final TypeAdapter<String> containerIdAdapter;
        private final TypeAdapter<String> fileUrnAdapter;
        private final TypeAdapter<Boolean> syncDataAdapter;
        private final TypeAdapter<Boolean> isPullToRefreshAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.containerIdAdapter = gson.getAdapter(String.class);
            this.fileUrnAdapter = gson.getAdapter(String.class);
            this.syncDataAdapter = gson.getAdapter(Boolean.class);
            this.isPullToRefreshAdapter = gson.getAdapter(Boolean.class);
        }

        /**
         * sync_data is written even when getSyncData returns null, since only the pull-to-refresh
         * value is guarded. The boxed Boolean goes to the adapter as is.
         */
        @Override
        public void write(JsonWriter writer, SyncMarkupsActionData object) throws IOException {
            writer.beginObject();
            writer.name("container_id");
            containerIdAdapter.write(writer, object.getContainerId());
            writer.name("file_urn");
            fileUrnAdapter.write(writer, object.getFileUrn());
            writer.name("sync_data");
            syncDataAdapter.write(writer, object.getSyncData());
            if (object.getPullToRefresh() != null) {
                // This key is camelCase while the others are snake_case. read matches the same
                // spelling, so both must change together or the value is lost on a round trip.
                writer.name("isPullToRefresh");
                isPullToRefreshAdapter.write(writer, object.getPullToRefresh());
            }
            writer.endObject();
        }

        @Override
        public SyncMarkupsActionData read(JsonReader reader) throws IOException {
            reader.beginObject();
            String containerId = null;
            String fileUrn = null;
            // syncData and isPullToRefresh are Boolean objects, so a missing or null key leaves
            // them null, not false. For example, {"container_id":"c"} yields syncData null and
            // isPullToRefresh null.
            Boolean syncData = null;
            Boolean isPullToRefresh = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "container_id": {
                        containerId = containerIdAdapter.read(reader);
                        continue;
                    }
                    case "file_urn": {
                        fileUrn = fileUrnAdapter.read(reader);
                        continue;
                    }
                    case "sync_data": {
                        syncData = syncDataAdapter.read(reader);
                        continue;
                    }
                    case "isPullToRefresh": {
                        isPullToRefresh = isPullToRefreshAdapter.read(reader);
                        continue;
                    }
                    // An unknown key has its value skipped whole, nested content included.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_SyncMarkupsActionData(
                containerId,
                fileUrn,
                syncData,
                isPullToRefresh);
        }
    }
}
