/*
 * Holds the constructor and the Gson type adapter for IssueAttachmentAttributes, the type that
 * IssueAttachment's adapter handles under "attributes". read gathers seventeen values from their
 * JSON keys into locals and builds AutoValue_IssueAttachmentAttributes with them. Most keys are
 * snake_case, but syncStatus and deletionStatus are camelCase. isRemoved is the only Boolean and
 * uses the key "extra_is_removed". write emits the same keys in constructor order. created_at,
 * created_by, issue_id and attachment_type are always written, and every other key is written only
 * when its value is non-null.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_IssueAttachmentAttributes extends $$AutoValue_IssueAttachmentAttributes {
    /**
     * Arguments go to the superclass by position. Swapping two String arguments would still
     * compile but would store values under the wrong properties, so read must pass them in this
     * same order.
     */
    $AutoValue_IssueAttachmentAttributes(
            String createdAt,
            @Nullable String syncedAt,
            String createdBy,
            @Nullable String updatedAt,
            String issueId,
            String attachmentType,
            @Nullable String markupMetadata,
            @Nullable String name,
            @Nullable String resourceUrns,
            @Nullable String url,
            @Nullable String urn,
            @Nullable String urnPage,
            @Nullable String urnType,
            @Nullable String urnVersion,
            @Nullable Boolean isRemoved,
            @Nullable String syncStatus,
            @Nullable String deletionStatus) {
        super(createdAt, syncedAt, createdBy, updatedAt, issueId, attachmentType,
                markupMetadata, name, resourceUrns, url, urn, urnPage, urnType, urnVersion,
                isRemoved, syncStatus, deletionStatus);
    }

    /**
     * Sixteen delegates are String adapters. isRemovedAdapter is the only one handling JSON
     * booleans.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<IssueAttachmentAttributes> {
        private final TypeAdapter<String> createdAtAdapter;
        private final TypeAdapter<String> syncedAtAdapter;
        private final TypeAdapter<String> createdByAdapter;
        private final TypeAdapter<String> updatedAtAdapter;
        private final TypeAdapter<String> issueIdAdapter;
        private final TypeAdapter<String> attachmentTypeAdapter;
        private final TypeAdapter<String> markupMetadataAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> resourceUrnsAdapter;
        private final TypeAdapter<String> urlAdapter;
        private final TypeAdapter<String> urnAdapter;
        private final TypeAdapter<String> urnPageAdapter;
        private final TypeAdapter<String> urnTypeAdapter;
        private final TypeAdapter<String> urnVersionAdapter;
        private final TypeAdapter<Boolean> isRemovedAdapter;
        private final TypeAdapter<String> syncStatusAdapter;
        private final TypeAdapter<String> deletionStatusAdapter;

        /**
         * All seventeen delegates are resolved once from the given Gson, so a single adapter
         * instance can serve every read and write.
         */
        public GsonTypeAdapter(Gson gson) {
            this.createdAtAdapter = gson.getAdapter(String.class);
            this.syncedAtAdapter = gson.getAdapter(String.class);
            this.createdByAdapter = gson.getAdapter(String.class);
            this.updatedAtAdapter = gson.getAdapter(String.class);
            this.issueIdAdapter = gson.getAdapter(String.class);
            this.attachmentTypeAdapter = gson.getAdapter(String.class);
            this.markupMetadataAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.resourceUrnsAdapter = gson.getAdapter(String.class);
            this.urlAdapter = gson.getAdapter(String.class);
            this.urnAdapter = gson.getAdapter(String.class);
            this.urnPageAdapter = gson.getAdapter(String.class);
            this.urnTypeAdapter = gson.getAdapter(String.class);
            this.urnVersionAdapter = gson.getAdapter(String.class);
            this.isRemovedAdapter = gson.getAdapter(Boolean.class);
            this.syncStatusAdapter = gson.getAdapter(String.class);
            this.deletionStatusAdapter = gson.getAdapter(String.class);
        }

        @Override
        public IssueAttachmentAttributes read(JsonReader jsonReader) throws IOException {
            // Expects the reader to be at the start of a JSON object; any other token makes
            // beginObject throw.
            jsonReader.beginObject();
            // Every local starts as null, so any key absent from the input leaves its constructor
            // argument null.
            String createdAt = null;
            String syncedAt = null;
            String createdBy = null;
            String updatedAt = null;
            String issueId = null;
            String attachmentType = null;
            String markupMetadata = null;
            String name = null;
            String resourceUrns = null;
            String url = null;
            String urn = null;
            String urnPage = null;
            String urnType = null;
            String urnVersion = null;
            Boolean isRemoved = null;
            String syncStatus = null;
            String deletionStatus = null;
            // Each pass of this loop reads exactly one name and then consumes exactly one value,
            // whether by read, by skip or through the null check below.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is skipped before the switch, so no delegate is ever asked to
                // read a JSON null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    // Each case maps one JSON key to one local; for example, "created_at" fills
                    // createdAt. Any key spelled differently falls through to the default branch
                    // and is dropped.
                    case "created_at": {
                        createdAt = this.createdAtAdapter.read(jsonReader);
                        continue;
                    }
                    case "synced_at": {
                        syncedAt = this.syncedAtAdapter.read(jsonReader);
                        continue;
                    }
                    case "created_by": {
                        createdBy = this.createdByAdapter.read(jsonReader);
                        continue;
                    }
                    case "updated_at": {
                        updatedAt = this.updatedAtAdapter.read(jsonReader);
                        continue;
                    }
                    case "issue_id": {
                        issueId = this.issueIdAdapter.read(jsonReader);
                        continue;
                    }
                    case "attachment_type": {
                        attachmentType = this.attachmentTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "markup_metadata": {
                        markupMetadata = this.markupMetadataAdapter.read(jsonReader);
                        continue;
                    }
                    case "name": {
                        name = this.nameAdapter.read(jsonReader);
                        continue;
                    }
                    case "resource_urns": {
                        resourceUrns = this.resourceUrnsAdapter.read(jsonReader);
                        continue;
                    }
                    case "url": {
                        url = this.urlAdapter.read(jsonReader);
                        continue;
                    }
                    case "urn": {
                        urn = this.urnAdapter.read(jsonReader);
                        continue;
                    }
                    case "urn_page": {
                        urnPage = this.urnPageAdapter.read(jsonReader);
                        continue;
                    }
                    case "urn_type": {
                        urnType = this.urnTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "urn_version": {
                        urnVersion = this.urnVersionAdapter.read(jsonReader);
                        continue;
                    }
                    // The JSON key carries an "extra_" prefix that the property name lacks. For
                    // example, {"extra_is_removed": true} sets isRemoved to Boolean.TRUE.
                    case "extra_is_removed": {
                        isRemoved = this.isRemovedAdapter.read(jsonReader);
                        continue;
                    }
                    // This key and "deletionStatus" are camelCase, unlike the keys above. write
                    // uses the same spelling, so the two stay in step.
                    case "syncStatus": {
                        syncStatus = this.syncStatusAdapter.read(jsonReader);
                        continue;
                    }
                    case "deletionStatus": {
                        deletionStatus = this.deletionStatusAdapter.read(jsonReader);
                        continue;
                    }
                    // break only leaves the switch, so the loop goes on with the next name once
                    // the unknown value has been skipped.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            // Closes the object only after hasNext reports no more members.
            jsonReader.endObject();
            // Arguments follow constructor order: updatedAt comes fourth, between createdBy and
            // issueId.
            return new AutoValue_IssueAttachmentAttributes(createdAt, syncedAt, createdBy, updatedAt,
                    issueId, attachmentType, markupMetadata, name, resourceUrns, url, urn, urnPage,
                    urnType, urnVersion, isRemoved, syncStatus, deletionStatus);
        }

        @Override
        public void write(JsonWriter jsonWriter, IssueAttachmentAttributes object) throws IOException {
            // Key order in the output follows constructor order, not the order in which keys were
            // read.
            jsonWriter.beginObject();

            // created_at is written with no null check.
            jsonWriter.name("created_at");
            this.createdAtAdapter.write(jsonWriter, object.getCreatedAt());

            // Omitted when null, so a value read without "synced_at" is written back without it
            // too.
            if (object.getSyncedAt() != null) {
                jsonWriter.name("synced_at");
                this.syncedAtAdapter.write(jsonWriter, object.getSyncedAt());
            }

            // created_by is always written.
            jsonWriter.name("created_by");
            this.createdByAdapter.write(jsonWriter, object.getCreatedBy());

            if (object.getUpdatedAt() != null) {
                jsonWriter.name("updated_at");
                this.updatedAtAdapter.write(jsonWriter, object.getUpdatedAt());
            }

            // issue_id and attachment_type are always written, like created_at and created_by.
            jsonWriter.name("issue_id");
            this.issueIdAdapter.write(jsonWriter, object.getIssueId());

            jsonWriter.name("attachment_type");
            this.attachmentTypeAdapter.write(jsonWriter, object.getAttachmentType());

            // Every field from here to the end is optional. A value holding only the four required
            // fields comes out as an object with the keys created_at, created_by, issue_id and
            // attachment_type.
            if (object.getMarkupMetadata() != null) {
                jsonWriter.name("markup_metadata");
                this.markupMetadataAdapter.write(jsonWriter, object.getMarkupMetadata());
            }

            if (object.getName() != null) {
                jsonWriter.name("name");
                this.nameAdapter.write(jsonWriter, object.getName());
            }

            if (object.getResourceUrns() != null) {
                jsonWriter.name("resource_urns");
                this.resourceUrnsAdapter.write(jsonWriter, object.getResourceUrns());
            }

            if (object.getUrl() != null) {
                jsonWriter.name("url");
                this.urlAdapter.write(jsonWriter, object.getUrl());
            }

            if (object.getUrn() != null) {
                jsonWriter.name("urn");
                this.urnAdapter.write(jsonWriter, object.getUrn());
            }

            if (object.getUrnPage() != null) {
                jsonWriter.name("urn_page");
                this.urnPageAdapter.write(jsonWriter, object.getUrnPage());
            }

            if (object.getUrnType() != null) {
                jsonWriter.name("urn_type");
                this.urnTypeAdapter.write(jsonWriter, object.getUrnType());
            }

            if (object.getUrnVersion() != null) {
                jsonWriter.name("urn_version");
                this.urnVersionAdapter.write(jsonWriter, object.getUrnVersion());
            }

            // isRemoved is a Boolean object. Only null omits the key; false is written as
            // "extra_is_removed": false.
            if (object.isRemoved() != null) {
                jsonWriter.name("extra_is_removed");
                this.isRemovedAdapter.write(jsonWriter, object.isRemoved());
            }

            // Written under the same camelCase keys that read accepts.
            if (object.getSyncStatus() != null) {
                jsonWriter.name("syncStatus");
                this.syncStatusAdapter.write(jsonWriter, object.getSyncStatus());
            }

            if (object.getDeletionStatus() != null) {
                jsonWriter.name("deletionStatus");
                this.deletionStatusAdapter.write(jsonWriter, object.getDeletionStatus());
            }
            // Closes the object; the caller's writer holds the finished JSON.
            jsonWriter.endObject();
        }
    }
}
