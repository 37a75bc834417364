/*
 * Maps a paged issue list JSON object to and from AutoValue_IssueListResponse through Gson
 * streaming. The object holds optional "meta" pagination, a "data" list of IssueEntity and an
 * optional "included" list of IssueIncludedActivity. The GsonTypeAdapter resolves one delegate per
 * key in its constructor. read routes each key, in whatever order it arrives, to its delegate, and
 * write replays them in meta, data, included order.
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

final class AutoValue_IssueListResponse extends IssueListResponse {

    AutoValue_IssueListResponse(PaginationMetadata paginationMetadata, List<IssueEntity> data, List<IssueIncludedActivity> included) {
        super(paginationMetadata, data, included);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<IssueListResponse2> {

        private final TypeAdapter<PaginationMetadata> metaAdapter;
        private final TypeAdapter<List<IssueEntity>> issuesAdapter;
        private final TypeAdapter<List<IssueIncludedActivity>> includedAdapter;

        /**
         * The adapters come from Gson once per adapter instance; the TypeToken subclasses keep the
         * IssueEntity and IssueIncludedActivity element types for list handling.
         */
        public GsonTypeAdapter(Gson gson) {
            metaAdapter = gson.getAdapter(PaginationMetadata.class);
            issuesAdapter = gson.getAdapter(new TypeToken<List<IssueEntity>>() {
            });
            includedAdapter = gson.getAdapter(new TypeToken<List<IssueIncludedActivity>>() {
            });
        }

        @Override
        public IssueListResponse2 read(final JsonReader in) throws IOException {
            List<IssueIncludedActivity> included = null;
            List<IssueEntity> data = null;
            PaginationMetadata meta = null;

            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value is consumed before dispatch, so "meta": null leaves meta null
                // exactly as if the key were absent.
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
                    // Other keys are skipped with all their nested content; a recognised key that
                    // repeats overwrites its earlier value.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();

            // The locals go in as pagination, issues, included, matching the constructor; any of
            // them may be null.
            return new AutoValue_IssueListResponse(meta, data, included);
        }

        @Override
        public void write(final JsonWriter out, final IssueListResponse2 value) throws IOException {
            out.beginObject();
            // Only "data" is written unconditionally; "meta" and "included" are dropped when null.
            // Reading {"data":[]} and writing it back therefore gives {"data":[]}.
            if (value.getPaginationMetadata() != null) {
                out.name("meta");
                metaAdapter.write(out, value.getPaginationMetadata());
            }
            out.name("data");
            issuesAdapter.write(out, value.getIssues());
            if (value.getIncluded() != null) {
                out.name("included");
                includedAdapter.write(out, value.getIncluded());
            }
            out.endObject();
        }
    }
}
