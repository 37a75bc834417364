/*
 * Holds one checklist section item edit: checklist, container, item and section ids, the item's
 * section index, an optional temporary issue id and the EditSectionItemRequest. create hands them
 * to the AutoValue constructor in accessor order, and the aliases at the end rename several of
 * them, so the same value is reachable under two names.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequest;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UpdateChecklistSectionItemActionData implements ActionData {

    public static UpdateChecklistSectionItemActionData create(String checklistId,
                                                              String containerId,
                                                              String entityId,
                                                              Integer sectionIndex,
                                                              String issueTmpId,
                                                              EditSectionItemRequest editSectionItemRequest,
                                                              String sectionId) {
        // entityId is stored as the item id under the key "id" and sectionId goes last, matching
        // the accessor declarations; the arguments are positional, so a swap between same-typed
        // ones still compiles.
        return new AutoValue_UpdateChecklistSectionItemActionData(checklistId,
                containerId,
                entityId,
                sectionIndex,
                issueTmpId,
                editSectionItemRequest,
                sectionId);
    }

    public static TypeAdapter<UpdateChecklistSectionItemActionData> typeAdapter(Gson gson) {
        return new AutoValue_UpdateChecklistSectionItemActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }

    @SerializedName("checklist_id")
    public abstract String getChecklistId();

    @SerializedName("container_id")
    public abstract String getContainerId();

    @SerializedName("id")
    public abstract String getId();

    /**
     * A boxed Integer; sortOrder() returns this same value.
     */
    @SerializedName("section_index")
    public abstract Integer getSectionIndex();

    @SerializedName("issue_tmp_id")
    @Nullable
    public abstract String getIssueTmpId();

    @SerializedName("request")
    public abstract EditSectionItemRequest getRequest();

    @SerializedName("section_id")
    public abstract String getSectionId();

    /* The names the checklist sync reads. */
    public EditSectionItemRequest request() {
        return getRequest();
    }

    public String containerId() {
        return getContainerId();
    }

    public String checklistId() {
        return getChecklistId();
    }

    public String sectionId() {
        return getSectionId();
    }

    /**
     * Returns the "id" property, that is, the entityId that was given to create.
     */
    public String sectionItemId() {
        return getId();
    }

    public Integer sortOrder() {
        return getSectionIndex();
    }

    /**
     * Reads the temporary issue id, so it returns null whenever create was given a null
     * issueTmpId.
     */
    public String issueId() {
        return getIssueTmpId();
    }
}
