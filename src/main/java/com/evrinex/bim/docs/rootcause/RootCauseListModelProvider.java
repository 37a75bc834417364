package com.evrinex.bim.docs.rootcause;

/**
 * Provider class creating new {@link RootCauseListModel} instances.
 */

public final class RootCauseListModelProvider implements javax.inject.Provider {

	// Initialization on Demand Holder (IODH) pattern for lazy initialization of the singleton RootCauseListModelProvider.
	private static final class RootCauseInstanceHolder {
		/**
		 * The holder class loads on the first getInstance call, so the instance is built lazily
		 * and thread-safely by class initialization.
		 */
		private static final RootCauseListModelProvider INSTANCE = new RootCauseListModelProvider();
	}

	public static RootCauseListModelProvider getInstance() {
		return RootCauseInstanceHolder.INSTANCE;
	}

	/**
	 * Every call returns a new model, so the singleton provider never shares model state.
	 */
	public static RootCauseListModel create() {
		return new RootCauseListModel();
	}

	@Override
	public RootCauseListModel get() {
		return create();
	}
}
