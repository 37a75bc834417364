/*
 * Maps a paged point list JSON object to and from AutoValue_PointListResponse through Gson
 * streaming. The object holds optional "meta" pagination, a "data" list of PointEntity and an
 * optional "included" list of IssueIncludedActivity. The GsonTypeAdapter's constructor fetches the
 * three delegates from Gson. read assigns each recognised key to a local in any order and builds
 * the value at the end of the object, and write emits meta, data and included in that order.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_PointListResponse extends PointListResponseValue {

    AutoValue_PointListResponse(PaginationMetadata paginationMetadata, List<PointEntity> data, List<IssueIncludedActivity> includedItems) {
        super(paginationMetadata, data, includedItems);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PointListResponse> {

        private final TypeAdapter<PaginationMetadata> metaAdapter;
        private final TypeAdapter<List<PointEntity>> pointsAdapter;
        private final TypeAdapter<List<IssueIncludedActivity>> includedAdapter;

        /**
         * Each delegate is fetched once and reused by every read and write; the two TypeTokens
         * keep the list element types for Gson.
         */
        public GsonTypeAdapter(Gson gson) {
            metaAdapter = gson.getAdapter(PaginationMetadata.class);
            pointsAdapter = gson.getAdapter(new TypeToken<List<PointEntity>>() {
            });
            includedAdapter = gson.getAdapter(new TypeToken<List<IssueIncludedActivity>>() {
            });
        }

        @Override
        public PointListResponse read(JsonReader in) throws IOException {
            List<IssueIncludedActivity> included = null;
            List<PointEntity> data = null;
            PaginationMetadata meta = null;

            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is consumed and the key ignored, so "data": null produces a response
                // whose point list is null.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "data": {
                        data = pointsAdapter.read(in);
                        break;
                    }
                    case "meta": {
                        meta = metaAdapter.read(in);
                        break;
                    }
                    case "included":
                        included = includedAdapter.read(in);
                        break;
                    // Keys other than data, meta and included are skipped with any nested content;
                    // a recognised key that appears twice keeps its last value.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();

            // The locals go in as pagination, points, included, matching the constructor; keys
            // absent from the input arrive as null.
            return new AutoValue_PointListResponse(meta, data, included);
        }

        @Override
        public void write(final JsonWriter out, final PointListResponse value) throws IOException {
            out.beginObject();
            // "meta" and "included" are omitted when null, while "data" is always written; a value
            // read from {"data":[...]} writes back with only that key.
            if (value.getPaginationMetadata() != null) {
                out.name("meta");
                metaAdapter.write(out, value.getPaginationMetadata());
            }
            out.name("data");
            pointsAdapter.write(out, value.getPoints());
            if (value.getIncluded() != null) {
                out.name("included");
                includedAdapter.write(out, value.getIncluded());
            }
            out.endObject();
        }
    }
}
