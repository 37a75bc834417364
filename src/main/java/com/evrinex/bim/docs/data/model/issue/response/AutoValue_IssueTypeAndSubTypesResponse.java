/*
 * Reads and writes one issue type JSON object through Gson streaming. The object carries an id, a
 * container id, a title, an active flag, an order index and a "subtypes" list of
 * IssueSubTypeEntity, and it becomes an AutoValue_IssueTypeAndSubTypesResponse. Six delegate
 * adapters are resolved in the constructor. read keeps each value in a local with a default, so
 * missing or null keys fall back to null, false or 0. write always emits all six keys.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_IssueTypeAndSubTypesResponse extends IssueTypeAndSubTypesResponseValue {

    AutoValue_IssueTypeAndSubTypesResponse(String id,
                                           String containerId,
                                           String title,
                                           boolean isActive,
                                           int orderIndex,
                                           List<IssueSubTypeEntity> issueSubTypes) {
        super(id, containerId, title, isActive, orderIndex, issueSubTypes);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<IssueTypeAndSubTypesResponse> {

        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> containerIdAdapter;
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<Boolean> isActiveAdapter;
        private final TypeAdapter<Integer> orderIndexAdapter;
        private final TypeAdapter<List<IssueSubTypeEntity>> issueSubTypesListAdapter;


        /**
         * The three String delegates come from the same String.class lookup; keeping separate
         * fields ties each delegate to one key. The Boolean and Integer adapters are boxed types
         * that read unboxes into the primitives.
         */
        public GsonTypeAdapter(Gson gson) {
            idAdapter = gson.getAdapter(String.class);
            containerIdAdapter = gson.getAdapter(String.class);
            titleAdapter = gson.getAdapter(String.class);
            isActiveAdapter = gson.getAdapter(Boolean.class);
            orderIndexAdapter = gson.getAdapter(Integer.class);
            issueSubTypesListAdapter = gson.getAdapter(new TypeToken<List<IssueSubTypeEntity>>() {
            });
        }

        @Override
        public IssueTypeAndSubTypesResponse read(final JsonReader in) throws IOException {
            String id = null;
            String containerId = null;
            String title = null;
            // These defaults are what the constructor receives for any absent key; an object with
            // no "orderIndex" gets orderIndex 0.
            boolean isActive = false;
            int orderIndex = 0;
            List<IssueSubTypeEntity> issueSubTypes = null;
            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                // Skipping nulls here also guards the primitives: "isActive": null is consumed and
                // isActive stays false, instead of a null Boolean being unboxed.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(in);
                        break;
                    }
                    case "containerId": {
                        containerId = containerIdAdapter.read(in);
                        break;
                    }
                    case "title":
                        title = titleAdapter.read(in);
                        break;
                    case "isActive":
                        // The Boolean returned by the delegate is unboxed into the primitive; the
                        // earlier null skip means this branch is reached only for a non-null
                        // token.
                        isActive = isActiveAdapter.read(in);
                        break;
                    case "orderIndex":
                        orderIndex = orderIndexAdapter.read(in);
                        break;
                    // The JSON key is "subtypes", and its value is passed as the issueSubTypes
                    // constructor argument.
                    case "subtypes": {
                        issueSubTypes = issueSubTypesListAdapter.read(in);
                        break;
                    }
                    // Unknown keys are skipped with their whole value; if a known key repeats, the
                    // last value wins.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // The arguments follow the constructor's order: id, containerId, title, isActive,
            // orderIndex, subtypes.
            return new AutoValue_IssueTypeAndSubTypesResponse(id, containerId, title, isActive, orderIndex, issueSubTypes);
        }

        @Override
        public void write(final JsonWriter out, final IssueTypeAndSubTypesResponse value) throws IOException {
            // Every key is written unconditionally, so input without "isActive" or "orderIndex"
            // writes back as "isActive":false and "orderIndex":0. Nulls in the input do not
            // survive a round trip for these two fields.
            out.beginObject();
            out.name("id");
            idAdapter.write(out, value.getId());
            out.name("containerId");
            containerIdAdapter.write(out, value.getContainerId());
            out.name("title");
            titleAdapter.write(out, value.getTitle());
            out.name("isActive");
            // isActive() and getOrderIndex() are boxed here to match the Boolean and Integer
            // delegate types.
            isActiveAdapter.write(out, value.isActive());
            out.name("orderIndex");
            orderIndexAdapter.write(out, value.getOrderIndex());
            out.name("subtypes");
            issueSubTypesListAdapter.write(out, value.getSubtypes());
            out.endObject();
        }
    }
}
