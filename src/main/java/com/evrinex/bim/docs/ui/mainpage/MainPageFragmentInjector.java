/*
 * Static setters that place a FileOpener and a MainPagePresenter directly into a
 * MainPageFragment's package-visible fields.
 */
package com.evrinex.bim.docs.ui.mainpage;

import com.evrinex.bim.docs.feature.viewer.FileOpener;

public final class MainPageFragmentInjector {

    public static void injectFileNavigator(MainPageFragment fragment, FileOpener fileNavigator) {
        fragment.fileNavigator = fileNavigator;
    }

    public static void injectPresenter(MainPageFragment fragment, MainPagePresenter presenter) {
        fragment.presenter = presenter;
    }

}
