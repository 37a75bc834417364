package com.evrinex.bim.docs.ui.viewer;

import static com.evrinex.bim.docs.testing.Screens.find;
import static com.evrinex.bim.docs.testing.Screens.onScreen;
import static com.evrinex.bim.docs.testing.Screens.withTextShownOrNot;
import static com.evrinex.bim.docs.testing.Viewer.callbacks;
import static com.evrinex.bim.docs.testing.Viewer.open;
import static com.evrinex.bim.docs.testing.Viewer.page;
import static com.evrinex.bim.docs.testing.Viewer.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.MarkupListAdapter;
import com.evrinex.bim.MarkupListFragment;
import com.evrinex.bim.MarkupStatusAction;
import com.evrinex.bim.MarkupStatusItem;

import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.appstate.TwoPanelSelection;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.levels.LevelListFragment;
import com.evrinex.bim.docs.modelbrowser.host.PropertiesHostFragment;
import com.evrinex.bim.docs.ui.modelbrowser.properties.ModelPartPropertiesFragment;
import com.evrinex.bim.docs.ui.filters.markup.MarkupFilterSelectionFragment;
import com.evrinex.bim.docs.ui.markup.filter.MarkupStatusFilterFragment;
import com.evrinex.bim.docs.ui.sheet.SheetListFragment;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.BackendStandIn;
import com.evrinex.bim.docs.testing.Connectivity;
import com.evrinex.bim.docs.testing.Documents;
import com.evrinex.bim.docs.testing.Screens;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.testing.Viewer;
import com.evrinex.bim.docs.ui.viewer.markup.CreateMarkupFragment;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementFragment;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementState;
import com.evrinex.bim360.docs.layout.R;
import com.evrinex.lmv.bridge.LmvWebFragment;
import com.evrinex.lmv.bridge.model.LmvJsCallbacks;
import com.evrinex.lmv.bridge.tools.MeasureTool;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A model opened in the viewer reaches the page as loadDocument with its URN; what the
 * page reports (levels) shows in the drawer's levels panel; a measurement the page reports
 * reaches the app's measurement state.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerActivityTest {

    @After
    public void closeViewer() {
        Viewer.close();
    }

    @Test
    @Config(shadows = Viewer.Page.class)
    public void opensSheetAndShowsWhatThePageReports() throws Exception {
        FileEntity file = Documents.find(SignIn.as("ana@example.com"), "Harbor Tower.nwd");
        ViewerActivity activity = open(file);

        LmvWebFragment[] lmv = new LmvWebFragment[1];
        Await.until(() -> (lmv[0] = find(activity.getSupportFragmentManager(), LmvWebFragment.class)) != null
                && lmv[0].getView() != null);
        ShadowWebView page = shadowOf((WebView) lmv[0].getView());
        assertEquals(LmvWebFragment.VIEWER_PAGE_URL, page.getLastLoadedUrl());
        // The page has loaded: the app sends it the document.
        page.getWebViewClient().onPageFinished((WebView) lmv[0].getView(), LmvWebFragment.VIEWER_PAGE_URL);
        String load = page.getLastEvaluatedJavascript();
        assertTrue(load, load.contains("model.loadDocument") && load.contains(file.getVersionUrn()));

        // The page reports the loaded model's levels.
        LmvJsCallbacks callbacks = callbacks((WebView) lmv[0].getView());
        openPanel(activity, R.id.menu_item_levels, LevelListFragment.class, "Level 1", "Level 2");

        // Measure: the page reports a distance measurement.
        callbacks.measurementChanged(1, 2);
        Await.until(() -> MeasureTool.MeasurementType.DISTANCE == SignIn.component()
                .measurementState().measurementStates().toBlocking().first().getType());
    }

    /**
     * From the markups panel, a markup's action menu publishes and then archives it (the
     * viewer page answers each request) and the server stores each status; a
     * private markup is deleted and leaves the server.
     */
    @Test
    @Config(shadows = Viewer.Page.class)
    public void markupIsPublishedArchivedAndDeleted() throws Exception {
        FileEntity file = Documents.find(SignIn.as("ana@example.com"), "Harbor Tower.nwd");
        ViewerActivity activity = open(file);
        WebView web = page(activity);
        String keptId = postMarkup(activity, web);
        String droppedId = postMarkup(activity, web);

        Screens.menuItem(activity.getWindow().getDecorView(), R.id.menu_item_markups);
        pick(activity, keptId, MarkupStatusAction.PUBLISH);
        Await.until(() -> sent("publishLayer','" + keptId));
        Await.until(() -> "published".equals(serverMarkup(keptId).optString("status")), 30000);

        pick(activity, keptId, MarkupStatusAction.ARCHIVE);
        Await.until(() -> sent("archiveLayer','" + keptId));
        Await.until(() -> "archived".equals(serverMarkup(keptId).optString("status")), 30000);

        // The status filter (private and published by default) hides the archived markup until
        // "Archived" is chosen in it.
        Await.until(() -> rowOf(activity, keptId) == null && rowOf(activity, droppedId) != null);
        // the list's Filter row (the panel's drawer slides in by animation, which Robolectric doesn't run, so it stays unshown)
        Screens.click(withTextShownOrNot(find(activity.getSupportFragmentManager(), MarkupListFragment.class).getView()
                .findViewById(R.id.filters_header), activity.getString(R.string.filter)));
        Await.until(() -> click(find(activity.getSupportFragmentManager(), MarkupFilterSelectionFragment.class),
                RuntimeEnvironment.getApplication().getString(R.string.status)));
        Await.until(() -> click(find(activity.getSupportFragmentManager(), MarkupStatusFilterFragment.class),
                RuntimeEnvironment.getApplication().getString(MarkupStatus.ARCHIVED.getTitleRes())));
        Screens.menuItem(activity.getWindow().getDecorView(), R.id.menu_filter_item_done);
        Await.until(() -> rowOf(activity, keptId) != null);

        pick(activity, droppedId, MarkupStatusAction.DELETE);
        Await.until(() -> sent("deleteLayer','" + droppedId));
        Await.until(() -> serverMarkup(droppedId) == null, 30000);
    }

    /**
     * A markup drawn in the create-markup panel is saved with Done (the page posts the layer it
     * drew) and reaches the server; tapped on the sheet, it shows its actions, and Publish reaches the server.
     */
    @Test
    @Config(shadows = Viewer.Page.class)
    public void drawnMarkupIsSavedWithDoneAndPublishedFromTheSheet() throws Exception {
        FileEntity file = Documents.find(SignIn.as("ana@example.com"), "Harbor Tower.nwd");
        ViewerActivity activity = open(file);
        WebView web = page(activity);
        String id = postMarkup(activity, web);
        run(web, "LMV.tap('" + id + "')");
        String publish = RuntimeEnvironment.getApplication().getString(MarkupStatusAction.PUBLISH.getActionResId());
        Await.until(() -> onScreen(publish) != null);
        Screens.click(onScreen(publish));
        Await.until(() -> "published".equals(serverMarkup(id).optString("status")), 30000);
    }

    /** A markup drawn in the layer being edited, tapped on the sheet, offers Duplicate and Delete; Delete takes it off the page. */
    @Test
    @Config(shadows = Viewer.Page.class)
    public void drawnMarkupIsDeletedFromItsMenu() throws Exception {
        FileEntity file = Documents.find(SignIn.as("ana@example.com"), "Harbor Tower.nwd");
        ViewerActivity activity = open(file);
        WebView web = page(activity);
        draw(activity);
        run(web, "LMV.tap(0)");
        String delete = RuntimeEnvironment.getApplication().getString(R.string.delete);
        Await.until(() -> onScreen(delete) != null
                && onScreen(RuntimeEnvironment.getApplication().getString(R.string.duplicate)) != null);
        Screens.click(onScreen(delete));
        Await.until(() -> "0".equals(run(web, "LMV.state.editing.markups.length")));
    }

    /** A layer the page holds under a name with a quote in it (Ana's notes) is edited under that name. */
    @Test
    @Config(shadows = Viewer.Page.class)
    public void layerNamedWithAQuoteIsEditedUnderItsName() throws Exception {
        ViewerActivity activity = open(Documents.find(SignIn.as("ana@example.com"), "Harbor Tower.nwd"));
        WebView web = page(activity);
        run(web, "LMV.call('tools.markups.loadLayers', JSON.stringify([{name: \"Ana's notes\"}]))");
        find(activity.getSupportFragmentManager(), LmvFragment.class).editMarkup("Ana's notes");
        assertEquals("Ana's notes", run(web, "LMV.state.editing && LMV.state.editing.name"));
    }

    /**
     * Once the viewer offers its create-markup button, taps it and draws an arrow on the sheet (the page draws one when a tool other than the default freehand is picked).
     */
    private static void draw(ViewerActivity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        String create = RuntimeEnvironment.getApplication().getString(R.string.viewer_create_markup);
        Await.until(() -> Screens.withDescription(decor, create) != null);
        Screens.click(Screens.withDescription(decor, create));
        String arrow = RuntimeEnvironment.getApplication().getString(R.string.markup_tool_free_arrow);
        Await.until(() -> Screens.withText(decor, arrow) != null);
        Screens.click(Screens.withText(decor, arrow));
        Await.until(decor.findViewById(R.id.button_done)::isEnabled);   // drawn
    }

    /** The sheets panel lists the document's viewables (its manifest on the server); choosing the second loads it in the page. */
    @Test
    @Config(shadows = Viewer.Page.class)
    public void secondSheetChosenInThePanelLoadsInThePage() throws Exception {
        ViewerActivity activity = open(Documents.find(SignIn.as("ana@example.com"), "Harbor Tower.nwd"));
        WebView web = page(activity);
        openPanel(activity, R.id.menu_item_sheets, SheetListFragment.class, "Harbor Tower.nwd", "Parking levels");
        androidx.appcompat.widget.Toolbar bar = find(activity.getSupportFragmentManager(), SheetListFragment.class).getView().findViewById(R.id.toolbar);
        assertEquals("Sheets (2)", String.valueOf(bar.getTitle()));   // its title counts the manifest's viewables
        Screens.click(withTextShownOrNot(find(activity.getSupportFragmentManager(), SheetListFragment.class).getView(), "Parking levels"));
        Await.until(() -> "Parking levels".equals(run(web, "LMV.state.sheet && LMV.state.sheet.name")), 30000);
    }

    /**
     * After the device was offline and is back online, a sheet chosen in the panel loads in
     * the page with no "check your connection" message.
     */
    @Test
    @Config(shadows = Viewer.Page.class)
    public void sheetChosenBackOnlineLoadsWithoutTheOfflineMessage() throws Exception {
        ViewerActivity activity = open(Documents.find(SignIn.as("ana@example.com"), "Harbor Tower.nwd"));
        WebView web = page(activity);
        AtomicReference<IssueViewerState.SheetLoadState> loadState = new AtomicReference<>();
        SignIn.component().issueViewerState().getSheetLoadState().subscribe(loadState::set);
        Await.until(() -> loadState.get() == IssueViewerState.SheetLoadState.LOADING_FINISHED);   // the page has told the app the model is in
        Connectivity.set(false);   // the device goes offline, then comes back
        Await.until(() -> SignIn.component().appNetworkMonitor().isOffline());
        AtomicBoolean online = new AtomicBoolean();   // told after the viewer, which subscribed first
        SignIn.component().appNetworkMonitor().observeOffline().subscribe(offline -> online.set(!offline));
        Connectivity.set(true);
        Await.until(online::get, 30000);   // the app's ping finds the network
        openPanel(activity, R.id.menu_item_sheets, SheetListFragment.class, "Harbor Tower.nwd", "Parking levels");
        Screens.click(withTextShownOrNot(find(activity.getSupportFragmentManager(), SheetListFragment.class).getView(), "Parking levels"));
        Await.until(() -> "Parking levels".equals(run(web, "LMV.state.sheet && LMV.state.sheet.name")), 30000);
        assertNull(onScreen(activity.getString(R.string.check_connection_try_again)));
    }

    /**
     * A callout on the model (the document's stored sheet link), tapped on the sheet, opens the callout sheet
     * with the linked document, and its View opens that document.
     */
    @Test
    @Config(shadows = Viewer.Page.class)
    public void tappedCalloutOpensItsLinkedDocument() throws Exception {
        ViewerActivity activity = open(Documents.find(SignIn.as("ana@example.com"), "Harbor Tower.nwd"));
        WebView web = page(activity);
        Await.until(() -> "1".equals(run(web, "String(LMV.state.callouts.placed.length)")), 30000);
        run(web, "LMV.tap('callout-site-plan')");
        String view = RuntimeEnvironment.getApplication().getString(R.string.callout_view);
        Await.until(() -> onScreen("Site plan.pdf") != null && onScreen(view) != null);
        Screens.click(onScreen(view));
        Intent[] started = new Intent[1];
        Await.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null, 30000);
        assertEquals(ViewerActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("Site plan.pdf", SignIn.component().issueViewerState().getFile().getName());
    }

    /**
     * Field issues turned off in the viewer's filter are hidden in the page. The filter lets a user turn
     * them off once the sheet has markups, so one is drawn and saved first.
     */
    @Test
    @Config(shadows = Viewer.Page.class)
    public void pinTypeTurnedOffInTheFilterIsHiddenInThePage() throws Exception {
        ViewerActivity activity = open(Documents.find(SignIn.as("ana@example.com"), "Harbor Tower.nwd"));
        WebView web = page(activity);
        postMarkup(activity, web);
        shadowOf(activity).clickMenuItem(R.id.menu_item_filter);
        String issues = RuntimeEnvironment.getApplication().getString(R.string.issues);
        View[] row = new View[1];
        Await.until(() -> {
            row[0] = onScreen(issues);
            while (row[0] != null && !row[0].isClickable()) row[0] = row[0].getParent() instanceof View ? (View) row[0].getParent() : null;
            return row[0] != null;
        });
        row[0].performClick();
        Await.until(() -> "true".equals(run(web, "LMV.state.hiddenPinTypes.indexOf('quality_issues') >= 0")));
    }

    /**
     * A model whose next version another user uploaded after the documents were listed opens with the
     * older-version banner, and View latest opens the newest version.
     */
    @Test
    @Config(shadows = Viewer.Page.class)
    public void olderVersionShowsTheBannerAndViewLatestOpensTheNewest() throws Exception {
        FileEntity file = Documents.find(SignIn.as("ana@example.com"), "Tower crane.nwd");
        BackendStandIn.uploadNextVersion(file.getUrn());
        ViewerActivity activity = open(file);
        page(activity);
        String viewLatest = RuntimeEnvironment.getApplication().getString(R.string.view_latest_btn);
        Await.until(() -> onScreen(RuntimeEnvironment.getApplication().getString(R.string.older_version_bar)) != null
                && onScreen(viewLatest) != null, 30000);
        Screens.click(onScreen(viewLatest));
        Intent[] started = new Intent[1];
        Await.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null, 30000);
        assertEquals(ViewerActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(Integer.valueOf(2), SignIn.component().issueViewerState().getFile().getCurrentVersion().getRevisionNumber());
    }

    /**
     * The model-browser panel shows the parts of the object tree the page built from the loaded model, and
     * a part's properties as the page returns them.
     */
    @Test
    @Config(shadows = Viewer.Page.class)
    public void modelBrowserShowsThePartsThePageReports() throws Exception {
        FileEntity file = Documents.find(SignIn.as("ana@example.com"), "Harbor Tower.nwd");
        ViewerActivity activity = open(file);
        page(activity);
        // The model is in: the app has asked the page for its object tree, and the page's answer reaches it.
        Await.until(() -> sent("getInstanceTree"));
        shadowOf(Looper.getMainLooper()).idle();
        // The model browser, then Properties from the part's menu: the app asks the page for them, the page answers from the model.
        openPartProperties(activity, "Column C4");
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));   // a frame: the list lays out its rows
            Fragment properties = find(activity.getSupportFragmentManager(), ModelPartPropertiesFragment.class);
            return properties != null && withTextShownOrNot(properties.getView(), "Concrete C40") != null;
        });
    }

    /**
     * A length entered in the calibration panel reaches the page, the page's verdict on it
     * comes back and enables calibrating, and the calibration is sent to the page with its value.
     */
    @Test
    public void calibrationReachesThePageAndComesBack() throws Exception {
        FileEntity file = Documents.find(SignIn.as("ana@example.com"), "Harbor Tower.nwd");
        ViewerActivity activity = open(file);
        WebView web = page(activity);
        LmvJsCallbacks callbacks = callbacks(web);

        // The measure button, then the measure tools' calibrate button; the page opens its panel.
        SignIn.component().issueViewerState().setListState(TwoPanelSelection.MEASUREMENT);
        Await.until(() -> find(activity.getSupportFragmentManager(), MeasurementFragment.class) != null);
        SignIn.component().measurementState().setFlowState(MeasurementState.FlowState.CALIBRATION_IN_PROGRESS);
        Await.until(() -> sent("enableCalibration','true"));
        callbacks.openCalibrationPanel("0", "0");
        View decor = activity.getWindow().getDecorView();
        Await.until(() -> decor.findViewById(R.id.calibration_unit_type_edit) != null);
        ((TextView) decor.findViewById(R.id.calibration_unit_type_edit)).setText("12");
        Await.until(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("isCalibrationValid"));
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("true");
        View panel = decor.findViewById(R.id.buttons_container);   // the calibration panel's Cancel and Calibrate
        String calibrate = activity.getString(R.string.measurement_calibrate);
        Await.until(() -> Screens.withText(panel, calibrate) != null && Screens.withText(panel, calibrate).isEnabled());

        Screens.click(Screens.withText(panel, calibrate));
        Await.until(() -> sent("tools.calibration.calibrate'", "12"));
    }

    /** Draws a markup, saves it with Done (the page posts it) and returns its server id once the page holds it under that id. */
    private static String postMarkup(ViewerActivity activity, WebView web) throws Exception {
        String before = serverMarkups();
        draw(activity);
        Screens.click(Screens.withText(find(activity.getSupportFragmentManager(), CreateMarkupFragment.class).getView(),
                activity.getString(R.string.done)));   // the markup editor's Done
        String[] id = new String[1];
        Await.until(() -> {
            JSONArray markups = new JSONObject(serverMarkups()).getJSONArray("data");
            for (int i = 0; i < markups.length(); i++) {
                if (!before.contains(markups.getJSONObject(i).getString("id"))) {
                    id[0] = markups.getJSONObject(i).getString("id");
                }
            }
            return id[0] != null;
        }, 30000);
        Await.until(() -> find(activity.getSupportFragmentManager(), CreateMarkupFragment.class) == null
                && "true".equals(run(web, "LMV.state.layers.some(function (l) { return l.guid === '" + id[0] + "'; })")));
        return id[0];
    }

    /**
     * Picks an action in the action menu of this markup's row in the markups panel, once the row
     * (rebound to the markup's latest state) offers it.
     */
    private static void pick(ViewerActivity activity, String markupId, MarkupStatusAction action) throws Exception {
        ListPopupWindow[] popup = new ListPopupWindow[1];
        int[] position = new int[1];
        Await.until(() -> {
            View row = rowOf(activity, markupId);
            if (row == null) {
                return false;
            }
            row.findViewById(butterknife.R.id.action_container).performClick();
            popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
            position[0] = -1;
            for (int i = 0; popup[0] != null && i < popup[0].getListView().getAdapter().getCount(); i++) {
                if (((MarkupStatusItem) popup[0].getListView().getAdapter().getItem(i)).getStatus() == action) {
                    position[0] = i;
                }
            }
            if (position[0] < 0 && popup[0] != null) {
                popup[0].dismiss();
            }
            return position[0] >= 0;
        });
        popup[0].performItemClick(position[0]);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** This markup's row in the markups panel, or null while the panel does not show it. */
    private static View rowOf(ViewerActivity activity, String markupId) {
        Fragment list = find(activity.getSupportFragmentManager(), MarkupListFragment.class);
        RecyclerView rows = list == null || list.getView() == null ? null
                : list.getView().findViewById(androidx.legacy.preference.R.id.recycler_view);
        RecyclerView.ViewHolder holder = rows == null ? null
                : rows.findViewHolderForAdapterPosition(((MarkupListAdapter) rows.getAdapter()).findPosition(markupId));
        return holder == null ? null : holder.itemView;
    }

    /** Clicks the row of this fragment's list that shows the text; false while there is none. */
    private static boolean click(Fragment fragment, String text) {
        RecyclerView rows = fragment == null || fragment.getView() == null ? null
                : fragment.getView().findViewById(androidx.legacy.preference.R.id.recycler_view);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            if (withTextShownOrNot(rows.getChildAt(i), text) != null) {
                rows.getChildAt(i).performClick();
                return true;
            }
        }
        return false;
    }

    /** The server's attributes of one markup, or null when it holds none with this id. */
    private static JSONObject serverMarkup(String id) throws Exception {
        JSONArray markups = new JSONObject(serverMarkups()).getJSONArray("data");
        for (int i = 0; i < markups.length(); i++) {
            if (id.equals(markups.getJSONObject(i).getString("id"))) {
                return markups.getJSONObject(i).getJSONObject("attributes");
            }
        }
        return null;
    }

    /** The stand-in's markups of the project, as the server holds them. */
    private static String serverMarkups() throws Exception {
        return BackendStandIn.request("ana@example.com", "/issues/v1/containers/ic-alpha/markups");
    }

    /** Opens a drawer panel from the viewer's menu and waits until it shows all these texts. */
    private static void openPanel(ViewerActivity activity, int menuItem, Class<? extends Fragment> panel, String... texts) throws Exception {
        Screens.menuItem(activity.getWindow().getDecorView(), menuItem);
        Await.until(() -> {
            Fragment shown = find(activity.getSupportFragmentManager(), panel);
            if (shown == null || shown.getView() == null) return false;
            for (String text : texts) {
                if (withTextShownOrNot(shown.getView(), text) == null) return false;
            }
            return true;
        });
    }

    /** Whether the app has sent the page a command containing these texts (JsCmd logs each one). */
    private static boolean sent(String... parts) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JsCmd")) {
            boolean all = true;
            for (String part : parts) {
                all &= item.msg.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /**
     * With Column C4's properties open, the user taps Slab L2 on the model and its properties replace them;
     * a tap on nothing (the page reports an empty selection) then closes the properties panel.
     */
    @Test
    @Config(shadows = Viewer.Page.class)
    public void partTappedOnTheModelReplacesTheOpenPropertiesAndAnEmptyTapClosesThem() throws Exception {
        ViewerActivity activity = open(Documents.find(SignIn.as("ana@example.com"), "Harbor Tower.nwd"));
        WebView web = page(activity);
        Await.until(() -> sent("getInstanceTree"));
        shadowOf(Looper.getMainLooper()).idle();
        openPartProperties(activity, "Column C4");
        Await.until(() -> shownProperties(activity, "Concrete C40"));

        callbacks(web).onSelectionChanged(new long[]{3});   // Slab L2
        Await.until(() -> shownProperties(activity, "Concrete C30"));
        callbacks(web).onSelectionChanged(new long[0]);
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return find(activity.getSupportFragmentManager(), ModelPartPropertiesFragment.class) == null;
        });
    }

    /** The model browser (listing Column C4 and Slab L2), then Properties from this part's menu. */
    private static void openPartProperties(ViewerActivity activity, String part) throws Exception {
        openPanel(activity, R.id.menu_item_model_browser, PropertiesHostFragment.class, "Column C4", "Slab L2");
        View row = withTextShownOrNot(find(activity.getSupportFragmentManager(), PropertiesHostFragment.class).getView(), part);
        while (row.findViewById(R.id.part_menu) == null) row = (View) row.getParent();
        row.findViewById(R.id.part_menu).performClick();
        Screens.pickInPopup(R.id.menu_part_properties);
    }

    /** Whether the properties panel shown on top lists this value (a frame is let pass so its list lays out its rows). */
    private static boolean shownProperties(ViewerActivity activity, String value) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        Fragment host = find(activity.getSupportFragmentManager(), PropertiesHostFragment.class);
        Fragment top = host.getChildFragmentManager().findFragmentById(R.id.main_hook);
        return top instanceof ModelPartPropertiesFragment && withTextShownOrNot(top.getView(), value) != null;
    }
}
