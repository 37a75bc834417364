/*
 * Runs the app's one-time upgrades of local database rows and preferences, and reports progress
 * and completion through Rx subjects. startDataMigration first copies a database-stored app
 * version into preferences, moves deprecated session keys to migration keys, and waits for the
 * loader flags. scheduleMigrations then queues, in enum declaration order, each MigrationType
 * newer than the stored app version whose flag is enabled. runMigrations chains the queued types
 * so each starts only after the previous one emits. Each finished step leaves the pending list and
 * has its flag reset, and the app version is stored only when the whole chain succeeds.
 */
package com.evrinex.bim.docs.loader;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.local.prefs.keys.MigrationPrefKey;
import com.evrinex.bim.docs.data.local.prefs.keys.PrefKey;
import com.evrinex.bim.docs.data.local.prefs.keys.SessionPrefKey;
import com.evrinex.bim.docs.data.model.action.enums.SyncStateCode;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.appversion.AppVersion;
import com.evrinex.bim.docs.data.model.base.ApiVersion;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateSectionItemEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.data.model.mainpage.MainPage;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.FolderKind;
import com.evrinex.bim.docs.data.model.storage.FolderType;
import com.evrinex.bim.docs.data.model.storage.OfflineFileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.viewer.Manifest;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.sync.FileViewerManager;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.OfflineFileStore;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DocumentFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.BackpressureStrategy;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

/**
 * Runs the one-time local data migrations and reports their progress.
 */

public class DataMigrationManager {

    /**
     * Legacy table that held the app version; saveAppVersionOnce clears it after copying any
     * positive version into preferences.
     */
    private static final String ONE_TIME_USE_APP_VERSION_TABLE = "one_time_use_app_version";

    /**
     * Progress worth of each item in the running sync counter migration
     */
    private double stepWeight;

    /**
     * Completed progress so far
     */
    private double completedProgress = 0.0d;

    /**
     * Progress yet to be set
     */
    private double pendingProgress;

    /**
     * How many units of progress each weight point is worth
     */
    private double unitWeight = 0.0d;

    /**
     * Source of every table read and write below; loaderFlagStep also reads from it so that the
     * database gets opened.
     */
    private final DatabaseHelper databaseHelper;
    /**
     * Starts at 0 so new subscribers see a value at once; it is set to 100 when the chain ends,
     * whether it succeeded or failed.
     */
    private BehaviorSubject<Integer> progressSubject;
    /**
     * Its initFlags stream gates scheduling: startDataMigration waits for its first true before
     * queueing anything.
     */
    private final LoaderFlagModel loaderFlagModel;
    /**
     * Holds the last migrated app version and the per-migration flags; scheduleMigrations reads
     * both, and each finished step resets its own flag here.
     */
    private final AppSettingsStore appSettingsStore;

    /**
     * Migrations still to be executed, in the order expected to execute them.
     */
    private BehaviorSubject<List<MigrationType>> pendingMigrations;
    /**
     * Created without an initial value, so observeMigrationFinished waits for the end of the chain
     * instead of completing at once.
     */
    private BehaviorSubject<Boolean> migrationFinishedSubject;
    /**
     * Used only by the two filter migrations, which both call its loadAllFilters.
     */
    private final IssueFilterRepository issueFilterRepository;
    /**
     * Supplies the Context that migrateDropLocalFiles needs to clear the content provider files
     * and the offline store.
     */
    private final ResourceProvider resourceProvider;
    private final LoginSessionStore loginSessionStore;
    private final PreferenceAccessor preferenceAccessor;
    /**
     * Used by the AEC model data migration to find offline records and read their manifests.
     */
    private final FileViewerManager fileViewerManager;

    /**
     * Whether {@link #unitWeight} has been computed from the MigrationType weights.
     */
    private boolean initialized = false;

    /**
     * Only stores collaborators and creates the subjects; no work starts until startDataMigration
     * is called.
     */
    public DataMigrationManager(DatabaseHelper dbHelper, LoaderFlagModel loaderFlagModel,
                                AppSettingsStore appSettingsStore, IssueFilterRepository issueFilterRepository,
                                ResourceProvider resourceProvider, LoginSessionStore loginSessionStore,
                                PreferenceAccessor preferenceAccessor, FileViewerManager fileViewerManager) {
        this.databaseHelper = dbHelper;
        this.loaderFlagModel = loaderFlagModel;
        this.appSettingsStore = appSettingsStore;
        this.issueFilterRepository = issueFilterRepository;
        this.resourceProvider = resourceProvider;
        this.loginSessionStore = loginSessionStore;
        this.preferenceAccessor = preferenceAccessor;
        this.fileViewerManager = fileViewerManager;

        this.migrationFinishedSubject = BehaviorSubject.create();
        this.progressSubject = BehaviorSubject.create(0);
        // The pending list starts empty and is replaced by scheduleMigrations before the chain is
        // built.
        this.pendingMigrations = BehaviorSubject.create(new ArrayList<>());
    }

    /**
     * Starts the data migrations, if necessary.
     */
    public void startDataMigration() {

        // Startup migrations first
        Timber.d("Starting data migration");
        // Each stage ignores the previous stage's Boolean and relies only on it having finished,
        // so the order is app version, then preference split, then loader flags. filter and first
        // wait for the first true flag emission before the migrations are scheduled.
        migrateAppVersion().switchMap(this::preferencesStep)
            .switchMap(this::loaderFlagStep)
            .filter(AppUtils::isTrue)
            .first()
            .compose(AppUtils.getIoTransformer())
            .subscribe(this::startMigrationsStep);
    }

    /**
     * Runs the pending migrations one after another
     */
    private void runMigrations() {
        // The same list instance is handed to every step, and removeCompletedMigration removes
        // entries from it as steps finish.
        List<MigrationType> migrations = pendingMigrations.getValue();

        // Seed value that lets the first queued migration start as soon as the chain is
        // subscribed.
        Observable<Boolean> obs = Observable.just(true);

        // The loop only builds the chain; nothing runs until subscribe below, so later removals
        // from migrations cannot disturb this iteration. Each link is a switchMap on the previous
        // one, so migrations run one after another in list order; e.g. with [DUMMY_FOLDERS,
        // MARKUP_STATUSES] the markup step starts only once the folder step has emitted.
        for (MigrationType type : migrations) {
            // runMigrationStep ignores t; it is passed only because switchMap supplies the
            // previous step's value.
            obs = obs.switchMap(t -> runMigrationStep(type, migrations, t));
        }

        AppUtils.incrementSubscriptions();
        // An error in any step skips every later step and goes to the error handler below instead
        // of onMigrationsFinished.
        obs.compose(AppUtils.getIoTransformer())
                .subscribe(
                        this::onMigrationsFinished,
                        error -> {
                            Timber.e("Migration failed, %s", error.getCause());
                            // The app version is not stored, so the failed migrations run again
                            // on the next launch.
                            progressSubject.onNext(100);
                            // Emitting the finished signal lets waiters go on even though the
                            // failed and later migrations did not run.
                            migrationFinishedSubject.onNext(true);
                        });
    }

    /**
     * Runs only when the whole chain succeeded; storing the current version code is what keeps
     * scheduleMigrations from queueing these types again on the next launch.
     */
    private void onMigrationsFinished(Boolean ignored) {
        Timber.d("Finished data Migration");
        progressSubject.onNext(100);
        // Observers of the finished signal are called before the app version is stored on the next
        // line.
        migrationFinishedSubject.onNext(true);
        appSettingsStore.setAppVersion(ApiVersion.getCurrent().getCode());
    }

    /**
     * Migration before any other operation in the app.
     * Moves the app version stored in the DB to the preferences.
     *
     * @return true if migration was performed.
     */
    private Observable<Boolean> migrateAppVersion() {
        // Both keys missing means the version was never moved out of the database, or nothing was
        // ever stored; in either case the legacy table is read.
        if (!preferenceAccessor.isPresent(SessionPrefKey.DEPRECATED_APP_VERSION)
                && !preferenceAccessor.isPresent(MigrationPrefKey.APP_VERSION)) {
            Timber.d("Temporary DB app version migration is required");
            // singleOrDefault(null) turns an empty result into a null entity, which
            // saveAppVersionOnce accepts, and first() keeps a single emission.
            return databaseHelper.getAppVersion().singleOrDefault(null)
                    .map(this::saveAppVersionOnce)
                    .first();
        }
        // Already migrated: emit false without touching the database.
        return Observable.just(false);
    }

    /**
     * If an app version is found, it is persisted in shared preferences.
     * The corresponding table is removed from DB.
     *
     * @param appVersionEntity app version stored in the DB, if any.
     * @return true to signal the migration was successful.
     */
    private Boolean saveAppVersionOnce(AppVersion appVersionEntity) {
        // A missing entity or a version code of 0 or less is not stored, so needsPreferencesSplit
        // later finds no app version key and the split is skipped.
        if (appVersionEntity != null && appVersionEntity.getVersionCode() > 0) {
            preferenceAccessor.setInt(MigrationPrefKey.APP_VERSION,
                    appVersionEntity.getVersionCode());
        }
        // The table is cleared even when no version was stored.
        databaseHelper.clearTable(ONE_TIME_USE_APP_VERSION_TABLE);
        return true;
    }

    /**
     * True only when the split was never completed and some app version key exists; e.g. an
     * install with neither the old nor the new app version key skips the split and the completion
     * flag stays unset.
     */
    private Boolean needsPreferencesSplit(Boolean splitDone) {
        return !splitDone
                && (preferenceAccessor.isPresent(SessionPrefKey.DEPRECATED_APP_VERSION)
                || preferenceAccessor.isPresent(MigrationPrefKey.APP_VERSION));
    }

    /**
     * Moves the deprecated session keys to the new migration keys, then deletes the old ones
     *
     * @param soonNeedsMigration whether the split is needed
     * @return always true to signal successful migration if this step is executed
     */
    private Boolean splitPreferences(Boolean soonNeedsMigration) {
        // Always true, whether or not the split ran; it is also the default passed when reading
        // old boolean keys, which are read only when present.
        Boolean splitDone = true;
        if (soonNeedsMigration) {

            // Manual mapping of old keys with new keys
            Map<MigrationPrefKey, SessionPrefKey> prefKeyMapping =
                    new HashMap<MigrationPrefKey,
                            SessionPrefKey>() {{
                        // Each pair maps a new migration key to the deprecated session key holding
                        // the same boolean flag.
                        put(MigrationPrefKey.MIGRATION_FILE_ENTITY_PARENT_FOLDER_TYPE,
                                SessionPrefKey.DEPRECATED_MIGRATION_FILE_ENTITY_PARENT_FOLDER_TYPE);
                        put(MigrationPrefKey.MIGRATION_FOLDER_DOC_TYPE,
                                SessionPrefKey.DEPRECATED_MIGRATION_FOLDER_DOC_TYPE);
                        put(MigrationPrefKey.MIGRATION_SHEET_ENTITY_URN,
                                SessionPrefKey.DEPRECATED_MIGRATION_SHEET_ENTITY_URN);
                        put(MigrationPrefKey.MIGRATION_MARKUP_STATUSES,
                                SessionPrefKey.DEPRECATED_MIGRATION_MARKUP_STATUSES);
                        put(MigrationPrefKey.MIGRATION_SHEET_NAME_NORMAL_FILES,
                                SessionPrefKey.DEPRECATED_MIGRATION_SHEET_NAME_NORMAL_FILES);
                        put(MigrationPrefKey.MIGRATION_ISSUE_SYNC_COUNTER,
                                SessionPrefKey.DEPRECATED_MIGRATION_ISSUE_SYNC_COUNTER);
                        put(MigrationPrefKey.MIGRATION_CHECKLIST_SYNC_COUNTER,
                                SessionPrefKey.DEPRECATED_MIGRATION_CHECKLIST_SYNC_COUNTER);
                        put(MigrationPrefKey.MIGRATION_FILTER_DEFAULT_VALUES,
                                SessionPrefKey.DEPRECATED_MIGRATION_FILTER_DEFAULT_VALUES);
                        put(MigrationPrefKey.MIGRATION_DAILY_LOG_SYNC_COUNTER,
                                SessionPrefKey.DEPRECATED_MIGRATION_DAILY_LOG_SYNC_COUNTER);
                        put(MigrationPrefKey.MIGRATION_FILTER_DOCUMENT_LEVEL_SUPPORT,
                                SessionPrefKey.DEPRECATED_MIGRATION_FILTER_DOCUMENT_LEVEL_SUPPORT);
                        put(MigrationPrefKey.MIGRATION_FILE_ENTITY_PROJECT_ID,
                                SessionPrefKey.DEPRECATED_MIGRATION_FILE_ENTITY_PROJECT_ID);
                        put(MigrationPrefKey.MIGRATION_DISCARD_EMPTY_CHECKLIST_TEMPLATES,
                                SessionPrefKey.DEPRECATED_MIGRATION_DISCARD_EMPTY_CHECKLIST_TEMPLATES);
                        put(MigrationPrefKey.MIGRATION_CHECKLIST_TREE_SYNC_COUNTER,
                                SessionPrefKey.DEPRECATED_MIGRATION_CHECKLIST_TREE_SYNC_COUNTER);
                        put(MigrationPrefKey.MIGRATION_PROJECT_CHECKLIST_CONTAINER_ID,
                                SessionPrefKey.DEPRECATED_MIGRATION_PROJECT_CHECKLIST_CONTAINER_ID);
                        put(MigrationPrefKey.MIGRATION_DELETE_LOCAL_FILES,
                                SessionPrefKey.DEPRECATED_MIGRATION_DELETE_LOCAL_FILES);
                    }};

            for (Map.Entry<MigrationPrefKey, SessionPrefKey> entry :
                    prefKeyMapping.entrySet()) {
                MigrationPrefKey migrationKey = entry.getKey();
                SessionPrefKey deprecatedSessionKey = entry.getValue();

                // Checked once before any write, so the removal below still happens when the new
                // key already existed.
                boolean deprecatedPresent = preferenceAccessor.isPresent(deprecatedSessionKey);
                // An existing new key wins and is never overwritten by the old value;
                // toBlocking().first() waits on the current thread for the stored value.
                if (!preferenceAccessor.isPresent(migrationKey)
                        && deprecatedPresent) {
                    // If there is old key but not new
                    preferenceAccessor.setBoolean(
                            migrationKey,
                            preferenceAccessor.getBoolean(deprecatedSessionKey, splitDone).toBlocking().first());
                }

                // If there is an old key, we don't need it anymore. Remove it
                if (deprecatedPresent) {
                    preferenceAccessor.remove(deprecatedSessionKey);
                }
            }

            // special preference migration
            MigrationPrefKey migrationPrefKey =
                    MigrationPrefKey.APP_VERSION;
            SessionPrefKey deprecatedSessionPrefKey =
                    SessionPrefKey.DEPRECATED_APP_VERSION;
            // The app version is an int, unlike the flags in the loop, so it is copied separately
            // with getInt; the default 0 is never used because the value is read only when the old
            // key is present.
            boolean deprecatedAppVersionPresent =
                    preferenceAccessor.isPresent(deprecatedSessionPrefKey);
            if (!preferenceAccessor.isPresent(migrationPrefKey) && deprecatedAppVersionPresent) {
                preferenceAccessor.setInt(
                        migrationPrefKey,
                        preferenceAccessor.getInt(deprecatedSessionPrefKey, 0).toBlocking().first());
            }

            // in any case remove the deprecated key
            if (deprecatedAppVersionPresent) {
                preferenceAccessor.remove(deprecatedSessionPrefKey);
            }

            // Mark that we are done
            preferenceAccessor.setBoolean(
                    MigrationPrefKey
                            .DEFAULT_PREFS_SPLIT_INTO_USER_AND_PERSISTENT_MIGRATION_COMPLETE,
                    true);
        }
        // The returned true is ignored by loaderFlagStep; the completion flag written just above
        // is what makes needsPreferencesSplit return false on every later launch.
        return splitDone;
    }

    /**
     * Schedules and runs the migrations needed for the last app version
     *
     * @param ignored not used
     */
    private void startMigrationsStep(Boolean ignored) {
        // The Boolean from the startup chain is only a trigger.
        scheduleMigrations();
    }

    private void scheduleMigrations() {
        List<MigrationType> migrations = new ArrayList<>();
        // Version code stored by the last run in which the whole chain succeeded.
        int lastVersion = appSettingsStore.getAppVersion();
        Timber.d("Setting migrations to do for version: %s", lastVersion);

        // values() iterates in declaration order, which becomes the execution order; e.g.
        // PROJECT_CHECKLIST_CONTAINER_ID is declared before DROP_LOCAL_FILES and runs first when
        // both are queued.
        for (MigrationType type : MigrationType.values()) {
            // A type is queued only if it is newer than the stored version and its flag is still
            // enabled; a type that finished before a later step failed had its flag reset, so it
            // is not queued again.
            if (lastVersion < type.getVersionCode() &&
                    appSettingsStore.isFlagEnabled(type.getPrefKey())) {
                migrations.add(type);
            }
        }
        // Publishing before runMigrations lets observePendingMigrations subscribers see the full
        // queue before any step removes an entry.
        pendingMigrations.onNext(migrations);
        runMigrations();
    }

    /**
     * Fills the project id of the pending downloads from their files.
     *
     * @return the value of the last step
     */
    private Observable<Boolean> migratePendingDownloadsProjectId() {
        // Takes one snapshot of the pending downloads and handles each download independently;
        // flatMap lets their updates complete in any order.
        return RxJavaInterop.toV1Observable(
                databaseHelper.createSelectAll("pending_downloads_table").mapToList(OfflineFileEntity::fromCursor),
                BackpressureStrategy.BUFFER
        )
                .first()
                .switchMap(Observable::from) // emit download entities individually
                .flatMap(this::loadDownloadEntity)
                .lastOrDefault(true)
                .map(migrated -> {
                    // lastOrDefault(true) yields the last update's result, or true when there were
                    // no pending downloads or every file lookup was filtered out.
                    Timber.d("PendingDownload ProjectId migration finished successfully");
                    return migrated;
                });
    }

    /**
     * Sync issue sync counter value.
     *
     * @return true if the migration operation succeeded
     */
    private Observable<Boolean> migrateBaseIssueSyncCounter() {
        // progressFor advances the bar for this type, or only initialises it when this is the
        // first tracked step, before the load; first() keeps one snapshot of the issues so
        // applyIssueSyncCounter runs once.
        return progressFor(MigrationType.BASE_ISSUE_SYNC_COUNTER)
                .switchMap(this::loadIssuesForCount)
                .first()
                .map(this::applyIssueSyncCounter);
    }

    /**
     * Sync checklist sync counter value.
     *
     * @return true if the migration operation succeeded
     */
    private Observable<Boolean> migrateChecklistSyncCounter() {
        // Same shape as the issue migration: advance progress, take one snapshot of the checklist
        // table, then update each item with per-item progress.
        return progressFor(MigrationType.CHECKLIST_SYNC_COUNTER)
                .switchMap(this::loadChecklists)
                .first()
                .map(this::applyChecklistSyncCounter);
    }

    private Observable<Boolean> migrateDailyLogSyncCounter() {
        // Two phases in sequence: every daily log is saved as synced, and only then are the widget
        // tables read; each phase takes a single snapshot with first().
        return progressFor(MigrationType.DAILY_LOG_SYNC_COUNTER)
                .switchMap(this::loadDailyLogs)
                .first()
                .map(this::applyDailyLogSyncCounter)
                .switchMap(this::loadDailyLogWidgets)
                .first()
                .map(this::applyDailyLogWidgetSyncCounter);
    }

    /**
     * Migrate the default filter values
     *
     * @return true once the migration finished
     */
    private Observable<Boolean> migrateFilterDefaultValues() {
        // The work here is whatever loadAllFilters does; only its first emission is awaited, and
        // its value is replaced by true.
        return progressFor(MigrationType.FILTER_DEFAULT_VALUES)
                .switchMap(this::loadAllFiltersStep)
                .first()
                .map(v -> {
                    Timber.d("Filter default values migration finished successfully");
                    return true;
                });
    }

    /**
     * Migrate the filters that were added for the document level support
     *
     * @return true once the migration finished
     */
    private Observable<Boolean> migrateFilterDocumentLevel() {

        // Calls the same loadAllFilters as migrateFilterDefaultValues, so when both types are
        // queued it is called once per type.
        return progressFor(MigrationType.FILTER_DOCUMENT_LEVEL)
                .switchMap(this::loadDocumentLevelStep)
                .first()
                .map(v -> {
                    Timber.d("Filter document level support migration finished successfully");
                    return true;
                });
    }

    /**
     * Migrates (sets project ID to file entities)
     *
     * @return true if the migration operation succeeded
     */
    private Observable<Boolean> migrateFileProjectId() {
        // Files and folders are read together so each file's project id can be taken from its
        // parent folder.
        return progressFor(MigrationType.FILE_ENTITY_PROJECT_ID)
                .switchMap(this::loadFilesAndFolders)
                .first()
                .map(this::applyFileProjectIds);
    }

    /**
     * Fixes the normal files stored in normal folders
     *
     * @return true if the migration operation succeeded
     */
    private Observable<Boolean> migrateSheetNameNormalFiles() {
        // Reads only files whose extra_parent_folder_type is Normal; that column is filled by
        // FILE_ENTITY_PARENT_FOLDER_TYPE, which is declared earlier and so runs earlier when both
        // are queued.
        return progressFor(MigrationType.SHEET_NAME_NORMAL_FILES)
                .switchMap(this::loadFileEntities)
                .first()
                .map(this::applySheetNameNormalFiles);
    }

    /**
     * Migration of dummy folders that are missing a doc type
     *
     * @return true if the migration operation succeeded
     */
    private Observable<Boolean> migrateDummyFolders() {
        // runDummyFolderDocType ignores the progress value; it is a single update with no rows
        // loaded first.
        return progressFor(MigrationType.DUMMY_FOLDERS)
                .switchMap(this::runDummyFolderDocType);
    }

    /**
     * Migration of urn
     *
     * @return true if the migration operation succeeded
     */
    private Observable<Boolean> migrateSheetEntityUrn() {
        // One snapshot of all sheets is rewritten by applySheetEntityUrn inside a transaction.
        return progressFor(MigrationType.SHEET_ENTITY_URN)
                .switchMap(this::loadSheets)
                .first()
                .map(this::applySheetEntityUrn);
    }

    /**
     * Migrates existing markup statuses in the database
     *
     * @return true if the migration operation was successful
     */
    private Observable<Boolean> migrateMarkupStatuses() {
        // One snapshot of all markups is remapped by applyMarkupStatuses inside a transaction.
        return progressFor(MigrationType.MARKUP_STATUSES)
                .switchMap(this::loadMarkups)
                .first()
                .map(this::applyMarkupStatuses);
    }

    /**
     * Set parent_folder_type for the file table
     *
     * @return true if the migration operation succeeded
     */
    private Observable<Boolean> migrateFileParentFolderType() {
        // All folders are loaded because each one's type is copied onto the files it parents.
        return progressFor(MigrationType.FILE_ENTITY_PARENT_FOLDER_TYPE)
                .switchMap(this::loadFolders)
                .first()
                .map(this::applyFileParentFolderType);
    }

    /**
     * Migration to discard checklist templates that have no section items
     *
     * @return true if the migration operation succeeded
     */
    private Observable<Boolean> discardEmptyChecklistTemplates() {
        // Templates and their section items are loaded together so templates without any item can
        // be found.
        return progressFor(MigrationType.DISCARD_EMPTY_CHECKLIST_TEMPLATES)
                .switchMap(this::loadTemplates)
                .first()
                .map(this::discardEmptyTemplates);
    }

    /**
     * Every log is saved as SYNCED with the SYNCED state code whatever its current status; unlike
     * the issue and checklist counters, this loop reports no per-item progress.
     */
    private Boolean applyDailyLogSyncCounter(List<DailyLogEntity> logs) {
        Timber.d("Daily log sync counter migration required, performing migration");
        for (DailyLogEntity dailyLogItem : logs) {
            DailyLogEntity syncedItem = dailyLogItem;
            databaseHelper.saveDailyLogWithCounter(syncedItem.getExtraContainerId(), syncedItem,
                    SyncStatus.SYNCED, SyncStateCode.SYNCED.getValue());
        }
        return true;
    }

    /**
     * Resets the checklist tree sync counters and resyncs the checklists that failed to sync
     */
    Observable<Boolean> loadMigrationData() {
        // zip emits once both sources have emitted and always maps to true, so the result does not
        // tell how many checklists were resynced.
        return Observable.zip(
                databaseHelper.resetChecklistTreeSyncCounters(),
                Observable.zip(
                        databaseHelper.getChecklistSections().first(),
                        databaseHelper.getChecklistSectionItems().first(),
                        databaseHelper.getChecklistSubItems().first(),
                        (sections, items, subItems) -> {
                            // Sections, items and sub-items, each taken as a single snapshot, are
                            // merged into one list of ChecklistEntity.
                            List<ChecklistEntity> entities = new ArrayList<>();
                            entities.addAll(sections);
                            entities.addAll(items);
                            entities.addAll(subItems);
                            return entities;
                        }
                ).switchMap(this::syncChecklists),
                (checklistTreeReset, checklistsSynced) -> true
        );
    }

    private Observable<Boolean> syncChecklists(List<ChecklistEntity> checklists) {
        // subscribeOn(Schedulers.io()) starts the emission of the list, and so the resync calls,
        // on an io thread; toList waits for the whole stream to complete, so an empty list still
        // yields true.
        return Observable.from(checklists)
                .switchMap(this::resyncFailedChecklist)
                .subscribeOn(Schedulers.io())
                .toList()
                .map(results -> true);
    }

    private Observable resyncFailedChecklist(ChecklistEntity checklist) {
        // Only entities whose status value equals SYNC_ERROR get their tree sync counter flag set;
        // all others pass as true without a database call.
        return !SyncStatus.SYNC_ERROR.getValue().equals(checklist.getSyncStatusValue())
                ? Observable.just(true)
                : databaseHelper.updateTreeSyncCounterFlag(checklist, checklist.getContainerId(), true);
    }

    /**
     * Fixes the stored files of normal folders that are normal files.
     *
     * @param files the FileEntities stored in normal folders.
     * @return true to indicate the migration has succeeded.
     */
    private Boolean applySheetNameNormalFiles(List<FileEntity> files) {
        Timber.d("Sheet name for normal files migration is required, performing migration");
        // Every loaded row comes from a Normal folder, but only files for which isNormalFile holds
        // lose their stored sheets.
        for (FileEntity fileEntity : files) {
            if (fileEntity.isNormalFile()) {
                databaseHelper.deleteSheetsForFile(fileEntity);
            }
        }
        Timber.d("Sheet name for normal files migration finished successfully");
        return true;
    }

    /**
     * Iterates through the passed list of {@code folderEntities} and sets parent folder type
     * for each file entity
     * referencing parent folder URN.
     *
     * @param folderEntities list of folders with URN and folder type set.
     * @return true if migration finished successfully.
     */
    private Boolean applyFileParentFolderType(List<FolderEntity> folderEntities) {
        Timber.d("File entity parent folder type migration is required, performing migration");
        // All updates run in one transaction; if any of them throws, end() in finally runs without
        // markSuccessful and the whole batch is rolled back.
        final com.squareup.sqlbrite3.BriteDatabase.Transaction transactionMode = databaseHelper.newTransaction();
        try {
            for (FolderEntity folder : folderEntities) {
                ContentValues cv = new ContentValues();
                // Each folder's type goes to every file whose parent_folder_urn equals the
                // folder's urn; e.g. a folder with urn F and type Normal gives all files under F
                // the type Normal.
                cv.put("extra_parent_folder_type", folder.getFolderType());
                databaseHelper.updateByNullableColumn("file",
                        cv,
                        "parent_folder_urn",
                        folder.getUrn());
            }
            transactionMode.markSuccessful();
            Timber.d(
                    "File entity parent folder type migration finished successfully");
        } finally {
            transactionMode.end();
        }
        return true;
    }

    /**
     * Takes a migration type and returns an observable sequence that
     * implements that migration.
     *
     * @param type the type of migration to create the sequence for
     * @return the migration sequence
     */
    private Observable<Boolean> migrationFor(MigrationType type) {
        // Maps each type to its migration. The first group calls progressFor inside its own
        // method, the later ones call it here, and DROP_LOCAL_FILES skips it, so that migration
        // does not move the progress bar.
        switch (type) {
            case FILE_ENTITY_PARENT_FOLDER_TYPE:
                return migrateFileParentFolderType();
            case DUMMY_FOLDERS:
                return migrateDummyFolders();
            case SHEET_ENTITY_URN:
                return migrateSheetEntityUrn();
            case MARKUP_STATUSES:
                return migrateMarkupStatuses();
            case SHEET_NAME_NORMAL_FILES:
                return migrateSheetNameNormalFiles();
            case BASE_ISSUE_SYNC_COUNTER:
                return migrateBaseIssueSyncCounter();
            case CHECKLIST_SYNC_COUNTER:
                return migrateChecklistSyncCounter();
            case FILTER_DEFAULT_VALUES:
                return migrateFilterDefaultValues();
            case FILTER_DOCUMENT_LEVEL:
                return migrateFilterDocumentLevel();
            case DAILY_LOG_SYNC_COUNTER:
                return migrateDailyLogSyncCounter();
            case FILE_ENTITY_PROJECT_ID:
                return migrateFileProjectId();
            case DISCARD_EMPTY_CHECKLIST_TEMPLATES:
                return discardEmptyChecklistTemplates();
            case CHECKLIST_TREE_SYNC_COUNTER:
                return progressFor(type).switchMap(this::checklistTreeStep);
            case PROJECT_CHECKLIST_CONTAINER_ID:
                return progressFor(type).switchMap(this::checklistContainerStep);
            case DROP_LOCAL_FILES:
                return migrateDropLocalFiles();
            case PENDING_DOWNLOADS_PROJECT_ID:
                return progressFor(type).switchMap(this::pendingProjectIdStep);
            case PENDING_DOWNLOADS_DOWNLOADABLE_URN:
                return progressFor(type).switchMap(this::pendingUrnStep);
            case UNIFIED_ISSUES_FILTER_STATUS:
                return progressFor(type).switchMap(this::unifiedFilterStatusStep);
            case UNIFIED_ISSUES_DEFAULT_MAIN_PAGE:
                return progressFor(type).switchMap(this::unifiedMainPageStep);
            case AEC_MODEL_DATA_MISSING:
                return progressFor(type).switchMap(this::aecModelStep);
            default:
                // An unhandled type still flows through removeMigration, so its flag is reset and
                // the chain goes on with false.
                Timber.e("No migration handling for migration %s", type.name());
                return Observable.just(false);
        }
    }

    /**
     * Migration to remove local files.
     */
    Observable<Boolean> migrateDropLocalFiles() {
        // fromCallable defers the clearing until the step is subscribed, that is, until every
        // earlier queued migration has emitted.
        return Observable.fromCallable(() -> {
            // Remove all previous files in the content provider
            FilesProvider.clearLocalFiles(resourceProvider.getContext());
            // Clean all the previous files in the OfflineFileStore
            OfflineFileStore.clearAll(resourceProvider.getContext());
            // Clean the loginSessionStore
            loginSessionStore.clearSession();
            return true;
        });
    }

    /**
     * Fixes migration in checklists check if they are synced correctly
     *
     * @param checklistsList the checklists whose sync state code is updated.
     * @return true to indicate the migration has succeeded.
     */
    private Boolean applyChecklistSyncCounter(List<ChecklistEntity2> checklistsList) {
        // Called before the loop so stepWeight is this type's share divided by the number of
        // checklists; with no checklists the division gives an infinite step, but the loop never
        // runs.
        prepareSyncCounter(MigrationType.CHECKLIST_SYNC_COUNTER, checklistsList.size());
        Timber.d("Checklist SyncCounter migration required, performing migration");
        for (ChecklistEntity2 item : checklistsList) {
            SyncStatus syncStatus = item.getSyncStatus();
            // The state code is derived from the checklist's current status, and that status is
            // saved unchanged alongside the new counter.
            SyncStateCode syncStateCode = SyncStateCode.fromSyncStatus(syncStatus);
            ChecklistEntity2 updatedItem = item.toBuilder()
                    .setSyncCounter(syncStateCode.getValue())
                    .build();

            databaseHelper.saveSyncStatus(
                    updatedItem,
                    updatedItem.getContainerId(),
                    syncStatus, syncStateCode.getValue());
            // Adds this item's share of progress and emits only whole points, so a long list moves
            // the bar step by step instead of by the type's full weight at once.
            bumpSyncProgress();
        }
        Timber.d("Checklist SyncCounter migration finished successfully");

        return true;
    }

    /**
     * Fixes migration in base issue check if they are synced correctly
     *
     * @param baseIssuesList the issues whose sync state code is updated.
     * @return true to indicate the migration has succeeded.
     */
    private Boolean applyIssueSyncCounter(List<BaseIssueEntity> baseIssuesList) {
        // Same per-item progress split as the checklist counter; e.g. 100 issues with weight 6 and
        // a total weight of 33 give steps of about 0.18 points.
        prepareSyncCounter(MigrationType.BASE_ISSUE_SYNC_COUNTER, baseIssuesList.size());
        Timber.d("Issues SyncCounter migration required, performing migration");
        for (BaseIssueEntity baseIssueEntity : baseIssuesList) {
            // getDefaultSyncStatus picks the status, the state code is derived from it, and both
            // are saved with the rebuilt entity.
            SyncStatus status = baseIssueEntity.getDefaultSyncStatus();
            SyncStateCode statusCode = SyncStateCode.fromSyncStatus(status);
            // The builder from toBuilder is generic, so the result of setSyncCounter is cast back
            // to the BaseIssueEntity builder before build.
            BaseIssueEntity updatedEntity = ((BaseIssueEntity.Builder<?, ?>) baseIssueEntity.toBuilder().setSyncCounter(statusCode.getValue())).build();
            // The container id is read from the original entity; the rebuilt one differs only in
            // its sync counter.
            databaseHelper.saveEntityWithSyncStatus(updatedEntity, baseIssueEntity.getContainerId(), status, statusCode.getValue());
            bumpSyncProgress();
        }
        Timber.d("Issues SyncCounter migration finished successfully");
        return true;
    }


    /**
     * Sync daily log widget sync counter.
     *
     * @param laborWidgetEntities entities to be synced.
     */
    private Boolean applyDailyLogWidgetSyncCounter(List<BaseDailyLogWidgetEntity> laborWidgetEntities) {
        // Only widgets with no sync counter yet are touched, so widgets that already have one keep
        // their status.
        for (BaseDailyLogWidgetEntity entity : laborWidgetEntities) {
            if (entity.getSyncCounter() == null) {
                // The widget type decides the cast; each branch rebuilds the concrete widget with
                // SYNCED status and counter, and a type not listed in the switch is left
                // unchanged.
                switch (entity.getWidgetType()) {
                    case NOTE:
                        NoteWidgetEntity noteWidgetEntity = (NoteWidgetEntity) entity;
                        noteWidgetEntity = noteWidgetEntity.toBuilder()
                                .setSyncStatus(SyncStatus.SYNCED.getValue())
                                .setSyncCounter(SyncStateCode.SYNCED.getValue())
                                .build();
                        databaseHelper.saveDailyLogWidget(noteWidgetEntity);
                        break;
                    case WEATHER:
                        WeatherWidgetEntity weatherWidgetEntity = (WeatherWidgetEntity) entity;
                        weatherWidgetEntity = weatherWidgetEntity.toBuilder()
                                .setSyncStatus(SyncStatus.SYNCED.getValue())
                                .setSyncCounter(SyncStateCode.SYNCED.getValue())
                                .build();
                        databaseHelper.saveDailyLogWidget(weatherWidgetEntity);
                        break;
                    case LABOR:
                        LaborWidgetEntity laborWidgetEntity = (LaborWidgetEntity) entity;
                        laborWidgetEntity = laborWidgetEntity.toBuilder()
                                .setSyncStatus(SyncStatus.SYNCED.getValue())
                                .setSyncCounter(SyncStateCode.SYNCED.getValue())
                                .build();
                        databaseHelper.saveDailyLogWidget(laborWidgetEntity);
                        break;
                }
            }
        }

        Timber.d("Daily log sync counter migration finished successfully");
        return true;
    }

    private Observable<Boolean> runDummyFolderDocType(Boolean ignored) {
        // fromCallable runs the update only on subscription; passing null as the value to match
        // for doc_type is what selects the folders that receive the ProjectFolder kind.
        return Observable.fromCallable(() -> {
            ContentValues cv = new ContentValues();
            cv.put("doc_type", FolderKind.ProjectFolder.getValue());
            databaseHelper.updateByNullableColumn(
                    "folder",
                    cv,
                    "doc_type",
                    null);

            Timber.d("Dummy folder doc type migration finished successfully");
            return true;
        });
    }

    private Observable<Boolean> migratePreferencesSplit() {
        // Defaults to false, so an install that never recorded the split goes on to
        // needsPreferencesSplit; first() takes the current value only.
        return preferenceAccessor.getBoolean(
                        MigrationPrefKey
                                .DEFAULT_PREFS_SPLIT_INTO_USER_AND_PERSISTENT_MIGRATION_COMPLETE,
                        false)
                .map(this::needsPreferencesSplit)
                .first()
                .map(this::splitPreferences);
    }

    private Observable<Boolean> migrateUnifiedIssuesFilterStatus() {

        // Adds the answered status to every stored field issue status filter
        return RxJavaInterop.toV1Observable(
                        databaseHelper.createQueryWithArgs("document_filters",
                                "Select Distinct filter_list_type_id, filter_type_id, urn FROM document_filters WHERE filter_list_type_id = ? AND filter_type_id = ?",
                                FilterListType.FIELD_ISSUE.getValue(),
                                FilterType.STATUS.getValue())
                                .map(query -> {
                                    // Runs the query and gathers the urn column into a set, which
                                    // keeps each urn once; a null or empty cursor gives an empty
                                    // set.
                                    Cursor thisCursor = query.run();
                                    Set<String> result = new HashSet<>();
                                    if (thisCursor != null && thisCursor.moveToFirst()) {
                                        try {
                                            do {
                                                result.add(thisCursor.getString(thisCursor
                                                        .getColumnIndex("urn")));
                                            } while (thisCursor.moveToNext());
                                        } finally {
                                            thisCursor.close();
                                        }
                                    }
                                    return result;
                                }),
                        BackpressureStrategy.BUFFER)
                .first()
                .switchMap(this::createAnsweredStatusFilters)
                .map(v -> {
                    // The insert's result is discarded; the step always yields true.
                    Timber.d("Unified issue answer status migration finished successfully");
                    return true;
                });
    }

    /**
     * Builds one FIELD_ISSUE STATUS filter with the ANSWERED value per urn, e.g. urns {u1, u2}
     * give two new filters, inserted together in one insertFilterData call.
     */
    private Observable createAnsweredStatusFilters(Set<String> urns) {
        List<FilterDataEntity> filters = new ArrayList<>();
        for (String urn : urns) {
            filters.add(FilterDataEntity.create(
                    FilterListType.FIELD_ISSUE.getValue(),
                    FilterType.STATUS.getValue(),
                    IssueStatus.ANSWERED.getValue(),
                    urn));
        }

        return databaseHelper.insertFilterData(filters);
    }

    private Observable<Boolean> migrateUnifiedIssuesDefaultMainPage() {
        // Blocks on the current main page selection and changes it only when it is PROJECT_ISSUES;
        // any other selection is left as it is.
        MainPage mainPageStr =
                MainPage.fromId(appSettingsStore.observeMainPageSelectedId().toBlocking().first());
        if (mainPageStr == MainPage.PROJECT_ISSUES) {
            appSettingsStore.setMainPageSelectedId(MainPage.PROJECT_FIELD_ISSUES);
        }
        return Observable.just(true);
    }

    private Observable<Boolean> migrateRvtFilesMissingExtendedProperties() {
        // Takes one snapshot of the offline file records; records whose file is missing are
        // dropped, and the rest go through the sheet check and then the rvt manifest check.
        // reloadRvtFile always returns false, so the step yields false when a record reached it
        // and true when none did.
        return databaseHelper.getOfflineFilesRecords()
                .first()
                .switchMap(Observable::from)
                .flatMap(this::resolveOfflineRecord)
                .filter(file -> file != null)
                .flatMap(this::resolveSheetFor)
                .switchMap(this::reloadRvtFile)
                .lastOrDefault(true);
    }

    private Observable<FileEntity> resolveOfflineRecord(OfflineFilesRecordEntity fileEntity) {
        // A missing file comes back as null from offlineRecordFor, so the filter in the caller can
        // drop it.
        return databaseHelper.observeFile(fileEntity.getFileUrnValue())
                .first()
                .switchMap(this::offlineRecordFor)
                .first();
    }

    private Observable<FileEntity> offlineRecordFor(FileEntity file) {
        // A null file short-circuits to a null emission instead of calling the viewer manager.
        return null == file
                ? Observable.just(null)
                : fileViewerManager.findOfflineRecord(file);
    }

    private Observable<Pair<FileEntity, Boolean>> resolveSheetFor(FileEntity file) {
        // Normal files need no sheet lookup and always go on to the rvt check.
        if (file.isNormalFile()) {
            return Observable.just(new Pair<>(file, true));
        }
        return databaseHelper.getSheetsForFile(file)
                .first()
                .map(sheetEntities -> {
                    SheetEntity sheetEntity = null;
                    for (SheetEntity entity : sheetEntities) {
                        // The file's viewable guid is compared with each sheet urn, and the first
                        // match decides.
                        if (entity.getUrn().equals(file.getViewableGuid())) {
                            sheetEntity = entity;
                            break;
                        }
                    }
                    // The file is checked further when no sheet matches or the matching sheet is
                    // 3D; e.g. a file whose viewable is a 2D sheet gets false and is skipped by
                    // reloadRvtFile.
                    return new Pair<>(file, sheetEntity == null || sheetEntity.isThreeD());
                });
    }

    private Observable<Boolean> reloadRvtFile(Pair<FileEntity, Boolean> filePair) {
        // Only flagged files with an rvt extension have their manifest read, and only a manifest
        // with a model data urn sets the AEC model data missing flag.
        if (filePair.second) {
            FileEntity file = filePair.first;
            if ("rvt".equals(DocumentFileUtils.getExtension(file.getFileName()))) {
                Manifest bubbleData = fileViewerManager.readBubbleData(file);
                if (bubbleData != null && bubbleData.getModelDataUrn() != null) {
                    databaseHelper.setAecModelDataMissing(file.getUrn(), true);
                }
            }
        }
        // Always false; the value is passed along but nothing downstream decides on it.
        return Observable.just(false);
    }

    /**
     * Migration to fill the checklist container id of projects that have none
     *
     * @return true if the migration operation succeeded
     */
    private Observable<Boolean> migrateProjectChecklistContainerId() {
        // One snapshot of all projects; only those missing a checklist container id are rewritten.
        return databaseHelper.getAllProjects()
                .first()
                .switchMap(this::updateProjectChecklistContainerIds);
    }

    private Observable updateProjectChecklistContainerIds(List<ProjectEntity> projects) {
        List<ProjectEntity> updatedProjects = new ArrayList<>();
        for (ProjectEntity project : projects) {
            // AppUtils.isEmpty decides which projects qualify; each qualifying project gets its
            // own container id as its checklist container id.
            if (AppUtils.isEmpty(project.getChecklistContainerId())) {
                updatedProjects.add(project.toBuilder()
                        .setChecklistContainerId(project.getContainerId())
                        .build());
            }
        }
        // Only the rebuilt projects are saved; when none qualify, an empty list is passed.
        databaseHelper.saveProjects(updatedProjects);
        return Observable.just(true);
    }

    private Observable<Boolean> loaderFlagStep(Boolean preferencesPreviouslyDone) {
        // The flag is raised when the database opens (DbOpenCallback); Room opens it lazily, on the
        // first query, so one small read is made here in case nothing has queried it yet.
        return databaseHelper.getAppVersion().singleOrDefault(null)
                .switchMap(ignored -> loaderFlagModel.initFlags());
    }

    /**
     * The app version step's result is ignored; the split decides on its own whether to run.
     */
    private Observable<Boolean> preferencesStep(Boolean appVersionPreviouslyPersisted) {
        return migratePreferencesSplit();
    }

    /**
     * This and the following Step methods adapt a migration to the Boolean-taking form that
     * switchMap needs, ignoring the progress value they receive.
     */
    private Observable<Boolean> pendingProjectIdStep(Boolean ignored) {
        return migratePendingDownloadsProjectId();
    }

    private Observable<Boolean> pendingUrnStep(Boolean ignored) {
        return migratePendingDownloadsUrn();
    }

    private Observable<Boolean> checklistTreeStep(Boolean ignored) {
        return loadMigrationData();
    }

    private Observable<Boolean> checklistContainerStep(Boolean ignored) {
        return migrateProjectChecklistContainerId();
    }

    private Observable<Boolean> unifiedFilterStatusStep(Boolean ignored) {
        return migrateUnifiedIssuesFilterStatus();
    }

    private Observable<Boolean> unifiedMainPageStep(Boolean ignored) {
        return migrateUnifiedIssuesDefaultMainPage();
    }

    private Observable<Boolean> aecModelStep(Boolean ignored) {
        return migrateRvtFilesMissingExtendedProperties();
    }

    private Observable<List<BaseIssueEntity>> loadIssuesForCount(Boolean ignored) {
        // combineLatest over three single-snapshot streams emits once, when all three tables have
        // been read, and concatenates issues, RFIs and field issues into one list.
        return Observable.combineLatest(
                RxJavaInterop.toV1Observable(databaseHelper.createSelectAll("issue")
                        .mapToList(IssueEntity::fromCursor), BackpressureStrategy.BUFFER)
                        .first(),
                RxJavaInterop.toV1Observable(databaseHelper.createSelectAll("rfi")
                        .mapToList(RfiEntity::fromCursor), BackpressureStrategy.BUFFER)
                        .first(),
                RxJavaInterop.toV1Observable(databaseHelper.createSelectAll("field_issue")
                        .mapToList(FieldIssueEntity::fromCursor), BackpressureStrategy.BUFFER)
                        .first(),
                (issueEntities, rfiEntities, fieldIssueEntities) -> {
                    List<BaseIssueEntity> entities = new ArrayList<>();
                    entities.addAll(issueEntities);
                    entities.addAll(rfiEntities);
                    entities.addAll(fieldIssueEntities);
                    return entities;
                }
        );
    }

    private Observable<List<ChecklistEntity2>> loadChecklists(Boolean ignored) {
        // The query stream is not limited here; the caller applies first() so only one list is
        // processed.
        return RxJavaInterop.toV1Observable(databaseHelper
                        .createSelectAll("checklist")
                        .mapToList(ChecklistEntity2::fromCursor),
                BackpressureStrategy.BUFFER);
    }

    private Observable<List<DailyLogEntity>> loadDailyLogs(Boolean ignored) {
        return RxJavaInterop.toV1Observable(
                databaseHelper
                        .createSelectAll("daily_log")
                        .mapToList(DailyLogEntity::fromCursor),
                BackpressureStrategy.BUFFER);
    }

    private Observable<List<BaseDailyLogWidgetEntity>> loadDailyLogWidgets(Boolean ignored) {

        // The three widget tables are read separately and merged as weather, then labor, then
        // notes, the order in which applyDailyLogWidgetSyncCounter walks them.
        Observable<List<WeatherWidgetEntity>> weatherWidgets = RxJavaInterop.toV1Observable(databaseHelper
                        .createSelectAll("daily_log_weather")
                        .mapToList(WeatherWidgetEntity::fromCursor),
                BackpressureStrategy.BUFFER);
        Observable<List<LaborWidgetEntity>> laborWidgets = RxJavaInterop.toV1Observable(databaseHelper
                        .createSelectAll("daily_log_labor")
                        .mapToList(LaborWidgetEntity::fromCursor),
                BackpressureStrategy.BUFFER);
        Observable<List<NoteWidgetEntity>> noteWidgets = RxJavaInterop.toV1Observable(databaseHelper
                        .createSelectAll("daily_log_note")
                        .mapToList(NoteWidgetEntity::fromCursor),
                BackpressureStrategy.BUFFER);

        return Observable.combineLatest(
                weatherWidgets,
                laborWidgets,
                noteWidgets,

                (weather, labor, notes) -> {

                    // Starts from a copy of the weather list so the emitted source lists are not
                    // modified.
                    List<BaseDailyLogWidgetEntity> all = new ArrayList<>(weather);
                    all.addAll(labor);
                    all.addAll(notes);

                    return all;
                });
    }

    /**
     * Fills the downloadable urn of the pending downloads from their sheets.
     *
     * @return the value of the last step
     */
    private Observable<Boolean> migratePendingDownloadsUrn() {
        // Same one-snapshot-per-download shape as migratePendingDownloadsProjectId, but each
        // download's sheet urn is written instead of its project id.
        return RxJavaInterop.toV1Observable(
                databaseHelper
                        .createSelectAll("pending_downloads_table")
                        .mapToList(OfflineFileEntity::fromCursor),
                BackpressureStrategy.BUFFER)
                .first()
                .switchMap(Observable::from) // emit download entities individually
                .flatMap(this::loadSheetsForDownload)
                .lastOrDefault(true)
                .map(migrated -> {
                    Timber.d("PendingDownload DownloadUrn migration finished successfully");
                    return migrated;
                });
    }

    private Observable<Boolean> loadSheetsForDownload(OfflineFileEntity download) {
        // Looks up the sheet by the download's file urn and viewable urn; ofType drops any
        // emission that is not a SheetEntity, such as null, and first() keeps the first match.
        return databaseHelper
                .observeSheet(download.getFileUrn(), download.getViewableUrn())
                .ofType(SheetEntity.class)
                .first()
                .map((s) -> updateSheetName(download, s));
    }

    private Boolean updateSheetName(OfflineFileEntity download, SheetEntity sheet) {
        // Stores the sheet's urn as the pending download's urn, keyed by download id.
        return databaseHelper.updatePendingDownloadUrn(download.getDownloadId(), sheet.getUrn());
    }

    private Observable<Boolean> loadDownloadEntity(OfflineFileEntity download) {
        // Downloads whose file is no longer stored are filtered out and emit nothing, so they stay
        // unchanged; otherwise the file's parent folder supplies the project id.
        return databaseHelper.observeFile(download.getFileUrn())
                .first()
                .filter(file -> file != null)
                .switchMap(file -> databaseHelper.getFolderByUrn(file.getParentFolderUrn()).first())
                .map((s) -> migratePendingDownloadEntity(download, s));
    }

    private Boolean migratePendingDownloadEntity(OfflineFileEntity download, FolderEntity folder) {
        return databaseHelper.updatePendingDownloadProject(download.getDownloadId(), folder.getProjectId());
    }

    private Boolean applyMarkupStatuses(List<MarkupEntity> markups) {
        Timber.d("Markup statuses urn migration is required, performing migration");
        // Rebuilt markups are written back in one transaction; a failure inside rolls all of them
        // back when end() runs without markSuccessful.
        com.squareup.sqlbrite3.BriteDatabase.Transaction transactionMode = databaseHelper.newTransaction();
        try {
            List<MarkupEntity> markupsToUpdate = new ArrayList<>(markups.size());

            for (final MarkupEntity markup : markups) {
                // Only the status inside the attributes changes, through mapMarkupStatus;
                // everything else is copied by the builders.
                markupsToUpdate.add(
                        markup.toBuilder()
                                .setAttributes(
                                        markup.getAttributes()
                                                .toBuilder()
                                                .setStatus(mapMarkupStatus(markup.getAttributes().getStatus()))
                                                .build()
                                )
                                .build()
                );
            }
            databaseHelper.insertMarkups(markupsToUpdate);
            transactionMode.markSuccessful();
            Timber.d("Markup statuses migration finished successfully");
        } finally {
            transactionMode.end();
        }
        return true;
    }

    private Observable<List<MarkupEntity>> loadMarkups(Boolean success) {
        return RxJavaInterop.toV1Observable(
                databaseHelper
                        .createSelectAll("markup")
                        .mapToList(MarkupEntity::fromCursor),
                BackpressureStrategy.BUFFER);
    }

    /**
     * Maps the old values: "closed" becomes ARCHIVED and "open" becomes PUBLISHED; any other
     * value, including null, is returned unchanged.
     */
    private static String mapMarkupStatus(String baseStatus) {
        if ("closed".equals(baseStatus)) {
            return MarkupStatus.ARCHIVED.getValue();
        } else if ("open".equals(baseStatus)) {
            return MarkupStatus.PUBLISHED.getValue();
        } else {
            return baseStatus;
        }
    }

    private Observable<List<SheetEntity>> loadSheets(Boolean ignored) {
        return RxJavaInterop.toV1Observable(
                databaseHelper.createSelectAll("sheet").mapToList(SheetEntity::fromCursor),
                BackpressureStrategy.BUFFER);
    }

    private Boolean applySheetEntityUrn(List<SheetEntity> sheets) {
        Timber.d("Sheet entity urn migration is required, performing migration");
        // The whole table is cleared and refilled inside one transaction, so a failure midway
        // rolls back to the original rows instead of leaving the table empty.
        com.squareup.sqlbrite3.BriteDatabase.Transaction transactionMode = databaseHelper.newTransaction();
        try {
            // Clear the table, the fixed sheets are inserted again below
            databaseHelper.clearTable("sheet");

            List<SheetEntity> updatedSheets = new ArrayList<>(sheets.size());

            // For each sheet the bubble urn is cut at its first "urn:", e.g. "abc/urn:x" becomes
            // "urn:x", and that value is set on the rebuilt sheet.
            for (SheetEntity sheet : sheets) {
                // Cut everything before "urn:"
                String newVersionUrn = sheet.getBubbleUrn().substring(sheet.getBubbleUrn().indexOf("urn:"));
                updatedSheets.add(
                        sheet.toBuilder()
                                .setMime(newVersionUrn)
                                .build()
                );
            }

            // Saved after the clear above, still inside the same transaction.
            databaseHelper.saveSheets(updatedSheets);
            transactionMode.markSuccessful();
            Timber.d("Sheet entity urn migration finished successfully");
        } finally {
            transactionMode.end();
        }
        return true;
    }

    private Observable<List<FileEntity>> loadFileEntities(Boolean success) {
        // Matches on the column value of FolderType.Normal, so only files in normal folders are
        // considered.
        return RxJavaInterop.toV1Observable(
                databaseHelper.queryByColumn("file", "extra_parent_folder_type", FolderType.Normal.strType)
                        .mapToList(FileEntity::fromCursor),
                BackpressureStrategy.BUFFER);
    }

    private Observable<List<FolderEntity>> loadFolders(Boolean success) {
        return RxJavaInterop.toV1Observable(
                databaseHelper
                        .createSelectAll("folder")
                        .mapToList(FolderEntity::fromCursor),
                BackpressureStrategy.BUFFER);
    }

    private Observable<Pair<List<FileEntity>, List<FolderEntity>>> loadFilesAndFolders(Boolean success) {
        // combineLatest emits a pair once both tables have been read; the caller's first() keeps
        // just that first pair.
        return Observable.combineLatest(
                RxJavaInterop.toV1Observable(
                        databaseHelper.createSelectAll("file").mapToList(FileEntity::fromCursor),
                        BackpressureStrategy.BUFFER
                ),
                RxJavaInterop.toV1Observable(
                        databaseHelper.createSelectAll("folder").mapToList(FolderEntity::fromCursor),
                        BackpressureStrategy.BUFFER
                ),

                Pair::new
        );
    }

    private Boolean applyFileProjectIds(Pair<List<FileEntity>, List<FolderEntity>> result) {
        Timber.d("File entity projectId migration required, performing migration");

        List<FileEntity> files = result.first;
        List<FolderEntity> folders = result.second;

        // Index from folder urn to project id; a file whose parent folder is not in the table gets
        // a null project id written.
        Map<String, String> folderProjects = new HashMap<>();
        for (FolderEntity folder : folders) {
            folderProjects.put(folder.getUrn(), folder.getProjectId());
        }

        for (FileEntity file : files) {
            ContentValues cv = new ContentValues();
            // E.g. a file under folder F1 whose project is P1 gets extra_project_id P1, the row
            // being matched by the file's urn.
            cv.put("extra_project_id", folderProjects.get(file.getParentFolderUrn()));
            databaseHelper.updateByNullableColumn("file", cv, "urn", file.getUrn());
        }
        Timber.d("File entity projectId migration finished successfully");
        return true;
    }

    private Observable<Pair<List<ChecklistTemplateEntity>, List<ChecklistTemplateSectionItemEntity>>> loadTemplates(
            Boolean ignored) {
        // zip pairs the first template list with the first item list, so both come from one read
        // of each table.
        return Observable.zip(
                RxJavaInterop.toV1Observable(
                        databaseHelper
                                .createSelectAll("checklist_template")
                                .mapToList(ChecklistTemplateEntity::fromCursor),
                        BackpressureStrategy.BUFFER
                ),
                RxJavaInterop.toV1Observable(
                        databaseHelper
                                .createSelectAll("checklist_template_section_item")
                                .mapToList(ChecklistTemplateSectionItemEntity::fromCursor),
                        BackpressureStrategy.BUFFER
                ),
                Pair::new
        );
    }

    private Boolean discardEmptyTemplates(
            Pair<List<ChecklistTemplateEntity>, List<ChecklistTemplateSectionItemEntity>> result) {
        Timber.d("Discard empty checklist templates migration required, performing migration");

        List<ChecklistTemplateEntity> templates = result.first;
        List<ChecklistTemplateSectionItemEntity> items = result.second;

        List<String> emptyTemplateIds = new ArrayList<>();
        Set<String> usedTemplateIds = new HashSet<>();
        // Collects every template id that has at least one section item; e.g. templates A and B
        // with items only for A leave just B in emptyTemplateIds.
        for (ChecklistTemplateSectionItemEntity item : items) {
            usedTemplateIds.add(item.getTemplateId());
        }
        for (ChecklistTemplateEntity template : templates) {
            if (!usedTemplateIds.contains(template.getId())) {
                emptyTemplateIds.add(template.getId());
            }
        }

        // Called even when no template is empty, with an empty list.
        databaseHelper.deleteChecklistTemplates(emptyTemplateIds);
        Timber.d("Discard empty checklist templates migration finished successfully");
        return true;
    }

    private Observable loadAllFiltersStep(Boolean ignored) {
        return issueFilterRepository.loadAllFilters();
    }

    private Observable loadDocumentLevelStep(Boolean ignored) {
        return issueFilterRepository.loadAllFilters();
    }

    /**
     * remove the migration from the list of pending migrations
     * <p>
     * The value it gets is passed through unchanged
     *
     * @param migrationWorkTriggered passthrough, flows from the migration that was
     *                               executed on this step
     * @return {@code migrationWorkTriggered} passthrough
     */
    public Boolean removeMigration(
            List<MigrationType> pendingMigrations,
            MigrationType type,
            Boolean migrationWorkTriggered) {

        // Does the bookkeeping and returns the step's own value unchanged, so the chain hands it
        // to the next migration.
        removeCompletedMigration(pendingMigrations, type, migrationWorkTriggered);

        return migrationWorkTriggered;
    }

    /**
     * Marks the {@code migrationType} as completed and removes it from
     * the {@link #pendingMigrations} list
     *
     * @param pendingMigrations the pending migrations to remove the completed one from
     * @param migrationType     the type of migration that completed
     * @param migrationExecuted true if {@code migrationWork} executed, false otherwise
     */
    private Boolean removeCompletedMigration(
            List<MigrationType> pendingMigrations,
            MigrationType migrationType,
            Boolean migrationExecuted) {
        // Removes the type from the shared list the whole chain holds, then re-emits that same
        // list instance to observers.
        pendingMigrations.remove(migrationType);
        this.pendingMigrations.onNext(pendingMigrations);

        // cleanup so that migration won't run again
        appSettingsStore.resetFlag(migrationType.getPrefKey());

        return migrationExecuted;
    }

    /**
     * Executes {@code migrationWork} step on {@link #pendingMigrations} list
     *
     * @param migrationType          the current migration to execute
     * @param pendingMigrations      a list of pending migrations
     * @param migrationWorkTriggered the value of the previous step, not used
     * @return the value of the executed migration
     */
    private Observable<Boolean> runMigrationStep(
            final MigrationType migrationType, List<MigrationType> pendingMigrations,
            final Boolean migrationWorkTriggered) {
        // The map runs only after the migration emits; if the migration errors, removeMigration is
        // skipped and the type's flag stays set for the next launch.
        return migrationFor(migrationType)
                .map(b -> removeMigration(pendingMigrations, migrationType, b));
    }

    public Observable<Boolean> observeMigrationFinished() {
        // first() on a subject without an initial value waits for the finished signal and then
        // completes; a subscriber arriving later gets the stored true at once.
        return migrationFinishedSubject.first();
    }

    /**
     * Result of the last migration step passed through {@link BooleanSetAction}.
     */
    private static volatile Boolean lastStepResult;

    /**
     * Logs a migration step result ({@link BooleanLogAction}).
     */
    static void logBoolean(Boolean result) {
        Timber.d("Migration step result: %s", result);
    }

    /**
     * Stores a migration step result ({@link BooleanSetAction}).
     */
    static void setBoolean(Boolean result) {
        // volatile makes the value written on one thread visible to readers on another.
        lastStepResult = result;
    }

    /**
     * Initialize the progress based on the MigrationType weights
     *
     * @return always true to signal to continue execution
     */
    private Observable<Boolean> initProgress() {
        // Sums every type's weight, queued or not, so the bar is scaled to the full set; with the
        // weights declared below the total is 33, unitWeight is about 3.03, and
        // onMigrationsFinished jumps to 100 at the end.
        int totalWeight = 0;
        for (MigrationType migrationType : MigrationType.values()) {
            totalWeight += migrationType.getWeight();
        }
        unitWeight = 100d / totalWeight;
        initialized = true;
        return Observable.just(true);
    }

    /**
     * Advance the progress and notify subsequently
     *
     * @param migrationType type used to advance progress
     * @return always true to signal to continue execution
     */
    private Observable<Boolean> advanceProgress(MigrationType migrationType) {
        // E.g. BASE_ISSUE_SYNC_COUNTER with weight 6 adds about 18.18 points.
        double progressIncrement = migrationType.getWeight() * unitWeight;

        completedProgress += progressIncrement;
        // The cast truncates only what is emitted; the fraction stays in completedProgress and
        // counts towards later steps.
        progressSubject.onNext((int) completedProgress);

        return Observable.just(true);
    }

    private Observable<Boolean> progressFor(MigrationType migrationType) {
        // The first call only computes unitWeight and does not advance, so the first tracked
        // migration of a run adds nothing; every later call adds its own type's weight before its
        // work starts.
        return !initialized ? initProgress() : advanceProgress(migrationType);
    }

    private void prepareSyncCounter(MigrationType migrationType, int totalItems) {
        // Relies on progressFor having run for this type first; before that unitWeight is 0 and
        // every step would be 0.
        this.stepWeight = migrationType.getWeight() * unitWeight / totalItems;
        // Any fraction left over from an earlier type is dropped.
        this.pendingProgress = 0.0d;
    }

    private void bumpSyncProgress() {
        // Accumulates fractional progress and emits only once a whole point has built up; e.g.
        // with steps of 0.18 the sixth item reaches 1.09, the bar moves up by 1, and 0.09 is kept.
        pendingProgress += stepWeight;
        int progressToSet = (int) pendingProgress;
        boolean shouldSet = progressToSet > 0;
        if (shouldSet) {
            progressSubject.onNext((int) (progressSubject.getValue() + pendingProgress));
            pendingProgress -= progressToSet;
        }
    }

    public Observable<Integer> observeProgress() {
        // Returns the subject itself, so each subscriber first gets the current value.
        return progressSubject;
    }

    public Observable<List<MigrationType>> observePendingMigrations() {
        // Emits the full queue once scheduled, and the same list again after each removal.
        return pendingMigrations;
    }

    /**
     * Represents a preference type association with a from {@link ApiVersion}.
     */
    public enum MigrationType {
        /**
         * Sets the parent folder type of the stored files
         */
        FILE_ENTITY_PARENT_FOLDER_TYPE(
                ApiVersion.VERSION_1_3, 1,
                MigrationPrefKey.MIGRATION_FILE_ENTITY_PARENT_FOLDER_TYPE),

        /**
         * Sets the project folder doc type on folders that have none
         */
        DUMMY_FOLDERS(
                ApiVersion.VERSION_1_4, 1,
                MigrationPrefKey.MIGRATION_FOLDER_DOC_TYPE),

        /**
         * Fixes the version urn of the stored sheets
         */
        SHEET_ENTITY_URN(
                ApiVersion.VERSION_1_6, 1,
                MigrationPrefKey.MIGRATION_SHEET_ENTITY_URN),

        /**
         * Maps the old markup statuses to {@link MarkupStatus}
         */
        MARKUP_STATUSES(
                ApiVersion.VERSION_1_6, 1,
                MigrationPrefKey.MIGRATION_MARKUP_STATUSES),

        /**
         * Fixes the normal files stored in normal folders
         */
        SHEET_NAME_NORMAL_FILES(
                ApiVersion.VERSION_1_6, 1,
                MigrationPrefKey.MIGRATION_SHEET_NAME_NORMAL_FILES),

        /**
         * Updates the sync state code of the stored issues
         */
        BASE_ISSUE_SYNC_COUNTER(
                ApiVersion.VERSION_1_8, 6,
                MigrationPrefKey.MIGRATION_ISSUE_SYNC_COUNTER),

        /**
         * Updates the sync state code of the stored checklists
         */
        CHECKLIST_SYNC_COUNTER(
                ApiVersion.VERSION_1_8, 4,
                MigrationPrefKey.MIGRATION_CHECKLIST_SYNC_COUNTER),

        /**
         * Fixes the filters default values
         */
        FILTER_DEFAULT_VALUES(
                ApiVersion.VERSION_1_9, 2,
                MigrationPrefKey.MIGRATION_FILTER_DEFAULT_VALUES),

        /**
         * Fixes the filters due to document level support
         */
        FILTER_DOCUMENT_LEVEL(
                ApiVersion.VERSION_1_9, 3,
                MigrationPrefKey.MIGRATION_FILTER_DOCUMENT_LEVEL_SUPPORT),

        /**
         * Marks the stored daily logs and their widgets as synced
         */
        DAILY_LOG_SYNC_COUNTER(
                ApiVersion.VERSION_2_0, 1,
                MigrationPrefKey.MIGRATION_DAILY_LOG_SYNC_COUNTER),


        /**
         * Sets the project id of the stored files from their parent folders
         */
        FILE_ENTITY_PROJECT_ID(
                ApiVersion.VERSION_2_1_1, 2,
                MigrationPrefKey.MIGRATION_FILE_ENTITY_PROJECT_ID),

        /**
         * Removes checklist templates that have no section items
         */
        DISCARD_EMPTY_CHECKLIST_TEMPLATES(
                ApiVersion.VERSION_2_1_1, 1,
                MigrationPrefKey.MIGRATION_DISCARD_EMPTY_CHECKLIST_TEMPLATES),

        /**
         * Syncs checklist tree items
         */
        CHECKLIST_TREE_SYNC_COUNTER(
                ApiVersion.VERSION_2_3, 2,
                MigrationPrefKey.MIGRATION_CHECKLIST_TREE_SYNC_COUNTER),

        /**
         * Fills the checklist container id of projects that have none
         */
        PROJECT_CHECKLIST_CONTAINER_ID(
                ApiVersion.VERSION_2_4_1, 1,
                MigrationPrefKey.MIGRATION_PROJECT_CHECKLIST_CONTAINER_ID),

        /**
         * Deletes the local files
         */
        DROP_LOCAL_FILES(
                ApiVersion.VERSION_2_2, 1,
                MigrationPrefKey.MIGRATION_DELETE_LOCAL_FILES),


        /**
         * Fills the project id of pending downloads
         */
        PENDING_DOWNLOADS_PROJECT_ID(
                ApiVersion.VERSION_2_5_1, 1,
                MigrationPrefKey.MIGRATION_PENDING_DOWNLOADS_PROJECT_ID),

        /**
         * Updates urns for pending downloads
         */
        PENDING_DOWNLOADS_DOWNLOADABLE_URN(
                ApiVersion.VERSION_2_8, 1,
                MigrationPrefKey.MIGRATION_PENDING_DOWNLOADS_DOWNLOADABLE_URN),

        /**
         * Adds the answered status to the stored field issue status filters
         */
        UNIFIED_ISSUES_FILTER_STATUS(
                ApiVersion.VERSION_2_9, 1,
                MigrationPrefKey.MIGRATION_UNIFIED_ISSUES_FILTER_STATUS),

        /**
         * Moves a main page set to the project issues page to the project field issues page
         */
        UNIFIED_ISSUES_DEFAULT_MAIN_PAGE(
                ApiVersion.VERSION_2_10, 1,
                MigrationPrefKey.MIGRATION_UNIFIED_ISSUES_DEFAULT_MAIN_PAGE),

        /**
         * Flags offline rvt files whose manifest has AEC Model data
         */
        AEC_MODEL_DATA_MISSING(
                ApiVersion.VERSION_2_21, 1,
                MigrationPrefKey.MIGRATION_AEC_MODEL_DATA_MISSING);

        /**
         * A migration is queued when the stored app version code is below this version's code.
         */
        private final ApiVersion version;

        /**
         * Weight of the migration against others
         */
        private final int weight;

        /**
         * Preference key related to the migration
         */
        private final PrefKey prefKey;

        /**
         * Weights only shape progress; they do not affect which migrations run or in what order.
         */
        MigrationType(ApiVersion version, int weight, PrefKey prefKey) {
            this.version = version;
            this.weight = weight;
            this.prefKey = prefKey;
        }

        public PrefKey getPrefKey() {
            return prefKey;
        }

        /**
         * Delegates to ApiVersion so scheduleMigrations compares plain ints.
         */
        public int getVersionCode() {
            return version.getCode();
        }

        public int getWeight() {
            return weight;
        }
    }

}
