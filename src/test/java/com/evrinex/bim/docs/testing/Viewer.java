package com.evrinex.bim.docs.testing;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.storage.StorageType;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.evrinex.lmv.bridge.LmvWebFragment;
import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.LmvJsCallbacks;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The viewer as the documents page opens it, and its page as the web view reports it loaded. */
public final class Viewer {

    private Viewer() {
    }

    /** The viewer as the documents page opens it for this file. */
    public static ViewerActivity open(FileEntity file) {
        return Robolectric.buildActivity(ViewerActivity.class,
                ViewerActivity.createIntent(RuntimeEnvironment.getApplication(), file,
                        StorageType.STORAGE)).setup().get();
    }

    /** The viewer's page, loaded and with its geometry in; the app's commands to it are logged (tag JsCmd). */
    public static WebView page(ViewerActivity activity) throws Exception {
        LmvWebFragment[] lmv = new LmvWebFragment[1];
        Await.until(() -> (lmv[0] = Screens.find(activity.getSupportFragmentManager(), LmvWebFragment.class)) != null
                && lmv[0].getView() != null);
        WebView web = (WebView) lmv[0].getView();
        JsCmd.LOG_COMMANDS = true;
        shadowOf(web).getWebViewClient().onPageFinished(web, LmvWebFragment.VIEWER_PAGE_URL);
        callbacks(web).geometryLoaded();
        return web;
    }

    /** What the page calls in the app. */
    public static LmvJsCallbacks callbacks(WebView web) {
        return (LmvJsCallbacks) shadowOf(web).getJavascriptInterface("LmvJsCallbacks");
    }
}
