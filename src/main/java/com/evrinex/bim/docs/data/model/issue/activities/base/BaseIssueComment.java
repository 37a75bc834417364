/*
 * Gives comment activities their shared persistence and sync behavior: rows go to the
 * issue_comment table, the code equals the id, and the default sync status comes from the optional
 * extra_sync_status field. Concrete subclasses supply the attributes and a self-typed builder.
 */
package com.evrinex.bim.docs.data.model.issue.activities.base;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.SyncableEntity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueActivityBase;
import com.evrinex.bim.docs.data.model.issue.activities.IssueActivityType;
import com.google.gson.annotations.SerializedName;

public abstract class BaseIssueComment extends IssueActivityBase implements DbEntity, SyncableEntity, Parcelable {
    /**
     * T is the concrete builder type, so setBody and setSyncedAt return it and calls chain without
     * casts.
     */
    public abstract static class CommentBuilder<
            T extends CommentBuilder,
            S extends BaseIssueCommentAttributes> {

        public abstract T setBody(String body);

        public abstract T setSyncedAt(String newDate);
    }

    @Override
    public String getCode() {
        return getId();
    }

    @Override
    public String tableName() {
        return "issue_comment";
    }

    @Override
    public IssueActivityType getEventType() {
        return IssueActivityType.Comment;
    }

    @Override
    abstract public BaseIssueCommentAttributes getCreatedBy();

    @Nullable
    @SerializedName("extra_sync_status")
    abstract public String getExtraSyncStatus();

    /**
     * Converts the stored extra_sync_status string with SyncStatus.getByValue; the field is
     * nullable, so that lookup can also receive null.
     */
    @Override
    public SyncStatus getDefaultSyncStatus() {
        return SyncStatus.getByValue(getExtraSyncStatus());
    }

    @Override
    public String getLabel() {
        return "id";
    }
}
