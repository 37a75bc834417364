package com.evrinex.bim.docs.sync;

import static com.evrinex.bim.docs.testing.Screens.drawerItem;
import static com.evrinex.bim.docs.testing.Screens.find;
import static com.evrinex.bim.docs.testing.Screens.withText;
import static org.junit.Assert.assertEquals;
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

import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.FolderResponse2;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.service.SyncService;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.Connectivity;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.layout.R;
import com.evrinex.bim.docs.ui.photos.PhotoPagerFragment;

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
 * Job 5: a file and a folder taken offline are downloaded (the system DownloadManager's part is
 * played here: fetch, mark successful, DOWNLOAD_COMPLETE), listed on the downloads screens, and the
 * file opens with the network off.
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
    public void fileAndFolderAreDownloadedListedAndOpenOffline() throws Exception {
        AppComponent app = SignIn.as("ana@example.com");
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        app.downloadManager2();   // built at start by LauncherPresenter
        Robolectric.buildService(SyncService.class).create();
        Connectivity.set(true);

        FileEntity facade = null;
        FolderEntity photos = null;
        for (FolderEntity root : app.projectManager().getFolders("prj-alpha").toBlocking().first()) {
            FolderResponse2 page = app.folderSyncRepository().getFolderPage(root, 0).toBlocking().first();
            for (FileEntity f : page.getDocuments()) if ("Facade.png".equals(f.getName())) facade = f;
            for (FolderEntity f : page.getFolders()) if ("Site Photos".equals(f.getName())) photos = f;
        }
        app.offlineDownloadManager().downloadFile(facade).toBlocking().first();
        app.offlineDownloadManager().downloadFolder(photos);

        FileEntity file = facade;
        FolderEntity folder = photos;
        Await.until(() -> completeSystemDownloads()
                && app.folderSyncRepository().getDownloadedFiles().toBlocking().first().size() == 1
                && app.folderSyncRepository().getDownloadedFolders().toBlocking().first().size() == 1
                && synced(app, file) && app.databaseHelper().getFilesInFolder(folder.getUrn()).toBlocking().first()
                        .stream().allMatch(f -> synced(app, f))
                && !app.databaseHelper().getFilesInFolder(folder.getUrn()).toBlocking().first().isEmpty(), 60000);

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        drawerItem(main, R.id.nav_downloads);
        View root = main.getWindow().getDecorView();
        Await.until(() -> withText(root, "Facade.png") != null && withText(root, "Site Photos") != null, 30000);

        app.appNetworkMonitor().setOffline();
        View item = withText(root, "Facade.png");
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        // Offline, the kept copy opens after the user confirms it.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> find(main.getSupportFragmentManager(), PhotoPagerFragment.class) != null, 30000);
        assertEquals("Facade.png", app.issueViewerState().getFile().getName());
    }
}
