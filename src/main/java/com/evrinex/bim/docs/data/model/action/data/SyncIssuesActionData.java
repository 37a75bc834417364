/*
 * Describes one paged request to sync a project's issues: issue type, project id, optional file
 * URN and updated-after value, page limit, page offset and whether activities are included. Every
 * static factory ends in create, which turns the IssueType into its string value and builds the
 * AutoValue instance; createWithDefaults fills in a 200-issue page at offset 0, and createPaged
 * only reorders its arguments. The alias getters at the end expose the same values under other
 * names.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class SyncIssuesActionData extends BaseActionData implements ActionData, Parcelable {

    // the default number of issues fetched per request
    private static final int DEFAULT_PAGE_LIMIT = 200;
    // the default page offset
    private static final int DEFAULT_OFFSET = 0;


    public static SyncIssuesActionData create(
            IssueType issueType,
            String fileUrn,
            String projectId,
            String updatedAfter,
            int pageLimit,
            int pageOffset,
            boolean includeActivities) {
        // projectId and fileUrn are passed in the order their accessors are declared below, the
        // reverse of create's own parameters; issueType.getValue() runs here, so a null issueType
        // throws a NullPointerException.
        return new AutoValue_SyncIssuesActionData(
                issueType.getValue(),
                projectId,
                fileUrn,
                updatedAfter,
                pageLimit,
                pageOffset,
                includeActivities);
    }

    public static SyncIssuesActionData createWithDefaults(IssueType issueType,
                                                          String fileUrn,
                                                          String projectId,
                                                          String updatedAfter,
                                                          boolean includeActivities) {
        // For example createWithDefaults(type, urn, "p1", null, false) yields pageLimit 200 and
        // pageOffset 0.
        return create(
                issueType,
                fileUrn,
                projectId,
                updatedAfter,
                DEFAULT_PAGE_LIMIT,
                DEFAULT_OFFSET,
                includeActivities);
    }

    public static TypeAdapter<SyncIssuesActionData> typeAdapter(Gson gson) {
        return new $AutoValue_SyncIssuesActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }

    @SerializedName("project_id")
    public abstract String getProjectId();

    @SerializedName("file_urn")
    @Nullable
    public abstract String getFileUrn();

    @SerializedName("updated_after")
    @Nullable
    public abstract String getUpdatedAfter();

    @SerializedName("page_limit")
    public abstract int getPageLimit();

    @SerializedName("page_offset")
    public abstract int getPageOffset();

    @SerializedName("include_activities")
    public abstract boolean isIncludeActivities();

    /** A paged sync of a project's issues; the names and order the action factory uses. */
    public static SyncIssuesActionData createPaged(IssueType issueType, String projectId,
                                                   @Nullable String fileUrn,
                                                   @Nullable String updatedAfter, int pageOffset,
                                                   int pageLimit, boolean includeActivities) {
        // createPaged takes pageOffset before pageLimit and projectId before fileUrn; this call
        // swaps both pairs back, so createPaged(type, "p1", null, null, 400, 200, true) gives
        // pageLimit 200 and pageOffset 400.
        return create(issueType, fileUrn, projectId, updatedAfter, pageLimit, pageOffset,
                includeActivities);
    }

    /**
     * These four aliases add no state: the container id is the project id, the page size the page
     * limit, the offset the page offset, and include-relations the include-activities flag.
     */
    public String getContainerId() {
        return getProjectId();
    }

    public int getPageSize() {
        return getPageLimit();
    }

    public int getOffset() {
        return getPageOffset();
    }

    public boolean isIncludeRelations() {
        return isIncludeActivities();
    }
}
