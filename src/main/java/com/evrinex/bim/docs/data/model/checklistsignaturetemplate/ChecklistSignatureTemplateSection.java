/*
 * Header entry of a signature section in a checklist template, holding the total number of
 * signatures and reporting type SECTION_SIGNATURE. create and the Gson adapter both create the
 * concrete class, whose base constructor rejects a null total.
 */
package com.evrinex.bim.docs.data.model.checklistsignaturetemplate;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateItem;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateItemType;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
@SuppressWarnings("unchecked")
public abstract class ChecklistSignatureTemplateSection implements ChecklistTemplateItem {

    public static TypeAdapter<ChecklistSignatureTemplateSection> typeAdapter(Gson gson) {
        return new AutoValue_ChecklistSignatureTemplateSection.GsonTypeAdapter(gson);
    }

    public static ChecklistSignatureTemplateSection create(Integer totalSignatures) {
        return new AutoValue_ChecklistSignatureTemplateSection(totalSignatures);
    }

    public abstract Integer getTotalSignatures();

    /**
     * Returns -1 against any signature item, so a section sorts before the items, and returns 1
     * against every other kind of template item.
     */
    @Override
    public int compareTo(@NonNull ChecklistTemplateItem other) {
        return other instanceof ChecklistSignatureTemplateItem ? -1 : 1;
    }

    @Override
    public ChecklistTemplateItemType type() {
        return ChecklistTemplateItemType.SECTION_SIGNATURE;
    }
}
