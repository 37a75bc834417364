/*
 * Defines the three point statuses with their wire value, colour, label drawable, title, sort
 * order, closed flag and analytics string. fromValue maps a stored value to a constant and, unlike
 * the issue and RFI statuses, falls back to VOID. No description is stored, so getDescriptionResId
 * returns 0 for every constant.
 */
package com.evrinex.bim.docs.data.model.issues.status;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

public enum PointStatus implements StatusType {

	/**
	 * OPEN borrows the ready-to-inspect colour and the submitted label drawable.
	 */
	OPEN("open", R.color.status_ready_to_inspect, R.drawable.shape_label_submitted, R.string.open_adjective, 10, false,
			R.string.analytics_value_status_open),
	/**
	 * ANSWERED is shown with the draft colour and drawable and the title string done.
	 */
	ANSWERED("answered", R.color.status_draft, R.drawable.shape_label_draft, R.string.done, 20, false,
			R.string.analytics_value_status_answered),
	VOID("void", R.color.status_void, R.drawable.shape_label_closed, R.string.status_void, 70, true,
			R.string.analytics_value_status_void);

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
	 * Shorter form that fixes isClosed to false; every constant here passes isClosed explicitly
	 * instead.
	 */
	PointStatus(String value, @ColorRes int colorResId,
	            @DrawableRes int labelDrawableResId, @StringRes int titleResId,
	            int sortOrder, @StringRes int analyticsResId) {
		this(value, colorResId, labelDrawableResId, titleResId, sortOrder, false, analyticsResId);
	}

	PointStatus(String value, @ColorRes int colorResId,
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
	 * An unknown value gives VOID, which reports isClosed true, e.g. "closed" maps to VOID.
	 */
	public static PointStatus fromValue(@NonNull String value){
		return fromValueOrDefault(value, VOID);
	}

	/**
	 * Get the {@link PointStatus} with the given {@code value} or the given default value.
	 *
	 * @param value status value or {@code null}.
	 * @param defaultStatus default status, can be {@code null}.
	 * @return status instance or default value.
	 */
	public static PointStatus fromValueOrDefault(@Nullable String value, @Nullable PointStatus defaultStatus) {
		// Null or unmatched values fall through, log an error and return the default, which may be
		// null.
		for (PointStatus pointStatus : PointStatus.values()) {
			if (pointStatus.value.equals(value)) {
				return pointStatus;
			}
		}

		timber.log.Timber.e("Couldn't find Point status: %s. Returning: %s", value, defaultStatus != null ? defaultStatus.name() : "null");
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
	 * Returns the wire value, e.g. answered, not the done title.
	 */
	@Override
	public String getTitle() {
		return getValue();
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

	@Override
	public int getDescriptionResId() {
		return 0;
	}

	@Override
	public int getColorRes() {
		return colorResId;
	}
}
