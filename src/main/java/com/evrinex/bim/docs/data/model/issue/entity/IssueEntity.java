/*
 * Immutable issue record built with AutoValue, read from a database cursor or from Gson JSON, and
 * stored in the issue table. It reports its kind as Issue and derives its status from the
 * attributes' status string through IssueStatusBasic. It also defines the natural order used when
 * issue lists are sorted. Copies are made through toBuilder, whose builder narrows the inherited
 * builder to IssueAttributes.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.IssueAttributes;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class IssueEntity extends BaseIssueEntity<IssueEntity> {

    @Override public IssueType getKind() {
        return IssueType.Issue;
    }

    // Descending by creation time, then descending by numeric identifier, then ascending by id
    @Override public int compareTo(@NonNull IssueEntity other) {
        int result = other.getAttributes().getCreatedAt().compareTo(getAttributes().getCreatedAt());
        if (result == 0) {
            int firstIdentifier = 0;
            int secondIdentifier = 0;
            // Identifiers are compared as integers rather than text, so "12" sorts before "9".
            // With equal times, this "12" and other "9" give 9 compared with 12, a negative
            // result, which places this first.
            try {
                firstIdentifier = Integer.parseInt(getAttributes().getIdentifier());
                secondIdentifier = Integer.parseInt(other.getAttributes().getIdentifier());
            } catch (NumberFormatException e) {
                timber.log.Timber.e("Identifiers are not a number %s,%s", getAttributes().getIdentifier(), other.getAttributes().getIdentifier());
                // If either identifier fails to parse, both are reset to 0, even one that had
                // parsed, so the pair ties here and the id decides.
                firstIdentifier = 0;
                secondIdentifier = 0;
            }
            result = Integer.valueOf(secondIdentifier).compareTo(firstIdentifier);

            if (result == 0) {
                // The last tie-break on id means issues with different ids never compare as equal.
                result = getId().compareTo(other.getId());
            }
        }
        return result;
    }

    @Override public IssueStatusBasic getStatusMetadata() {
        return IssueStatusBasic.fromValue(getAttributes().getStatus());
    }

    public static IssueEntity fromCursor(Cursor cursor) {
        return $$$AutoValue_IssueEntity
                .createFromCursor(cursor);
    }

    @SerializedName("attributes")
    @Override
    public abstract IssueAttributes getAttributes();

    @Override
    public String tableName() {
        return "issue";
    }

    @Override
    public abstract IssueEntityBuilder toBuilder();

    public static IssueEntityBuilder builder() {
        return new $$$$$AutoValue_IssueEntity.Builder();
    }

    public static TypeAdapter<IssueEntity> typeAdapter(Gson gson) {
        return new $AutoValue_IssueEntity.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class IssueEntityBuilder
            extends BaseIssueEntity.Builder<IssueEntityBuilder, IssueAttributes> {

        @Override
        public abstract IssueEntityBuilder setAttributes(IssueAttributes attributes);

        @Override
        public abstract IssueEntity build();

    }
}
