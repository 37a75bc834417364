/*
 * Payload for adding a comment to an issue. create takes the issue type string and parent id from
 * the given entity and stores the remaining strings as title, body and commentType. The get
 * methods then expose those stored values under the names the sync side expects, so property names
 * and getter names describe the same data differently.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CreateIssueCommentActionData extends BaseActionData implements ActionData, Parcelable {

    public static CreateIssueCommentActionData create(String containerId,
                                                      BaseIssueEntity baseIssueEntity,
                                                      String title,
                                                      String body,
                                                      String commentTypeId) {
        // baseIssueEntity must be non-null, since both its kind and its id are read here.
        return new AutoValue_CreateIssueCommentActionData(
                baseIssueEntity.getKind().getValue(),
                containerId,
                baseIssueEntity.getId(),
                title,
                body,
                commentTypeId
        );
    }

    public static TypeAdapter<CreateIssueCommentActionData> typeAdapter(Gson gson) {
        return new $AutoValue_CreateIssueCommentActionData.GsonTypeAdapter(gson);
    }

    public abstract String title();

    /**
     * @return The id of the parent entity.
     */
    public abstract String parentId();

    public abstract String body();

    public abstract String commentType();

    public abstract String containerId();

    /*
     * Names the sync handler reads. IssueSyncManager queues (text, local comment id, date) as
     * (title, body, commentType), and the parent is the issue.
     */
    public String getContainerId() {
        return containerId();
    }

    public String getIssueId() {
        return parentId();
    }

    public String getBody() {
        // For example, create(c, issue, "Fixed", "L7", "m") gives getBody "Fixed",
        // getCommentLocalId "L7" and getMetadata "m".
        return title();
    }

    public String getCommentLocalId() {
        return body();
    }

    public String getMetadata() {
        return commentType();
    }

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }
}
