/*
 * Models one change-set entry of an issue's activity feed, deserialized by the Gson type adapter
 * or rebuilt from a database Cursor and stored in the issue_changeset table. The attributes
 * object, exposed through getCreatedBy, holds an IssueChanges whose status pair is turned into a
 * typed StatusType. The first status entry yields the primary target and the second the secondary,
 * each resolved by the status enum that matches the change set's type.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class IssueChangeSet extends IssueActivityBase implements DbEntity {

    public static TypeAdapter<IssueChangeSet> typeAdapter(Gson gson) {
        return new AutoValue_IssueChangeSet.GsonTypeAdapter(gson);
    }

    public static ChangeSetBuilder builder() {
        return new GeneratedIssueChangeSet.Builder();
    }

    @Override
    public String tableName() {
        return "issue_changeset";
    }

    @Override
    public IssueActivityType getEventType() {
        return IssueActivityType.ChangeSet;
    }

    /**
     * Mapped to the JSON "attributes" object; getPrimaryTarget and getSecondaryTarget read the
     * status pair through it.
     */
    @Override
    @SerializedName("attributes")
    abstract public IssueChangeSetAttributes getCreatedBy();

    @Nullable
    public abstract String getIssueTypeRaw();

    @Nullable
    public abstract String getContainerId();

    public abstract IssueChangeSetAttributes getAttributes();

    public static IssueChangeSet fromCursor(final Cursor cursor) {
        return IssueChangeSetBase.createFromCursor(cursor);
    }

    @Nullable
    public StatusType getPrimaryTarget() {
        String rv = getCreatedBy().getChanges().getStatusJoined();
        return resolveTarget(rv);
    }

    @Nullable
    public StatusType getSecondaryTarget() {
        return resolveTarget(getCreatedBy().getChanges().getStatusValue());
    }

    @Nullable
    private StatusType resolveTarget(String value) {
        StatusType rv = null;
        if (!AppUtils.isNullOrEmpty(value)) {
            switch (getChangeSetType()) {
                case FieldIssue:
                    rv = IssueStatus.fromValue(value);
                    break;
                case Issue:
                    rv = IssueStatusBasic.fromValue(value);
                    break;
                case RFI:
                    rv = RfiStatus.fromValue(value);
                    break;
                case Point:
                    rv = PointStatus.fromValue(value);
                    break;
            }
        }
        return rv;
    }

    /**
     * Abstract builder API; builder() supplies the concrete implementation.
     */
    public static abstract class ChangeSetBuilder {
        public abstract IssueChangeSet build();
        public abstract ChangeSetBuilder setAttributes(IssueChangeSetAttributes IssueChangeSetAttributes);
        public abstract ChangeSetBuilder setId(String id);
        public abstract ChangeSetBuilder setType(String issueType);
    }
}
