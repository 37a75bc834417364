/*
 * A Robolectric end-to-end test of the field issue form's photo flow. It signs in, sets up the
 * provider, camera permission, project sync and connectivity, then opens the create form from the
 * field issues page. The first photo goes from the camera through the review screen into the form,
 * is opened from gallery to pager, and is deleted there. The second photo gets a stroke drawn
 * through the markup screen before it is attached. The test then saves the issue and uses
 * attachmentOf to find the stored object, comparing its bytes with the file on the device.
 */
package com.evrinex.bim.docs.ui.photos;

import static com.evrinex.bim.docs.testing.Screens.click;
import static com.evrinex.bim.docs.testing.Screens.drawerItem;
import static com.evrinex.bim.docs.testing.Screens.findVisible;
import static com.evrinex.bim.docs.testing.Screens.onScreen;
import static com.evrinex.bim.docs.testing.Screens.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.data.local.prefs.RemotePrefs;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.service.SyncService;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.BackendStandIn;
import com.evrinex.bim.docs.testing.Camera;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.ui.imagemarkup.view.markup.ImageMarkupFragment;
import com.evrinex.bim.docs.ui.imagemarkup.view.review.ImageMarkupReviewFragment;
import com.evrinex.bim.docs.ui.issues.create.CreateFieldIssueFragment;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.layout.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/**
 * In the field issue form a photo is taken from the camera source (the camera's result
 * comes back through onActivityResult as the system delivers it), lands in the form's attachments,
 * is shown in the gallery and the pager, and is deleted. On another, the review screen's Add markup (the
 * photo markup) draws a stroke and saves it over the photo that is then attached (Robolectric's default
 * graphics draw no pixels: the attached file is checked to be the markup's canvas, not the camera's picture);
 * saved, the issue takes that drawn photo to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoSourcePickerTest {

    @Test
    public void cameraPhotoLandsInTheIssueFormAndIsShownInGalleryAndPagerThenDeletedAndADrawnOneReachesTheServer() throws Exception {
        AppComponent app = SignIn.as("ana@example.com");
        // The drawer offers Issues and RFIs with layout in viewer off (README), stored as the configuration loader does.
        new RemotePrefs(RuntimeEnvironment.getApplication()).putAll(Map.of("layout_in_viewer_enabled", false));
        // The system creates the manifest's providers at the process start; Robolectric 4.18 does not.
        Robolectric.setupContentProvider(FilesProvider.class);
        // The camera permission is granted up front, so choosing take photo goes straight to the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        // The sync runs on an io thread while blockingGet makes the test wait for it to finish.
        app.projectSyncStatusManager().syncProject("prj-alpha").subscribeOn(Schedulers.io()).blockingGet();   // as the project sync screen does
        // A sticky broadcast is kept and delivered to receivers that register later, so screens
        // created after this line still learn about connectivity.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Robolectric.buildService(SyncService.class).create();   // MainFragment.showMainPage starts it
        FragmentManager fm = main.getSupportFragmentManager();
        drawerItem(main, R.id.nav_project_field_issues);
        // The button must exist and be shown before it is clicked; the field issues page lays it
        // out after the drawer item is opened.
        Await.until(() -> main.findViewById(R.id.create_issue_button) != null && main.findViewById(R.id.create_issue_button).isShown(), 30000);
        main.findViewById(R.id.create_issue_button).performClick();
        Await.until(() -> findVisible(fm, CreateFieldIssueFragment.class) != null, 30000);
        // title, and the buttons the test clicks later, are looked up in this form view, so the
        // later steps all act on the same form.
        View form = findVisible(fm, CreateFieldIssueFragment.class).getView();

        TextView title = form.findViewById(R.id.issue_details_photos_title);
        // a camera photo lands in the attachments, is shown in the gallery and the pager, and is deleted there
        form.findViewById(R.id.issue_details_photos_add_btn).performClick();
        Await.until(() -> onScreen(main.getString(R.string.issue_take_photo)) != null);
        click(onScreen(main.getString(R.string.issue_take_photo)));
        // Camera.takePhoto hands the camera's result back to main; the review screen follows.
        Camera.takePhoto(main);
        Await.until(() -> findVisible(fm, ImageMarkupReviewFragment.class) != null
                && findVisible(fm, ImageMarkupReviewFragment.class).getView().findViewById(R.id.button_send).isShown(), 30000);
        findVisible(fm, ImageMarkupReviewFragment.class).getView().findViewById(R.id.button_send).performClick();
        // The title formatted with count 1 shows the photo is in the form's attachments;
        // contentEquals compares it with the view's CharSequence directly.
        Await.until(() -> main.getString(R.string.issue_photos_title, 1).contentEquals(title.getText()), 30000);
        form.findViewById(R.id.issue_details_gallery_btn).performClick();
        // A child count of 1 means the gallery has laid out the single photo, and clicking child 0
        // opens the pager.
        Await.until(() -> findVisible(fm, PhotoGalleryFragment.class) != null
                && ((RecyclerView) findVisible(fm, PhotoGalleryFragment.class).getView().findViewById(R.id.recycler_view)).getChildCount() == 1, 30000);
        ((RecyclerView) findVisible(fm, PhotoGalleryFragment.class).getView().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        Await.until(() -> findVisible(fm, PhotoPagerFragment.class) != null, 30000);
        com.evrinex.bim.docs.testing.Screens.menuItem(findVisible(fm, PhotoPagerFragment.class).getView().findViewById(R.id.toolbar), R.id.menu_item_delete_photo);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Going back to the default title means the attachment count dropped after the positive
        // button confirmed the delete.
        Await.until(() -> main.getString(R.string.issue_photos_title_default).contentEquals(title.getText()), 30000);

        // another: the review's Add markup draws a stroke on it and saves it over the photo that is then attached
        Await.until(() -> findVisible(fm, PhotoPagerFragment.class) == null && form.isShown(), 30000);
        form.findViewById(R.id.issue_details_photos_add_btn).performClick();
        Await.until(() -> onScreen(main.getString(R.string.issue_take_photo)) != null);
        click(onScreen(main.getString(R.string.issue_take_photo)));
        // The returned file is kept because the markup saves over it, so it is later read as the
        // attachment's file.
        File photo = Camera.takePhoto(main);
        Await.until(() -> findVisible(fm, ImageMarkupReviewFragment.class) != null
                && findVisible(fm, ImageMarkupReviewFragment.class).getView().findViewById(R.id.button_send).isShown(), 30000);
        // Add markup is chosen from the review toolbar instead of send, which opens the markup
        // screen.
        com.evrinex.bim.docs.testing.Screens.menuItem(findVisible(fm, ImageMarkupReviewFragment.class).getView().findViewById(R.id.toolbar), R.id.menu_add_markup);
        // The hidden progress bar shows the image is loaded, so the canvas has the size the touch
        // points below are computed from.
        Await.until(() -> findVisible(fm, ImageMarkupFragment.class) != null
                && !findVisible(fm, ImageMarkupFragment.class).getView().findViewById(R.id.markup_fragment_progress_bar).isShown(), 30000);
        View markup = findVisible(fm, ImageMarkupFragment.class).getView();
        View canvas = markup.findViewById(R.id.markup_image);
        for (int i = 0; i <= 10; i++) {   // a freehand stroke across the photo
            // Event 0 is DOWN, event 10 is UP and events 1 to 9 are MOVE: one stroke of 11 events.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x runs from 2/14 to 12/14 of the width at half height, for example 100 to 600 in
            // steps of 50 on a 700 px canvas; the event time is i ms.
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, i, action, canvas.getWidth() * (i + 2) / 14f, canvas.getHeight() / 2f, 0));
        }
        assertTrue(markup.findViewById(R.id.markup_post).isEnabled());   // save is enabled once a stroke is drawn
        markup.findViewById(R.id.markup_post).performClick();
        // The markup screen closing and send showing again means the review screen is back with
        // the marked-up photo.
        Await.until(() -> findVisible(fm, ImageMarkupFragment.class) == null
                && findVisible(fm, ImageMarkupReviewFragment.class).getView().findViewById(R.id.button_send).isShown(), 30000);
        findVisible(fm, ImageMarkupReviewFragment.class).getView().findViewById(R.id.button_send).performClick();
        Await.until(() -> main.getString(R.string.issue_photos_title, 1).contentEquals(title.getText()), 30000);
        // The camera's file is read again after the markup has written to it.
        Bitmap attached = BitmapFactory.decodeFile(photo.getPath());   // the attachment's file
        // Sizes are compared as "WxH" strings, so a failure shows width and height together.
        assertEquals(canvas.getWidth() + "x" + canvas.getHeight(), attached.getWidth() + "x" + attached.getHeight());
        // The bytes are read before saving the issue, to compare with the server's copy byte for
        // byte.
        byte[] drawn = Files.readAllBytes(photo.toPath());

        // saved, the issue takes the drawn photo to the server
        form.findViewById(R.id.issue_details_field_type_container).performClick();
        // The type list is open once "Defect" appears; choosing Observation should turn the field
        // into "Quality > Observation".
        Await.until(() -> withText(form, "Defect") != null, 30000);
        click(withText(form, "Observation"));
        Await.until(() -> withText(form, "Quality > Observation") != null);
        // The nanoTime suffix makes the title unique, so attachmentOf finds this run's issue among
        // others on the server.
        String issueTitle = "Cracked slab " + System.nanoTime();
        ((EditText) form.findViewById(R.id.title)).setText(issueTitle);
        // The done menu item saves the issue, which uploads its attachment.
        com.evrinex.bim.docs.testing.Screens.menuItem(form.findViewById(R.id.toolbar), R.id.menu_create_item_done);
        // A one-element array lets the lambda store the lookup result; the condition holds once
        // the result is non-null.
        String[] object = new String[1];
        Await.until(() -> (object[0] = attachmentOf(issueTitle)) != null, 30000);
        // Byte equality proves the uploaded file is the drawn photo, not the camera's picture.
        assertArrayEquals(drawn, BackendStandIn.download("ana@example.com", object[0]));
    }

    /** Where the server keeps the photo attached to its field issue with this title (its OSS object), or null. */
    private static String attachmentOf(String title) throws Exception {
        // Both requests use the same container path of project prj-alpha.
        String c = "/issues/v1/containers/ic-alpha/";
        // Only the first 1000 issues are read in one request; an issue beyond that limit would not
        // be found.
        JSONArray issues = new JSONObject(BackendStandIn.request("ana@example.com", c + "quality-issues?page[limit]=1000")).getJSONArray("data");
        JSONArray attachments = new JSONObject(BackendStandIn.request("ana@example.com", c + "attachments")).getJSONArray("data");
        for (int i = 0; i < issues.length(); i++) {
            // optString gives an empty string when an issue has no title, so such issues never
            // match.
            if (!title.equals(issues.getJSONObject(i).getJSONObject("attributes").optString("title"))) continue;
            for (int j = 0; j < attachments.length(); j++) {
                JSONObject attachment = attachments.getJSONObject(j).getJSONObject("attributes");
                // An attachment belongs to the issue when its issue_id equals the issue's id; the
                // first such attachment wins.
                if (issues.getJSONObject(i).getString("id").equals(attachment.optString("issue_id"))) {
                    // The URN becomes an OSS download path:
                    // "urn:adsk.objects:os.object:b1/p/x.jpg" gives
                    // "/oss/v2/buckets/b1/objects/p/x.jpg", splitting at the first slash.
                    return attachment.getString("urn").replaceAll("urn:adsk.objects:os.object:([^/]+)/(.+)", "/oss/v2/buckets/$1/objects/$2");
                }
            }
        }
        // null keeps the caller's wait polling until the upload shows up or the time runs out.
        return null;
    }
}
