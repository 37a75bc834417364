/*
 * Reads and writes a single field-issue JSON response through Gson streaming. The response has
 * "meta" pagination, one FieldIssueEntity under "data" and an "included" activity list, and it
 * becomes an AutoValue_FieldIssueResponse. The GsonTypeAdapter's constructor gets one delegate
 * adapter per key from Gson. read fills three locals as keys appear, in any order, and builds the
 * value once the object ends. write mirrors this, always writing "data" and writing the optional
 * keys only when they are set.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_FieldIssueResponse extends FieldIssueResponse {

    AutoValue_FieldIssueResponse(PaginationMetadata paginationMetadata, FieldIssueEntity data, List<IssueIncludedActivity> included) {
        super(paginationMetadata, data, included);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FieldIssueResponse2> {

        private final TypeAdapter<PaginationMetadata> metaAdapter;
        private final TypeAdapter<FieldIssueEntity> issueAdapter;
        private final TypeAdapter<List<IssueIncludedActivity>> includedAdapter;

        /**
         * "data" is fetched by class because it is one entity, not a list; only the included list
         * needs a TypeToken to keep its element type.
         */
        public GsonTypeAdapter(Gson gson) {
            metaAdapter = gson.getAdapter(PaginationMetadata.class);
            issueAdapter = gson.getAdapter(FieldIssueEntity.class);
            includedAdapter = gson.getAdapter(new TypeToken<List<IssueIncludedActivity>>()
            {
            });
        }

        @Override
        public FieldIssueResponse2 read(final JsonReader in) throws IOException {
            List<IssueIncludedActivity> included = null;
            FieldIssueEntity data = null;
            PaginationMetadata meta = null;

            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null under any key is consumed here and the key is ignored, so "data":
                // null produces a response whose issue is null.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "meta":
                        meta = metaAdapter.read(in);
                        break;
                    case "data": {
                        data = issueAdapter.read(in);
                        break;
                    }
                    case "included":
                        included = includedAdapter.read(in);
                        break;
                    // Unrecognised keys are skipped whole so that extra server fields don't break
                    // parsing; a repeated recognised key keeps its last value.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();

            // The arguments follow the constructor order of pagination, entity, included, and
            // every key missing from the input arrives as null.
            return new AutoValue_FieldIssueResponse(meta, data, included);
        }

        @Override
        public void write(final JsonWriter out, final FieldIssueResponse2 value) throws IOException {
            out.beginObject();
            // Pagination is optional on output. A value read from {"data":{...}} writes back with
            // no "meta" or "included" key, but "data" is emitted even when getFieldIssue returns
            // null.
            if (value.getPaginationMetadata() != null) {
                out.name("meta");
                metaAdapter.write(out, value.getPaginationMetadata());
            }
            out.name("data");
            issueAdapter.write(out, value.getFieldIssue());
            if (value.getIncluded() != null) {
                out.name("included");
                includedAdapter.write(out, value.getIncluded());
            }
            out.endObject();
        }
    }
}
