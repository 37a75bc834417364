/*
 * Supplies photo attachment stores for injection: one shared provider, created when InstanceHolder
 * first loads, hands out a new store on every get call.
 */
package com.evrinex.bim.docs.data.model.issues.photos;

public final class PhotoAttachmentStoreProvider implements javax.inject.Provider<PhotoAttachmentStore> {

	public static PhotoAttachmentStoreProvider getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public static PhotoAttachmentStore createStore() {
		return new PhotoAttachmentStore();
	}

	@Override
	public PhotoAttachmentStore get() {
		return createStore();
	}

	private static final class InstanceHolder {
		private static final PhotoAttachmentStoreProvider INSTANCE = new PhotoAttachmentStoreProvider();
	}
}
