/*
 * Supplies StringStore objects: getInstance returns one provider created lazily through the nested
 * holder, while create and get build a new, separate store on every call.
 */
package com.evrinex.bim.docs.ui.viewer;

public final class StringStoreProvider implements javax.inject.Provider<StringStore> {
	private static final class Holder {
		private static final StringStoreProvider INSTANCE = new StringStoreProvider();
	}

	public static StringStoreProvider getInstance() {
		return StringStoreProvider.Holder.INSTANCE;
	}

	public static StringStore create() {
		return new StringStore();
	}

	@Override
	public StringStore get() {
		return StringStoreProvider.create();
	}
}
