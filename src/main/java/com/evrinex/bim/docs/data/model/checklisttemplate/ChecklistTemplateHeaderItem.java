/*
 * Wraps a checklist template entity as the custom header entry of a template list, so that it can
 * be sorted alongside sections and report the CUSTOM_HEADER type.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ChecklistTemplateHeaderItem implements ChecklistTemplateItem {
    public static ChecklistTemplateHeaderItem create(ChecklistTemplateEntity item) {
        return new AutoValue_ChecklistTemplateHeaderItem(item);
    }

    public static TypeAdapter<ChecklistTemplateHeaderItem> typeAdapter(Gson gson) {
        return new AutoValue_ChecklistTemplateHeaderItem.GsonTypeAdapter(gson);
    }

    public abstract ChecklistTemplateEntity getItem();

    // CUSTOM_HEADER should be the first item - but if needs sorting: sort as CUSTOM_HEADER < SECTION
    @Override
    public int compareTo(@NonNull ChecklistTemplateItem rhs) {
        // Two headers are ordered by their wrapped entities' own comparison; any other item kind
        // puts this header first by returning -1.
        if (rhs instanceof ChecklistTemplateHeaderItem) {
            return getItem().compareTo(((ChecklistTemplateHeaderItem) rhs).getItem());
        } else {
            return -1;
        }
    }

    @Override
    public ChecklistTemplateItemType type() {
        return ChecklistTemplateItemType.CUSTOM_HEADER;
    }
}
