/*
 * Turns an RfiCommentResponse into a JSON object holding the comment under "data" and back again,
 * and provides the concrete subclass built when reading. RfiCommentResponse.typeAdapter creates
 * the nested adapter. Its read passes the parsed comment to RfiCommentResponseBase, which refuses
 * null, so a successful read always yields a non-null comment.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.RfiComment;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

final class AutoValue_RfiCommentResponse extends RfiCommentResponseBase {

    AutoValue_RfiCommentResponse(RfiComment comment) {
        super(comment);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RfiCommentResponse> {
        private final TypeAdapter<RfiComment> commentAdapter;

        public GsonTypeAdapter(Gson gson) {
            // Looked up once by class, since RfiComment needs no generic type information, and
            // shared by read and write.
            this.commentAdapter = gson.getAdapter(RfiComment.class);
        }

        @Override
        public RfiCommentResponse read(com.google.gson.stream.JsonReader reader) throws IOException {
            reader.beginObject();
            RfiComment comment = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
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
                        // Any key other than "data" is skipped whole, so extra fields in the
                        // response body are tolerated.
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // Reading {} or {"data": null} leaves comment null, and this construction then throws
            // NullPointerException.
            return new AutoValue_RfiCommentResponse(comment);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter writer, RfiCommentResponse object) throws IOException {
            writer.beginObject();
            writer.name("data");
            // Writes through getComment, the accessor bound to "data".
            this.commentAdapter.write(writer, object.getComment());
            writer.endObject();
        }
    }

}
