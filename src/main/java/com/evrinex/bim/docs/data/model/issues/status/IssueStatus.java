/*
 * Defines the issue workflow statuses, each holding its wire value, colour, label drawable, title,
 * sort order, closed flag, description and analytics strings. The constructors chain into the full
 * eight-argument one, filling false for isClosed and 0 for a missing description. fromValue and
 * fromValueOrDefault turn a stored value into a constant, and the StatusType getters expose the
 * fields to the UI.
 */
package com.evrinex.bim.docs.data.model.issues.status;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

public enum IssueStatus implements StatusType {
	/**
	 * DRAFT passes two string ids after the sort order, so it takes the description form and stays
	 * open.
	 */
	DRAFT("draft", R.color.status_draft, R.drawable.shape_label_draft, R.string.draft, 0,
			R.string.draft_description, R.string.analytics_value_status_draft),
	/**
	 * With only one string after the sort order, OPEN gets isClosed false and description 0.
	 */
	OPEN("open", R.color.status_open, R.drawable.shape_label_open, R.string.open_adjective, 10,
			R.string.analytics_value_status_open),
	ANSWERED("answered", R.color.status_answered, R.drawable.shape_label_answered, R.string.answered, 20,
			R.string.analytics_value_status_answered),
	/**
	 * Sort orders leave gaps, so WORK_COMPLETED at 25 sits between ANSWERED at 20 and
	 * READY_TO_INSPECT at 30.
	 */
	WORK_COMPLETED("work_completed", R.color.status_work_completed, R.drawable.shape_label_answered,
			R.string.work_completed, 25,
			R.string.work_completed_description,
			R.string.analytics_value_status_work_completed),
	READY_TO_INSPECT("ready_to_inspect", R.color.status_ready_to_inspect, R.drawable.shape_label_submitted,
			R.string.ready_to_inspect, 30,
			R.string.ready_to_inspect_description,
			R.string.analytics_value_status_ready_to_inspect),
	NOT_APPROVED("not_approved", R.color.status_not_approved, R.drawable.shape_label_rejected,
			R.string.not_approved, 40,
			R.string.analytics_value_status_not_approved),
	IN_DISPUTE("in_dispute", R.color.status_in_dispute, R.drawable.shape_label_rejected, R.string.in_dispute, 50,
			R.string.analytics_value_status_in_dispute),
	/**
	 * CLOSED and VOID are the only constants with isClosed true.
	 */
	CLOSED("closed", R.color.status_closed, R.drawable.shape_label_closed, R.string.closed, 60,
			true,
			R.string.closed_description,
			R.string.analytics_value_status_closed),
	/**
	 * A boolean after the sort order selects the isClosed constructor, so VOID has description 0.
	 */
	VOID("void", R.color.status_void, R.drawable.shape_label_closed, R.string.status_void, 70,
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
	final int descriptionResId;

	@StringRes
	final int analyticsResId;

	/**
	 * The overloads differ by whether the argument after sortOrder is a boolean or an int, and
	 * that type decides how each constant's arguments are read.
	 */
	IssueStatus(String value, @ColorRes int colorResId,
	            @DrawableRes int labelDrawableResId, @StringRes int titleResId,
	            int sortOrder, @StringRes int analyticsResId) {
		this(value, colorResId, labelDrawableResId, titleResId, sortOrder,
				false, analyticsResId);
	}

	IssueStatus(String value, @ColorRes int colorResId,
	            @DrawableRes int labelDrawableResId, @StringRes int titleResId,
	            int sortOrder, @StringRes int descriptionResId, @StringRes int analyticsResId) {
		this(value, colorResId, labelDrawableResId, titleResId, sortOrder,
				false, descriptionResId, analyticsResId);
	}

	IssueStatus(String value, @ColorRes int colorResId,
	            @DrawableRes int labelDrawableResId, @StringRes int titleResId,
	            int sortOrder, boolean isClosed, @StringRes int analyticsResId) {
		this(value, colorResId, labelDrawableResId, titleResId, sortOrder,
				isClosed, 0, analyticsResId);
	}

	IssueStatus(String value, @ColorRes int colorResId,
	            @DrawableRes int labelDrawableResId, @StringRes int titleResId,
	            int sortOrder, boolean isClosed, @StringRes int descriptionResId,
	            @StringRes int analyticsResId) {
		this.value = value;
		this.colorResId = colorResId;
		this.labelDrawableResId = labelDrawableResId;
		this.titleResId = titleResId;
		this.sortOrder = sortOrder;
		this.isClosed = isClosed;
		this.descriptionResId = descriptionResId;
		this.analyticsResId = analyticsResId;
	}

	/**
	 * Any unmatched value becomes DRAFT, e.g. "Open" in capitals, since the match is
	 * case-sensitive.
	 */
	public static IssueStatus fromValue(@NonNull String value) {
		return fromValueOrDefault(value, DRAFT); // default to draft if not found
	}

	/**
	 * Get the {@link IssueStatus} with the given {@code value} or the given default value.
	 *
	 * @param value status value or {@code null}.
	 * @param defaultStatus default status, can be {@code null}.
	 * @return status instance or default value.
	 */
	public static IssueStatus fromValueOrDefault(@Nullable String value, @Nullable IssueStatus defaultStatus) {
		// A null value never matches because equals is called on the constant's value, so it falls
		// through to the default.
		for (IssueStatus issueStatus : IssueStatus.values()) {
			if (issueStatus.value.equals(value)) {
				return issueStatus;
			}
		}

		// Logged at error level before the default is returned, including when the default itself
		// is null.
		timber.log.Timber.e("Couldn't find issue status: %s. Returning default issue status: %s",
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
	 * Returns the raw wire value such as work_completed; the localized title comes from
	 * getTitleRes.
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
		return descriptionResId;
	}

	@Override
	public int getColorRes() {
		return colorResId;
	}
}
