package com.evrinex.bim.docs.ui.storage.storage;

import com.evrinex.bim.docs.util.GlideImageLoader;

/**
 * Static injector that handles field injection logic for the {@link StorageAdapter} class.
 */
public final class StorageAdapterInjector {

    /**
     * Sets the adapter's thumbnail loader. It must be called before the adapter loads any
     * thumbnails.
     */
    public static void injectFolder(StorageAdapter target, GlideImageLoader thumbnailLoader) {
        target.thumbnailLoader = thumbnailLoader;
    }
}
