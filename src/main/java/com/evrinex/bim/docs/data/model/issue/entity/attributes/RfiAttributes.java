/*
 * Holds the attributes of an RFI as an immutable AutoValue type, read from JSON through the Gson
 * adapter or from a database row through fromCursor. Assignees stay as a raw JSON string and are
 * parsed into AssigneeReference objects only when getAssigneeList is called, while co-reviewers
 * are kept as plain ids and turned into user references on demand.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.common.WorkflowState;
import com.evrinex.bim.docs.data.model.user.AssigneeReference;
import com.evrinex.bim.docs.data.model.user.AssigneeType;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class RfiAttributes
        extends BaseIssueAttributes
{
    public static Builder builder()
    {
        return new $$$$AutoValue_RfiAttributes.Builder();
    }

    public static TypeAdapter<RfiAttributes> typeAdapter(Gson gson)
    {
        return new $AutoValue_RfiAttributes.GsonTypeAdapter(gson);
    }

    public static RfiAttributes fromCursor(Cursor cursor)
    {
        return $$$AutoValue_RfiAttributes.createFromCursor(cursor);
    }

    @SerializedName("suggested_answer")
    @Nullable
    public abstract String getSuggestedAnswer();

    @SerializedName("identifier_minor")
    @Nullable
    public abstract String getIdentifierMinor();

    @SerializedName("custom_identifier")
    @Nullable
    public abstract String getCustomIdentifier();

    @SerializedName("workflow_state")
    @Nullable
    public abstract WorkflowState getWorkflowState();

    @SerializedName("co_reviewers")
    @Nullable
    public abstract List<String> getCoReviewers();

    @SerializedName("distribution_list")
    @Nullable
    public abstract List<String> getDistributionList();

    @SerializedName("assignees")
    @Nullable
    public abstract JsonElementStringWrapper getAssignees();

    /**
     * Parses the stored string again on every call and returns a new list, so edits to the result
     * never reach this object.
     */
    public List<AssigneeReference> getAssigneeList() {
        JsonElementStringWrapper json = getAssignees();
        // A missing wrapper and a value that AppUtils.isNullOrEmpty rejects both give an empty
        // list rather than null.
        if (json == null) {
            return new ArrayList<>();
        }
        String value = json.getValue();
        List<AssigneeReference> assigneeList = new ArrayList<>();
        if (!AppUtils.isNullOrEmpty(value)) {

            // The value must be a JSON array of objects each carrying string id and type;
            // malformed JSON makes the parser throw, and a missing key makes getAsString throw
            // NullPointerException. For [{"id":"u1","type":"USER"}] the result is one reference
            // with id u1 and whatever AssigneeType.fromName returns for USER.
            JsonArray assigneeJsonArray = new JsonParser().parse(value).getAsJsonArray();
            for (JsonElement jsonElement : assigneeJsonArray) {
                assigneeList.add(new AssigneeReference(jsonElement.getAsJsonObject().get("id").getAsString(),
                        AssigneeType.fromName(jsonElement.getAsJsonObject().get("type").getAsString())));
            }
        }
        return assigneeList;
    }

    /**
     * Returns the stored list itself, which may be null, unlike getCoReviewerReferences, which
     * gives an empty list for null.
     */
    public List<String> getCoReviewerIds() {
        return getCoReviewers();
    }

    public List<String> getDistributionListIds() {
        return getDistributionList();
    }

    /** The co-reviewers, who are users, as assignee references. */
    public List<AssigneeReference> getCoReviewerReferences() {
        List<AssigneeReference> references = new ArrayList<>();
        // Each id becomes a USER reference in the same order, duplicates included; a null list
        // leaves the result empty.
        if (getCoReviewers() != null) {
            for (String id : getCoReviewers()) {
                references.add(new AssigneeReference(id, AssigneeType.USER));
            }
        }
        return references;
    }

    @Override
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder
            extends BaseIssueAttributes.Builder<Builder>
    {
        @Override
        public abstract RfiAttributes build();
    }
}
