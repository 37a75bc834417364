/*
 * Converts an entitlements JSON object, with a "projects" list and a "next" string, to and from an
 * AutoValue_EntitlementsResponse using Gson's streaming API. The nested GsonTypeAdapter gets its
 * two delegate adapters from the Gson instance once, in its constructor. read walks the object's
 * keys and passes each known value to its delegate. write emits the keys back.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.user.ProjectEntitlementEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_EntitlementsResponse extends EntitlementsResponse {

    AutoValue_EntitlementsResponse(List<ProjectEntitlementEntity> projects, String id) {
        super(projects, id);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<EntitlementsResponse2> {

        private final TypeAdapter<List<ProjectEntitlementEntity>> projectsEntitlementsAdapter;
        private final TypeAdapter<String> nextAdapter;


        /**
         * Resolving the adapters here lets every read and write reuse them. The anonymous
         * TypeToken keeps the element type of the list, which a plain List.class lookup would
         * lose.
         */
        public GsonTypeAdapter(Gson gson) {
            projectsEntitlementsAdapter = gson.getAdapter(new TypeToken<List<ProjectEntitlementEntity>>() {
            });
            nextAdapter = gson.getAdapter(String.class);
        }

        @Override
        public EntitlementsResponse2 read(final JsonReader in) throws IOException {
            List<ProjectEntitlementEntity> projects = null;
            String id = null;
            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is consumed and skipped, so its variable keeps its initial null;
                // {"projects":[],"next":null} gives an empty list and a null id.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "projects": {
                        projects = projectsEntitlementsAdapter.read(in);
                        break;
                    }
                    case "next": {
                        id = nextAdapter.read(in);
                        break;
                    }
                    // Unknown keys are skipped with their whole value, nested objects included; a
                    // repeated known key overwrites the earlier value.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // The value under "next" becomes the id argument; a key missing from the input arrives
            // here as null.
            return new AutoValue_EntitlementsResponse(projects, id);
        }

        @Override
        public void write(final JsonWriter out, final EntitlementsResponse2 value) throws IOException {
            out.beginObject();
            out.name("projects");
            // "projects" is always written, but "next" only when the id is non-null, so input
            // without "next" writes back without it.
            projectsEntitlementsAdapter.write(out, value.getProjects());
            if (value.getId() != null) {
                out.name("next");
                nextAdapter.write(out, value.getId());
            }
            out.endObject();
        }
    }
}
