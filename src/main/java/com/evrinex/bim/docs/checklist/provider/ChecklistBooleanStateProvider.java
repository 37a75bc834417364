/*
 * Supplies boolean checklist state: get and createState build a new ChecklistBooleanState on every
 * call, while instance returns one shared provider that the holder class creates lazily on first
 * use.
 */
package com.evrinex.bim.docs.checklist.provider;

import javax.inject.Provider;

/** Provides a boolean state for the checklist. */
public final class ChecklistBooleanStateProvider implements Provider<ChecklistBooleanState> {
	@Override
	public ChecklistBooleanState get() {
		return createState();
	}

	public static ChecklistBooleanStateProvider instance() {
		return Holder.instance;
	}

	public static ChecklistBooleanState createState() {
		return new ChecklistBooleanState();
	}

	/**
	 * Holder for singleton instance.
	 */
	private static final class Holder {
		private static final ChecklistBooleanStateProvider instance = new ChecklistBooleanStateProvider();
	}
}
