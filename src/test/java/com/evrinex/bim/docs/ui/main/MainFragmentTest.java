/*
 * Robolectric tests of the main screen's prompt about the missing "Layout Point" issue type in
 * project prj-beta. freshProgram resets the static flags of MainFragmentPresenter and
 * IssueSyncManager that both tests go through. openMain then drives one fixed order: sign in,
 * select and sync the project, start SyncService, and report connectivity. Next it waits for the
 * sync flag to clear, opens MainActivity, waits for the flag to be set again, and cycles the
 * activity so the fragment asks. message() reads the text of whatever dialog is showing.
 */
package com.evrinex.bim.docs.ui.main;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.service.SyncService;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.BackendStandIn;
import com.evrinex.bim.docs.testing.Connectivity;
import com.evrinex.bim.docs.testing.Documents;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.ui.storage.StorageType;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.evrinex.bim360.docs.layout.R;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * In a project without the "Layout Point" issue type (River Bridge) the main screen asks a
 * project admin to create it, and the type reaches the server; anyone else is told not_admin.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)   // the refusal first: the admin's type stays on the shared stand-in
public class MainFragmentTest {

    /** Robolectric keeps class statics between the tests of a class: back to the program's start values. */
    @Before
    public void freshProgram() {
        // These are static fields, so without the reset the second test would start with the first
        // test's sync and layout flags, ids and attribute lists.
        MainFragmentPresenter.customAttrsSynced = false;
        IssueSyncManager.syncEnabled = IssueSyncManager.layoutCreateRequested = IssueSyncManager.layoutCreateInProgress = false;
        IssueSyncManager.layoutPointTypeId = "";
        IssueSyncManager.layoutAttributeTitles.clear();
        IssueSyncManager.layoutAttributeValues.clear();
    }

    /**
     * Signed in, River Bridge chosen and synced (as the project sync screen does), the sync service up
     * (its project sync loop resets the layout state), the main screen opened, and, once the main page
     * has synced the custom attributes, the user comes back to it: the main fragment asks.
     */
    private static MainActivity openMain(String email) throws Exception {
        AppComponent app = SignIn.as(email);
        // The fetched list is searched for id prj-beta; if none matches, no project is selected by
        // this loop.
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-beta".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        // The sync runs on an io thread while blockingGet holds the test until it completes, so
        // the main screen later sees a synced project.
        app.projectSyncStatusManager().syncProject("prj-beta").subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
        Robolectric.buildService(SyncService.class).create();
        Connectivity.set(true);
        // Waiting for the flag to be false first means the wait at the next step sees the main
        // page setting it, not an earlier value.
        Await.until(() -> !IssueSyncManager.syncEnabled);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // syncEnabled turning true marks the main page's custom attribute sync; the wait allows up
        // to 60000 ms.
        Await.until(() -> IssueSyncManager.syncEnabled, 60000);
        // This lifecycle round trip plays the user leaving and coming back, which is when the
        // fragment shows its question.
        main.pause().stop().restart().start().resume();
        // message() stays null until a dialog with non-empty text is showing.
        Await.until(() -> message() != null, 60000);
        return main.get();
    }

    private static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog that is hidden or has no message view gives null, so a stale dialog from
        // earlier is not read.
        TextView text = d != null && d.isShowing() ? d.findViewById(android.R.id.message) : null;
        // An empty message counts as no message, so the wait keeps polling until the text is
        // filled in.
        return text == null || text.length() == 0 ? null : text.getText().toString();
    }

    @Test
    public void nonAdminIsToldNotAdmin() throws Exception {
        MainActivity main = openMain("ben@example.com");
        // With the method order fixed by name, this test runs before the admin test, so the type
        // is not yet on the server.
        assertEquals(main.getString(R.string.not_admin), message());
    }

    @Test
    public void projectAdminIsAskedAndTheCreatedTypeReachesTheServer() throws Exception {
        MainActivity main = openMain("ana@example.com");
        assertEquals(main.getString(R.string.no_layout_server), message());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The admin opens a sheet: the viewer's field issue sync creates it.
        FileEntity sheet = Documents.find(SignIn.component(), "prj-beta", "Deck plan.pdf");
        // The viewer is opened on the project's "Deck plan.pdf" file found through Documents.
        Robolectric.buildActivity(ViewerActivity.class, ViewerActivity.createIntent(main, sheet, StorageType.STORAGE)).setup();
        // Polls the container's issue types as the admin until the body holds the quoted name
        // "Layout Point", which shows the type was created.
        Await.until(() -> BackendStandIn.request("ana@example.com", "/issues/v2/containers/ic-beta/issue-types")
                .contains("\"Layout Point\""), 60000);
    }
}
