/*
 * Tests under Robolectric that the data layer keeps what it is given. A project and an issue are
 * saved and read back through DatabaseHelper. An old plain-SQLite file at version 60 is opened
 * through the Room database built by AppModule, which keeps its rows and ends at
 * Bim360RoomDb.VERSION. The configuration lands in the remote preferences. Models round-trip
 * through the app's Gson and Moshi.
 */
package com.evrinex.bim.docs.data.local.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evrinex.bim.docs.data.local.prefs.keys.RemotePrefKey;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistDocAttachmentEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.ProjectSync;
import com.evrinex.bim.docs.data.model.storage.FolderPermission2;
import com.evrinex.bim.docs.data.model.viewer.parts.response.ModelMetadataResponseMetadata;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.di.module.AppModule;
import com.evrinex.bim.docs.loader.LoaderFlagModel;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.MoshiProvider;
import com.squareup.moshi.JsonAdapter;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** The data layer every job rests on: SQLBrite tables, the Room file and its migrations, the configuration, JSON. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Used by both the save test and the JSON test, so one parse of this text must equal the
     * stored entity as well as the reserialized one.
     */
    private static final String PROJECT_JSON = "{\"id\":\"p-data-1\",\"name\":\"Tower\",\"title\":\"Tower A\","
            + "\"issue_container_id\":\"ic-1\",\"account_id\":\"acc-1\",\"tb_number_only\":true}";

    @Test
    public void projectSavedAndReadBackThroughDatabaseHelper() throws Exception {
        DatabaseHelper db = SignIn.afterMigration().databaseHelper();
        ProjectEntity project = ProjectEntity.fromJson(PROJECT_JSON);
        // Blocking on the save's first emission makes the read below run only after the save has
        // emitted.
        db.saveProjects(Collections.singletonList(project)).toBlocking().first();
        // The check goes through ProjectEntity.equals, so a field lost on save fails here only if
        // equals compares that field.
        assertEquals(project, db.getProjectById("p-data-1").toBlocking().first());
    }

    /** An issue (the plain kind, not a field issue) saved as its sync stores it is read back from its row. */
    @Test
    public void issueSavedAndReadBackThroughDatabaseHelper() throws Exception {
        DatabaseHelper db = SignIn.afterMigration().databaseHelper();
        IssueEntity issue = AppUtils.getGson().fromJson("{\"id\":\"i-data-1\",\"type\":\"issues\","
                + "\"attributes\":{\"title\":\"Crack at C4\",\"status\":\"open\",\"created_at\":\"2024-05-02T10:00:00Z\"}}", IssueEntity.class);
        // The JSON has no container, so the "ic-1" that getContainerId returns below can only come
        // from this argument.
        db.saveEntityWithSyncStatus(issue, "ic-1", SyncStatus.SYNCED, 0).toBlocking().first();
        // If the read never emits, the timeout makes it fail with a TimeoutException after 30
        // seconds instead of hanging the test.
        IssueEntity stored = db.getIssueById("i-data-1").timeout(30, TimeUnit.SECONDS).toBlocking().first();
        assertEquals("Crack at C4", stored.getAttributes().getTitle());
        assertEquals("ic-1", stored.getContainerId());
    }

    /** A file left by an old version (plain tables, version 60) is upgraded through AppModule's migrations. */
    @Test
    public void roomDbUpgradesOldFileAndItsDaoReadsAndWrites() throws Exception {
        SignIn.afterMigration();
        Application app = RuntimeEnvironment.getApplication();
        File file = app.getDatabasePath("bim360docs.db");
        // The file is deleted first so the old-version file is built from nothing, whatever
        // sign-in left at this path.
        SQLiteDatabase.deleteDatabase(file);
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String sql : DatabaseSchema.createTableStatements) {
            old.execSQL(sql);
        }
        // This row is read back after the upgrade to show that the migrations keep existing data.
        old.execSQL("INSERT INTO project (id, name, title) VALUES ('p-old', 'Old', 'Old')");
        // Marking the file as version 60 makes Room, when it opens the file below, run the
        // migrations from 60 up to its current version.
        old.setVersion(60);
        old.close();

        Bim360RoomDb room = new AppModule(app).provideDatabase(app, new LoaderFlagModel());
        // Room refuses the main thread; the app reaches it from Rx io threads too.
        Single.fromCallable(() -> {
            // getSync finds the row by project id "p-old" and type "FILES", and must return the 42
            // written here.
            room.getProjectSyncDao().insert(new ProjectSync("files", "p-old", 42L, "FILES"));
            assertEquals(42L, room.getProjectSyncDao().getSync("p-old", "FILES").blockingGet().getLastSyncTime());
            // If the row is missing, moveToFirst leaves the cursor with no row and getString
            // throws, which fails the test.
            try (Cursor c = room.query("SELECT name FROM project WHERE id = 'p-old'", null)) {
                c.moveToFirst();
                assertEquals("Old", c.getString(0));
            }
            // await blocks until the Single ends; an assertion failing inside the callable ends it
            // with an error, so assertValue fails too.
            return room.getOpenHelper().getReadableDatabase().getVersion();
        }).subscribeOn(Schedulers.io()).test().await().assertValue(Bim360RoomDb.VERSION);
    }

    @Test
    public void configurationLoadedIntoRemotePrefs() throws Exception {
        AppComponent app = SignIn.component();
        // Checks that the base URL read from the preferences is the one the loaded configuration
        // sets.
        assertEquals("http://127.0.0.1:8360",
                app.preferenceAccessor().getString(RemotePrefKey.BASE_URL_BIM_DOCS_BACKEND_US).toBlocking().first());
        // The default passed is false, so TRUE can only come from the loaded configuration.
        assertEquals(Boolean.TRUE,
                app.preferenceAccessor().getBoolean(RemotePrefKey.CREATE_ISSUE_ENABLED, false).toBlocking().first());
    }

    @Test
    public void modelsRoundTripThroughAppGsonAndMoshi() throws Exception {
        ProjectEntity project = ProjectEntity.fromJson(PROJECT_JSON);
        // The snake_case key issue_container_id has to map to this getter.
        assertEquals("ic-1", project.getIssueContainerId());
        assertEquals(project, ProjectEntity.fromJson(project.toJsonString()));

        String viewable = "{\"name\":\"3D View\",\"guid\":\"g-1\"}";
        ModelMetadataResponseMetadata metadata = AppUtils.getGson().fromJson(viewable, ModelMetadataResponseMetadata.class);
        assertEquals("3D View", metadata.getName());
        assertEquals("g-1", metadata.getValue());
        // This is an exact string comparison, so Gson must write the same two fields in the same
        // order and add none.
        assertEquals(viewable, AppUtils.getGson().toJson(metadata, ModelMetadataResponseMetadata.class));

        // A folder's permission made from its stored fields (FileEntityCache keys it by urn) equals the server's get_permission answer.
        FolderPermission2 fromServer = AppUtils.getGson().fromJson("{\"urn\":\"urn:f-1\",\"folder_type\":\"normal\","
                + "\"permission_type\":\"control\",\"view_option\":\"all\"}", FolderPermission2.class);
        // create takes permission type, folder type, urn and view option in that order, which is
        // not the order of the JSON keys.
        assertEquals(fromServer, FolderPermission2.create("control", "normal", "urn:f-1", "all"));

        JsonAdapter<ChecklistDocAttachmentEntity> adapter =
                MoshiProvider.getMoshi().adapter(ChecklistDocAttachmentEntity.class);
        // The fifth argument is null, so the Moshi round trip also covers a null field.
        ChecklistDocAttachmentEntity doc = new ChecklistDocAttachmentEntity("d1", "c1", "cl1", "urn:l", null, 3, true);
        assertEquals(doc, adapter.fromJson(adapter.toJson(doc)));
    }
}
