package com.evrinex.bim.docs.testing;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.service.SyncService;
import com.evrinex.bim.docs.di.component.AppComponent;

import android.content.Intent;
import android.net.ConnectivityManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Finds a document the way the documents page gets it: the signed-in user's projects are fetched
 * (the seed's first project, Harbor Tower, is chosen), the project's root folders synced and a folder page stored, then the
 * file is read back from the app's database (with its parent folder's type).
 */
public final class Documents {

    private Documents() {
    }

    public static FileEntity find(AppComponent app, String fileName) {
        return find(app, "prj-alpha", fileName);
    }

    public static FileEntity find(AppComponent app, String projectId, String fileName) {
        for (ProjectEntity project : app.projectManager().fetchProjects().toBlocking().first()) {
            if (projectId.equals(project.getId())) {
                app.projectManager().selectProject(project, 0);
            }
        }
        // As the main page does for the chosen project: its users (the signed-in user among them),
        // queued and sent by the running SyncService.
        Robolectric.buildService(SyncService.class).create();
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.loginManager().syncProjectUsers(projectId).toBlocking().first();
        try {
            Await.until(() -> !app.databaseHelper().getUsersByStatus(projectId).toBlocking().first().isEmpty(), 30000);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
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
}
