/*
 * Converts CreateIssueCommentActionData to and from a JSON object with six string keys:
 * "issue_type", "containerId", "parentId", "title", "body" and "commentType". Unlike the sibling
 * adapters, this one handles a null object in both directions, writing JSON null and reading JSON
 * null back as null. write leaves out any key whose value is null, and read treats a missing key
 * and an explicit null alike, so an object survives a round trip with its nulls intact. The
 * constructor receives the six values in a fixed order, whatever order the keys arrived in.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Gson adapter of CreateIssueCommentActionData.
 */
abstract class $AutoValue_CreateIssueCommentActionData extends $$AutoValue_CreateIssueCommentActionData {
    $AutoValue_CreateIssueCommentActionData(String issueType, String containerId, String parentId, String title, String body, String commentType) {
        super(issueType, containerId, parentId, title, body, commentType);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CreateIssueCommentActionData> {
        private final TypeAdapter<String> issueTypeAdapter;
        private final TypeAdapter<String> containerIdAdapter;
        private final TypeAdapter<String> parentIdAdapter;
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<String> bodyAdapter;
        private final TypeAdapter<String> commentTypeAdapter;

        public GsonTypeAdapter(Gson gson) {
            // All six fields share the String type, and each has its own adapter reference taken
            // from the same Gson lookup.
            this.issueTypeAdapter = gson.getAdapter(String.class);
            this.containerIdAdapter = gson.getAdapter(String.class);
            this.parentIdAdapter = gson.getAdapter(String.class);
            this.titleAdapter = gson.getAdapter(String.class);
            this.bodyAdapter = gson.getAdapter(String.class);
            this.commentTypeAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, CreateIssueCommentActionData object) throws IOException {
            // A null object becomes a JSON null literal instead of an object, and nothing further
            // is written.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Each key is written only when its accessor returns non-null, so an object whose
            // title is null produces JSON with no "title" key at all.
            if (object.getIssueTypeString() != null) {
                jsonWriter.name("issue_type");
                issueTypeAdapter.write(jsonWriter, object.getIssueTypeString());
            }
            if (object.containerId() != null) {
                jsonWriter.name("containerId");
                containerIdAdapter.write(jsonWriter, object.containerId());
            }
            if (object.parentId() != null) {
                jsonWriter.name("parentId");
                parentIdAdapter.write(jsonWriter, object.parentId());
            }
            if (object.title() != null) {
                jsonWriter.name("title");
                titleAdapter.write(jsonWriter, object.title());
            }
            if (object.body() != null) {
                jsonWriter.name("body");
                bodyAdapter.write(jsonWriter, object.body());
            }
            if (object.commentType() != null) {
                jsonWriter.name("commentType");
                commentTypeAdapter.write(jsonWriter, object.commentType());
            }
            jsonWriter.endObject();
        }

        @Override
        public CreateIssueCommentActionData read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed with nextNull and turned into a null result, which
            // matches what write emits for a null object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String issueType = null;
            String containerId = null;
            String parentId = null;
            String title = null;
            String body = null;
            String commentType = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // nextNull consumes a null member value so that the field keeps its starting null,
                // the same result as when write left that key out.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    // Each case hands the value to its String adapter; if a key appears twice, the
                    // second value overwrites the first.
                    case "issue_type": {
                        issueType = issueTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "containerId": {
                        containerId = containerIdAdapter.read(jsonReader);
                        break;
                    }
                    case "parentId": {
                        parentId = parentIdAdapter.read(jsonReader);
                        break;
                    }
                    case "title": {
                        title = titleAdapter.read(jsonReader);
                        break;
                    }
                    case "body": {
                        body = bodyAdapter.read(jsonReader);
                        break;
                    }
                    case "commentType": {
                        commentType = commentTypeAdapter.read(jsonReader);
                        break;
                    }
                    // Unrecognised keys are skipped with their whole value, so newer fields in the
                    // input do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Arguments follow the constructor's parameter order, not the order of keys in the
            // JSON, and any key that was absent passes null.
            return new AutoValue_CreateIssueCommentActionData(issueType, containerId, parentId, title, body, commentType);
        }
    }
}
