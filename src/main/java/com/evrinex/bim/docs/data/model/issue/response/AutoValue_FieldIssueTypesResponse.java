/*
 * Converts a field-issue-type list response between JSON and AutoValue_FieldIssueTypesResponse
 * with Gson streaming. Only the "data" key, a list of FieldIssueTypeEntity, is recognised. The
 * single delegate is fetched in the constructor. read ignores nulls and unknown keys before
 * wrapping the list, and write emits just that one key.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueTypeEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_FieldIssueTypesResponse extends FieldIssueTypesResponse {

    AutoValue_FieldIssueTypesResponse(List<FieldIssueTypeEntity> types) {
        super(types);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FieldIssueTypesResponse2> {

        private final TypeAdapter<List<FieldIssueTypeEntity>> dataAdapter;

        public GsonTypeAdapter(Gson gson) {
            dataAdapter = gson.getAdapter(new TypeToken<List<FieldIssueTypeEntity>>() {
            });
        }

        @Override
        public FieldIssueTypesResponse2 read(final JsonReader in) throws IOException {
            List<FieldIssueTypeEntity> data = null;
            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is consumed without calling the delegate, so "data": null leaves
                // data at its initial null.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "data": {
                        data = dataAdapter.read(in);
                        break;
                    }
                    // Anything other than "data" is skipped together with its nested value.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // A response whose input had no usable "data" key is still built, holding a null list.
            return new AutoValue_FieldIssueTypesResponse(data);
        }

        @Override
        public void write(final JsonWriter out, final FieldIssueTypesResponse2 value) throws IOException {
            out.beginObject();
            // Only "data" is written, and it is written unconditionally.
            out.name("data");
            dataAdapter.write(out, value.getTypes());
            out.endObject();
        }
    }
}
