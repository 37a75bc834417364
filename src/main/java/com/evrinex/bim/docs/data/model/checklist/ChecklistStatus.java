package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.base.DisplayItem;
import com.evrinex.bim360.docs.layout.R;

/**
 * Status of a checklist instance. The value is the numeric code the server sends in
 * {@link ChecklistAttributesStatus}; each status has its label text and label background.
 */
public enum ChecklistStatus implements DisplayItem {
    /**
     * Codes must stay unique; fromValue returns the first status whose code matches.
     */
    NOT_STARTED(0, R.string.checklist_status_not_started, R.drawable.shape_label_not_started,
            R.color.checklist_status_not_started),
    IN_PROGRESS(1, R.string.checklist_status_in_progress, R.drawable.shape_label_in_progress,
            R.color.checklist_status_in_progress),
    COMPLETED(2, R.string.checklist_status_completed, R.drawable.shape_label_completed,
            R.color.checklist_status_completed);

    private final int value;
    @StringRes private final int textStringResId;
    @DrawableRes private final int labelDrawableResId;
    private final int colorRes;

    ChecklistStatus(int value, @StringRes int textStringResId, @DrawableRes int labelDrawableResId, int colorRes) {
        this.value = value;
        this.textStringResId = textStringResId;
        this.labelDrawableResId = labelDrawableResId;
        this.colorRes = colorRes;
    }

    /**
     * Unknown or null codes give {@link #NOT_STARTED}.
     */
    public static ChecklistStatus fromValue(@Nullable Integer value) {
        for (ChecklistStatus status : values()) {
            // The null check must come first. Comparing int with a null Integer unboxes it and
            // throws NullPointerException.
            if (value != null && status.value == value) {
                return status;
            }
        }
        return NOT_STARTED;
    }

    /**
     * A stored filter value is the status code or the constant's name; anything else gives null.
     */
    @Nullable
    public static ChecklistStatus fromFilterValue(@Nullable String value) {
        for (ChecklistStatus status : values()) {
            // Both forms match: "2", "completed" and "COMPLETED" all give COMPLETED. The code
            // comparison is exact, so " 2" gives null. A null value becomes "null", which matches
            // nothing.
            if (String.valueOf(status.value).equals(value) || status.name().equalsIgnoreCase(String.valueOf(value))) {
                return status;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    @StringRes
    public int getTextStringResId() {
        return textStringResId;
    }

    @DrawableRes
    public int getLabelDrawableResId() {
        return labelDrawableResId;
    }

    /** The label text of the status. */
    @StringRes
    public int getLabel() {
        return textStringResId;
    }

    /** The background of the status label. */
    @DrawableRes
    public int getBackgroundRes() {
        return labelDrawableResId;
    }

    public boolean isCompleted() {
        return this == COMPLETED;
    }

    @Override
    public int getTitleRes() {
        return textStringResId;
    }

    @Override
    public String getTitle() {
        // The title is the numeric code as text, for example "1" for IN_PROGRESS, not the label.
        // The label text comes from getTitleRes.
        return String.valueOf(value);
    }

    @Override
    public int getIconRes() {
        return labelDrawableResId;
    }

    @Override
    public int getColorRes() {
        return colorRes;
    }
}
