package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueComment;

/**
 * Represents Response which contains Comment
 *
 * @param <T> Type of the comment
 */
public interface CommentResponse<T extends BaseIssueComment> extends PermissionHolder {

    /**
     * The comment this response carries.
     */
    T getComment();

    default T getData() {
        return getComment();
    }
}
