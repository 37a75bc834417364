package com.evrinex.bim.docs.data.model.issues.status;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.base.DisplayItem;

/**
 * Common interface for statuses.
 */
public interface StatusType extends DisplayItem {

	/**
	 * The status value.
	 */
	String getValue();

	/**
	 * Will point to a drawable resource.
	 */
	@DrawableRes
	int getLabelDrawableResId();

	/**
	 * True for terminal statuses; in the shown enums these are closed and void.
	 */
	boolean isClosed();

	/*
	  The resource pointing to the resource id that contains the status description.
	 */
	@StringRes
	int getDescriptionResId();

	/** Names the status views use for the title and colour resources. */
	@StringRes
	default int getTitleResId() {
		return getTitleRes();
	}

	@ColorRes
	default int getColor() {
		return getColorRes();
	}

	default String getName() {
		return getTitle();
	}

	/** A closed (or void) item can no longer be edited. */
	default boolean isReadOnly() {
		return isClosed();
	}
}
