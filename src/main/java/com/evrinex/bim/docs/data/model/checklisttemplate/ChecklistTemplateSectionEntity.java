/*
 * Models one checklist template section that is stored as a database row and read from JSON,
 * holding its position, texts, sort index and optional item list. It takes part in sorting a mixed
 * list of template entries through compareTo, which places a section after a header, by position
 * among other sections, and ahead of its own items and of signature entries.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.base.ColumnMapper;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateItem;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateSection;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * A section of a checklist. Each section has and corresponds to list of {@link ChecklistTemplateSectionItemEntity}.
 */
@AutoValue
public abstract class ChecklistTemplateSectionEntity implements DbEntity, ChecklistTemplateItem {
    public abstract String getId();
    public abstract Integer getPosition();
    public abstract String getTitle();
    @Nullable public abstract String getNote();
    @Nullable public abstract String getDescription();
    @Nullable public abstract List<ChecklistTemplateSectionItemEntity> getItems();
    public abstract Integer getSortIndex();

    /**
     * Column mapping for the section's items list.
     */
    public static class ChecklistSectionItemListReference extends ColumnMapper<List<ChecklistTemplateSectionItemEntity>> {}

    public static TypeAdapter<ChecklistTemplateSectionEntity> typeAdapter(Gson gson) {
        return new AutoValue_ChecklistTemplateSectionEntity.GsonTypeAdapter(gson);
    }

    @Override
    public String tableName() {
        return "checklist_template_section";
    }

    @Override
    public int compareTo(@NonNull ChecklistTemplateItem rhs) {
        if (rhs instanceof ChecklistTemplateHeaderItem) {
            return 1;
        } else if (rhs instanceof ChecklistTemplateSectionEntity) {
            return getPosition().compareTo(((ChecklistTemplateSectionEntity) rhs).getPosition());
        } else if (rhs instanceof ChecklistTemplateSectionItemEntity) {
            // An item is compared by its section index, so a section with a lower position comes
            // first. An item of the same section still sorts after the section, because a tie
            // returns -1. For example, a section at position 2 against an item with section index
            // 2 gives -1, and against index 1 gives 1.
            Integer sectionIndex = ((ChecklistTemplateSectionItemEntity) rhs).getSectionIndex();
            // An item with no section index always sorts after this section.
            if (sectionIndex == null) {
                return -1;
            }
            int position = getPosition().compareTo(sectionIndex);
            return position != 0 ? position : -1;
        } else if (rhs instanceof ChecklistSignatureTemplateSection || rhs instanceof ChecklistSignatureTemplateItem) {
            return -1;
        }
        // Any other item kind is logged, and this section is placed first.
        timber.log.Timber.e("compareTo not implemented for entity %s", rhs);
        return -1;
    }

    public static ChecklistTemplateSectionEntity fromCursor(Cursor cursor) {
        return ChecklistTemplateSectionCursorBase.fromCursor(cursor);
    }

    @Override
    public ChecklistTemplateItemType type() {
        return ChecklistTemplateItemType.SECTION;
    }
}
