package com.evrinex.bim.docs.data.model.issues.status;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

/**
 * Issue status Basic.
 */
public enum IssueStatusBasic implements StatusType {
	/**
	 * A reduced status set with compact sort orders 0 to 3. DRAFT passes false explicitly so that
	 * it picks the constructor that takes a description.
	 */
	DRAFT("draft", R.color.status_draft, R.drawable.shape_label_draft, R.string.draft, 0,
			false, R.string.draft_description, R.string.analytics_value_status_draft),
	OPEN("open", R.color.status_open, R.drawable.shape_label_open, R.string.open_adjective, 1,
			R.string.analytics_value_status_open),
	ANSWERED("answered", R.color.status_answered, R.drawable.shape_label_answered, R.string.answered, 2,
			R.string.analytics_value_status_answered),
	/**
	 * CLOSED is the only terminal status in this set.
	 */
	CLOSED("closed", R.color.status_closed, R.drawable.shape_label_closed, R.string.closed, 3,
			true, R.string.analytics_value_status_closed);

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
	@StringRes
	final int descriptionResId;

	IssueStatusBasic(String value, @ColorRes int colorResId,
	                 @DrawableRes int labelDrawableResId, @StringRes int titleResId,
	                 int sortOrder, boolean isClosed, @StringRes int analyticsResId) {
		this(value, colorResId, labelDrawableResId, titleResId, sortOrder,
				isClosed, 0, analyticsResId);
	}

	/**
	 * Defaults isClosed to false and descriptionResId to 0, meaning no description.
	 */
	IssueStatusBasic(String value, @ColorRes int colorResId,
	                 @DrawableRes int labelDrawableResId, @StringRes int titleResId,
	                 int sortOrder, @StringRes int analyticsResId) {
		this(value, colorResId, labelDrawableResId, titleResId, sortOrder, false, 0, analyticsResId);
	}

	IssueStatusBasic(String value, @ColorRes int colorResId,
	                 @DrawableRes int labelDrawableResId, @StringRes int titleResId,
	                 int sortOrder, boolean isClosed, @StringRes int descriptionResId, @StringRes int analyticsResId) {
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
	 * Gets the {@link IssueStatusBasic} matching the given value, or {@link IssueStatusBasic#DRAFT} if not found.
	 *
	 * @param value text representation of the basic issue status
	 */
	public static IssueStatusBasic fromValue(@NonNull String value) {
		// Any unmatched or null value resolves to DRAFT.
		return fromValueOrDefault(value, DRAFT); // default to draft if not found
	}

	/**
	 * Get the {@link IssueStatusBasic} with the given {@code value} or the given default value.
	 *
	 * @param value status value or {@code null}.
	 * @param defaultStatus default status, can be {@code null}.
	 * @return status instance or default value.
	 */
	public static IssueStatusBasic fromValueOrDefault(@Nullable String value, @Nullable IssueStatusBasic defaultStatus) {
		for (IssueStatusBasic issueStatus : IssueStatusBasic.values()) {
			if (issueStatus.value.equals(value)) {
				return issueStatus;
			}
		}

		// A miss is logged, and the default, which may be null, is returned.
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

	@Override
	public String getTitle() {
		// Returns the wire value; the localized text comes from getTitleRes.
		return getValue();
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public int getIconRes() {
		// Returns the sort order, not an icon resource.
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
