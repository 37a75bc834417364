/*
 * One long test walks the documents tab from a signed-in session with a selected project, finding
 * views by their text and waiting with Await.until for every step that crosses threads or the
 * network. The folder page's view is captured once and reused for each file click, so every viewer
 * that opens over it is closed or started as a separate activity before the next click. Most
 * results are checked only as intents recorded by the main activity's shadow. The web viewer alone
 * is built from its intent, to follow its page's image request through the web client's
 * interception to the bytes the backend serves.
 */
package com.evrinex.bim.docs.ui.storage.navigation;

import static com.evrinex.bim.docs.testing.Screens.click;
import static com.evrinex.bim.docs.testing.Screens.find;
import static com.evrinex.bim.docs.testing.Screens.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.BackendStandIn;
import com.evrinex.bim.docs.testing.Documents;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.photos.PhotoPagerFragment;
import com.evrinex.bim.docs.ui.storage.folder.StorageFolderFragment;
import com.evrinex.bim.docs.ui.storage.storage.StorageFragment;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.evrinex.bim.docs.ui.web.viewer.FileViewerActivity;
import com.evrinex.bim.docs.ui.web.viewer.FileViewerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The documents page lists the project's folders and files from the server, opens a folder
 * as a StorageFolderFragment page, and opens an image there in the photo pager, a PDF in the viewer,
 * a spreadsheet in an app on the device and a plan folder's image in the web viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageNavigationFragmentTest {

    /**
     * The project is selected before MainActivity is set up, so the documents tab opens on that
     * project's folders.
     */
    @Test
    public void opensAFolderAndInItAnImageAPdfAndASpreadsheet() throws Exception {
        AppComponent app = SignIn.as("ana@example.com");
        // Blocks on the first emitted project list and selects the one with the wanted id; with no
        // match the selection is left unchanged.
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        FragmentManager fm = main.getSupportFragmentManager();

        // The documents tab lists the project's top folder; opening it pushes a folder page.
        Await.until(() -> find(fm, StorageFragment.class) != null
                && withText(find(fm, StorageFragment.class).getView(), "Project Files") != null, 30000);
        // Opening the top folder pushes a StorageFolderFragment over the documents page.
        click(withText(find(fm, StorageFragment.class).getView(), "Project Files"));
        // Waits for both a file and a subfolder, so the folder's listing is in before any row is
        // clicked.
        Await.until(() -> find(fm, StorageFolderFragment.class) != null
                && withText(find(fm, StorageFolderFragment.class).getView(), "Facade.png") != null
                && withText(find(fm, StorageFolderFragment.class).getView(), "Site Photos") != null, 30000);
        // Captured once; the later clicks reuse this view, which holds only while the folder page
        // stays in place under each viewer.
        View page = find(fm, StorageFolderFragment.class).getView();

        // A spreadsheet is fetched and handed to an app on the device.
        Documents.installViewerApp();
        // A viewer app is installed just before this, so the spreadsheet's click can end in a
        // started ACTION_VIEW intent.
        click(withText(page, "Pour schedule.xlsx"));
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the intent that was polled; the one-element
        // array lets the lambda store it, and polling is needed because the file is fetched first.
        Await.until(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null, 30000);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        // The data path keeps the .xlsx suffix, so the intent points at the fetched copy of the
        // spreadsheet.
        assertTrue(started[0].getData().getPath().endsWith(".xlsx"));

        click(withText(page, "Facade.png"));
        Await.until(() -> find(fm, PhotoPagerFragment.class) != null, 30000);
        // Back closes the photo pager, so the next click lands on the folder page again.
        main.onBackPressed();
        // Waiting for the pager's removal keeps the next click from racing the fragment
        // transaction.
        Await.until(() -> find(fm, PhotoPagerFragment.class) == null);

        click(withText(page, "Site plan.pdf"));
        Await.until(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null, 30000);
        assertEquals(ViewerActivity.class.getName(), started[0].getComponent().getClassName());
        // The viewer reads its file from issueViewerState, so the clicked PDF must be stored there
        // by the time the viewer is started.
        assertEquals("Site plan.pdf", app.issueViewerState().getFile().getName());

        // An image among a plan folder's documents opens in the web viewer.
        click(withText(page, "Plans"));
        // Searched from the window's root because the Plans folder opens a page other than the
        // captured one.
        Await.until(() -> withText(main.getWindow().getDecorView(), "Crane layout.png") != null, 30000);
        click(withText(main.getWindow().getDecorView(), "Crane layout.png"));
        Await.until(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null, 30000);
        assertEquals(FileViewerActivity.class.getName(), started[0].getComponent().getClassName());

        // The viewer's page shows the image, and its request for the image is answered with the
        // bytes the viewer fetched from the backend.
        FileViewerActivity viewer = Robolectric.buildActivity(FileViewerActivity.class, started[0]).setup().get();
        WebView web = find(viewer.getSupportFragmentManager(), FileViewerFragment.class).getWebView();
        // The viewer fills its page with loadData, not a URL, so the test waits for load data to
        // appear.
        Await.until(() -> shadowOf(web).getLastLoadData() != null, 30000);
        // The DOTALL pattern keeps only the src of the img with id "img". If nothing matches,
        // replaceAll returns the whole page, which the next assertion then prints as its message.
        String src = shadowOf(web).getLastLoadData().data.replaceAll("(?s).*<img id=\"img\" src=\"([^\"]+)\".*", "$1");
        assertTrue(src, src.endsWith("/objects/doc-crane.png"));
        // Calls the client's string-URL interception overload, so the image request is answered
        // without any network load by the web view.
        WebResourceResponse image = shadowOf(web).getWebViewClient().shouldInterceptRequest(web, src);
        assertEquals("image/png", image.getMimeType());
        // The served bytes must equal a direct download of the same object from the backend.
        assertArrayEquals(BackendStandIn.download("ana@example.com", "/oss/v2/buckets/wip.dm.prod/objects/doc-crane.png"),
                image.getData().readAllBytes());
    }
}
