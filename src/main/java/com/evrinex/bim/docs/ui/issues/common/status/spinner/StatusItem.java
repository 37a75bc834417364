/*
 * Wraps a status for the custom spinner, taking its label from the status title resource. Equality
 * and hash code delegate to the wrapped status, which is what lets the spinner recognise a re-pick
 * of the current status and find the last row.
 */
package com.evrinex.bim.docs.ui.issues.common.status.spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issues.status.StatusType;

import com.evrinex.views.customspinner.SpinnerItem;

public class StatusItem<S extends StatusType> implements SpinnerItem<S> {
	
	private final S status;
	
	public StatusItem(@NonNull S status) {
		this.status = status;
	}
	
	@Override
	public int getLabelResId() {
		return getStatus().getTitleResId();
	}
	
	@Nullable
	@Override
	public String getLabelText() {
		// Returns no text; getLabelResId carries the label.
		return null;
	}
	
	public S getStatus() {
		return status;
	}
	
	@Override
	public boolean equals(final Object o) {
		// Two different StatusItem instances that wrap equal statuses are equal. Null and objects
		// of other types are not.
		return o instanceof StatusItem && getStatus().equals(((StatusItem) o).getStatus());
	}
	
	@Override
	public int hashCode() {
		// Kept consistent with equals by hashing only the status.
		return getStatus().hashCode();
	}
}
