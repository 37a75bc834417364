package com.evrinex.bim.docs.issues.details;

import static com.evrinex.bim.docs.testing.Screens.click;
import static com.evrinex.bim.docs.testing.Screens.drawerItem;
import static com.evrinex.bim.docs.testing.Screens.find;
import static com.evrinex.bim.docs.testing.Screens.findVisible;
import static com.evrinex.bim.docs.testing.Screens.onScreen;
import static com.evrinex.bim.docs.testing.Screens.withDescription;
import static com.evrinex.bim.docs.testing.Screens.withText;
import static com.evrinex.bim.docs.testing.Screens.withTextEnding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.FragmentManager;

import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.data.local.prefs.RemotePrefs;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.service.SyncService;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.BackendStandIn;
import com.evrinex.bim.docs.testing.Camera;
import com.evrinex.bim.docs.testing.Connectivity;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.ui.base.text.NumericEditTextFragment;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerFragment;
import com.evrinex.bim.docs.ui.imagemarkup.view.review.ImageMarkupReviewFragment;
import com.evrinex.bim.docs.ui.issues.create.CreateFieldIssueFragment;
import com.evrinex.bim.docs.ui.issues.list.projectissues.ProjectIssueListFragment;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryFragment;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.ui.filters.filterselection.FilterSelectionContainerFragment;
import com.evrinex.bim.docs.ui.issues.activities.comment.IssueCommentsFragment;
import com.evrinex.bim.docs.ui.issues.common.status.spinner.StatusItem;
import com.evrinex.bim.docs.ui.issues.viewer.FieldIssueViewerFragment;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Map;

/**
 * With the project chosen (its metadata synced, as the project sync screen does), the
 * drawer's field issues page creates a field issue with a type, a title and a due date while offline
 * and edits it from its details; once online both reach the server, and the issue, renamed from the
 * same details, is listed once and synced. One created on the server is opened from the list and edited from
 * its details: status, assignee, root cause, location, a list attribute, subtype and a comment; the server
 * stores each change. The list's root cause filter finds an issue again.
 */
@RunWith(RobolectricTestRunner.class)
public class FieldIssueDetailsFragment2Test {

    /** The attributes of the project's field issue with this title, as the server has them. */
    private static JSONObject serverIssue(String title) throws Exception {
        JSONArray issues = new JSONObject(BackendStandIn.request("ana@example.com", "/issues/v1/containers/ic-alpha/quality-issues?page[limit]=1000"))
                .getJSONArray("data");
        for (int i = 0; i < issues.length(); i++) {
            JSONObject attributes = issues.getJSONObject(i).getJSONObject("attributes");
            if (title.equals(attributes.optString("title"))) return attributes;
        }
        return null;
    }

    private MainActivity main;
    private FragmentManager fm;
    private View page;

    /** Signed in, the project chosen and synced (as the project sync screen does), the drawer's field issues page. */
    private void openFieldIssuesPage() throws Exception {
        AppComponent app = SignIn.as("ana@example.com");
        // The drawer offers Issues and RFIs with layout in viewer off (README), stored as the configuration loader does.
        new RemotePrefs(RuntimeEnvironment.getApplication()).putAll(Map.of("layout_in_viewer_enabled", false));
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        app.projectSyncStatusManager().syncProject("prj-alpha").subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();   // as the project sync screen does
        main = Robolectric.setupActivity(MainActivity.class);
        Robolectric.buildService(SyncService.class).create();   // MainFragment.showMainPage starts it
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, true));
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        fm = main.getSupportFragmentManager();
        drawerItem(main, R.id.nav_project_field_issues);
        Await.until(() -> find(fm, ProjectIssueListFragment.class) != null, 30000);
        page = find(fm, FieldIssueDetailsFragment2.class).getView();
    }

    @Test
    public void createsAFieldIssueThatReachesTheServerAndTheList() throws Exception {
        openFieldIssuesPage();
        View create = page.findViewById(R.id.create_issue_button);
        Await.until(create::isShown, 30000);   // once the project metadata sync finds the create permission
        create.performClick();
        Await.until(() -> find(fm, CreateFieldIssueFragment.class) != null, 30000);
        CreateFieldIssueFragment form = find(fm, CreateFieldIssueFragment.class);
        Await.until(() -> form.getView() != null);
        click(withText(form.getView(), main.getString(R.string.type)));   // the Type row's label
        Await.until(() -> withText(form.getView(), "Defect") != null, 30000);
        click(withText(form.getView(), "Observation"));
        Await.until(() -> withText(form.getView(), "Quality > Observation") != null);

        String title = "Rebar exposed " + System.nanoTime();
        ((EditText) form.getView().findViewById(R.id.title)).setText(title);
        click(withText(form.getView(), main.getString(R.string.due_date)));   // the Due date row's label
        Await.until(() -> find(fm, DatePickerFragment.class) != null && find(fm, DatePickerFragment.class).getView() != null);
        DatePickerFragment picker = find(fm, DatePickerFragment.class);
        picker.onDateSelected(picker.getView().findViewById(R.id.calendarView), CalendarDay.from(2031, 3, 14), true);   // month from 0: 14 April
        Await.until(() -> find(fm, DatePickerFragment.class) == null);
        Connectivity.set(false);   // the device is offline: the issue is kept on it and queued
        com.evrinex.bim.docs.testing.Screens.menuItem(form.getView(), R.id.menu_create_item_done);   // the toolbar's Create
        RecyclerView list = page.findViewById(R.id.recycler_view);
        Await.until(() -> {   // the newest sorts first: the user scrolls up to it (the list keeps its rows in place as one is inserted above)
            list.scrollToPosition(0);
            return withTextEnding(page, " " + title) != null;
        }, 30000);
        click(withTextEnding(page, " " + title));   // its details show the type it was made with
        Await.until(() -> find(fm, FieldIssueViewerFragment.class) != null && find(fm, FieldIssueViewerFragment.class).getView() != null
                && withText(find(fm, FieldIssueViewerFragment.class).getView(), "Quality > Observation") != null, 30000);
        View issue = find(fm, FieldIssueViewerFragment.class).getView();
        click(withText(issue.findViewById(R.id.issue_description_container), text -> text.length() > 0));   // edited while still offline
        editInDialog("Description", "Bars exposed at the slab edge");
        Connectivity.set(true);

        JSONObject[] created = new JSONObject[1];
        Await.until(() -> (created[0] = serverIssue(title)) != null && "Bars exposed at the slab edge".equals(created[0].optString("description")), 30000);
        assertEquals("2031-04-14", created[0].getString("due_date").substring(0, 10));
        org.junit.Assert.assertTrue(created[0].getString("due_date").matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}Z"));   // the server's full UTC form
        assertEquals("ist-observation", created[0].getString("ng_issue_subtype_id"));
        Await.until(() -> listedOnceSynced(list, title), 30000);
        String newTitle = "Rebar cover short " + System.nanoTime();
        click(withText(issue.findViewById(R.id.issue_title_container), text -> text.length() > 0));   // renamed from the same details, online
        editInDialog("Title", newTitle);
        Await.until(() -> serverIssue(newTitle) != null, 30000);
        Await.until(() -> listedOnceSynced(list, newTitle), 30000);
    }

    /** The list shows one row for the issue with this title, and shows it synced (no sync mark). */
    private static boolean listedOnceSynced(RecyclerView list, String title) {
        java.util.List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withTextEnding(list.getChildAt(i), " " + title) != null) rows.add(list.getChildAt(i));
        }
        return rows.size() == 1 && rows.get(0).findViewById(R.id.issue_layout).isEnabled() && !rows.get(0).findViewById(R.id.icon_sync_status).isShown();
    }

    /** A field issue of the Quality type created on the server (by the user on another device). */
    private static void createOnTheServer(String title, String rootCause) throws Exception {
        BackendStandIn.request("ana@example.com", "/issues/v1/containers/ic-alpha/quality-issues", new JSONObject().put("data",
                new JSONObject().put("type", "quality_issues").put("attributes", new JSONObject().put("title", title).put("root_cause_id", rootCause)
                        .put("issue_type_id", "it-quality").put("ng_issue_type_id", "it-quality").put("ng_issue_subtype_id", "ist-defect"))).toString());
    }

    /** Pulls the list down, as the user does to load what was created elsewhere, until the issue with this title is listed. */
    private void pullTheListFor(String title) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.findViewById(R.id.swipe_refresh_layout))).onRefresh();
        Await.until(() -> withTextEnding(page, " " + title) != null, 30000);
    }

    /** Pulls the list down and opens the issue with this title. */
    private FieldIssueViewerFragment openFromTheList(String title) throws Exception {
        pullTheListFor(title);
        click(withTextEnding(page, " " + title));
        Await.until(() -> find(fm, FieldIssueViewerFragment.class) != null && find(fm, FieldIssueViewerFragment.class).getView() != null
                && withText(find(fm, FieldIssueViewerFragment.class).getView(), title) != null, 30000);
        return find(fm, FieldIssueViewerFragment.class);
    }

    /** Taps a row of the picker the viewer slid in over the issue (or the row's button with this label); the picker closes once the choice is saved. */
    private static void pick(FieldIssueViewerFragment viewer, String row, @StringRes int button) throws Exception {
        ViewGroup pickers = viewer.getView().findViewById(R.id.fragment_container);
        Await.until(() -> withText(pickers, row) != null, 30000);
        if (button == 0) click(withText(pickers, row));
        else click(withText((View) withText(pickers, row).getParent(), viewer.getString(button)));   // the row's button, by its label
        Await.until(() -> pickers.getChildCount() == 0, 30000);
    }

    @Test
    public void editsAFieldIssueFromItsDetailsAndTheServerStoresEachChange() throws Exception {
        String title = "Formwork bulging " + System.nanoTime();
        createOnTheServer(title, null);
        openFieldIssuesPage();
        FieldIssueViewerFragment viewer = openFromTheList(title);
        View issue = viewer.getView();

        Await.until(() -> withText(issue, "Severity") != null, 30000);   // the details are loaded, with the type's attributes
        assertEquals("Ana Builder (ana@example.com)", ((TextView) issue.findViewById(R.id.field_issue_owner)).getText().toString());   // found by the oxygen id the server names
        click(withText(issue.findViewById(R.id.spinner_container), "Open"));
        ListPopupWindow statuses = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        Await.until(statuses::isShowing);
        int answered = 0;
        while (((StatusItem<?>) statuses.getListView().getItemAtPosition(answered)).getStatus() != IssueStatus.ANSWERED) answered++;
        statuses.performItemClick(answered);
        Await.until(() -> "answered".equals(serverIssue(title).optString("status")), 30000);

        click(withText(issue.findViewById(R.id.assigned_to_container), text -> text.length() > 0));   // the assignee the row shows
        pick(viewer, "Ben Mason", 0);
        Await.until(() -> "OXY0002".equals(serverIssue(title).optString("assigned_to")), 30000);   // users are assigned by their oxygen id

        click(withText(issue.findViewById(R.id.issue_details_field_root_cause_container), text -> text.length() > 0));   // the root cause the row shows
        pick(viewer, "Poor workmanship", 0);
        Await.until(() -> "rc-poor-work".equals(serverIssue(title).optString("root_cause_id")), 30000);

        click(withText(issue.findViewById(R.id.lbs_location_container), text -> text.length() > 0));   // the location the row shows
        pick(viewer, "Level 2", R.string.select);   // the row's Select
        Await.until(() -> "loc-l2".equals(serverIssue(title).optString("lbs_location")), 30000);

        click(withText(issue.findViewById(R.id.custom_attributes_container), "Severity"));
        pick(viewer, "High", 0);
        Await.until(() -> serverIssue(title).getJSONArray("custom_attributes").getJSONObject(0).optString("value").equals("sev-high"), 30000);

        click(withText(issue.findViewById(R.id.issue_details_field_type_container), "Quality > Defect"));   // the type the row shows
        pick(viewer, "Observation", 0);
        Await.until(() -> "ist-observation".equals(serverIssue(title).optString("ng_issue_subtype_id")), 30000);

        click(withText(issue, issue.getContext().getString(R.string.activity)));   // the Activity tab, under which the comment bar shows
        Await.until(() -> find(fm, IssueCommentsFragment.class).getView().isShown(), 30000);
        View comments = find(fm, IssueCommentsFragment.class).getView();
        String comment = "Brace the form at 1 m, " + System.nanoTime();
        comments.findViewById(R.id.comment_edit_text).requestFocus();   // the user taps the field: the mention and send buttons show
        ((TextView) comments.findViewById(R.id.comment_edit_text)).setText(comment);
        String send = comments.getContext().getString(R.string.issue_comment_send);
        Await.until(() -> withDescription(comments, send) != null && withDescription(comments, send).isEnabled(), 30000);
        click(withDescription(comments, send));
        Await.until(() -> BackendStandIn.request("ana@example.com", "/issues/v1/containers/ic-alpha/comments?page[limit]=1000").contains(comment), 30000);
    }

    /**
     * Another device deletes the issue while two photos are taken on it here: the server refuses both. Retry from the photos'
     * sync error sends both again (refused again), and the retry's progress goes once both are answered.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w1500dp-h1000dp")   // a screen the gallery's thumbnails fit
    public void retriesEveryPhotoThatFailedToSync() throws Exception {
        String title = "Lintel cracked " + System.nanoTime();
        createOnTheServer(title, null);
        Robolectric.setupContentProvider(FilesProvider.class);   // the system creates the manifest's providers at start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openFieldIssuesPage();
        View issue = openFromTheList(title).getView();
        Await.until(() -> withText(issue, "Severity") != null, 30000);   // the details are loaded
        String c = "/issues/v1/containers/ic-alpha/quality-issues";
        JSONArray issues = new JSONObject(BackendStandIn.request("ana@example.com", c + "?page[limit]=1000")).getJSONArray("data");
        for (int i = 0; i < issues.length(); i++) {
            if (title.equals(issues.getJSONObject(i).getJSONObject("attributes").optString("title"))) {
                BackendStandIn.delete("ana@example.com", c + "/" + issues.getJSONObject(i).getString("id"));
            }
        }
        for (int i = 0; i < 2; i++) {
            click(issue.findViewById(R.id.issue_details_photos_add_btn));
            Await.until(() -> onScreen(main.getString(R.string.issue_take_photo)) != null);
            click(onScreen(main.getString(R.string.issue_take_photo)));
            Camera.takePhoto(main);
            Await.until(() -> findVisible(fm, ImageMarkupReviewFragment.class) != null
                    && findVisible(fm, ImageMarkupReviewFragment.class).getView().findViewById(R.id.button_send).isShown(), 30000);
            click(findVisible(fm, ImageMarkupReviewFragment.class).getView().findViewById(R.id.button_send));
            Await.until(() -> findVisible(fm, ImageMarkupReviewFragment.class) == null, 30000);
        }
        click(issue.findViewById(R.id.issue_details_gallery_btn));   // the gallery marks both photos failed
        Await.until(() -> {
            RecyclerView photos = findVisible(fm, PhotoGalleryFragment.class) == null ? null
                    : findVisible(fm, PhotoGalleryFragment.class).getView().findViewById(R.id.recycler_view);
            return photos != null && photos.getChildCount() == 2 && photos.getChildAt(0).findViewById(R.id.sync_error).isShown()
                    && photos.getChildAt(1).findViewById(R.id.sync_error).isShown();
        }, 30000);
        main.onBackPressed();
        Await.until(() -> issue.findViewById(R.id.sync_error_indicator).isShown(), 30000);
        click(issue.findViewById(R.id.sync_error_indicator));
        Await.until(() -> onScreen(main.getString(R.string.retry)) != null, 30000);
        click(onScreen(main.getString(R.string.retry)));
        View progress = issue.findViewById(R.id.retry_progress_bar);   // shown as the tap is taken
        Await.until(() -> !progress.isShown(), 30000);   // and gone once both photos are answered
    }

    /** Types into the editor dialog the row opened and taps its OK; the dialog closes back to the details once the change is saved. */
    private static void editInDialog(String dialogTitle, String text) throws Exception {
        Await.until(() -> onScreen(dialogTitle) != null, 30000);
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content);
        assertNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown -> shown.length() > 0   // the title, the field (its counter) and Cancel/OK only
                && !java.util.List.of(dialogTitle, field.getText().toString(), "Cancel", "OK").contains(shown.toString()) && !shown.toString().matches("\\d+/\\d+")));
        field.setText(text);
        click(onScreen("OK"));
        Await.until(() -> onScreen(dialogTitle) == null, 30000);
    }

    /** Each view is shown, below the one before it. */
    static void topDown(View... views) {
        int bottom = 0;
        for (View v : views) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            org.junit.Assert.assertTrue(v + " shows under the view before it", v.isShown() && at[1] >= bottom);
            bottom = at[1] + v.getHeight();
        }
    }

    /** Waits until the server holds value in field, then checks that no other attribute of the issue changed. */
    private static void serverChangedOnly(String title, JSONObject before, String field, String value) throws Exception {
        JSONObject[] after = new JSONObject[1];
        Await.until(() -> (after[0] = serverIssue(title)) != null && after[0].optString(field).startsWith(value), 30000);
        for (java.util.Iterator<String> keys = after[0].keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!key.equals(field) && !key.equals("updated_at")) assertEquals(key, String.valueOf(before.opt(key)), String.valueOf(after[0].opt(key)));
        }
    }

    @Test
    public void editsTheTextsAndDueDateOfAFieldIssueFromItsDetails() throws Exception {
        String title = "Pipe sleeve missing " + System.nanoTime();
        createOnTheServer(title, null);
        openFieldIssuesPage();
        FieldIssueViewerFragment viewer = openFromTheList(title);
        View issue = viewer.getView();
        Await.until(() -> withText(issue, "Severity") != null, 30000);   // the details are loaded
        String identifier = ((TextView) withTextEnding(page, " " + title)).getText().toString().replace(" " + title, "");   // the list row: "#N title"
        assertEquals(identifier, String.valueOf(((CollapsingToolbarLayout) issue.findViewById(R.id.collapsing_toolbar)).getTitle()));   // the toolbar's title
        assertNull(withText(issue, main.getString(R.string.app_name)));
        org.junit.Assert.assertNotNull(((Toolbar) issue.findViewById(R.id.issues_details_toolbar)).getNavigationIcon());   // the back arrow
        topDown(issue.findViewById(R.id.issues_details_toolbar), withText(issue, "Issue"), withText(issue.findViewById(R.id.spinner_container), "Open"),
                withText(issue, "Details"), withText(issue.findViewById(R.id.issue_title_container), title));   // the toolbar, type, status and tabs head the details

        JSONObject before = serverIssue(title);
        click(withText(issue.findViewById(R.id.issue_description_container), text -> text.length() > 0));   // the description the row shows
        editInDialog("Description", "Sleeve left out at grid B/3");
        serverChangedOnly(title, before, "description", "Sleeve left out at grid B/3");

        before = serverIssue(title);
        click(withText(issue.findViewById(R.id.location_container), text -> text.length() > 0));
        editInDialog("Location details", "Level 3, riser 2");
        serverChangedOnly(title, before, "location_description", "Level 3, riser 2");

        before = serverIssue(title);
        click(withText(issue.findViewById(R.id.due_date_container), text -> text.length() > 0));
        ViewGroup pickers = viewer.getView().findViewById(R.id.fragment_container);
        Await.until(() -> find(fm, DatePickerFragment.class) != null && find(fm, DatePickerFragment.class).getView() != null, 30000);
        CalendarDay today = CalendarDay.today();
        Await.until(() -> withText(pickers, String.valueOf(today.getDay())) != null, 30000);
        click(withText(pickers, String.valueOf(today.getDay())));   // today's day in the month shown
        serverChangedOnly(title, before, "due_date", String.format(java.util.Locale.US, "%04d-%02d-%02d", today.getYear(), today.getMonth() + 1, today.getDay()));
        Await.until(() -> pickers.getChildCount() == 0, 30000);   // the picker closes back to the details

        before = serverIssue(title);
        String newTitle = "Pipe sleeve left out " + System.nanoTime();
        click(withText(issue.findViewById(R.id.issue_title_container), text -> text.length() > 0));
        editInDialog("Title", newTitle);
        serverChangedOnly(newTitle, before, "title", newTitle);
    }

    /**
     * On a phone set to Arabic (Egypt), whose digits are not Latin, a due date picked in the details reaches the server in its
     * UTC form. (The language is set once the calendar shows: the calendar's shared day labels stay as other tests read them.)
     */
    @Test
    public void sendsTheDueDateInLatinDigitsOnAPhoneWithArabicDigits() throws Exception {
        String title = "Duct clash " + System.nanoTime();
        createOnTheServer(title, null);
        openFieldIssuesPage();
        View issue = openFromTheList(title).getView();
        Await.until(() -> withText(issue, "Severity") != null, 30000);   // the details are loaded
        click(withText(issue.findViewById(R.id.due_date_container), text -> text.length() > 0));
        Await.until(() -> find(fm, DatePickerFragment.class) != null && find(fm, DatePickerFragment.class).getView() != null, 30000);
        DatePickerFragment picker = find(fm, DatePickerFragment.class);
        java.util.Locale before = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.forLanguageTag("ar-EG"));
        try {
            picker.onDateSelected(picker.getView().findViewById(R.id.calendarView), CalendarDay.from(2031, 3, 14), true);   // 14 April
            Await.until(() -> serverIssue(title).optString("due_date").matches("2031-04-14T\\d\\d:\\d\\d:\\d\\d\\.\\d{3}Z"), 30000);
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    public void theListsRootCauseFilterFindsTheIssue() throws Exception {
        String title = "Scratched cladding " + System.nanoTime();
        createOnTheServer(title, "rc-damage");
        openFieldIssuesPage();
        pullTheListFor(title);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        Await.until(() -> {   // seeded, due 1 June 2024: the oldest, the user scrolls down to it
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return withTextEnding(page, " Honeycombing at wall") != null;
        }, 30000);
        View seeded = withTextEnding(page, " Honeycombing at wall");
        while (!(seeded.getParent() instanceof RecyclerView)) seeded = (View) seeded.getParent();
        assertEquals(new java.text.SimpleDateFormat("MMM dd").format(java.util.Date.from(java.time.Instant.parse("2024-06-01T00:00:00Z"))),
                ((TextView) seeded.findViewById(R.id.due_date_text)).getText().toString().replace(main.getString(R.string.issue_due_on, ""), ""));
        click(withText(page.findViewById(R.id.filters_header), main.getString(R.string.filter)));   // the list's Filter row
        Await.until(() -> find(fm, FilterSelectionContainerFragment.class) != null && find(fm, FilterSelectionContainerFragment.class).getView() != null, 30000);
        View filters = find(fm, FilterSelectionContainerFragment.class).getView();
        Await.until(() -> filters.findViewById(R.id.recycler_view) != null, 30000);   // the container adds the filter list once its filters load
        RecyclerView sections = filters.findViewById(R.id.recycler_view);
        Await.until(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0, 30000);
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);   // the user scrolls to the last filters
        Await.until(() -> withText(filters, "Root cause") != null, 30000);
        click(withText(filters, "Root cause"));
        Await.until(() -> withText(filters, "Damage by others") != null, 30000);
        click(withText(filters, "Damage by others"));
        filters.findViewById(R.id.menu_multi_select_done).performClick();   // the root cause list's Done
        Await.until(() -> find(fm, FilterSelectionContainerFragment.class) == null
                && withTextEnding(page, " Honeycombing at wall") == null, 30000);   // seeded, Poor workmanship
        Await.until(() -> withTextEnding(page, " " + title) != null, 30000);
    }

    /** An issue type with one subtype, made on the server, with these attribute definitions placed on the type and on the subtype (each in its order); returns the subtype's title. */
    private static String typeWithAttributes(String[] onType, String[] onSubtype) throws Exception {
        String c = "/issues/v2/containers/ic-alpha/", subtype = "Snag " + System.nanoTime();
        JSONObject type = new JSONObject(BackendStandIn.request("ana@example.com", c + "issue-types", new JSONObject().put("title", "Handover")
                .put("subtypes", new JSONArray().put(new JSONObject().put("title", subtype))).toString()));
        for (String[] level : new String[][]{{"issueType", type.getString("id")}, {"issueSubtype", type.getJSONArray("subtypes").getJSONObject(0).getString("id")}}) {
            JSONArray definitions = new JSONArray();
            for (String id : level[0].equals("issueType") ? onType : onSubtype) definitions.put(new JSONObject().put("attributeDefinitionId", id));
            BackendStandIn.request("ana@example.com", c + "issue-attribute-mappings", new JSONObject().put("mappedItemType", level[0])
                    .put("mappedItemId", level[1]).put("attributeDefinitions", definitions).toString());
        }
        return subtype;
    }

    /** The create button's form with the subtype chosen in its Type row; returns the form's view once it shows that type's attributes. */
    private View formOfType(String subtype, int attributes) throws Exception {
        View create = page.findViewById(R.id.create_issue_button);
        Await.until(create::isShown, 30000);
        create.performClick();
        Await.until(() -> find(fm, CreateFieldIssueFragment.class) != null && find(fm, CreateFieldIssueFragment.class).getView() != null, 30000);
        View form = find(fm, CreateFieldIssueFragment.class).getView();
        click(withText(form, main.getString(R.string.type)));
        Await.until(() -> withText(form, subtype) != null, 30000);
        click(withText(form, subtype));
        ViewGroup shown = form.findViewById(R.id.issue_details_custom_attributes_container);
        Await.until(() -> withText(form, "Handover > " + subtype) != null && shown.getChildCount() == attributes, 30000);
        return form;
    }

    @Test
    public void theFormListsTheTypesAttributesInOrderThenTheSubtypes() throws Exception {
        String subtype = typeWithAttributes(new String[]{"ad-01", "ad-02"}, new String[]{"ad-03", "ad-05"});
        openFieldIssuesPage();
        ViewGroup shown = formOfType(subtype, 4).findViewById(R.id.issue_details_custom_attributes_container);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < shown.getChildCount(); i++) titles.add(((TextView) shown.getChildAt(i).findViewById(R.id.attributeTitle)).getText().toString());
        assertEquals(java.util.List.of("Point type", "Point role", "Point prefix", "Robot setup point"), titles);
    }

    @Test
    public void aNumberTypedForANumericAttributeOffersDone() throws Exception {
        String subtype = typeWithAttributes(new String[]{"ad-04"}, new String[0]);
        openFieldIssuesPage();
        click(withText(formOfType(subtype, 1), "Numeric point"));
        Await.until(() -> find(fm, NumericEditTextFragment.class) != null && find(fm, NumericEditTextFragment.class).getView() != null, 30000);
        View editor = find(fm, NumericEditTextFragment.class).getView();
        Await.until(() -> "Numeric point".equals(String.valueOf(((Toolbar) editor.findViewById(R.id.toolbar)).getTitle())), 30000);   // the editor shows the attribute
        ((EditText) editor.findViewById(androidx.preference.R.id.content)).setText("12.5");
        assertEquals(R.drawable.ic_done_blue_24dp, shadowOf(((Toolbar) editor.findViewById(R.id.toolbar)).getNavigationIcon()).getCreatedFromResId());
    }
}
