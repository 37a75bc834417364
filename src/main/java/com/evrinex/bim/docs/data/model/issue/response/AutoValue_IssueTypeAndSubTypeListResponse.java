/*
 * Converts a paginated list of issue types, each with its subtypes, between JSON and
 * AutoValue_IssueTypeAndSubTypeListResponse using Gson streaming. The recognised keys are
 * "pagination", a PaginationPage, and "results", a list of IssueTypeAndSubTypesResponse. The
 * constructor resolves both delegates; the results delegate is whatever adapter Gson has
 * registered for that element type. read collects the two keys, and write emits pagination when
 * present and results always.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.base.PaginationPage;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_IssueTypeAndSubTypeListResponse extends IssueTypeAndSubTypeListResponseValue {

    AutoValue_IssueTypeAndSubTypeListResponse(PaginationPage pagination, List<IssueTypeAndSubTypesResponse> results) {
        super(pagination, results);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<IssueTypeAndSubTypeListResponse> {

        private final TypeAdapter<PaginationPage> paginationAdapter;
        private final TypeAdapter<List<IssueTypeAndSubTypesResponse>> typeAndSubTypeListAdapter;

        public GsonTypeAdapter(Gson gson) {
            paginationAdapter = gson.getAdapter(PaginationPage.class);
            // The TypeToken keeps IssueTypeAndSubTypesResponse as the list element type, so each
            // element is handled by the adapter Gson has for that type rather than by raw
            // reflection on List.
            typeAndSubTypeListAdapter = gson.getAdapter(new TypeToken<List<IssueTypeAndSubTypesResponse>>() {
            });
        }

        @Override
        public IssueTypeAndSubTypeListResponse read(final JsonReader in) throws IOException {
            List<IssueTypeAndSubTypesResponse> results = null;
            PaginationPage pagination = null;
            in.beginObject();
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null under either key is skipped, leaving that local null; {"results":null}
                // therefore builds a response with a null results list.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "results": {
                        results = typeAndSubTypeListAdapter.read(in);
                        break;
                    }
                    case "pagination": {
                        pagination = paginationAdapter.read(in);
                        break;
                    }
                    // Keys other than results and pagination are skipped along with their values.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // The constructor takes pagination first and results second, the reverse of the order
            // the locals are declared in.
            return new AutoValue_IssueTypeAndSubTypeListResponse(pagination, results);
        }

        @Override
        public void write(final JsonWriter out, final IssueTypeAndSubTypeListResponse value) throws IOException {
            out.beginObject();
            // pagination is optional on output, while "results" is written without a null check,
            // so the output always has a "results" key.
            if (value.getPagination() != null) {
                out.name("pagination");
                paginationAdapter.write(out, value.getPagination());
            }
            out.name("results");
            typeAndSubTypeListAdapter.write(out, value.getResults());
            out.endObject();
        }
    }
}
