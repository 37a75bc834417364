/*
 * Supplies ViewerStateStore objects: getInstance returns one provider created on first use through
 * the nested holder, while create and get make a fresh store each call, so shared state needs one
 * kept store.
 */
package com.evrinex.bim.docs.ui.viewer;

public final class ViewerStateStoreProvider implements javax.inject.Provider<ViewerStateStore> {
	private static final class Holder {
		private static final ViewerStateStoreProvider INSTANCE = new ViewerStateStoreProvider();
	}

	public static ViewerStateStoreProvider getInstance() {
		return ViewerStateStoreProvider.Holder.INSTANCE;
	}

	public static ViewerStateStore create() {
		return new ViewerStateStore();
	}

	@Override
	public ViewerStateStore get() {
		return ViewerStateStoreProvider.create();
	}
}
