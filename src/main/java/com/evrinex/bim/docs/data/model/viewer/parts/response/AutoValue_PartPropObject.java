/*
 * Converts one part-with-properties entry, keyed by "objectid", "name" and an optional
 * "properties" value, to and from its value type. This adapter does not look inside the properties
 * value; it passes it to the Gson instance's adapter for JsonElementStringWrapper, so that type
 * decides its shape. Unlike a plain part entry it has no child list, so an "objects" key in the
 * input is skipped.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

/**
 * A part object that contains its properties.
 */
final class AutoValue_PartPropObject extends PartPropObjectValue {

    AutoValue_PartPropObject(
            Integer objectId,
            String name,
            @Nullable JsonElementStringWrapper properties) {
        super(objectId, name, properties);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PartPropObject> {
        private final TypeAdapter<Integer> objectIdAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<JsonElementStringWrapper> propertiesAdapter;

        /**
         * The properties delegate is whichever adapter the Gson instance resolves for
         * JsonElementStringWrapper, so registering a different one changes how properties are read
         * and written here.
         */
        public GsonTypeAdapter(Gson gson) {
            this.objectIdAdapter = gson.getAdapter(Integer.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.propertiesAdapter = gson.getAdapter(JsonElementStringWrapper.class);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, PartPropObject object) throws IOException {
            jsonWriter.beginObject();
            // As with plain parts, id and name are written unconditionally, so null values go
            // straight to their adapters.
            jsonWriter.name("objectid");
            objectIdAdapter.write(jsonWriter, object.getObjectId());
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.getName());
            // Only properties is optional on output; a null getter result leaves the key out.
            if (object.getProperties() != null) {
                jsonWriter.name("properties");
                propertiesAdapter.write(jsonWriter, object.getProperties());
            }
            jsonWriter.endObject();
        }

        @Override
        public PartPropObject read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            Integer objectId = null;
            String name = null;
            JsonElementStringWrapper properties = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // "properties": null is skipped here, so the wrapper's adapter is never called
                // with a JSON null from this path and the field stays null.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    // The key must be exactly "objectid", lowercase, to match.
                    case "objectid": {
                        objectId = objectIdAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "properties": {
                        properties = propertiesAdapter.read(jsonReader);
                        break;
                    }
                    // Any other key, "objects" included, is skipped along with its nested content.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // A missing id or name arrives as null; PartPropObjectValue decides whether to accept
            // it.
            return new AutoValue_PartPropObject(objectId, name, properties);
        }
    }
}
