package com.evrinex.bim.docs.ui.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evrinex.bim.docs.appstate.TwoPanelSelection;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.levels.LevelListFragment;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.BackendStandIn;
import com.evrinex.bim.docs.testing.Documents;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.ui.storage.StorageType;
import com.evrinex.bim.docs.ui.viewer.markup.CreateMarkupFragment;
import com.evrinex.bim360.docs.layout.R;
import com.evrinex.lmv.bridge.LmvWebFragment;
import com.evrinex.lmv.bridge.model.LmvJsCallbacks;
import com.evrinex.lmv.bridge.tools.MeasureTool;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * Job 6: a model opened in the viewer reaches the page as loadDocument with its URN; what the
 * page reports (levels) shows in the drawer's levels panel; a measurement the page reports
 * reaches the app's measurement state.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerActivityTest {

    @Test
    public void opensSheetAndShowsWhatThePageReports() throws Exception {
        FileEntity file = Documents.find(SignIn.as("ana@example.com"), "Harbor Tower.nwd");
        ViewerActivity activity = Robolectric.buildActivity(ViewerActivity.class,
                ViewerActivity.createIntent(RuntimeEnvironment.getApplication(), file,
                        StorageType.STORAGE)).setup().get();

        LmvWebFragment[] lmv = new LmvWebFragment[1];
        Await.until(() -> (lmv[0] = find(activity.getSupportFragmentManager(), LmvWebFragment.class)) != null
                && lmv[0].getView() != null);
        ShadowWebView page = shadowOf((WebView) lmv[0].getView());
        assertEquals(LmvWebFragment.VIEWER_PAGE_URL, page.getLastLoadedUrl());
        // The page has loaded: the app sends it the document.
        page.getWebViewClient().onPageFinished((WebView) lmv[0].getView(), LmvWebFragment.VIEWER_PAGE_URL);
        String load = page.getLastEvaluatedJavascript();
        assertTrue(load, load.contains("model.loadDocument") && load.contains(file.getVersionUrn()));

        LmvJsCallbacks callbacks = (LmvJsCallbacks) page.getJavascriptInterface("LmvJsCallbacks");
        callbacks.geometryLoaded();
        callbacks.onLevelsLoaded("[{\"name\":\"Level 2\",\"guid\":\"l2\",\"index\":1,\"zMin\":3,\"zMax\":6},"
                + "{\"name\":\"Level 1\",\"guid\":\"l1\",\"index\":0,\"zMin\":0,\"zMax\":3}]");
        shadowOf(activity).clickMenuItem(R.id.menu_item_levels);
        Await.until(() -> {
            Fragment levels = find(activity.getSupportFragmentManager(), LevelListFragment.class);
            return levels != null && levels.getView() != null
                    && hasText(levels.getView(), "Level 1") && hasText(levels.getView(), "Level 2");
        });

        // Measure: the page reports a distance measurement.
        callbacks.measurementChanged(1, 2);
        Await.until(() -> MeasureTool.MeasurementType.DISTANCE == SignIn.component()
                .measurementState().measurementStates().toBlocking().first().getType());
    }

    /**
     * Job 7: a markup layer the page posts (as it does when the user saves a drawing) is queued by
     * the app and reaches the server.
     */
    @Test
    public void postedMarkupReachesTheServer() throws Exception {
        FileEntity file = Documents.find(SignIn.as("ana@example.com"), "Harbor Tower.nwd");
        ViewerActivity activity = Robolectric.buildActivity(ViewerActivity.class,
                ViewerActivity.createIntent(RuntimeEnvironment.getApplication(), file,
                        StorageType.STORAGE)).setup().get();
        LmvWebFragment[] lmv = new LmvWebFragment[1];
        Await.until(() -> (lmv[0] = find(activity.getSupportFragmentManager(), LmvWebFragment.class)) != null
                && lmv[0].getView() != null);
        WebView web = (WebView) lmv[0].getView();
        shadowOf(web).getWebViewClient().onPageFinished(web, LmvWebFragment.VIEWER_PAGE_URL);
        LmvJsCallbacks callbacks = (LmvJsCallbacks) shadowOf(web).getJavascriptInterface("LmvJsCallbacks");
        callbacks.geometryLoaded();

        // The create-markup button: the viewer opens the markup panel.
        SignIn.component().issueViewerState().setListState(TwoPanelSelection.CREATE_MARKUP);
        Await.until(() -> find(activity.getSupportFragmentManager(), CreateMarkupFragment.class) != null);
        String name = "Crack near column " + System.nanoTime();
        callbacks.onPostLayer(new JSONObject().put("metadata", new JSONObject().put("name", name).toString())
                .put("resources", "<svg><path d=\"M0 0L5 5\"/></svg>").put("requestId", "post-1").toString());
        Await.until(() -> serverMarkups().contains(name), 30000);
    }

    /** The stand-in's markups of the project, as the server holds them. */
    private static String serverMarkups() throws Exception {
        return BackendStandIn.request("ana@example.com", "/issues/v1/containers/ic-alpha/markups");
    }

    private static <T extends Fragment> T find(FragmentManager fragments, Class<T> type) {
        for (Fragment fragment : fragments.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment)
                    : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
