/*
 * Defines the seven RFI statuses with their wire value, colour, label drawable, title, sort order,
 * closed flag and analytics string. Constants without a flag go through the six-argument
 * constructor, which passes false for isClosed. fromValue maps a stored value to a constant with
 * DRAFT as the fallback, and the StatusType getters expose the fields, with no description
 * resource.
 */
package com.evrinex.bim.docs.data.model.issues.status;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

public enum RfiStatus implements StatusType {
	/**
	 * Sort orders run 0 to 6 in declaration order, so sorting by them keeps DRAFT first and VOID
	 * last.
	 */
	DRAFT("draft", R.color.status_draft, R.drawable.shape_label_draft, R.string.draft, 0,
			R.string.analytics_value_status_draft),

	OPEN("open", R.color.status_open, R.drawable.shape_label_open, R.string.open_adjective, 1,
			R.string.analytics_value_status_open),

	ANSWERED("answered", R.color.status_answered, R.drawable.shape_label_answered, R.string.answered, 2,
			R.string.analytics_value_status_answered),

	SUBMITTED("submitted", R.color.status_submitted, R.drawable.shape_label_submitted, R.string.submitted, 3,
			R.string.analytics_value_status_submitted),

	REJECTED("rejected", R.color.status_rejected, R.drawable.shape_label_rejected, R.string.rejected, 4,
			R.string.analytics_value_status_rejected),

	/**
	 * CLOSED and VOID are the only closed statuses.
	 */
	CLOSED("closed", R.color.status_closed, R.drawable.shape_label_closed, R.string.closed, 5,
			true, R.string.analytics_value_status_closed),

	VOID("void", R.color.status_void, R.drawable.shape_label_closed, R.string.status_void, 6,
			true, R.string.analytics_value_status_void);

	final String value;

	@ColorRes
	final int colorResId;

	@DrawableRes
	final int labelDrawableResId;

	@StringRes
	final int titleResId;
	final int sortOrder;
	final boolean isClosed;

	@StringRes
	final int analyticsResId;

	/**
	 * Used by the five constants declared without a closed flag.
	 */
	RfiStatus(String value, @ColorRes int colorResId,
	          @DrawableRes int labelDrawableResId, @StringRes int titleResId,
	          int sortOrder, @StringRes int analyticsResId) {
		this(value, colorResId, labelDrawableResId, titleResId, sortOrder, false, analyticsResId);
	}

	RfiStatus(String value, @ColorRes int colorResId,
	          @DrawableRes int labelDrawableResId, @StringRes int titleResId,
	          int sortOrder, boolean isClosed, @StringRes int analyticsResId) {
		this.value = value;
		this.colorResId = colorResId;
		this.labelDrawableResId = labelDrawableResId;
		this.titleResId = titleResId;
		this.sortOrder = sortOrder;
		this.isClosed = isClosed;
		this.analyticsResId = analyticsResId;
	}

	/**
	 * An unknown value such as "Closed" gives DRAFT, because matching is case-sensitive.
	 */
	public static RfiStatus fromValue(@NonNull String value) {
		return fromValueOrDefault(value, DRAFT); // default to draft if not found
	}

	/**
	 * Get the {@link RfiStatus} with the given {@code value} or the given default value.
	 *
	 * @param value status value or {@code null}.
	 * @param defaultStatus default status, can be {@code null}.
	 * @return status instance or default value.
	 */
	public static RfiStatus fromValueOrDefault(@Nullable String value, @Nullable RfiStatus defaultStatus) {
		// A null value matches nothing, so the error is logged and the default, possibly null, is
		// returned.
		for (RfiStatus rfiStatus : RfiStatus.values()) {
			if (rfiStatus.value.equals(value)) {
				return rfiStatus;
			}
		}

		timber.log.Timber.e("Couldn't find rfi status: %s. Returning default rfi status: %s",
				value, defaultStatus != null ? defaultStatus.name() : "null");
		return defaultStatus;
	}

	@Override
	public int getTitleRes() {
		return titleResId;
	}

	/**
	 * Will point to the id of the drawable resource to be used as a label in the UI.
	 */
	@Override
	public int getLabelDrawableResId() {
		return labelDrawableResId;
	}

	/**
	 * Reads the field directly; the result equals getValue, e.g. submitted.
	 */
	@Override
	public String getTitle() {
		return value;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public int getIconRes() {
		return sortOrder;
	}

	@Override
	public boolean isClosed() {
		return isClosed;
	}

	/**
	 * Always 0, as RFI statuses carry no description resource.
	 */
	@Override
	public int getDescriptionResId() {
		return 0;
	}

	@Override
	public int getColorRes() {
		return colorResId;
	}
}
