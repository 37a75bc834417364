package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Base class for requests to create different issue types.
 *
 * @param <T> -  Type of issue object to be passed. Ex: IssueEntity, FieldIssueEntity, PointEntity
 */
public abstract class BaseCreateIssueActionData<T extends BaseIssueEntity>
        extends BaseActionData implements ActionData, Parcelable {
    /**
     * Serializes the runtime subclass with the shared Gson instance. A subclass may override this
     * to use a different Gson.
     */
    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }

    /**
     * JSON key is "containerId" in camelCase, unlike the "container_id" key used by most other
     * action data.
     */
    @SerializedName("containerId")
    public abstract String containerId();

    @SerializedName("issue")
    public abstract T issue();

    public T getIssue() {
        return issue();
    }

    public String getContainerId() {
        return containerId();
    }
}
