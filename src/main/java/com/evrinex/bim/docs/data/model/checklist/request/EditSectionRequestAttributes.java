/*
 * Abstract attributes value carrying an optional status and an optional assignee list, with a
 * factory and the Gson adapter hook.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class EditSectionRequestAttributes implements Parcelable {
    @Nullable
    public abstract String getStatus();
    @Nullable
    public abstract List<ChecklistAssignee> getAssignees();


    /**
     * Both arguments may be null; the constructor stores them as given, without checks.
     */
    public static EditSectionRequestAttributes create(String status,
            List<ChecklistAssignee> assignees) {
        return new AutoValue_EditSectionRequestAttributes(status, assignees);
    }

    /**
     * Gson uses this adapter, which omits null fields when writing.
     */
    public static TypeAdapter<EditSectionRequestAttributes> typeAdapter(final Gson gson) {
        return new AutoValue_EditSectionRequestAttributes.GsonTypeAdapter(gson);
    }
}
