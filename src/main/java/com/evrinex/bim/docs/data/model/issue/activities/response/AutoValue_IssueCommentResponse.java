/*
 * Serialises an IssueCommentResponse as a JSON object with the comment under "data" and parses it
 * back, and defines the concrete subclass created on parsing. IssueCommentResponse.typeAdapter
 * builds the nested adapter, whose read feeds the comment to IssueCommentResponseBase, where a
 * null comment is rejected.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

final class AutoValue_IssueCommentResponse extends IssueCommentResponseBase {

    AutoValue_IssueCommentResponse(IssueComment comment) {
        super(comment);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<IssueCommentResponse> {
        private final TypeAdapter<IssueComment> commentAdapter;

        public GsonTypeAdapter(Gson gson) {
            // IssueComment is not generic, so a plain class lookup gives its adapter without a
            // TypeToken; it is fetched once and kept for every read and write.
            this.commentAdapter = gson.getAdapter(IssueComment.class);
        }

        @Override
        public IssueCommentResponse read(com.google.gson.stream.JsonReader reader) throws IOException {
            reader.beginObject();
            IssueComment comment = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // Nulls are skipped before the switch, so the comment adapter is never asked to
                // read a JSON null.
                if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "data": {
                        comment = this.commentAdapter.read(reader);
                        break;
                    }
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // A body without a non-null "data" key, such as {}, reaches this line with comment
            // null and throws NullPointerException.
            return new AutoValue_IssueCommentResponse(comment);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter writer, IssueCommentResponse object) throws IOException {
            writer.beginObject();
            writer.name("data");
            // Writes through getComment, the accessor bound to "data".
            this.commentAdapter.write(writer, object.getComment());
            writer.endObject();
        }
    }

}
