/*
 * Reads and writes a root-cause list response whose only recognised key is "data", a list of
 * FieldIssueRootCauseEntity, using Gson streaming. The adapter gets its single list delegate once
 * in the constructor. read skips every other key and every null, then wraps the list in
 * AutoValue_FieldIssueRootCausesResponse. write emits only the "data" key.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueRootCauseEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_FieldIssueRootCausesResponse extends FieldIssueRootCausesResponse {

    AutoValue_FieldIssueRootCausesResponse(List<FieldIssueRootCauseEntity> rootCauses) {
        super(rootCauses);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FieldIssueRootCausesResponse2> {

        private final TypeAdapter<List<FieldIssueRootCauseEntity>> dataAdapter;

        public GsonTypeAdapter(Gson gson) {
            dataAdapter = gson.getAdapter(new TypeToken<List<FieldIssueRootCauseEntity>>() {
            });
        }

        @Override
        public FieldIssueRootCausesResponse2 read(final JsonReader in) throws IOException {
            List<FieldIssueRootCauseEntity> data = null;
            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                // For {"data":null,"meta":{...}}, the null is skipped and the default branch skips
                // meta, so the response is built with a null list.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "data": {
                        data = dataAdapter.read(in);
                        break;
                    }
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // A missing "data" key also arrives here as null; a repeated one keeps the last list
            // read.
            return new AutoValue_FieldIssueRootCausesResponse(data);
        }

        @Override
        public void write(final JsonWriter out, final FieldIssueRootCausesResponse2 value) throws IOException {
            out.beginObject();
            // "data" is written without a null check, and no other key is ever written, so extra
            // keys in the input are lost in a read-then-write round trip.
            out.name("data");
            dataAdapter.write(out, value.getRootCauses());
            out.endObject();
        }
    }
}
