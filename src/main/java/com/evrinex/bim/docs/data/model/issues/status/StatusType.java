package com.evrinex.bim.docs.data.model.issues.status;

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
}
