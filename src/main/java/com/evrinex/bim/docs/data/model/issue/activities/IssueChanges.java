/*
 * Carries the per-field changes of an issue change set, each field a JSON list that is expected to
 * hold exactly two entries. Accessors come in three layers: raw lists bound by Gson, has* checks
 * that accept only a two-entry list with at least one non-null entry, and *Value or *Joined
 * getters that pick the second or first entry through ChangePairUtils. List-valued fields,
 * co-reviewers and distribution list, feed merge helpers. Custom attributes arrive as a JSON
 * string that is parsed on demand into CustomAttributeDescription objects.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import static com.evrinex.bim.docs.data.model.common.ChangePairUtils.excludeFromList;
import static com.evrinex.bim.docs.data.model.common.ChangePairUtils.getFirstOrNull;
import static com.evrinex.bim.docs.data.model.common.ChangePairUtils.getSecondOrNull;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.sync.CustomAttributesSerializer;
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class IssueChanges {

    public static TypeAdapter<IssueChanges> typeAdapter(Gson gson) {
        return new AutoValue_IssueChanges.GsonTypeAdapter(gson);
    }

    /**
     * Kept as the raw JSON text of a two-element array; parseCustomAttributes decodes it only when
     * descriptions are requested.
     */
    @Nullable
    @SerializedName("custom_attributes")
    public abstract JsonElementStringWrapper getCustomAttributes();

    @Nullable
    @SerializedName("ng_issue_type_id")
    public abstract List<String> getNgIssueTypeIds();

    @Nullable
    @SerializedName("ng_issue_subtype_id")
    public abstract List<String> getNgIssueSubtypeIds();

    @Nullable
    @SerializedName("issue_type_id")
    public abstract List<String> getIssueTypeIds();

    @Nullable
    @SerializedName("lbs_location")
    public abstract List<String> getLbsLocation();

    @Nullable
    @SerializedName("location_description")
    public abstract List<String> getLocationDescription();

    @Nullable
    @SerializedName("answer")
    public abstract List<String> getAnswer();

    @Nullable
    @SerializedName("owner")
    public abstract List<String> getOwner();

    @Nullable
    @SerializedName("assigned_to")
    public abstract List<String> getAssignedTo();

    @Nullable
    @SerializedName("root_cause_id")
    public abstract List<String> getRootCauseId();

    @Nullable
    @SerializedName("assigned_to_type")
    public abstract List<String> getAssignedToType();

    /**
     * Status entries are raw strings; IssueChangeSet turns them into typed statuses according to
     * the change set's type.
     */
    @Nullable
    @SerializedName("status")
    public abstract List<String> getStatus();

    /**
     * Each entry is itself a list of ids, so the pair accessors below return a whole list rather
     * than a string.
     */
    @Nullable
    @SerializedName("co_reviewers")
    public abstract List<List<String>> getCoReviewerLists();

    @Nullable
    @SerializedName("suggested_answer")
    public abstract List<String> getSuggestedAnswer();

    @Nullable
    @SerializedName("title")
    public abstract List<String> getTitle();

    @Nullable
    @SerializedName("custom_identifier")
    public abstract List<String> getCustomIdentifier();

    @Nullable
    @SerializedName("description")
    public abstract List<String> getDescription();

    @Nullable
    @SerializedName("distribution_list")
    public abstract List<List<String>> getDistributionListLists();

    @Nullable
    @SerializedName("due_date")
    public abstract List<String> getDueDate();

    public static IssueChanges create(
            List<String> ngIssueTypeId,
            List<String> ngIssueSubtype,
            List<String> issueTypeId,
            List<String> lbsLocation,
            List<String> locationDescription,
            List<String> answer,
            List<String> owner,
            List<String> assignedTo,
            List<String> rootCauseId,
            List<String> assignedToType,
            List<String> status,
            List<String> suggestedAnswer,
            List<String> title,
            List<String> customIdentifier,
            List<List<String>> coReviewerLists,
            List<List<String>> distributionListLists,
            JsonElementStringWrapper customAttributes,
            List<String> description,
            List<String> dueDate) {
        return new AutoValue_IssueChanges(
                ngIssueTypeId,
                ngIssueSubtype,
                issueTypeId,
                lbsLocation,
                locationDescription,
                answer,
                owner,
                assignedTo,
                rootCauseId,
                assignedToType,
                status,
                suggestedAnswer,
                title,
                customIdentifier,
                coReviewerLists,
                distributionListLists,
                customAttributes,
                description,
                dueDate);
    }

    public boolean hasAssignedTo(){
        return hasValidPair(getAssignedTo());
    }

    /**
     * Only tests for presence, unlike the pair checks: a stored array with the wrong number of
     * elements still returns true here while getCustomAttributeDescriptions returns null.
     */
    public boolean hasCustomAttributes(){
        return getCustomAttributes() != null;
    }

    @Nullable
    public List<CustomAttributeDescription> getCustomAttributeDescriptions() {

       return parseCustomAttributes(1);
    }

    public boolean hasCustomIdentifier(){
        return hasValidPair(getCustomIdentifier());
    }

    public boolean hasDescription(){
        return hasValidPair(getDescription());
    }

    public boolean hasDueDate(){
        return hasValidPair(getDueDate());
    }

    public boolean hasNgIssueTypeIds(){
        return hasValidPair(getNgIssueTypeIds());
    }

    public boolean hasNgIssueSubtypeIds(){
        return hasValidPair(getNgIssueSubtypeIds());
    }

    public boolean hasIssueTypeIds(){
        return hasValidPair(getIssueTypeIds());
    }

    public boolean hasLbsLocation(){
        return hasValidPair(getLbsLocation());
    }

    public boolean hasLocationDescription(){
        return hasValidPair(getLocationDescription());
    }

    public boolean hasOwner(){
        return hasValidPair(getOwner());
    }

    public boolean hasRootCauseId(){
        return hasValidPair(getRootCauseId());
    }

    /**
     * Same check as hasRootCauseId, under a second name.
     */
    public boolean hasRootCause(){
        return hasRootCauseId();
    }

    public boolean hasStatus(){
        return hasValidPair(getStatus());
    }

    public boolean hasSuggestedAnswer(){
        return hasValidPair(getSuggestedAnswer());
    }

    public boolean hasTitle(){
        return hasValidPair(getTitle());
    }

    /**
     * Each *Value getter below delegates to getSecondOrNull with its own list; pair validity is
     * checked separately by the has* methods, not here.
     */
    @Nullable
    public String getNgIssueTypeIdValue(){
        return getSecondOrNull(getNgIssueTypeIds());
    }

    @Nullable
    public String getNgIssueSubtypeIdValue(){
        return getSecondOrNull(getNgIssueSubtypeIds());
    }

    @Nullable
    public String getIssueTypeIdValue(){
        return getSecondOrNull(getIssueTypeIds());
    }

    @Nullable
    public String getLbsLocationValue(){
        return getSecondOrNull(getLbsLocation());
    }

    @Nullable
    public String getLocationDescriptionValue(){
        return getSecondOrNull(getLocationDescription());
    }

    public boolean hasAnswer(){
        return hasValidPair(getAnswer());
    }

    @Nullable
    public String getAnswerValue(){
        return getSecondOrNull(getAnswer());
    }

    @Nullable
    public String getOwnerValue(){
        return getSecondOrNull(getOwner());
    }

    @Nullable
    public String getAssignedToValue(){
        return getSecondOrNull(getAssignedTo());
    }

    @Nullable
    public String getRootCauseIdValue(){
        return getSecondOrNull(getRootCauseId());
    }

    /**
     * Takes the first status entry, whereas getStatusValue takes the second; IssueChangeSet
     * resolves the first as its primary target and the second as its secondary.
     */
    @Nullable
    public String getStatusJoined(){
        return getFirstOrNull(getStatus());
    }

    /**
     * Returns the first co-reviewer list, the counterpart of getCoReviewersValue which returns the
     * second.
     */
    @Nullable
    public List<String> getCoReviewers(){
        return getFirstOrNull(getCoReviewerLists());
    }

    @Nullable
    public String getStatusValue(){
        return getSecondOrNull(getStatus());
    }

    @Nullable
    public List<String> getCoReviewersValue(){
        return getSecondOrNull(getCoReviewerLists());
    }

    @Nullable
    public String getSuggestedAnswerValue(){
        return getSecondOrNull(getSuggestedAnswer());
    }

    @Nullable
    public String getTitleValue(){
        return getSecondOrNull(getTitle());
    }

    @Nullable
    public String getCustomIdentifierValue(){
        return getSecondOrNull(getCustomIdentifier());
    }

    @Nullable
    public String getDescriptionValue(){
        return getSecondOrNull(getDescription());
    }

    /**
     * Like the co-reviewer pair, the distribution list pair holds lists: this getter returns the
     * first, getDistributionList the second.
     */
    @Nullable
    public List<String>  getDistributionListJoined(){
        return getFirstOrNull(getDistributionListLists());
    }

    @Nullable
    public List<String> getDistributionList(){
        return getSecondOrNull(getDistributionListLists());
    }

    @Nullable
    public String getDueDateValue(){
       return getSecondOrNull(getDueDate());
    }

    /**
     * Calls excludeFromList with the second co-reviewer list first and the first list second;
     * mergeAssigneesWithCoReviewers passes the same two lists in the opposite order.
     */
    @Nullable
    public List<String> mergeCoReviewersWithAssignees() {
        return excludeFromList(getCoReviewersValue(), getCoReviewers());
    }

    @Nullable
    public List<String> mergeAssigneesWithCoReviewers() {
        return excludeFromList(getCoReviewers(), getCoReviewersValue());
    }

    /**
     * Same pattern for distribution lists: the second list goes first here, and the first list
     * goes first in mergeDistributionListsReversed.
     */
    @Nullable
    public List<String> mergeDistributionLists() {
        return excludeFromList(getDistributionList(), getDistributionListJoined());
    }

    @Nullable
    public List<String> mergeDistributionListsReversed() {
        return excludeFromList(getDistributionListJoined(), getDistributionList());
    }

    /**
     * Walks wrapper, JSON text, then array, and returns null if the wrapper is null, the text is
     * null or empty, or the array does not have exactly two elements. For ["x",{"k":1}] and index
     * 1, array.get(1).toString() gives {"k":1}, which is rewrapped and handed to
     * CustomAttributesSerializer.parseAttributes.
     */
    private List<CustomAttributeDescription> parseCustomAttributes(int index) {
        JsonElementStringWrapper elementStringWrapper = getCustomAttributes();
        if (elementStringWrapper != null) {
            String json = elementStringWrapper.getValue();
            if (!AppUtils.isNullOrEmpty(json)) {
                // Malformed text makes the parser throw a Gson parse exception, and valid JSON
                // that is not an array makes getAsJsonArray throw IllegalStateException; this
                // method catches neither.
                JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
                JsonArray array = jsonArray;
                if (array != null) {
                    if(array.size() == 2){
                        JsonElementStringWrapper elementString = JsonElementStringWrapper.of(array.get(index).toString());
                        return CustomAttributesSerializer.parseAttributes(elementString);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Requires a non-null list of exactly two entries with at least one of them non-null. For
     * example, ["open", null] passes, [null, null] fails, and a one- or three-element list fails.
     */
    private boolean hasValidPair(List<String> values) {
        return  values != null &&
                values.size() == 2 &&
                (values.get(0) != null || values.get(1) != null);
    }
}
