/*
 * Supplies ModelPartsStore objects: getInstance returns one provider created on first use through
 * the nested holder, while create and get make a fresh store each call, so callers share state
 * only by keeping one store.
 */
package com.evrinex.bim.docs.ui.viewer;

public final class ModelPartsStoreProvider implements javax.inject.Provider<ModelPartsStore> {
	private static final class Holder {
		private static final ModelPartsStoreProvider INSTANCE = new ModelPartsStoreProvider();
	}

	public static ModelPartsStoreProvider getInstance() {
		return ModelPartsStoreProvider.Holder.INSTANCE;
	}

	public static ModelPartsStore create() {
		return new ModelPartsStore();
	}

	@Override
	public ModelPartsStore get() {
		return ModelPartsStoreProvider.create();
	}
}
