package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

/**
 * Concrete value class whose Gson adapter maps a single issue comment to and from the JSON key
 * "data".
 */
final class AutoValue_IssueCommentResponse extends IssueCommentResponseBase {

    AutoValue_IssueCommentResponse(IssueComment comment) {
        super(comment);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<IssueCommentResponse> {
        private final TypeAdapter<IssueComment> commentAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.commentAdapter = gson.o(IssueComment.class);
        }

        @Override
        public IssueCommentResponse read(com.google.gson.w.a reader) throws IOException {
            reader.e();
            // Stays null if "data" is absent or null, which makes the constructor throw.
            IssueComment comment = null;
            while (reader.y()) {
                String _name = reader.a0();
                // A null value for any key is consumed and ignored, leaving the field at its
                // previous state.
                if (reader.j0() == com.google.gson.w.b.NULL) {
                    reader.t0();
                    continue;
                }
                switch (_name) {
                    case "data": {
                        comment = this.commentAdapter.read(reader);
                        break;
                    }
                    // Keys other than "data" never set a field.
                    default: {
                        reader.t0();
                    }
                }
            }
            reader.s();
            return new AutoValue_IssueCommentResponse(comment);
        }

        @Override
        public void write(com.google.gson.w.c writer, IssueCommentResponse object) throws IOException {
            writer.l();
            writer.B("data");
            // Writes through getComment2, the accessor bound to "data"; getComment only delegates
            // to it.
            this.commentAdapter.write(writer, object.getComment2());
            writer.s();
        }
    }

}
