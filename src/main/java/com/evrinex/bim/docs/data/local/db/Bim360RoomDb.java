/*
 * Declares the Room database over the app's SQLite file, together with the chain of migrations
 * Room needs to open an existing file at the current version. A static initializer fills one
 * array. Its first 62 slots hold empty one-step migrations from 1→2 through 62→63. The last slot
 * holds a single step from 63 straight to VERSION, which runs the CREATE TABLE statements for
 * every Room entity. getMigrations hands out a copy of the whole array, and the numbered getters
 * return single entries by index. The abstract DAO getters have no body here; Room generates them
 * in the subclass.
 */
package com.evrinex.bim.docs.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evrinex.bim.docs.data.model.appversion.AppVersion;
import com.evrinex.bim.docs.data.model.appversion.AppVersionDao;
import com.evrinex.bim.docs.data.model.auth.UserProfile;
import com.evrinex.bim.docs.data.model.auth.ValidationTokenDao;
import com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadataAccess;
import com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadataEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDao;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeMappingEntity;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.Category;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryMapping;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCause;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCauseDao;
import com.evrinex.bim.docs.data.model.project.ProjectSync;
import com.evrinex.bim.docs.data.model.project.ProjectSyncDao;
import com.evrinex.bim.docs.data.model.storage.set.BimSet;
import com.evrinex.bim.docs.data.model.storage.set.BimSetDao;
import com.evrinex.bim.docs.data.model.synctimestamp.MigrationAppVersionDao;
import com.evrinex.bim.docs.data.model.synctimestamp.SyncTimeRecord;

/**
 * The app's database file "bim360docs.db": the Room entities below, beside the tables of
 * {@link DatabaseSchema} that {@link DatabaseHelper} reads through SQLBrite. Room builds
 * {@link Bim360RoomDb_Impl} from this class.
 * <p>
 * Migrations: the file went through versions 1 to 63 with no schema change known here, then to
 * {@link #VERSION}, the version that holds the Room tables; that last step creates them.
 */
@Database(entities = {BimSet.class, AppVersion.class, CustomAttributeDefinitionEntity.class,
        CustomAttributeMappingEntity.class, Category.class, RootCause.class, CategoryMapping.class,
        SyncTimeRecord.class, UserProfile.class, ChecklistIssueMetadataEntity.class, ProjectSync.class},
        version = Bim360RoomDb.VERSION)
public abstract class Bim360RoomDb extends RoomDatabase {

    // Used both as the @Database version and as the end version of the last migration, so the two
    // always agree. A file already at this version runs no migration at all. Any other stored
    // version only opens if MIGRATIONS holds a path from it to here.
    public static final int VERSION = 203210000;

    /** The last version before the Room tables. */
    static final int LAST_PLAIN_VERSION = 63;

    /** The Room tables, as {@link Bim360RoomDb_Impl} creates them. */
    private static final String[] ROOM_TABLES = {
            "CREATE TABLE IF NOT EXISTS `sets` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `issuanceDate` TEXT, `extra_project_id` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `one_time_use_app_version` (`id` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `issue_custom_attr_definition` (`id` TEXT NOT NULL, `container_id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `data_type` TEXT NOT NULL, `metadata` TEXT, `default_value` TEXT, `is_required_default` INTEGER NOT NULL, `permitted_actions` TEXT, `permitted_attributes` TEXT, `created_at` TEXT, `deleted_at` TEXT, `updated_at` TEXT, `created_by` TEXT, `deleted_by` TEXT, `updated_by` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `issue_custom_attr_mapping` (`id` TEXT NOT NULL, `attribute_definition_id` TEXT NOT NULL, `mapped_item_type` TEXT NOT NULL, `mapped_item_id` TEXT NOT NULL, `order` INTEGER NOT NULL, `is_required` INTEGER NOT NULL, `permitted_actions` TEXT, `permitted_attributes` TEXT, `created_at` TEXT, `deleted_at` TEXT, `updated_at` TEXT, `created_by` TEXT, `deleted_by` TEXT, `updated_by` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `issue_custom_root_cause_category` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `deletedAt` TEXT, `containerId` TEXT NOT NULL, PRIMARY KEY(`id`, `containerId`))",
            "CREATE TABLE IF NOT EXISTS `issue_custom_root_cause` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `deletedAt` TEXT, `categoryId` TEXT NOT NULL, `containerId` TEXT NOT NULL, PRIMARY KEY(`id`, `containerId`), FOREIGN KEY(`categoryId`, `containerId`) REFERENCES `issue_custom_root_cause_category`(`id`, `containerId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `custom_root_cause_category_type_mapping` (`id` TEXT NOT NULL, `mappedItemId` TEXT NOT NULL, `mappedItemType` TEXT NOT NULL, `rootCauseCategoryId` TEXT NOT NULL, `deletedAt` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `sync_timestamps` (`table_name` TEXT NOT NULL, `container_id` TEXT NOT NULL, `updated_at_time` TEXT NOT NULL, PRIMARY KEY(`table_name`, `container_id`))",
            "CREATE TABLE IF NOT EXISTS `validation_token` (`id` TEXT NOT NULL, `container_id` TEXT NOT NULL, `table_name` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`id`, `container_id`, `table_name`))",
            "CREATE TABLE IF NOT EXISTS `checklist_issue_metadata` (`container_id` TEXT NOT NULL, `checklist_id` TEXT NOT NULL, `item_id` TEXT NOT NULL, `title` TEXT, `description` TEXT, `assignee_id` TEXT, `owner_id` TEXT, `rootCause_id` TEXT, `subType_id` TEXT, `type_id` TEXT, `auto_generate` INTEGER, PRIMARY KEY(`container_id`, `checklist_id`, `item_id`))",
            "CREATE TABLE IF NOT EXISTS `project_sync` (`id` TEXT NOT NULL, `project_id` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, `sync_type` TEXT NOT NULL, PRIMARY KEY(`id`, `project_id`))"
    };

    // Length 63. Slots 0 to 61 hold the steps n→n+1 for n = 1..62, and slot 62 holds 63→VERSION,
    // so the step in slot i always starts at version i+1.
    private static final Migration[] MIGRATIONS = new Migration[LAST_PLAIN_VERSION];

    static {
        // The loop runs i = 0..61, so slot 0 is 1→2 and slot 61 is 62→63. Slot 62 is left for the
        // statement below.
        for (int i = 0; i < LAST_PLAIN_VERSION - 1; i++) {
            MIGRATIONS[i] = new PlainMigration(i + 1, i + 2);
        }
        // The only step that changes the schema. It jumps from 63 directly to VERSION, so Room
        // sees no versions between the two and needs no further steps.
        MIGRATIONS[LAST_PLAIN_VERSION - 1] = new Migration(LAST_PLAIN_VERSION, VERSION) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                // Statements run in array order, and issue_custom_root_cause_category is created
                // before issue_custom_root_cause, whose foreign key refers to it. Each statement
                // uses IF NOT EXISTS, so a table already in the file is kept as it is rather than
                // aborting the migration. Such a table is not altered, though, and Room checks the
                // resulting schema against the entities after migrating, failing on any mismatch
                // in columns, types, NOT NULL flags or keys.
                for (String statement : ROOM_TABLES) {
                    database.execSQL(statement);
                }
            }
        };
    }

    // These DAO getters are abstract; Room generates their bodies in Bim360RoomDb_Impl.
    public abstract BimSetDao getBimSetDao();

    public abstract MigrationAppVersionDao getSyncTimestampDao();

    public abstract CustomAttributeDao getCustomAttributeDao();

    public abstract RootCauseDao getRootCauseDao();

    public abstract AppVersionDao getAppVersionDao();

    public abstract ValidationTokenDao getValidationTokenDao();

    public abstract ProjectSyncDao getProjectSyncDao();

    public abstract ChecklistIssueMetadataAccess getChecklistIssueMetadataDao();

    /** Every migration, oldest first. */
    public static Migration[] getMigrations() {
        // Returns a copy, so a caller that writes into the array cannot change the migrations that
        // later callers get. The Migration objects themselves are the same shared instances.
        return MIGRATIONS.clone();
    }

    // Each getter returns one slot by index, and slot i is the step from version i+1 to i+2. For
    // example, getMIGRATION_10_11 returns slot 9.
    public static Migration getMIGRATION_1_2() { return MIGRATIONS[0]; }
    public static Migration getMIGRATION_2_3() { return MIGRATIONS[1]; }
    public static Migration getMIGRATION_3_4() { return MIGRATIONS[2]; }
    public static Migration getMIGRATION_4_5() { return MIGRATIONS[3]; }
    public static Migration getMIGRATION_5_6() { return MIGRATIONS[4]; }
    public static Migration getMIGRATION_6_7() { return MIGRATIONS[5]; }
    public static Migration getMIGRATION_7_8() { return MIGRATIONS[6]; }
    public static Migration getMIGRATION_8_9() { return MIGRATIONS[7]; }
    public static Migration getMIGRATION_9_10() { return MIGRATIONS[8]; }
    public static Migration getMIGRATION_10_11() { return MIGRATIONS[9]; }
    public static Migration getMIGRATION_11_12() { return MIGRATIONS[10]; }
    public static Migration getMIGRATION_12_13() { return MIGRATIONS[11]; }
    public static Migration getMIGRATION_13_14() { return MIGRATIONS[12]; }
    public static Migration getMIGRATION_14_15() { return MIGRATIONS[13]; }
    public static Migration getMIGRATION_15_16() { return MIGRATIONS[14]; }
    public static Migration getMIGRATION_16_17() { return MIGRATIONS[15]; }
    public static Migration getMIGRATION_17_18() { return MIGRATIONS[16]; }
    public static Migration getMIGRATION_18_19() { return MIGRATIONS[17]; }
    public static Migration getMIGRATION_19_20() { return MIGRATIONS[18]; }
    public static Migration getMIGRATION_20_21() { return MIGRATIONS[19]; }
    public static Migration getMIGRATION_21_22() { return MIGRATIONS[20]; }
    public static Migration getMIGRATION_22_23() { return MIGRATIONS[21]; }
    public static Migration getMIGRATION_23_24() { return MIGRATIONS[22]; }
    public static Migration getMIGRATION_24_25() { return MIGRATIONS[23]; }
    public static Migration getMIGRATION_25_26() { return MIGRATIONS[24]; }
    public static Migration getMIGRATION_26_27() { return MIGRATIONS[25]; }
    public static Migration getMIGRATION_27_28() { return MIGRATIONS[26]; }
    public static Migration getMIGRATION_28_29() { return MIGRATIONS[27]; }
    public static Migration getMIGRATION_29_30() { return MIGRATIONS[28]; }
    public static Migration getMIGRATION_30_31() { return MIGRATIONS[29]; }
    public static Migration getMIGRATION_31_32() { return MIGRATIONS[30]; }
    public static Migration getMIGRATION_32_33() { return MIGRATIONS[31]; }
    public static Migration getMIGRATION_33_34() { return MIGRATIONS[32]; }
    public static Migration getMIGRATION_34_35() { return MIGRATIONS[33]; }
    public static Migration getMIGRATION_35_36() { return MIGRATIONS[34]; }
    public static Migration getMIGRATION_36_37() { return MIGRATIONS[35]; }
    public static Migration getMIGRATION_37_38() { return MIGRATIONS[36]; }
    public static Migration getMIGRATION_38_39() { return MIGRATIONS[37]; }
    public static Migration getMIGRATION_39_40() { return MIGRATIONS[38]; }
    public static Migration getMIGRATION_40_41() { return MIGRATIONS[39]; }
    public static Migration getMIGRATION_41_42() { return MIGRATIONS[40]; }
    public static Migration getMIGRATION_42_43() { return MIGRATIONS[41]; }
    public static Migration getMIGRATION_43_44() { return MIGRATIONS[42]; }
    public static Migration getMIGRATION_44_45() { return MIGRATIONS[43]; }
    public static Migration getMIGRATION_45_46() { return MIGRATIONS[44]; }
    public static Migration getMIGRATION_46_47() { return MIGRATIONS[45]; }
    public static Migration getMIGRATION_47_48() { return MIGRATIONS[46]; }
    public static Migration getMIGRATION_48_49() { return MIGRATIONS[47]; }
    public static Migration getMIGRATION_49_50() { return MIGRATIONS[48]; }
    public static Migration getMIGRATION_50_51() { return MIGRATIONS[49]; }
    public static Migration getMIGRATION_51_52() { return MIGRATIONS[50]; }
    public static Migration getMIGRATION_52_53() { return MIGRATIONS[51]; }
    public static Migration getMIGRATION_53_54() { return MIGRATIONS[52]; }
    public static Migration getMIGRATION_54_55() { return MIGRATIONS[53]; }
    public static Migration getMIGRATION_55_56() { return MIGRATIONS[54]; }
    public static Migration getMIGRATION_56_57() { return MIGRATIONS[55]; }
    public static Migration getMIGRATION_57_58() { return MIGRATIONS[56]; }
    public static Migration getMIGRATION_58_59() { return MIGRATIONS[57]; }
    public static Migration getMIGRATION_59_60() { return MIGRATIONS[58]; }
    public static Migration getMIGRATION_60_61() { return MIGRATIONS[59]; }
    public static Migration getMIGRATION_61_62() { return MIGRATIONS[60]; }
    public static Migration getMIGRATION_62_63() { return MIGRATIONS[61]; }
    // The last slot, 62, holds the table-creating step from 63 to VERSION.
    public static Migration getMIGRATION_63_ROOM() { return MIGRATIONS[62]; }

    /** A version step with no schema change. */
    private static final class PlainMigration extends Migration {
        /**
         * Even an empty step gives Room a path through this version. Without a registered
         * migration for it, Room has no way to move a file stored at startVersion forward.
         */
        PlainMigration(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }

        /**
         * Left empty, so the tables stay untouched and only the stored version number moves on.
         */
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
        }
    }
}
