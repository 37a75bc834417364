/*
 * Callbacks the WebGL dialog presenter uses to open a link or show the bundled page.
 */
package com.evrinex.bim.docs.webgl;

import com.evrinex.bim.docs.ui.base.MvpView;

public interface WebGlDialogView extends MvpView {
    void openUrl(String url);
    void showFallbackPage();
}
