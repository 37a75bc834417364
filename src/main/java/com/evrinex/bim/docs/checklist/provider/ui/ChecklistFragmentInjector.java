/*
 * Writes a presenter straight into the fragment's package-private presenter field.
 */
package com.evrinex.bim.docs.checklist.provider.ui;

public final class ChecklistFragmentInjector {
	public static void setPresenter(ChecklistTwoPanelFragment instance, ChecklistTwoPanelPresenter presenter) {
		instance.presenter = presenter;
	}
}
