package com.evrinex.bim.docs.checklist.provider.ui;

import static com.evrinex.bim.docs.testing.Screens.click;
import static com.evrinex.bim.docs.testing.Screens.drawerItem;
import static com.evrinex.bim.docs.testing.Screens.find;
import static com.evrinex.bim.docs.testing.Screens.onScreen;
import static com.evrinex.bim.docs.testing.Screens.withText;
import static com.evrinex.bim.docs.testing.Screens.withTextEnding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.evrinex.bim.docs.checklist.signature.ChecklistSignatureFragment;
import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.service.SyncService;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.feature.issue.viewer.field.FieldIssueFragment;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.Camera;
import com.evrinex.bim.docs.testing.BackendStandIn;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.ui.base.text.SimpleEditTextFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.details.ChecklistDetailsFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.details.items.ChecklistItemsFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.details.overview.ChecklistOverviewFragment;
import com.evrinex.bim.docs.ui.checklists.checklist.list.ChecklistListFragment;
import com.evrinex.bim.docs.ui.checklists.template.details.ChecklistTemplateDetailsFragment;
import com.evrinex.bim.docs.ui.checklists.template.list.ChecklistTemplateListFragment;
import com.evrinex.bim.docs.ui.common.assignee.ChecklistAssigneeFragment;
import com.evrinex.bim.docs.ui.imagemarkup.view.review.ImageMarkupReviewFragment;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.layout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * From the drawer: a checklist is created from the project's template; an item is answered "No" (its issue template
 * makes the linked issue, which its row lists and opens), given a note and a camera photo; a checklist is signed on the
 * signature pad. The server stores each change. A change the server refused is discarded, then retried, from the failed-sync
 * banner. (The list and its filter: ui/checklists/checklist/list/ChecklistListFragmentTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ChecklistTwoPanelFragmentTest {

    /** The stand-in's checklist collection, as the server holds it. */
    private static String server(String path) throws Exception {
        return BackendStandIn.request("ana@example.com", "/bim360/checklists/v1/containers/prj-alpha/" + path + "?page%5Blimit%5D=200");
    }

    /** The server's "Formwork checked" item of the newest checklist (items are numbered in creation order). */
    private static org.json.JSONObject formwork() throws Exception {
        org.json.JSONArray items = new org.json.JSONObject(server("instance_items")).getJSONArray("data");
        org.json.JSONObject last = null;
        for (int i = 0; i < items.length(); i++) {
            if ("Formwork checked".equals(items.getJSONObject(i).getJSONObject("attributes").optString("title"))) last = items.getJSONObject(i);
        }
        return last;
    }

    /** The checklist list's shown title ending with this, or null: until it shows, the list scrolls on (from its end, back to its top) as a user looks for it. */
    private static View listed(FragmentManager fm, String title) {
        ChecklistListFragment list = find(fm, ChecklistListFragment.class);
        if (list == null || list.getView() == null) return null;
        View row = withTextEnding(list.getView(), title);
        androidx.recyclerview.widget.RecyclerView rows = list.getView().findViewById(R.id.recycler_view);
        if (row == null && rows.canScrollVertically(1)) rows.scrollBy(0, rows.getHeight() / 2);
        else if (row == null) rows.scrollToPosition(0);
        return row;
    }

    /** A handover sheet (template 502: it only awaits its signature) made on the server by someone else; returns its id. */
    private static String handoverOnServer(String title) throws Exception {
        return new org.json.JSONObject(BackendStandIn.request("ana@example.com", "/bim360/checklists/v1/containers/prj-alpha/instances",
                "{\"data\": {\"type\": \"instances\", \"attributes\": {\"templateId\": \"502\", \"title\": \"" + title + "\"}}}"))
                .getJSONObject("data").getString("id");
    }

    /** Online, with the sync service started, the home drawer's Checklists, then the listed checklist with this title. */
    private static MainActivity openListed(String title) throws Exception {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Robolectric.buildService(SyncService.class).create();
        FragmentManager fm = main.getSupportFragmentManager();
        drawerItem(main, R.id.nav_checklists);
        Await.until(() -> listed(fm, title) != null, 30000);
        click(listed(fm, title));
        return main;
    }

    /** The items list row whose title ends with this text; null (after scrolling on, as a user looks for it) if not laid out. */
    private static View row(FragmentManager fm, String title) {
        androidx.recyclerview.widget.RecyclerView list = find(fm, ChecklistItemsFragment.class).getView().findViewById(R.id.recycler_view);
        View row = withTextEnding(list, title);
        if (row == null) list.scrollBy(0, list.canScrollVertically(1) ? list.getHeight() : -1000000);
        while (row != null && row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    @Test
    public void createsAndAnswersAChecklist() throws Exception {
        AppComponent app = SignIn.as("ana@example.com");
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        app.projectSyncStatusManager().syncProject("prj-alpha").subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();   // as the project sync screen does
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Robolectric.buildService(SyncService.class).create(); // MainFragment started it
        FragmentManager fm = main.getSupportFragmentManager();
        drawerItem(main, R.id.nav_checklists);
        Await.until(() -> find(fm, ChecklistListFragment.class) != null, 30000);
        ChecklistTwoPanelFragment twoPanel = find(fm, ChecklistTwoPanelFragment.class);
        View panel = twoPanel.getView();
        int before = server("instances").split("urn:adsk.checklists:instance:").length;
        View create = panel.findViewById(R.id.create_issue_button);
        Await.until(create::isShown, 30000);   // once the project metadata sync finds the create permission
        create.performClick();
        Await.until(() -> find(fm, ChecklistTemplateListFragment.class) != null
                && withTextEnding(panel, "Concrete pour inspection") != null, 30000);
        click(withTextEnding(panel, "Concrete pour inspection"));
        Await.until(() -> find(fm, ChecklistTemplateDetailsFragment.class) != null, 30000);
        View page = find(fm, ChecklistTemplateDetailsFragment.class).getView();
        // the header: the title field, holding the template's name, takes the user's; the schedule date row opens the picker
        Await.until(() -> withText(page.findViewById(R.id.title_wrapper), "Concrete pour inspection") != null, 30000);
        String title = "Berth 3 pour " + System.nanoTime();
        ((TextView) withText(page.findViewById(R.id.title_wrapper), "Concrete pour inspection")).setText(title);
        click(withText(page, main.getString(R.string.schedule_date)));
        android.view.ViewGroup pickers = page.findViewById(R.id.edit_template_field_container);
        com.prolificinteractive.materialcalendarview.CalendarDay today = com.prolificinteractive.materialcalendarview.CalendarDay.today();
        Await.until(() -> withText(pickers, String.valueOf(today.getDay())) != null, 30000);
        click(withText(pickers, String.valueOf(today.getDay())));   // today's day in the month shown
        Await.until(() -> pickers.getChildCount() == 0, 30000);   // the picker closes back to the header
        androidx.appcompat.widget.Toolbar bar = page.findViewById(R.id.toolbar);
        Await.until(() -> withTextEnding(bar, "Create") != null && withTextEnding(bar, "Create").isEnabled(), 30000);
        click(withTextEnding(bar, "Create"));
        Await.until(() -> server("instances").split("urn:adsk.checklists:instance:").length == before + 1, 30000);
        org.json.JSONArray instances = new org.json.JSONObject(server("instances")).getJSONArray("data");
        org.json.JSONObject made = null;   // the server's new checklist, under the typed title
        for (int i = 0; i < instances.length(); i++) {
            if (title.equals(instances.getJSONObject(i).getJSONObject("attributes").optString("title"))) made = instances.getJSONObject(i).getJSONObject("attributes");
        }
        org.junit.Assert.assertNotNull("the server holds no checklist titled " + title, made);
        assertEquals(String.format(java.util.Locale.US, "%04d-%02d-%02d", today.getYear(), today.getMonth() + 1, today.getDay()),
                made.getString("scheduledDate").substring(0, 10));
        Await.until(() -> withTextEnding(panel, title) != null
                && find(fm, ChecklistTemplateListFragment.class) == null, 30000);
        // the new checklist opens beside the list: answer its first item "No"; its issue template makes the linked issue
        Await.until(() -> find(fm, ChecklistItemsFragment.class) != null && find(fm, ChecklistItemsFragment.class).getView() != null
                && row(fm, "Formwork checked") != null, 30000);
        // the section and its item are numbered as the template numbers them
        View items = find(fm, ChecklistItemsFragment.class).getView().findViewById(R.id.recycler_view);
        Await.until(() -> withTextEnding(items, "Before pour") != null, 30000);
        assertEquals("1. Before pour", ((TextView) withTextEnding(items, "Before pour")).getText().toString());
        assertEquals("1.1", ((TextView) withTextEnding(items, "Formwork checked")).getText().toString().substring(0, 3));
        String item = formwork().getString("id");
        row(fm, "Formwork checked").findViewById(R.id.negative_button).performClick();
        Await.until(() -> !formwork().getJSONObject("attributes").isNull("answer")
                && formwork().getJSONObject("attributes").optJSONArray("issuesIds") != null, 30000);
        String issue = formwork().getJSONObject("attributes").getJSONArray("issuesIds").getString(0);
        Await.until(() -> BackendStandIn.request("ana@example.com", "/issues/v1/containers/prj-alpha/quality-issues/" + issue)
                .contains("Formwork not checked"), 30000);
        Await.until(() -> withText(row(fm, "Formwork checked"), "Formwork not checked") != null, 60000);   // the item's row lists it

        // a note: the item's note control opens the text editor; its done control saves the note
        String note = "Cover " + System.nanoTime();
        Await.until(() -> row(fm, "Formwork checked").findViewById(R.id.checklist_item_bottom_bar_item_note).hasOnClickListeners(), 30000);
        row(fm, "Formwork checked").findViewById(R.id.checklist_item_bottom_bar_item_note).performClick();
        Await.until(() -> find(fm, SimpleEditTextFragment.class) != null && find(fm, SimpleEditTextFragment.class).getView() != null, 30000);
        View editor = find(fm, SimpleEditTextFragment.class).getView();
        ((TextView) editor.findViewById(androidx.preference.R.id.content)).setText(note);
        Await.until(() -> (note.length() + "/1000").contentEquals(((TextView) editor.findViewById(R.id.chars_count)).getText()), 30000);   // its count of the note's length
        androidx.appcompat.widget.Toolbar editorBar = editor.findViewById(R.id.toolbar);
        for (int i = 0; i < editorBar.getChildCount(); i++) {
            if (editorBar.getChildAt(i) instanceof android.widget.ImageButton) editorBar.getChildAt(i).performClick();
        }
        Await.until(() -> formwork().getJSONObject("attributes").toString().contains(note), 30000);

        // a photo from the camera source, through the markup review, reaches the item's attachments
        Robolectric.setupContentProvider(FilesProvider.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        row(fm, "Formwork checked").findViewById(R.id.checklist_item_bottom_bar_item_photo).performClick();
        Await.until(() -> onScreen(text -> text.toString().endsWith(main.getString(R.string.issue_take_photo))) != null, 30000);
        click(onScreen(text -> text.toString().endsWith(main.getString(R.string.issue_take_photo))));
        Camera.takePhoto(main);
        Await.until(() -> find(fm, ImageMarkupReviewFragment.class) != null
                && find(fm, ImageMarkupReviewFragment.class).getView().findViewById(R.id.button_send).isShown(), 30000);
        find(fm, ImageMarkupReviewFragment.class).getView().findViewById(R.id.button_send).performClick();
        Await.until(() -> server("instance_item_attachments").contains("\"" + item + "\""), 30000);

        // the item's listed issue opens in the issue panel
        click(withText(row(fm, "Formwork checked"), "Formwork not checked"));
        Await.until(() -> find(fm, FieldIssueFragment.class) != null && find(fm, FieldIssueFragment.class).getView() != null
                && withText(find(fm, FieldIssueFragment.class).getView(), "Formwork not checked") != null, 30000);
    }

    @Test
    public void signsAChecklist() throws Exception {
        AppComponent app = SignIn.as("ana@example.com");
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        // made on the server by someone else: a handover sheet that only awaits its signature
        String title = "Handover " + System.nanoTime();
        String c = "/bim360/checklists/v1/containers/prj-alpha/";
        String id = handoverOnServer(title);
        MainActivity main = openListed(title);
        FragmentManager fm = main.getSupportFragmentManager();

        // the signature row's "Tap to sign" opens the signature pad; a stroke on it, then the create action, signs
        String tapToSign = main.getString(R.string.checklist_tap_to_sign);
        Await.until(() -> find(fm, ChecklistItemsFragment.class) != null && find(fm, ChecklistItemsFragment.class).getView() != null
                && row(fm, tapToSign) != null, 30000);
        click(withText(row(fm, tapToSign), tapToSign));
        Await.until(() -> find(fm, ChecklistSignatureFragment.class) != null && find(fm, ChecklistSignatureFragment.class).getView() != null, 30000);
        View pad = find(fm, ChecklistSignatureFragment.class).getView().findViewById(R.id.signaturePad);
        long t = android.os.SystemClock.uptimeMillis();
        float[][] stroke = {{10, 10}, {40, 30}, {80, 20}, {120, 50}};
        for (int i = 0; i < stroke.length; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == stroke.length - 1 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, action, stroke[i][0], stroke[i][1], 0));
        }
        com.evrinex.bim.docs.testing.Screens.menuItem(find(fm, ChecklistSignatureFragment.class).getView(), R.id.menu_checklist_signature_create);
        Await.until(() -> BackendStandIn.request("ana@example.com", c + "instance_signatures?filter%5BinstanceId%5D=" + id)
                .contains("\"isSigned\": true"), 30000);
    }

    @Test
    public void assignsASectionWithTheChecklistAssigneeListedFirst() throws Exception {
        AppComponent app = SignIn.as("ana@example.com");
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        // made on the server by someone else: a template whose sections take their own assignee, and its checklist assigned to Ben
        String c = "/bim360/checklists/v1/containers/prj-alpha/";
        String template = new org.json.JSONObject(BackendStandIn.request("ana@example.com", c + "templates",
                "{\"data\": {\"type\": \"templates\", \"attributes\": {\"title\": \"Site walk\", \"versionId\": \"1\", \"templateType\": {\"id\": 1,"
                        + " \"name\": \"Quality\"}, \"allowSectionAssignee\": true, \"sections\": [{\"title\": \"Access\","
                        + " \"items\": [{\"title\": \"Gates shut\", \"responseType\": {\"id\": 1, \"name\": \"Yes/No\"}}]}]}}}")).getJSONObject("data").getString("id");
        String title = "Access walk " + System.nanoTime();   // sorts first
        String id = new org.json.JSONObject(BackendStandIn.request("ana@example.com", c + "instances",
                "{\"data\": {\"type\": \"instances\", \"attributes\": {\"templateId\": \"" + template + "\", \"title\": \"" + title
                        + "\", \"assignees\": [{\"assigneeId\": \"OXY0002\"}]}}}"))
                .getJSONObject("data").getString("id");
        MainActivity main = openListed(title);
        FragmentManager fm = main.getSupportFragmentManager();

        // the section's assignee row opens the picker: Ben, the checklist's assignee, first and marked inherited; Ana is chosen
        String inherited = main.getString(R.string.section_assignee_inherited);
        Await.until(() -> find(fm, ChecklistItemsFragment.class) != null && find(fm, ChecklistItemsFragment.class).getView() != null
                && row(fm, inherited) != null, 30000);
        row(fm, inherited).performClick();
        androidx.recyclerview.widget.RecyclerView[] picker = new androidx.recyclerview.widget.RecyclerView[1];
        Await.until(() -> find(fm, ChecklistAssigneeFragment.class) != null && find(fm, ChecklistAssigneeFragment.class).getView() != null
                && (picker[0] = find(fm, ChecklistAssigneeFragment.class).getView().findViewById(R.id.recycler_view)).getChildCount() > 1, 30000);
        assertEquals(main.getString(R.string.section_assignee_inherit_checklist_assignee, "Ben Mason"),
                ((TextView) picker[0].getChildAt(0).findViewById(R.id.name)).getText().toString());
        click(withText(picker[0], "Ana Builder"));
        Await.until(() -> new org.json.JSONObject(BackendStandIn.request("ana@example.com", c + "instances/" + id + "?include=sections"))
                .getJSONArray("included").getJSONObject(0).getJSONObject("attributes").getJSONArray("assignees").toString().contains("OXY0001"), 30000);
    }

    /**
     * Another user archives a checklist that is being answered here: the server refuses the answer (and so the field issue
     * that its issue template made on the device) and the checklist's start. The overview's failed-sync banner opens
     * Retry and Discard: Discard takes the checklist back as the server has it, without that field issue; once the
     * checklist is restored, Retry sends the answer again and the server makes the issue.
     */
    @Test
    public void discardsThenRetriesAnAnswerTheServerRefused() throws Exception {
        AppComponent app = SignIn.as("ana@example.com");
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        app.projectSyncStatusManager().syncProject("prj-alpha").subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();   // as the project sync screen does
        String title = "Slab pour " + System.nanoTime();   // made on the server by someone else
        String c = "/bim360/checklists/v1/containers/prj-alpha/";
        String id = new org.json.JSONObject(BackendStandIn.request("ana@example.com", c + "instances",
                "{\"data\": {\"type\": \"instances\", \"attributes\": {\"templateId\": \"501\", \"title\": \"" + title + "\"}}}"))
                .getJSONObject("data").getString("id");
        String item = c + "instance_items/" + formwork().getString("id");
        MainActivity main = openListed(title);
        FragmentManager fm = main.getSupportFragmentManager();
        Await.until(() -> find(fm, ChecklistItemsFragment.class) != null && find(fm, ChecklistItemsFragment.class).getView() != null
                && row(fm, "Formwork checked") != null, 30000);
        BackendStandIn.archiveChecklist(id, true);   // by another user: the server takes no more changes to it

        answerNoUntilRefused(main, fm);
        click(onScreen(main.getString(R.string.discard_changes)));
        Await.until(() -> banner(fm) == null, 30000);
        click(withText(find(fm, ChecklistDetailsFragment.class).getView().findViewById(R.id.tabs), main.getString(R.string.items)));
        Await.until(() -> row(fm, "Formwork checked") != null && !row(fm, "Formwork checked").findViewById(R.id.negative_button).isSelected()
                && withText(row(fm, "Formwork checked"), "Formwork not checked") == null, 30000);
        assertTrue(new org.json.JSONObject(BackendStandIn.request("ana@example.com", item)).getJSONObject("data").getJSONObject("attributes").isNull("answer"));

        answerNoUntilRefused(main, fm);
        BackendStandIn.archiveChecklist(id, false);   // restored by the user who archived it
        click(onScreen(main.getString(R.string.retry)));
        Await.until(() -> new org.json.JSONObject(BackendStandIn.request("ana@example.com", item)).getJSONObject("data").getJSONObject("attributes")
                .optJSONArray("issuesIds").length() == 1 && banner(fm) == null, 30000);
    }

    /** Answers "Formwork checked" No (its row lists the issue made on the device), then opens the failed-sync dialog from the overview's banner. */
    private static void answerNoUntilRefused(MainActivity main, FragmentManager fm) throws Exception {
        click(row(fm, "Formwork checked").findViewById(R.id.negative_button));
        Await.until(() -> withText(row(fm, "Formwork checked"), "Formwork not checked") != null, 30000);
        click(withText(find(fm, ChecklistDetailsFragment.class).getView().findViewById(R.id.tabs), main.getString(R.string.overview)));
        Await.until(() -> banner(fm) != null, 30000);
        click(banner(fm));
        Await.until(() -> onScreen(main.getString(R.string.failed_to_sync)) != null && onScreen(main.getString(R.string.retry)) != null
                && onScreen(main.getString(R.string.discard_changes)) != null, 30000);
    }

    /** The overview's failed-sync banner, or null while it is not shown. */
    private static View banner(FragmentManager fm) {
        ChecklistOverviewFragment overview = find(fm, ChecklistOverviewFragment.class);
        return overview == null || overview.getView() == null ? null : withText(overview.getView(), overview.getString(R.string.daily_log_sync_failed));
    }

    @Test
    public void deletesASignature() throws Exception {
        AppComponent app = SignIn.as("ana@example.com");
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        // made and signed on the server by someone else: a handover sheet
        String title = "Signed handover " + System.nanoTime();
        String c = "/bim360/checklists/v1/containers/prj-alpha/";
        String id = handoverOnServer(title);
        BackendStandIn.request("ana@example.com", c + "instance_signatures_batch", "{\"data\": {\"type\": \"instance_signatures_batch\", \"attributes\": {\"instanceId\": "
                + id + ", \"update\": {\"signatures\": [{\"index\": 0, \"formalSignature\": {\"graphic\": {\"type\": \"SVG\", \"content\":"
                + " \"<svg xmlns='http://www.w3.org/2000/svg' width='100' height='50'><path d='M10 10 L80 20'/></svg>\"}}}]}}}}");
        String signatures = c + "instance_signatures?filter%5BinstanceId%5D=" + id;
        MainActivity main = openListed(title);
        FragmentManager fm = main.getSupportFragmentManager();

        // the signed row's delete control, then Delete in its dialog, clears the signature on the server
        String requiredBy = "Site manager";
        Await.until(() -> find(fm, ChecklistItemsFragment.class) != null && find(fm, ChecklistItemsFragment.class).getView() != null
                && row(fm, requiredBy) != null && row(fm, requiredBy).findViewById(R.id.checklist_signature_delete_btn).isShown(), 30000);
        click(row(fm, requiredBy).findViewById(R.id.checklist_signature_delete_btn));
        Await.until(() -> onScreen(main.getString(R.string.delete)) != null, 30000);
        click(onScreen(main.getString(R.string.delete)));
        Await.until(() -> !BackendStandIn.request("ana@example.com", signatures).contains("<svg"), 30000);
    }
}
