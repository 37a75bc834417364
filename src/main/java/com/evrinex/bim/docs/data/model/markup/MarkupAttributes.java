/*
 * Holds the attributes of a markup as an immutable AutoValue type that can be read from and
 * written to JSON, stored through a Cursor and ContentValues, and passed in a Parcel. Most JSON
 * keys come from @SerializedName on the getters. The Gson adapter returned by typeAdapter hands
 * both directions to a base adapter. After reading, it parses the markup_metadata string as JSON
 * and copies a sheet guid and sheet name, taken from it by SheetUtils, into a rebuilt instance.
 * Changed values go through toBuilder, since an instance's fields cannot be reassigned.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.base.LabeledItem;
import com.evrinex.bim.docs.util.SheetUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

@AutoValue
public abstract class MarkupAttributes implements Parcelable, LabeledItem {
    /**
     * Builder for new and changed instances: build returns the finished value, and toBuilder
     * starts one pre-filled from an existing instance.
     */
    public abstract static class MarkupAttributesBuilder {
        public abstract MarkupAttributesBuilder setStatus(String value);

        public abstract MarkupAttributesBuilder setTargetUrn(String value);

        public abstract MarkupAttributesBuilder setCloseVersion(Integer value);

        public abstract MarkupAttributesBuilder setResourceUrns(ResourceUrns value);

        public abstract MarkupAttributesBuilder setClosedAt(String value);

        public abstract MarkupAttributesBuilder setCreatedAt(String value);

        public abstract MarkupAttributesBuilder setUpdatedAt(String value);

        public abstract MarkupAttributesBuilder setStartingVersion(Integer value);

        public abstract MarkupAttributesBuilder setCreatedBy(String value);

        public abstract MarkupAttributesBuilder setTags(MarkupTags value);

        public abstract MarkupAttributesBuilder setClosedBy(String value);

        public abstract MarkupAttributesBuilder setMarkupMetadata(JsonElementStringWrapper metadata);

        public abstract MarkupAttributesBuilder setClosable(Boolean value);

        public abstract MarkupAttributes build();

        public abstract MarkupAttributesBuilder setPermittedStatuses(List<String> statuses);

        public abstract MarkupAttributesBuilder setDeletionStatus(String deletionStatus);

        public abstract MarkupAttributesBuilder setSheetName(String sheetName);

        public abstract MarkupAttributesBuilder setSheetGuid(String sheetGuid);

    }

    /**
     * Wraps the base adapter. write passes straight through, so only reading adds the sheet
     * fields.
     */
    public static TypeAdapter<MarkupAttributes> typeAdapter(final Gson gson) {
        return new TypeAdapter<MarkupAttributes>() {
            private TypeAdapter<MarkupAttributes> baseAdapter =
                    new $AutoValue_MarkupAttributes.GsonTypeAdapter(gson);

            @Override
            public void write(JsonWriter out, MarkupAttributes value) throws IOException {
                baseAdapter.write(out, value);
            }

            @Override
            public MarkupAttributes read(JsonReader in) throws IOException {
                // getMarkupMetadata is nullable, so a response without markup_metadata is
                // checked for before its value is read.
                MarkupAttributes attributes = baseAdapter.read(in);

                // Sheet guid and name are taken from the markup metadata JSON
                if (attributes.getMarkupMetadata() != null
                        && attributes.getMarkupMetadata().getValue() != null) {
                    // The metadata string is parsed as JSON. Text that is not valid JSON makes
                    // parse throw, and a value that is not a JSON object makes getAsJsonObject
                    // throw; either way the whole read fails.
                    JsonObject element = new JsonParser()
                            .parse(attributes.getMarkupMetadata().getValue())
                            .getAsJsonObject();
                    String sheetGuid = SheetUtils.getSheetGuid(element);
                    String sheetName = SheetUtils.getSheetName(element);
                    // The value that was read is rebuilt rather than changed, and every other
                    // field carries over unchanged through toBuilder.
                    attributes = attributes.toBuilder()
                            .setSheetGuid(sheetGuid)
                            .setSheetName(sheetName)
                            .build();
                }

                return attributes;
            }
        };

    }

    public static MarkupAttributes.MarkupAttributesBuilder builder() {
        return new $$$$$AutoValue_MarkupAttributes.Builder();
    }

    public static MarkupAttributes fromCursor(Cursor cursor) {
        return $$$AutoValue_MarkupAttributes.fromCursor(cursor);
    }

    public abstract MarkupAttributesBuilder toBuilder();

    public abstract ContentValues getContentValues();

    @Nullable
    @SerializedName("status")
    public abstract String getStatus();

    @Nullable
    @SerializedName("target_urn")
    public abstract String getTargetUrn();

    @Nullable
    @SerializedName("target_urn_page")
    public abstract String getTargetUrnPage();

    /**
     * close_version and starting_version are boxed Integer values, so an absent version can be
     * null rather than zero.
     */
    @Nullable
    @SerializedName("close_version")
    public abstract Integer getCloseVersion();

    @SerializedName("resource_urns")
    public abstract ResourceUrns getResourceUrns();

    @Nullable
    @SerializedName("closed_at")
    public abstract String getClosedAt();

    @Nullable
    @SerializedName("created_at")
    public abstract String getCreatedAt();

    @Nullable
    @SerializedName("updated_at")
    public abstract String getUpdatedAt();

    @Nullable
    @SerializedName("synced_at")
    public abstract String getSyncedAt();

    @Nullable
    @SerializedName("starting_version")
    public abstract Integer getStartingVersion();

    @Nullable
    @SerializedName("created_by")
    public abstract String getCreatedBy();

    @Nullable
    @SerializedName("tags")
    public abstract MarkupTags getTags();

    @Nullable
    @SerializedName("closed_by")
    public abstract String getClosedBy();

    @Nullable
    @SerializedName("collection_urn")
    public abstract String getCollectionUrn();

    /**
     * Metadata is kept as a JSON string wrapper. read in typeAdapter derives the sheet guid and
     * sheet name from it.
     */
    @Nullable
    @SerializedName("markup_metadata")
    public abstract JsonElementStringWrapper getMarkupMetadata();

    @Nullable
    @SerializedName("closable")
    public abstract Boolean getClosable();

    @Nullable
    @SerializedName("permitted_statuses")
    public abstract List<String> getPermittedStatuses();

    /**
     * MarkupEntity reads this value through SyncStatus2 to decide whether the markup was deleted
     * locally.
     */
    @Nullable
    public abstract String getDeletionStatus();

    /**
     * Serves as the LabeledItem title and maps to the JSON key sheet_guid, so the title is the
     * sheet guid.
     */
    @Nullable
    @SerializedName("sheet_guid")
    @Override
    public abstract String getTitle();

    /**
     * Description carries the sheet name; the markup's own description is getMarkupDescription.
     */
    @Nullable
    @SerializedName("sheet_name")
    @Override
    public abstract String getDescription();

    @Nullable
    public abstract String getCreatedByName();

    @Nullable
    @SerializedName("description")
    public abstract String getMarkupDescription();
}
