package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import java.util.List;

/**
 * Represents Response with List Results
 *
 * @param <T> Type of the Entity
 */
public interface EntityListResponse<T extends BaseIssueEntity> extends PermissionHolder {

    /**
     * Side resources sent with the list; some implementations may return null.
     */
    List<IssueIncludedActivity> getIncludedResources();

    /**
     * Get the list of entities
     */
    List<T> getEntities();

    default List<IssueIncludedActivity> getIncluded() {
        return getIncludedResources();
    }

    default List<T> getData() {
        return getEntities();
    }

    default IssueType getIssueType() {
        return getPermissionSet();
    }
}
