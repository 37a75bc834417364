package com.evrinex.bim.docs.testing;

import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.service.SyncService;
import com.evrinex.bim.docs.di.component.AppComponent;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;

import com.evrinex.bim360.docs.layout.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Finds a document the way the documents page gets it: the signed-in user's projects are fetched
 * (the seed's first project, Harbor Tower, is chosen), the project's root folders synced and a folder page stored, then the
 * file is read back from the app's database (with its parent folder's type).
 */
public final class Documents {

    private Documents() {
    }

    /**
     * Shorthand for the prj-alpha project; the three-argument form does all the work.
     */
    public static FileEntity find(AppComponent app, String fileName) {
        return find(app, "prj-alpha", fileName);
    }

    public static FileEntity find(AppComponent app, String projectId, String fileName) {
        // Selects every fetched project whose id matches; if none matches, nothing is selected and
        // the search still runs against projectId.
        for (ProjectEntity project : app.projectManager().fetchProjects().toBlocking().first()) {
            if (projectId.equals(project.getId())) {
                app.projectManager().selectProject(project, 0);
            }
        }
        // As the main page does for the chosen project: its users (the signed-in user among them),
        // queued and sent by the running SyncService.
        Robolectric.buildService(SyncService.class).create();
        // The broadcast is sticky, so receivers registered after this call still get the
        // connectivity change when they register.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.loginManager().syncProjectUsers(projectId).toBlocking().first();
        try {
            // Blocks until the database lists at least one active user of the project; a timeout
            // or any other failure surfaces as an AssertionError carrying the cause.
            Await.until(() -> !app.databaseHelper().getActiveUsers(projectId).toBlocking().first().isEmpty(), 30000);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Page 0 of each root folder is fetched first so its files are stored before
        // getFilesForFolder reads them; the first name match wins, so with duplicate names the
        // earlier folder's file is returned.
        for (FolderEntity folder : app.projectManager().getFolders(projectId).toBlocking().first()) {
            app.folderSyncRepository().getFolderPage(folder, 0).toBlocking().first();
            for (FileEntity file : app.folderSyncRepository().getFilesForFolder(folder.getId())
                    .toBlocking().first()) {
                if (fileName.equals(file.getName())) {
                    return file;
                }
            }
        }
        throw new AssertionError("no document " + fileName);
    }

    /** Taps the download control of the page's row labelled name; it must be shown. */
    public static void download(View page, String name) {
        View row = Screens.withText(page, name);
        while (row.findViewById(R.id.download_button) == null) row = (View) row.getParent();
        View control = row.findViewById(R.id.download_button);
        // isShown is false if the control or any of its ancestors is not visible, so a hidden
        // control fails here instead of being clicked.
        if (!control.isShown()) throw new AssertionError("no download control on " + name);
        control.performClick();
    }

    /** An app on the device that views any file: where the documents page hands the files it can't show. */
    public static void installViewerApp() {
        Robolectric.setupContentProvider(FilesProvider.class); // the system creates the manifest's providers at start
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.ViewActivity");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(viewer);
        // Files with and without a known MIME type.
        for (IntentFilter anyFile : new IntentFilter[]{new IntentFilter(Intent.ACTION_VIEW), IntentFilter.create(Intent.ACTION_VIEW, "*/*")}) {
            // startActivity resolves implicit intents only to activities whose filters carry
            // CATEGORY_DEFAULT, so without it the viewer would never be chosen.
            anyFile.addCategory(Intent.CATEGORY_DEFAULT);
            // Only intents with content: URIs match, as served by a ContentProvider such as
            // FilesProvider.
            anyFile.addDataScheme("content");
            pm.addIntentFilterForActivity(viewer, anyFile);
        }
    }
}
