package com.evrinex.bim.docs.data.model.checklistsignature;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.checklist.ChecklistElement;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemType;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Signature items tied to a checklist.
 */
@SuppressWarnings("WeakerAccess")
@AutoValue
public abstract class ChecklistSignatureEntity extends ChecklistEntity implements ChecklistElement {

    public abstract static class ChecklistSignatureEntityBuilder extends ChecklistEntityBuilder<ChecklistSignatureEntityBuilder, ChecklistSignatureAttributes> {
        @Override
        public abstract ChecklistSignatureEntity build();

        public abstract ChecklistSignatureEntityBuilder setAttributes(ChecklistSignatureAttributes signatureAttrs);

    }

    public static ChecklistSignatureEntityBuilder newBuilder() {
        return new AbstractChecklistSignatureEntity.AbstractChecklistSignatureEntityBuilder();
    }

    @Override
    public String tableName() {
        return "checklist_signature";
    }

    public static ChecklistSignatureEntity fromCursor(Cursor cursor) {
        return ChecklistSignatureCursorEntity.fromCursor(cursor);
    }

    /**
     * All three counters start at 0, not null, so a newly created entity carries counters that can
     * be compared.
     */
    public static ChecklistSignatureEntity create(String id, String containerId, ChecklistSignatureAttributes attributes, String syncStatus){
        return new AutoValue_ChecklistSignatureEntity(id, containerId, syncStatus, 0, 0, 0, attributes);
    }

    /**
     * Get the value of the attributes property.
     */
    @Override
    @com.google.gson.annotations.SerializedName("attributes")
    public abstract ChecklistSignatureAttributes getAttributes();

    public static TypeAdapter<ChecklistSignatureEntity> typeAdapter(final Gson gson) {
        return new AutoValue_ChecklistSignatureEntity.GsonTypeAdapter(gson);
    }

    @Override
    public abstract ChecklistSignatureEntity.ChecklistSignatureEntityBuilder toBuilder();

    //MARK: ChecklistElement

    /**
     * Returns the type of this {@link ChecklistElement}.
     */
    @Override
    public ChecklistItemType type() {
        return ChecklistItemType.SECTION_ITEM_SIGNATURE;
    }

    /**
     * Returns <code>true</code> if this signature is signed.
     */
    public boolean isLocked() {
        return getAttributes().isSigned();
    }

    /** True once the signature has been given. */
    public boolean isSigned() {
        return Boolean.TRUE.equals(getAttributes().isSigned());
    }

    /**
     * Compares two signature entities by the index of their attributes; any other element is ordered before this
     * one.
     */
    @Override
    public int compareTo(@NonNull ChecklistElement other) {
        // Two signatures are ordered by the index of their attributes, so a null index
        // on either side throws. Anything that is not a signature returns 1.
        if (other instanceof ChecklistSignatureEntity) {
            return getAttributes().getIndex().compareTo(((ChecklistSignatureEntity) other).getAttributes().getIndex());
        }
        return 1;
    }

    @Override
    public ChecklistEntityType getEntityType() {
        return ChecklistEntityType.SIGNATURE;
    }
}
