/*
 * Reads and writes a single-issue JSON response through Gson streaming. The response has optional
 * "meta" pagination, one IssueEntity under "data" and an optional "included" activity list. read
 * fills three locals and returns an AutoValue_IssueResponse, which extends IssueResponseValue,
 * while the adapter is typed on IssueResponse. The constructor gets the three delegates from Gson.
 * write emits "data" always and the other two keys only when set.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_IssueResponse extends IssueResponseValue {

    AutoValue_IssueResponse(PaginationMetadata paginationMetadata, IssueEntity data, List<IssueIncludedActivity> included) {
        super(paginationMetadata, data, included);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<IssueResponse> {

        private final TypeAdapter<PaginationMetadata> metaAdapter;
        private final TypeAdapter<IssueEntity> issueAdapter;
        private final TypeAdapter<List<IssueIncludedActivity>> includedAdapter;

        public GsonTypeAdapter(Gson gson) {
            metaAdapter = gson.getAdapter(PaginationMetadata.class);
            // The entity is looked up by class since it is a single object; the included list goes
            // through a TypeToken so that its element type survives.
            issueAdapter = gson.getAdapter(IssueEntity.class);
            includedAdapter = gson.getAdapter(new TypeToken<List<IssueIncludedActivity>>()
            {
            });
        }

        @Override
        public IssueResponse read(final JsonReader in) throws IOException {
            List<IssueIncludedActivity> included = null;
            IssueEntity data = null;
            PaginationMetadata meta = null;

            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                // Nulls are skipped ahead of the switch, so no delegate is handed a null token and
                // the matching local stays null.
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
                    // Unknown keys are skipped whole; when a known key appears twice, the later
                    // value replaces the earlier one.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();

            // The arguments follow the constructor's order of pagination, entity, included, and
            // each missing key arrives as null.
            return new AutoValue_IssueResponse(meta, data, included);
        }

        @Override
        public void write(final JsonWriter out, final IssueResponse value) throws IOException {
            out.beginObject();
            // "meta" and "included" are skipped when null, but "data" is written even if getIssue
            // returns null, so the output always has that key.
            if (value.getPaginationMetadata() != null) {
                out.name("meta");
                metaAdapter.write(out, value.getPaginationMetadata());
            }
            out.name("data");
            issueAdapter.write(out, value.getIssue());
            if (value.getIncluded() != null) {
                out.name("included");
                includedAdapter.write(out, value.getIncluded());
            }
            out.endObject();
        }
    }
}
