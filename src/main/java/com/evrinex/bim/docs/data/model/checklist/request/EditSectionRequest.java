/*
 * Builds the three-level body, data then attributes, used to change a checklist section's status
 * or its assignees. The static factories build the whole chain through create. typeAdapter gives
 * Gson the adapter for the outer object.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionStatus;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class EditSectionRequest implements Parcelable {

    public abstract EditSectionRequestData getData();

    public static EditSectionRequest fromSectionStatus(
        final ChecklistSectionStatus sectionStatus) {
        // Only status is set; assignees stay null and are therefore omitted from the JSON.
        return create(sectionStatus.getValue(), null);
    }

    public static EditSectionRequest fromData(
        EditSectionRequestData data) {
        return new AutoValue_EditSectionRequest(data);
    }

    public static EditSectionRequest fromAssignee(
        final AssigneeEntity assigneeEntity) {
        // The list is always created, so this request sends an assignees array, empty when there
        // is nothing to assign.
        List<ChecklistAssignee> assignees = new ArrayList<>();
        // A null entity, or one whose inherited flag AppUtils.isTrue reports as true, adds no
        // entry; otherwise its getOxygenId value, entitlement and name become one
        // ChecklistAssignee.
        if (assigneeEntity != null && !AppUtils.isTrue(assigneeEntity.isInherited())) {
            ChecklistAssignee
                assignee = ChecklistAssignee.fromUserAssignment(assigneeEntity.getOxygenId(),
                assigneeEntity.getEntitlement(),
                assigneeEntity.getName(), null);
            assignees.add(assignee);
        }
        return create(null, assignees);
    }

    private static EditSectionRequest create(@Nullable String status,
        @Nullable List<ChecklistAssignee> assignees) {
        return fromData(EditSectionRequestData.create(
            EditSectionRequestAttributes.create(status, assignees)));
    }

    public static TypeAdapter<EditSectionRequest> typeAdapter(final Gson gson) {
        return new AutoValue_EditSectionRequest.GsonTypeAdapter(gson);
    }
}
