/*
 * Top-level checklist template record: an id, its attributes and optional meta, stored in the
 * "checklist_template" table. Instances come from Gson through typeAdapter, from a cursor through
 * fromCursor, or from create. Sorted collections rely on compareTo.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ChecklistTemplateEntity implements DbEntity, Comparable<ChecklistTemplateEntity> {

    @Override
    public String tableName() {
        return "checklist_template";
    }

    public abstract String getId();

    @SerializedName("attributes")
    public abstract ChecklistTemplateAttributes getAttributes();

    @Nullable
    public abstract ChecklistTemplateMeta getMeta();

    public static ChecklistTemplateEntity fromCursor(Cursor cursor) {
        return ChecklistTemplateEntityCursorBase.fromCursor(cursor);
    }

    public static ChecklistTemplateEntity create(
            String id,
            ChecklistTemplateAttributes attributes,
            @Nullable ChecklistTemplateMeta meta) {
        return new AutoValue_ChecklistTemplateEntity(
                id,
                attributes,
                meta);
    }

    public static TypeAdapter<ChecklistTemplateEntity> typeAdapter(Gson gson) {
        return new AutoValue_ChecklistTemplateEntity.GsonTypeAdapter(gson);
    }

    @Override
    public int compareTo(@NonNull ChecklistTemplateEntity o) {
        if (equals(o)) {
            return 0;
        }
        int titleResult = getAttributes().getTitle().compareTo(o.getAttributes().getTitle());
        if (titleResult != 0) {
            return titleResult;
        }
        return getId().compareTo(o.getId());

    }
}
