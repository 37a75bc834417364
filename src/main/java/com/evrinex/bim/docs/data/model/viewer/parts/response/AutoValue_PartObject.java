/*
 * Converts one part entry, with an integer "objectid", a "name" string and an optional nested
 * "objects" array of further part entries, to and from its value type. The nested list has the
 * same element type, so when the Gson instance's List<PartObject> adapter reads its elements as
 * PartObject, a tree of parts of any depth is handled. No key is checked here; missing or null
 * values reach the PartObjectValue constructor as null.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.List;

/**
 * An entry of an {@code objects} JSON array.
 * Its {@code objectid} attribute is the id of the part.
 */
final class AutoValue_PartObject extends PartObjectValue {

    AutoValue_PartObject(
            Integer objectId,
            String name,
            @Nullable List<PartObject> objectList) {
        super(objectId, name, objectList);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PartObject> {
        private final TypeAdapter<Integer> objectIdAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<List<PartObject>> objectsAdapter;

        /**
         * Each delegate is fetched once when the adapter is built and reused for every part it
         * reads or writes.
         */
        public GsonTypeAdapter(Gson gson) {
            this.objectIdAdapter = gson.getAdapter(Integer.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.objectsAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<PartObject>>() {
            });
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, PartObject object) throws IOException {
            jsonWriter.beginObject();
            // "objectid" and "name" are written without null checks, so a null id or name is
            // handed to its adapter, and the output then depends on that adapter and the writer's
            // null settings.
            jsonWriter.name("objectid");
            objectIdAdapter.write(jsonWriter, object.getObjectId());
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.getName());
            // Only the child list is optional on output, so a leaf part is written without an
            // "objects" key.
            if (object.getObjects() != null) {
                jsonWriter.name("objects");
                objectsAdapter.write(jsonWriter, object.getObjects());
            }
            jsonWriter.endObject();
        }

        @Override
        public PartObject read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            Integer objectId = null;
            String name = null;
            List<PartObject> objects = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    // The JSON key is lowercase "objectid" while the Java name is objectId; String
                    // switch is case-sensitive, so "objectId" in the input would fall to the
                    // default branch and be skipped.
                    case "objectid": {
                        objectId = objectIdAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    // Example:
                    // {"objectid":1,"name":"Root","objects":[{"objectid":2,"name":"Wall"}]} gives
                    // part 1 whose list holds one part 2 with a null list, when elements are read
                    // by this adapter.
                    case "objects": {
                        objects = objectsAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Id and name may still be null here; PartObjectValue decides whether to accept them.
            return new AutoValue_PartObject(objectId, name, objects);
        }
    }
}
