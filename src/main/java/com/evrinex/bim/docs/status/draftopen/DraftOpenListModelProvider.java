package com.evrinex.bim.docs.status.draftopen;

/**
 * Provider class creating new {@link DraftOpenListModel} instances.
 */
public final class DraftOpenListModelProvider implements javax.inject.Provider<DraftOpenListModel> {

	// Initialization on Demand Holder (IODH) pattern for lazy initialization of the singleton DraftOpenListModelProvider.
	private static final class DraftOpenInstanceHolder {
		/**
		 * The singleton is created lazily when getInstance first loads the holder class.
		 */
		private static final DraftOpenListModelProvider INSTANCE = new DraftOpenListModelProvider();
	}

	public static DraftOpenListModelProvider getInstance() {
		return DraftOpenInstanceHolder.INSTANCE;
	}

	/**
	 * Each call returns a new, independent model instance.
	 */
	public static DraftOpenListModel create() {
		return new DraftOpenListModel();
	}

	@Override
	public DraftOpenListModel get() {
		return create();
	}
}
