/*
 * Static setters that fill the fragment's presenter and image-loader fields, which works because
 * those fields are package-private; both must run before onCreate uses the presenter.
 */
package com.evrinex.bim.docs.ui.viewer.callout;

import com.evrinex.bim.docs.util.GlideImageLoader;

public final class CalloutFragmentInjector {
    public static void injectPresenter(CalloutBottomSheetFragment fragment, CalloutPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectDataHelper(CalloutBottomSheetFragment fragment, GlideImageLoader dataHelper) {
        fragment.dataHelper = dataHelper;
    }
}
