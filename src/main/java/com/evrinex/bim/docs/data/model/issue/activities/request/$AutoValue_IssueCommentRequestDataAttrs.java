/*
 * Converts IssueCommentRequestDataAttrs to and from a JSON object with three string members: the
 * comment body, its creation time and the issue it belongs to. The Java getters map to snake_case
 * JSON names on both write and read, so getCreatedAt becomes "created_at" and getIssueId becomes
 * "issue_id". The nested GsonTypeAdapter takes three String adapters from Gson at construction.
 * All three come from the same String.class lookup, so any String adapter registered on that Gson
 * applies to every member.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Gson adapter of IssueCommentRequestDataAttrs.
 */
abstract class $AutoValue_IssueCommentRequestDataAttrs extends $$AutoValue_IssueCommentRequestDataAttrs {
    $AutoValue_IssueCommentRequestDataAttrs(String body, String createdAt, String issueId) {
        super(body, createdAt, issueId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<IssueCommentRequestDataAttrs> {
        private final TypeAdapter<String> bodyAdapter;
        private final TypeAdapter<String> createdAtAdapter;
        private final TypeAdapter<String> issueIdAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.bodyAdapter = gson.getAdapter(String.class);
            this.createdAtAdapter = gson.getAdapter(String.class);
            this.issueIdAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, IssueCommentRequestDataAttrs object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Null fields are left out rather than written as null; for example, body "Fixed" with
            // createdAt and issueId null gives {"body":"Fixed"}.
            if (object.getBody() != null) {
                jsonWriter.name("body");
                bodyAdapter.write(jsonWriter, object.getBody());
            }
            if (object.getCreatedAt() != null) {
                // The JSON name must stay "created_at" both here and in the read switch below, or
                // a written value would no longer be read back into createdAt.
                jsonWriter.name("created_at");
                createdAtAdapter.write(jsonWriter, object.getCreatedAt());
            }
            if (object.getIssueId() != null) {
                jsonWriter.name("issue_id");
                issueIdAdapter.write(jsonWriter, object.getIssueId());
            }
            jsonWriter.endObject();
        }

        @Override
        public IssueCommentRequestDataAttrs read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String body = null;
            String createdAt = null;
            String issueId = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and leaves the field null, which matches how write omits
                // null fields.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "body": {
                        body = bodyAdapter.read(jsonReader);
                        break;
                    }
                    case "created_at": {
                        createdAt = createdAtAdapter.read(jsonReader);
                        break;
                    }
                    case "issue_id": {
                        issueId = issueIdAdapter.read(jsonReader);
                        break;
                    }
                    // Other names are skipped with their entire value; if a name occurs twice, the
                    // later value wins.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Any member not present stays null in the result; the constructor takes body,
            // createdAt and issueId by position, in that order.
            return new AutoValue_IssueCommentRequestDataAttrs(body, createdAt, issueId);
        }
    }
}
