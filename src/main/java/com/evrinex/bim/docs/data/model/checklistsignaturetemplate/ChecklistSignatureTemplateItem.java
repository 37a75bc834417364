/*
 * Public type for one signature entry in a checklist template; it is Parcelable and is a
 * ChecklistTemplateItem of type SECTION_ITEM_SIGNATURE. Instances are created by the concrete
 * class through the Gson adapter, the Parcel CREATOR, or toBuilder followed by build(). Items sort
 * by index among themselves and after other template item kinds.
 */
package com.evrinex.bim.docs.data.model.checklistsignaturetemplate;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateItem;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateItemType;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
@SuppressWarnings("unchecked")
public abstract class ChecklistSignatureTemplateItem implements Parcelable,
        ChecklistTemplateItem {

    public static TypeAdapter<ChecklistSignatureTemplateItem> typeAdapter(Gson gson) {
        return new $AutoValue_ChecklistSignatureTemplateItem.GsonTypeAdapter(gson);
    }

    public abstract Integer getIndex();

    @Nullable
    public abstract Integer getDisplayIndex();

    public abstract String getRequiredBy();

    /**
     * Items are ordered by ascending index, so index 2 against index 5 gives a negative result.
     * Against any other ChecklistTemplateItem it returns 1, which places this item after it.
     * ChecklistSignatureTemplateSection returns -1 against items, so the two orderings agree.
     */
    @Override
    public int compareTo(@NonNull ChecklistTemplateItem other) {
        return other instanceof
                ChecklistSignatureTemplateItem
                ? getIndex().compareTo(((ChecklistSignatureTemplateItem) other).getIndex())
                : 1;
    }

    public abstract Builder toBuilder();

    @Override
    public ChecklistTemplateItemType type() {
        return ChecklistTemplateItemType.SECTION_ITEM_SIGNATURE;
    }

    /**
     * Exposes only displayIndex and build(); get an instance from toBuilder so that index and
     * requiredBy are already filled in.
     */
    public abstract static class Builder {
        public abstract ChecklistSignatureTemplateItem build();

        public abstract Builder setDisplayIndex(Integer value);
    }
}
