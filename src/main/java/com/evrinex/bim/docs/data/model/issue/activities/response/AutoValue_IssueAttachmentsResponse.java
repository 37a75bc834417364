/*
 * Reads and writes an IssueAttachmentsResponse as a JSON object whose "data" key holds the
 * attachment list, and supplies the concrete subclass that reading builds.
 * IssueAttachmentsResponse.typeAdapter returns the nested adapter. Its read gathers "data" and
 * hands it to the constructor, where IssueAttachmentsResponseBase rejects null, and its write
 * emits that same single key from getAttachments.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.List;

final class AutoValue_IssueAttachmentsResponse extends IssueAttachmentsResponseBase {

    AutoValue_IssueAttachmentsResponse(List<IssueAttachment> attachments) {
        super(attachments);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<IssueAttachmentsResponse> {
        private final TypeAdapter<List<IssueAttachment>> attachmentsAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The anonymous TypeToken subclass keeps the List<IssueAttachment> element type at run
            // time, so the list adapter is looked up once here and reused by read and write.
            this.attachmentsAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<IssueAttachment>>() {});
        }

        @Override
        public IssueAttachmentsResponse read(com.google.gson.stream.JsonReader reader) throws IOException {
            reader.beginObject();
            List<IssueAttachment> attachments = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A JSON null under any key is consumed and dropped, so {"data": null} leaves
                // attachments null.
                if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "data": {
                        attachments = this.attachmentsAdapter.read(reader);
                        break;
                    }
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // A missing or null "data" arrives here as null, and the base constructor then throws
            // NullPointerException.
            return new AutoValue_IssueAttachmentsResponse(attachments);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter writer, IssueAttachmentsResponse object) throws IOException {
            writer.beginObject();
            writer.name("data");
            this.attachmentsAdapter.write(writer, object.getAttachments());
            writer.endObject();
        }
    }

}
