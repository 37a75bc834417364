package com.evrinex.bim.docs.sync;

import static com.evrinex.bim.docs.testing.Screens.click;
import static com.evrinex.bim.docs.testing.Screens.drawerItem;
import static com.evrinex.bim.docs.testing.Screens.find;
import static com.evrinex.bim.docs.testing.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.service.SyncService;
import com.evrinex.bim.docs.data.worker.storage.DownloadFileWorker;
import com.evrinex.bim.docs.data.worker.storage.DownloadFolderWorker;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.Connectivity;
import com.evrinex.bim.docs.testing.Documents;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.photos.PhotoPagerFragment;
import com.evrinex.bim.docs.ui.storage.downloads.DownloadsFolderFragment;
import com.evrinex.bim.docs.ui.storage.folder.StorageFolderFragment;
import com.evrinex.bim.docs.ui.storage.storage.StorageFragment;
import com.evrinex.bim360.docs.layout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * Files, a drawing and a folder kept from their rows on the documents page are downloaded (the system
 * DownloadManager's part is played here: fetch, mark successful, DOWNLOAD_COMPLETE), listed on the
 * downloads screens, and the files open with the network off; a running download is cancelled
 * from its row.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadManagerTest {

    private final Set<Long> completed = new HashSet<>();

    /** What the system DownloadManager does for each queued request: fetch it, then report it done. */
    private boolean completeSystemDownloads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowDownloadManager dm = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        for (long id = 0; id < 100; id++) {
            DownloadManager.Request request = dm.getRequest(id);
            if (request == null || !completed.add(id)) continue;
            HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(request).getUri().toString()).openConnection();
            for (Pair<String, String> header : shadowOf(request).getRequestHeaders()) {
                c.setRequestProperty(header.first, header.second);
            }
            byte[] body;
            try (InputStream in = c.getInputStream()) {
                body = in.readAllBytes();
            }
            Uri local = ContentUris.withAppendedId(Uri.parse("content://downloads/all_downloads"), id);
            shadowOf(context.getContentResolver()).registerInputStream(local, new ByteArrayInputStream(body));
            shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
            context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
        return true;
    }

    private static boolean synced(AppComponent app, FileEntity file) {
        OfflineFilesRecordEntity record = app.fileViewerManager().findRecord(file).toBlocking().first();
        return record != null && record.getSyncStatus() == SyncStatus.SYNCED;
    }

    @Test
    public void filesAndFolderKeptFromTheirRowsAreListedAndOpenOffline() throws Exception {
        AppComponent app = SignIn.as("ana@example.com");
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        app.downloadManager2();   // built at start by LauncherPresenter
        Robolectric.buildService(SyncService.class).create();
        Connectivity.set(true);

        // On the documents page, the rows' download controls keep two files and a folder.
        MainActivity docs = Robolectric.setupActivity(MainActivity.class);
        FragmentManager fm = docs.getSupportFragmentManager();
        openProjectFiles(fm);
        // While a file's download runs, its row shown again (its folder opened anew) offers the
        // cancel control; cancelling, once confirmed, stops it: the system download is removed and
        // the record marked canceled.
        ShadowDownloadManager system = shadowOf((DownloadManager) docs.getSystemService(Context.DOWNLOAD_SERVICE));
        View screen = docs.getWindow().getDecorView();
        openPlans(screen);
        Documents.download(screen, "Crane layout.png");
        Await.until(() -> system.getRequestCount() == 1, 30000);
        docs.onBackPressed();
        openPlans(screen);
        Await.until(() -> shown(screen, "Crane layout.png", R.id.cancel_download_button), 30000);
        click(control(screen, "Crane layout.png", R.id.cancel_download_button));
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Await.until(() -> system.getRequestCount() == 0 && app.fileViewerManager()
                .findRecordByUrn("urn:adsk.wipprod:dm.lineage:doc-crane").toBlocking().first().getSyncStatus() == SyncStatus.CANCELED, 30000);
        docs.onBackPressed();
        // Kept again (its folder opened anew), the drawing stays: a document besides the files.
        openPlans(screen);
        Documents.download(screen, "Crane layout.png");
        docs.onBackPressed();

        for (String name : new String[]{"Facade.png", "Pour schedule.xlsx", "Site Photos"}) {
            Documents.download(find(fm, StorageFolderFragment.class).getView(), name);
        }

        String folder = "urn:adsk.wipprod:fs.folder:co.alpha-photos";
        Await.until(() -> completeSystemDownloads()
                && app.folderSyncRepository().getDownloadedFiles().toBlocking().first().size() == 3
                && app.folderSyncRepository().getDownloadedFolders().toBlocking().first().size() == 1
                && app.folderSyncRepository().getDownloadedFiles().toBlocking().first().stream().allMatch(f -> synced(app, f))
                && app.databaseHelper().getFilesInFolder(folder).toBlocking().first().stream().allMatch(f -> synced(app, f))
                && !app.databaseHelper().getFilesInFolder(folder).toBlocking().first().isEmpty(), 60000);
        // The folder was readied by its worker, and its files fetched by the file worker.
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfosByTag(DownloadFolderWorker.class.getName()).get().get(0).getState());
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfosByTag(DownloadFileWorker.TAG).get().get(0).getState());

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        drawerItem(main, R.id.nav_downloads);
        View root = main.getWindow().getDecorView();
        Await.until(() -> withText(root, "Site Photos") != null && withText(root, "Crane layout.png") != null, 30000);
        // Under the Documents section, the Files section's rows are shown once the user scrolls down to them.
        RecyclerView rows = find(main.getSupportFragmentManager(), DownloadsFolderFragment.class).getView().findViewById(R.id.recycler_view);
        Await.until(() -> {
            if (withText(root, "Facade.png") == null) rows.scrollBy(0, rows.getHeight() / 2);
            return withText(root, "Facade.png") != null && withText(root, "Pour schedule.xlsx") != null;
        }, 30000);
        assertFalse(find(main.getSupportFragmentManager(), DownloadsFolderFragment.class).getView()
                .findViewById(R.id.empty_state_message).isShown());

        app.appNetworkMonitor().setOffline();
        Documents.installViewerApp();
        open(root, "Facade.png");
        Await.until(() -> find(main.getSupportFragmentManager(), PhotoPagerFragment.class) != null, 30000);
        assertEquals("Facade.png", app.issueViewerState().getFile().getName());
        main.onBackPressed();
        open(root, "Pour schedule.xlsx");
        Intent[] started = new Intent[1];
        Await.until(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(started[0].getAction()), 30000);
    }

    /** Offline, a kept copy opens after the user confirms it. */
    private static void open(View root, String name) throws Exception {
        click(withText(root, name));
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** On the documents page, Project Files, once it lists Site Photos. */
    private static void openProjectFiles(FragmentManager fm) throws Exception {
        Await.until(() -> find(fm, StorageFragment.class) != null
                && withText(find(fm, StorageFragment.class).getView(), "Project Files") != null, 30000);
        click(withText(find(fm, StorageFragment.class).getView(), "Project Files"));
        Await.until(() -> find(fm, StorageFolderFragment.class) != null
                && withText(find(fm, StorageFolderFragment.class).getView(), "Site Photos") != null, 30000);
    }

    /** Opens the Plans folder from the Project Files page, until its image's row is shown. */
    private static void openPlans(View screen) throws Exception {
        Await.until(() -> withText(screen, "Crane layout.png") == null && withText(screen, "Plans") != null, 30000);
        click(withText(screen, "Plans"));
        Await.until(() -> withText(screen, "Crane layout.png") != null, 30000);
    }

    /** Whether the control of the page's row labelled name is shown. */
    private static boolean shown(View page, String name, int id) {
        View control = control(page, name, id);
        return control != null && control.isShown();
    }

    /** The control of the page's row labelled name, or null while the row is not shown. */
    private static View control(View page, String name, int id) {
        View row = withText(page, name);
        while (row != null && row.findViewById(id) == null) row = (View) row.getParent();
        return row == null ? null : row.findViewById(id);
    }

    /**
     * Site Photos, which the server sends without a permission type of its own, is stored, once
     * the user opens Project Files, with its path (by which its offline content is kept and
     * cancelled) and with Project Files' permission type.
     */
    @Test
    public void aSubfolderWithoutItsOwnPermissionTypeKeepsItsPath() throws Exception {
        AppComponent app = SignIn.as("ana@example.com");
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        MainActivity docs = Robolectric.setupActivity(MainActivity.class);
        FragmentManager fm = docs.getSupportFragmentManager();
        openProjectFiles(fm);

        FolderEntity photos = app.databaseHelper().getFolderByUrn("urn:adsk.wipprod:fs.folder:co.alpha-photos").toBlocking().first();
        assertEquals("Project Files/Site Photos", photos.getPath());
        assertEquals("control", photos.getPermissionType());
    }
}
