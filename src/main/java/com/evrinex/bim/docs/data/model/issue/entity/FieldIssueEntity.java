/*
 * Defines the field issue variant of the base issue entity: the table it is stored in, how it is
 * read from a cursor or JSON and built, and its kind. It also orders issues newest first, with
 * ties broken by numeric identifier and then by id. Status metadata and location id are derived
 * from the field issue attributes.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueAttributes;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Field issue model.
 */
@AutoValue
public abstract class FieldIssueEntity extends BaseIssueEntity<FieldIssueEntity> {

    /**
     * @param cursor tha data source cursor
     * @return a populated entity
     */
    public static FieldIssueEntity fromCursor(final Cursor cursor) {
        // Delegates row mapping to the class hierarchy's cursor factory.
        return $$$AutoValue_FieldIssueEntity.createFromCursor(cursor);
    }

    /**
     * @return an builder
     */
    public static Builder builder() {
        // Returns a fresh builder. Values left unset stay at whatever the builder defaults to.
        return new $$$$$AutoValue_FieldIssueEntity.Builder();
    }

    @Override
    public String tableName() {
        // Name of the table that rows of this entity live in.
        return "field_issue";
    }

    /**
     * @param gson needed for all TypeAdapters
     * @return an typeadapter for entity class
     */
    public static TypeAdapter<FieldIssueEntity> typeAdapter(final Gson gson) {
        // Builds a new JSON adapter bound to the given Gson each time it is called.
        return new $AutoValue_FieldIssueEntity.GsonTypeAdapter(gson);
    }

    /**
     * @return the kind of issue
     */
    @Override
    public IssueType getKind() {
        // Always FieldIssue for this entity.
        return IssueType.FieldIssue;
    }

    @Override
    public int compareTo(@NonNull FieldIssueEntity other) {
        // Compares other against this, so later creation dates sort first (descending order).
        int dateCompared =
                other.getAttributes().getCreatedAt().compareTo(getAttributes().getCreatedAt());

        // Same creation time: falls back to the identifiers, parsed as integers.
        if (dateCompared == 0) {
            String thisTempName = getAttributes().getIdentifier();
            String otherTempName = other.getAttributes().getIdentifier();
            Integer thisTempNameInt;
            Integer otherTempNameInt;
            try {
                thisTempNameInt = Integer.parseInt(thisTempName);
                otherTempNameInt = Integer.parseInt(otherTempName);
            } catch (NumberFormatException nfe) {
                // If either identifier fails to parse, both are set to 0. This discards the
                // numeric one too, so the ordering falls through to the id comparison.
                timber.log.Timber.e("Identifiers are not a number %s,%s", thisTempName, otherTempName);
                thisTempNameInt = 0;
                otherTempNameInt = 0;
            }
            // Reversed again, so larger identifiers come first. For example, with identifiers 12
            // and 7, 7.compareTo(12) is negative, so the issue with 12 sorts ahead.
            dateCompared = otherTempNameInt.compareTo(thisTempNameInt);
            if (dateCompared == 0) {
                // Last tie-breaker: ids in ascending string order.
                dateCompared = getId().compareTo(other.getId());
            }
        }

        return dateCompared;
    }

    /**
     * @return issue status item
     */
    @Override
    public IssueStatus getStatusMetadata() {
        // Maps the raw status string from the attributes to an IssueStatus.
        return IssueStatus.fromValue(getAttributes().getStatus());
    }

    /* (non-Javadoc)
     * @see com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity#getAttributes()
     */
    @Override
    @SerializedName("attributes")
    public abstract FieldIssueAttributes getAttributes();

    public String getEntityId() {
        // Same value as getId, exposed under the entity-id name.
        return getId();
    }

    /* (non-Javadoc)
     * @see com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity#toBuilder()
     */
    @Override
    public abstract Builder toBuilder();

    @Override
    public String getLocationId() {
        // Location id is the attributes' LBS location rather than the base class's null.
        return getAttributes().getLbsLocation();
    }

    /**
     * Specialized builder.
     */
    public abstract static class Builder
            extends BaseIssueEntity.Builder<Builder, FieldIssueAttributes> {

        /**
         * Narrows the attributes parameter to FieldIssueAttributes.
         */
        @Override
        public abstract Builder setAttributes(FieldIssueAttributes attributes);

        /**
         * Returns the concrete FieldIssueEntity type instead of the base type.
         */
        @Override
        public abstract FieldIssueEntity build();
    }
}
