/*
 * Converts an IssueCommentRequest to and from a JSON object whose one known member is "data". The
 * inner value is handed to whatever adapter Gson supplies for IssueCommentRequestData. The
 * constructor only forwards data to the parent class. The nested GsonTypeAdapter looks up the
 * inner adapter once, when it is built, and reuses it for every write and read, so the same Gson
 * instance decides how the nested payload is encoded.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Gson adapter of IssueCommentRequest.
 */
abstract class $AutoValue_IssueCommentRequest extends $$AutoValue_IssueCommentRequest {
    $AutoValue_IssueCommentRequest(IssueCommentRequestData data) {
        super(data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<IssueCommentRequest> {
        private final TypeAdapter<IssueCommentRequestData> dataAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.dataAdapter = gson.getAdapter(IssueCommentRequestData.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, IssueCommentRequest object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // A null data value leaves the member out entirely, so a request with no data is
            // written as {} rather than {"data":null}.
            if (object.getData() != null) {
                jsonWriter.name("data");
                dataAdapter.write(jsonWriter, object.getData());
            }
            jsonWriter.endObject();
        }

        @Override
        public IssueCommentRequest read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            IssueCommentRequestData data = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A member whose value is JSON null is consumed and ignored, so "data":null and a
                // missing "data" both leave data as null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "data": {
                        data = dataAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown members are skipped together with any nested content; if "data"
                    // appears twice, the later value replaces the earlier one.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_IssueCommentRequest(data);
        }
    }
}
