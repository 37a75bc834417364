package com.evrinex.bim.docs.ui.storage.storage;

/**
 * Static injector that handles field injection logic for the {@link StorageFragment} class.
 */
public final class StorageFragmentInjector {

    /**
     * Sets the fragment's presenter. It must run before onCreateView uses getPresenter().
     */
    public static void injectPresenter(StorageFragment target, StoragePresenter presenter) {
        target.presenter = presenter;
    }
}
