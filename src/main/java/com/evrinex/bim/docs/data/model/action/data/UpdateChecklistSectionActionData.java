/*
 * Holds a checklist section edit: the checklist, container and section ids plus the
 * EditSectionRequest to send. create passes them straight to the AutoValue constructor in the
 * order the accessors are declared, and the bare-named methods at the end return the same values.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UpdateChecklistSectionActionData implements ActionData, Parcelable {

    public static UpdateChecklistSectionActionData create(String checklistId,
                                                          String containerId,
                                                          String sectionId,
                                                          EditSectionRequest editSectionRequest) {
        // Argument order must match the accessor order below (checklistId, containerId, sectionId,
        // request); swapping two of the String arguments would still compile and store ids in the
        // wrong properties.
        return new AutoValue_UpdateChecklistSectionActionData(checklistId, containerId, sectionId, editSectionRequest);
    }

    public static TypeAdapter<UpdateChecklistSectionActionData> typeAdapter(Gson gson) {
        return new $AutoValue_UpdateChecklistSectionActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils.getGson().toJson(this);
    }

    @SerializedName("checklist_id")
    public abstract String getChecklistId();

    @SerializedName("container_id")
    public abstract String getContainerId();

    /**
     * The section id is written under the plain key "id", not "section_id".
     */
    @SerializedName("id")
    public abstract String getSectionId();

    @SerializedName("request")
    public abstract EditSectionRequest getRequest();

    /* The names the checklist sync reads. */
    public EditSectionRequest request() {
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
}
