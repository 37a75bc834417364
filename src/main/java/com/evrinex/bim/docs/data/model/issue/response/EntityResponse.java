package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import java.util.List;

/**
 * Represents Response with only one result
 *
 * @param <T> Represents single result
 */
public interface EntityResponse<T extends BaseIssueEntity> extends PermissionHolder {

    /**
     * Side resources sent with the entity; some implementations may return null.
     */
    List<IssueIncludedActivity> getIncludedResources();

    T getEntity();

    /** The included resources, under the JSON:API name. */
    default List<IssueIncludedActivity> getIncluded() {
        return getIncludedResources();
    }

    /** The entity, under the JSON:API name. */
    default T getData() {
        return getEntity();
    }
}
