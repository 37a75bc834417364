package com.evrinex.bim.docs.issues.details;

import static com.evrinex.bim.docs.testing.Screens.click;
import static com.evrinex.bim.docs.testing.Screens.drawerItem;
import static com.evrinex.bim.docs.testing.Screens.find;
import static com.evrinex.bim.docs.testing.Screens.withDescription;
import static com.evrinex.bim.docs.testing.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.fragment.app.FragmentManager;

import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.data.local.prefs.RemotePrefs;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.ui.imagemarkup.view.review.ImageMarkupReviewFragment;
import com.evrinex.bim.docs.data.service.SyncService;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.Camera;
import com.evrinex.bim.docs.testing.BackendStandIn;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.issues.activities.comment.RfiCommentFragment;
import com.evrinex.bim.docs.ui.issues.list.projectissues.RfiListFragment;
import com.evrinex.bim.docs.ui.issues.viewer.RfiIssueFragment;
import com.evrinex.bim360.docs.layout.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;


/** From the drawer, a pull to refresh brings the server's RFI into the list; it opens with its details and a comment reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class RfiDetailsFragment2Test {

    /** The stand-in's RFI comments, as the server holds them. */
    private static String serverComments() throws Exception {
        return BackendStandIn.request("ana@example.com", "/bim360/rfis/v1/containers/ic-alpha/comments");
    }

    /**
     * Assigned only inside openRfi, so each test must call openRfi before it reads strings or
     * fragments through this field.
     */
    private MainActivity main;

    /** Signed in on prj-alpha, the RFIs page from the drawer: a pull to refresh lists RFI-001, which opens with its comment bar. */
    private View openRfi() throws Exception {
        // Every later step runs as this user and reads the app's managers from the returned
        // component.
        AppComponent app = SignIn.as("ana@example.com");
        // The drawer offers Issues and RFIs with layout in viewer off (README), stored as the configuration loader does.
        new RemotePrefs(RuntimeEnvironment.getApplication()).putAll(Map.of("layout_in_viewer_enabled", false));
        // Fetches the project list and blocks on the first emission; if no project has the id
        // prj-alpha, none is selected here.
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        // A sticky broadcast stays delivered to receivers that register later, so the activity
        // started next still sees the connectivity change.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        main = Robolectric.setupActivity(MainActivity.class);
        Robolectric.buildService(SyncService.class).create(); // MainFragment started it
        FragmentManager fm = main.getSupportFragmentManager();
        drawerItem(main, R.id.nav_project_rfis);
        // The list fragment can appear only after the drawer navigation runs, so the wait comes
        // before the panel is looked up.
        Await.until(() -> find(fm, RfiListFragment.class) != null, 30000);
        View panel = find(fm, RfiDetailsFragment2.class).getView();
        SwipeRefreshLayout swipe = panel.findViewById(R.id.swipe_refresh_layout);
        // The refresh listener is a private field of SwipeRefreshLayout; it is read by reflection
        // and called directly, which is what a completed pull would call.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh(); // the user pulls the list down
        // The row appears only once the refresh has pulled the server's RFI into the list, so this
        // wait fails if the refresh brings nothing.
        Await.until(() -> withText(panel, text -> text.toString().contains("RFI-001")) != null, 30000);
        View row = withText(panel, text -> text.toString().contains("RFI-001"));
        // The text is read from the TextView itself, before the walk up the hierarchy replaces row
        // with a container.
        String rowText = ((TextView) row).getText().toString();
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick(); // the row
        Await.until(() -> find(fm, RfiIssueFragment.class) != null && withText(panel, text -> text.toString().contains("Slab edge detail")) != null, 30000);
        View page = find(fm, RfiIssueFragment.class).getView();   // the toolbar's title is the RFI's identifier, as the list row shows it; type, status and tabs head the details
        Await.until(() -> withText(page.findViewById(R.id.spinner_container), "Open") != null, 30000);
        // The row text minus the title gives the identifier: a row "RFI-001 Slab edge detail"
        // leaves "RFI-001", which must equal the collapsing toolbar's title.
        assertEquals(rowText.replace(" Slab edge detail", ""), String.valueOf(((CollapsingToolbarLayout) page.findViewById(R.id.collapsing_toolbar)).getTitle()));
        // The app name must not appear anywhere on the details page.
        org.junit.Assert.assertNull(withText(page, main.getString(R.string.app_name)));
        // Passes the toolbar, the type label, the status, the Details tab and the title, in that
        // order, to topDown.
        FieldIssueDetailsFragment2Test.topDown(page.findViewById(R.id.issues_details_toolbar), withText(page, "RFI"), withText(page.findViewById(R.id.spinner_container), "Open"),
                withText(page, "Details"), withText(page.findViewById(R.id.issue_title_container), "Slab edge detail"));
        org.junit.Assert.assertNull(withText(panel, android.text.Html.fromHtml(main.getString(R.string.failed_to_sync_underlined)).toString()));   // synced: no sync-failed text
        click(withText(page, main.getString(R.string.activity)));   // the Activity tab, under which the comment bar shows
        // The comment fragment can exist before its view is attached and visible, so all three are
        // checked before the view is returned.
        Await.until(() -> find(fm, RfiCommentFragment.class) != null && find(fm, RfiCommentFragment.class).getView() != null
                && find(fm, RfiCommentFragment.class).getView().isShown(), 30000);
        return find(fm, RfiCommentFragment.class).getView(); // the comment bar under the RFI
    }

    @Test
    public void listsOpensAndCommentsOnAnRfi() throws Exception {
        View rfi = openRfi();
        // The nanosecond suffix makes the text unique, so the server check cannot match a comment
        // left by an earlier run.
        String comment = "Use detail 4 at C/4, " + System.nanoTime();
        rfi.findViewById(R.id.comment_edit_text).requestFocus();   // the user taps the field: the mention and send buttons show
        ((TextView) rfi.findViewById(R.id.comment_edit_text)).setText(comment);
        String send = main.getString(R.string.issue_comment_send);
        // The send button is found by its content description and waited on until enabled, which
        // it is only after text is in the field.
        Await.until(() -> withDescription(rfi, send) != null && withDescription(rfi, send).isEnabled(), 30000);
        click(withDescription(rfi, send));
        Await.until(() -> serverComments().contains(comment), 30000);
    }

    /** A photo taken from the RFI's comment bar (the camera's result comes back as the system delivers it) is uploaded to the RFI. */
    @Test
    public void addsAPhotoToAnRfi() throws Exception {
        Robolectric.setupContentProvider(FilesProvider.class); // the system creates the manifest's providers at start
        // The shadow application reports CAMERA as granted, so a permission check made by the
        // camera button passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        View rfi = openRfi();
        click(withDescription(rfi, main.getString(R.string.issue_take_photo)));   // the bar's camera button
        // After the camera result is delivered, the markup review with its Send button is awaited.
        Camera.takePhoto(main);
        FragmentManager fm = main.getSupportFragmentManager();
        String send = main.getString(R.string.image_markup_send);
        Await.until(() -> find(fm, ImageMarkupReviewFragment.class) != null
                && withText(find(fm, ImageMarkupReviewFragment.class).getView(), send) != null, 30000);
        click(withText(find(fm, ImageMarkupReviewFragment.class).getView(), send));   // the review's Send
        Await.until(() -> serverAttachments().contains("\"issue_id\": \"rfi-0001\""), 30000); // no other test adds one
        // (?s) lets the dots span the whole multi-line body, so the entire response becomes the
        // object path; for a urn "urn:adsk.objects:os.object:b1/photo.jpg" the result is
        // "/oss/v2/buckets/b1/objects/photo.jpg". The leading greedy .* makes the last matching
        // urn in the body win, and a body with no match is left unchanged.
        String object = serverAttachments().replaceAll("(?s).*\"urn\": \"urn:adsk.objects:os.object:([^/]+)/([^\"]+)\".*", "/oss/v2/buckets/$1/objects/$2");
        assertTrue(object, BackendStandIn.request("ana@example.com", object).contains("JFIF")); // the photo itself was uploaded
    }

    /** The stand-in's issue attachments, as the server holds them. */
    private static String serverAttachments() throws Exception {
        return BackendStandIn.request("ana@example.com", "/issues/v1/containers/ic-alpha/attachments");
    }
}
