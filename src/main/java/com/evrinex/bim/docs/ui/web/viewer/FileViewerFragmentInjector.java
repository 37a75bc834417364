package com.evrinex.bim.docs.ui.web.viewer;

/**
 * Sets the presenter on this fragment
 */
public final class FileViewerFragmentInjector {

    /**
     * Called by injection code; the fragment holds no presenter until this runs.
     */
    public static void setPresenter(FileViewerFragment injectedFragment, FileViewerPresenter presenter) {
        injectedFragment.presenter = presenter;
    }

}
