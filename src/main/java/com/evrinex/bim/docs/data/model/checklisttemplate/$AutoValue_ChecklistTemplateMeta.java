/*
 * Gson adapter for checklist template metadata. write leaves out any null count, and read accepts
 * keys in any order and skips unknown keys and explicit nulls. Neither count is required, so read
 * never fails because a key is missing: an absent key simply leaves that count null, and {} reads
 * as an object with both counts null. The objects it reads use the null-aware equality, hashing
 * and ContentValues conversion from the classes below it.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChecklistTemplateMeta extends $$AutoValue_ChecklistTemplateMeta {

    $AutoValue_ChecklistTemplateMeta(Integer totalItems, Integer totalSections) {
        super(totalItems, totalSections);
    }

    public static final class GsonTypeAdapter
            extends TypeAdapter<ChecklistTemplateMeta> {

        private final TypeAdapter<Integer> totalItemsAdapter;
        private final TypeAdapter<Integer> totalSectionsAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The Integer adapters are fetched once from the Gson instance and reused for every
            // read and write.
            this.totalItemsAdapter = gson.getAdapter(Integer.class);
            this.totalSectionsAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, ChecklistTemplateMeta object)
                throws IOException {
            jsonWriter.beginObject();
            // Leaving out a null key instead of writing null keeps the output compact, and read
            // maps the missing key back to null.
            if (object.getTotalItems() != null) {
                jsonWriter.name("totalItems");
                totalItemsAdapter.write(jsonWriter, object.getTotalItems());
            }
            if (object.getTotalSections() != null) {
                jsonWriter.name("totalSections");
                totalSectionsAdapter.write(jsonWriter, object.getTotalSections());
            }
            jsonWriter.endObject();
        }

        @Override
        public ChecklistTemplateMeta read(JsonReader jsonReader)
                throws IOException {
            jsonReader.beginObject();
            Integer totalItems = null;
            Integer totalSections = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed and ignored, so it reads the same as a missing key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "totalItems": {
                        totalItems = this.totalItemsAdapter.read(jsonReader);
                        break;
                    }
                    case "totalSections": {
                        totalSections = this.totalSectionsAdapter.read(jsonReader);
                        break;
                    }
                    // Any value under an unknown key, even a nested object or array, is skipped,
                    // so extra fields in the JSON do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // There are no required fields, so even an empty object produces metadata, with both
            // counts null.
            return new AutoValue_ChecklistTemplateMeta(totalItems, totalSections);
        }
    }
}
