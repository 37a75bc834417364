/*
 * Converts SyncIssuesActionData to and from a JSON object with snake_case keys, using a nested
 * Gson TypeAdapter. write emits the fields in a fixed order and leaves out file_urn and
 * updated_after when they are null. read accepts keys in any order, skips JSON nulls and unknown
 * keys, and builds an AutoValue_SyncIssuesActionData from whatever it found. The seven constructor
 * arguments go to the superclass in the same order that read passes them.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncIssuesActionData extends $$AutoValue_SyncIssuesActionData {

    /**
     * Passes all seven values to the superclass constructor unchanged. The order must match the
     * argument order in read's constructor call, because four of them are Strings and a swap would
     * still compile.
     */
    $AutoValue_SyncIssuesActionData(String issueType, String projectId, String fileUrn, String updatedAfter, int pageLimit, int pageOffset, boolean includeActivities) {
        super(issueType, projectId, fileUrn, updatedAfter, pageLimit, pageOffset, includeActivities);
    }

    /**
     * Holds one delegate adapter per property, each fetched from the Gson given to the
     * constructor. Every value is therefore encoded by that Gson's adapter for String, Integer or
     * Boolean.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<SyncIssuesActionData> {
        private final TypeAdapter<String> issueTypeAdapter;
        private final TypeAdapter<String> projectIdAdapter;
        private final TypeAdapter<String> fileUrnAdapter;
        private final TypeAdapter<String> updatedAfterAdapter;
        private final TypeAdapter<Integer> pageLimitAdapter;
        private final TypeAdapter<Integer> pageOffsetAdapter;
        private final TypeAdapter<Boolean> includeActivitiesAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.issueTypeAdapter = gson.getAdapter(String.class);
            this.projectIdAdapter = gson.getAdapter(String.class);
            this.fileUrnAdapter = gson.getAdapter(String.class);
            this.updatedAfterAdapter = gson.getAdapter(String.class);
            this.pageLimitAdapter = gson.getAdapter(Integer.class);
            this.pageOffsetAdapter = gson.getAdapter(Integer.class);
            this.includeActivitiesAdapter = gson.getAdapter(Boolean.class);
        }

        /**
         * The keys issue_type, project_id, page_limit, page_offset and include_activities are
         * always written, and the string ones are handed to the adapter even when null. The two
         * optional strings are written only when non-null, so a null fileUrn produces no file_urn
         * key at all.
         */
        @Override
        public void write(JsonWriter writer, SyncIssuesActionData object) throws IOException {
            writer.beginObject();
            writer.name("issue_type");
            issueTypeAdapter.write(writer, object.getIssueTypeString());
            writer.name("project_id");
            projectIdAdapter.write(writer, object.getProjectId());
            if (object.getFileUrn() != null) {
                writer.name("file_urn");
                fileUrnAdapter.write(writer, object.getFileUrn());
            }
            if (object.getUpdatedAfter() != null) {
                writer.name("updated_after");
                updatedAfterAdapter.write(writer, object.getUpdatedAfter());
            }
            writer.name("page_limit");
            pageLimitAdapter.write(writer, object.getPageLimit());
            writer.name("page_offset");
            pageOffsetAdapter.write(writer, object.getPageOffset());
            writer.name("include_activities");
            includeActivitiesAdapter.write(writer, object.isIncludeActivities());
            writer.endObject();
        }

        /**
         * A key missing from the input leaves its local at the default set below: null for the
         * strings, 0 for page_limit and page_offset, false for include_activities. For example,
         * {"project_id":"p1","page_limit":50} yields pageLimit 50, pageOffset 0 and
         * includeActivities false.
         */
        @Override
        public SyncIssuesActionData read(JsonReader reader) throws IOException {
            reader.beginObject();
            String issueType = null;
            String projectId = null;
            String fileUrn = null;
            String updatedAfter = null;
            int pageLimit = 0;
            int pageOffset = 0;
            boolean includeActivities = false;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A JSON null is consumed and dropped before dispatch. So "page_limit": null keeps
                // pageLimit at 0 instead of unboxing a null Integer into an int. With a repeated
                // key, the last non-null value wins.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "issue_type": {
                        issueType = issueTypeAdapter.read(reader);
                        continue;
                    }
                    case "project_id": {
                        projectId = projectIdAdapter.read(reader);
                        continue;
                    }
                    case "file_urn": {
                        fileUrn = fileUrnAdapter.read(reader);
                        continue;
                    }
                    case "updated_after": {
                        updatedAfter = updatedAfterAdapter.read(reader);
                        continue;
                    }
                    case "page_limit": {
                        pageLimit = pageLimitAdapter.read(reader);
                        continue;
                    }
                    case "page_offset": {
                        pageOffset = pageOffsetAdapter.read(reader);
                        continue;
                    }
                    case "include_activities": {
                        includeActivities = includeActivitiesAdapter.read(reader);
                        continue;
                    }
                    // An unrecognised key has its whole value skipped, including nested objects or
                    // arrays, so extra fields do not stop parsing.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // The instance is built only after endObject succeeds, so truncated or malformed input
            // throws from the reader before any object exists.
            return new AutoValue_SyncIssuesActionData(
                issueType,
                projectId,
                fileUrn,
                updatedAfter,
                pageLimit,
                pageOffset,
                includeActivities);
        }
    }
}
