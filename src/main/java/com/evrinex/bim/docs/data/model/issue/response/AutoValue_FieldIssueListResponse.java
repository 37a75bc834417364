/*
 * Maps a paged field-issue list JSON object to and from AutoValue_FieldIssueListResponse through
 * Gson streaming. The object holds "meta" pagination, a "data" list of FieldIssueEntity and an
 * "included" list of IssueIncludedActivity. The GsonTypeAdapter gets three delegate adapters from
 * the Gson instance at construction. read dispatches each key to its delegate and gathers the
 * results in locals, and write emits them again in meta, data, included order.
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

final class AutoValue_FieldIssueListResponse extends FieldIssueListResponse {

    AutoValue_FieldIssueListResponse(PaginationMetadata paginationMetadata, List<FieldIssueEntity> data, List<IssueIncludedActivity> included) {
        super(paginationMetadata, data, included);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<FieldIssueListResponse2> {

        private final TypeAdapter<PaginationMetadata> metaAdapter;
        private final TypeAdapter<List<FieldIssueEntity>> issuesAdapter;
        private final TypeAdapter<List<IssueIncludedActivity>> includedAdapter;

        /**
         * The delegates are looked up once so that every call reuses them; the anonymous TypeToken
         * subclasses carry the generic list element types into the lookup.
         */
        public GsonTypeAdapter(Gson gson) {
            metaAdapter = gson.getAdapter(PaginationMetadata.class);
            issuesAdapter = gson.getAdapter(new TypeToken<List<FieldIssueEntity>>() {
            });
            includedAdapter = gson.getAdapter(new TypeToken<List<IssueIncludedActivity>>() {
            });
        }

        @Override
        public FieldIssueListResponse2 read(final JsonReader in) throws IOException {
            List<IssueIncludedActivity> included = null;
            List<FieldIssueEntity> data = null;
            PaginationMetadata meta = null;

            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                // The null check runs before the switch, so "included": null is skipped and leaves
                // included null instead of reaching the list adapter.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "data": {
                        data = issuesAdapter.read(in);
                        break;
                    }
                    case "meta":
                        meta = metaAdapter.read(in);
                        break;
                    case "included":
                        included = includedAdapter.read(in);
                        break;
                    // Any key other than data, meta or included is skipped along with its value,
                    // nested content included; if a known key repeats, its last value wins.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();

            // The locals are passed in the constructor's order of pagination, data, included; each
            // key absent from the input arrives as null.
            return new AutoValue_FieldIssueListResponse(meta, data, included);
        }

        @Override
        public void write(final JsonWriter out, final FieldIssueListResponse2 value) throws IOException {
            out.beginObject();
            // "meta" and "included" are written only when non-null, while "data" is always
            // written; a value that holds only a list serialises as {"data":[...]}.
            if (value.getPaginationMetadata() != null) {
                out.name("meta");
                metaAdapter.write(out, value.getPaginationMetadata());
            }
            out.name("data");
            issuesAdapter.write(out, value.getFieldIssues());
            if (value.getIncluded() != null) {
                out.name("included");
                includedAdapter.write(out, value.getIncluded());
            }
            out.endObject();
        }
    }
}
