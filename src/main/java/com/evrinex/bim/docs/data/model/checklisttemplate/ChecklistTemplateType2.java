package com.evrinex.bim.docs.data.model.checklisttemplate;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

/**
 * Checklist template types with their ids and display name resources.
 */
public enum ChecklistTemplateType2 {
    /**
     * Ids are server values and have gaps, so matching is by id, never by ordinal.
     */
    QUALITY(1, R.string.template_type_quality),
    PUNCH_LIST(6, R.string.template_type_punch_list),
    SAFETY(11, R.string.template_type_safety),
    COMMISSIONING(15, R.string.template_type_commissioning);

    private final int mId;
    @StringRes private final int mNameResId;

    ChecklistTemplateType2(int id, @StringRes int nameResId) {
        mId = id;
        mNameResId = nameResId;
    }

    /**
     * Gets the parsed enum from raw data.
     * @param rawData raw template type data.
     * @return template type if known, null otherwise.
     */
    @Nullable
    public static ChecklistTemplateType2 fromRaw(ChecklistTemplateTypeRaw rawData) {
        // An unknown raw id is logged with its name and returns null instead of failing, so
        // callers must handle templates of unsupported types.
        for (ChecklistTemplateType2 entry : ChecklistTemplateType2.values()) {
            if (entry.mId == rawData.getId()) {
                return entry;
            }
        }
        timber.log.Timber.e("Unsupported template type with ID '%s' and name '%s', please add support to the " +
                        "ChecklistTemplateTypeEnum enum. Returning null value.",
                rawData.getId(), rawData.getName());
        return null;
    }

    /**
     * Gets parsed enum from id.
     * @param id id of the template type
     * @return type if exists, null otherwise
     */
    public static ChecklistTemplateType2 fromId(String id) {
        // Accepts the id as text; non-numeric input is logged and returns null, as does a
        // well-formed number with no matching type, e.g. "2".
        try {
            int parsed = Integer.parseInt(id);
            for (ChecklistTemplateType2 item : ChecklistTemplateType2.values()) {
                if (parsed == item.mId) {
                    return item;
                }
            }
        } catch (NumberFormatException ex) {
            timber.log.Timber.w("Can't parse checklist template type id %s", id);
        }
        return null;
    }

    public int getId() {
        return mId;
    }

    @StringRes
    public int getNameResId() {
        return mNameResId;
    }

    /** The display name of the type. */
    @StringRes
    public int getName() {
        return mNameResId;
    }
}
