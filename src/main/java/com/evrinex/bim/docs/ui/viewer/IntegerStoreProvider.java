/*
 * Supplies IntegerStore objects: getInstance returns one provider held in a lazily loaded nested
 * class, while create and get build a new, separate store on every call.
 */
package com.evrinex.bim.docs.ui.viewer;

public final class IntegerStoreProvider implements javax.inject.Provider<IntegerStore> {
	private static final class Holder {
		private static final IntegerStoreProvider INSTANCE = new IntegerStoreProvider();
	}

	public static IntegerStoreProvider getInstance() {
		return IntegerStoreProvider.Holder.INSTANCE;
	}

	public static IntegerStore create() {
		return new IntegerStore();
	}

	@Override
	public IntegerStore get() {
		return IntegerStoreProvider.create();
	}
}
