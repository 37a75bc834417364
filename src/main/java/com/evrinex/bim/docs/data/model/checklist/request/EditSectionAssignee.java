/*
 * Describes a section assignee with an assignee id, serialised under the key assigneeId, and a
 * name that may be null. typeAdapter returns the Gson adapter to use for this type.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class EditSectionAssignee {
    @Nullable
    public abstract String getName();

    @SerializedName("assigneeId")
    public abstract String getAssigneeId();

    public static TypeAdapter<EditSectionAssignee> typeAdapter(Gson gson) {
        return new AutoValue_EditSectionAssigneeEntity.GsonTypeAdapter(gson);
    }
}
