/*
 * Defines one submittal item that serves as a Room table row keyed by id, as a Moshi JSON model,
 * and as a source for the Filterable and DisplayableItem interfaces. Each constructor field
 * carries a JSON key and a column name, and the two are the same string in every case. Only the
 * due date, assignee and status of the display members come from row data; the rest return fixed
 * zero or null values. The companion's create-table SQL repeats the same columns, nullability and
 * primary key, so it must change together with the fields.
 */
package com.evrinex.bim.docs.data.model.submittal

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.evrinex.bim.docs.data.model.filter.Filterable
import com.evrinex.bim.docs.util.DateFormatter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.logging.Logger
import display.DisplayableItem

/**
 * Room entity for submittal items.
 */
@Entity(
    tableName = SubmittalEntity.TABLE_NAME,
    primaryKeys = [SubmittalEntity.COLUMN_ID]
)
/**
 * Moshi's code generator builds an adapter for this class at compile time. Each non-null
 * constructor field (id, updatedBy, identifier, createdBy, revision, title, createdAt, updatedAt,
 * typeId) has no default, so a JSON payload that lacks one of them or sends it as null fails to
 * parse. Nullable fields may be missing or null.
 */
@JsonClass(generateAdapter = true)
data class SubmittalEntity(

        @Json(name = "id")
        @ColumnInfo(name = COLUMN_ID)
        val id: String,

        @Json(name = "container_id")
        @ColumnInfo(name = COLUMN_CONTAINER_ID)
        val containerId: String?,

        @Json(name = "updated_by")
        @ColumnInfo(name = COLUMN_UPDATED_BY)
        val updatedBy: String,

        @Json(name = "subsection")
        @ColumnInfo(name = COLUMN_SUBSECTION)
        val subsection: String?,

        @Json(name = "identifier")
        @ColumnInfo(name = COLUMN_IDENTIFIER)
        val identifier: Int,

        @Json(name = "due_date")
        @ColumnInfo(name = COLUMN_DUE_DATE)
        val dueDate: String?,

        @Json(name = "responded_by")
        @ColumnInfo(name = COLUMN_RESPONDED_BY)
        val respondedBy: String?,

        @Json(name = "required_on_job_date")
        @ColumnInfo(name = COLUMN_REQUIRED_ON_JOB_DATE)
        val requiredOnJobDate: String?,

        @Json(name = "response_id")
        @ColumnInfo(name = COLUMN_RESPONSE_ID)
        val responseId: Int?,

        @Json(name = "response_comment")
        @ColumnInfo(name = COLUMN_RESPONSE_COMMENT)
        val responseComment: String?,

        @Json(name = "opened_at")
        @ColumnInfo(name = COLUMN_OPENED_AT)
        val openedAt: String?,

        @Json(name = "assigned_to_field")
        @ColumnInfo(name = COLUMN_ASSIGNED_TO_FIELD)
        val assignedToField: String?,

        @Json(name = "opened_by")
        @ColumnInfo(name = COLUMN_OPENED_BY)
        val openedBy: String?,

        @Json(name = "description")
        @ColumnInfo(name = COLUMN_DESCRIPTION)
        val description: String?,

        @Json(name = "responded_at")
        @ColumnInfo(name = COLUMN_RESPONDED_AT)
        val respondedAt: String?,

        @Json(name = "created_by")
        @ColumnInfo(name = COLUMN_CREATED_BY)
        val createdBy: String,

        @Json(name = "revision")
        @ColumnInfo(name = COLUMN_REVISION)
        val revision: Int,

        @Json(name = "assigned_to")
        @ColumnInfo(name = COLUMN_ASSIGNED_TO)
        val assignedTo: String?,

        @Json(name = "manager")
        @ColumnInfo(name = COLUMN_MANAGER)
        val manager: String?,

        @Json(name = "reviewer")
        @ColumnInfo(name = COLUMN_REVIEWER)
        val reviewer: String?,

        @Json(name = "subcontractor")
        @ColumnInfo(name = COLUMN_SUBCONTRACTOR)
        val subcontractor: String?,

        @Json(name = "cc_list")
        @ColumnInfo(name = COLUMN_CC_LIST)
        val cc: List<String>?,

        @Json(name = "consultants_list")
        @ColumnInfo(name = COLUMN_CONSULTANTS_LIST)
        val consultants: List<String>?,

        @Json(name = "status_id")
        @ColumnInfo(name = COLUMN_STATUS_ID)
        val statusId: Int?, // ENUM

        @Json(name = "title")
        @ColumnInfo(name = COLUMN_TITLE)
        val title: String,

        @Json(name = "created_at")
        @ColumnInfo(name = COLUMN_CREATED_AT)
        val createdAt: String,

        @Json(name = "updated_at")
        @ColumnInfo(name = COLUMN_UPDATED_AT)
        val updatedAt: String,

        @Json(name = "workflow_id")
        @ColumnInfo(name = COLUMN_WORKFLOW_ID)
        val workflowId: String?,

        @Json(name = "state_id")
        @ColumnInfo(name = COLUMN_STATE_ID)
        val stateId: String?, // ENUM

        @Json(name = "type_id")
        @ColumnInfo(name = COLUMN_TYPE_ID)
        val typeId: Int,

        @Json(name = "package_title")
        @ColumnInfo(name = COLUMN_PACKAGE_TITLE)
        val packageTitle: String?,

        @Json(name = "package_identifier")
        @ColumnInfo(name = COLUMN_PACKAGE_IDENTIFIER)
        val packageIdentifier: String?,

        @Json(name = "spec_identifier")
        @ColumnInfo(name = COLUMN_SPEC_IDENTIFIER)
        val specIdentifier: String?,

        @Json(name = "package_spec_identifier")
        @ColumnInfo(name = COLUMN_PACKAGE_SPEC_IDENTIFIER)
        val packageSpecIdentifier: String?,

        @Json(name = "folder_urn")
        @ColumnInfo(name = COLUMN_FOLDER_URN)
        val folderUrn: String?,

        @Json(name = "priority")
        @ColumnInfo(name = COLUMN_PRIORITY)
        val priority: String?

) : Filterable, DisplayableItem {

    // Each read passes the raw dueDate string to DateFormatter.format and caches nothing, so the
    // result is whatever that formatter returns for the stored text, including a null dueDate.
    override val formattedDueDate: String?
        get() = DateFormatter.format(dueDate)

    // The assignee comes from assignedTo, not from assignedToField.
    override val assignee: String?
        get() = assignedTo

    // This runs findStatusType on every access, so each read for a row with an unknown statusId
    // scans the enum again and logs another warning.
    override val statusType: SubmittalStatus?
        get() = findStatusType()

    // Every submittal reports a score, weight and progress of exactly 0.0, so comparisons on these
    // values never tell two submittals apart.
    override val score: Double
        get() = 0.0

    override val weight: Double
        get() = 0.0

    // This member and each display member below it return a fixed null; none of the row's fields
    // feed them.
    override val label: String?
        get() = null

    override val progress: Double
        get() = 0.0

    override val category: String?
        get() = null

    override val comment: String?
        get() = null

    override val link: String?
        get() = null

    override val subtitle: String?
        get() = null

    override val author: String?
        get() = null

    override val attachmentUrl: String?
        get() = null

    override val ownerName: String?
        get() = null

    // Matches stateId against each SubmittalStateType constant's value and returns the first match
    // in declaration order, so if two constants share a value, the earlier one wins.
    fun findStateType(): SubmittalStateType? {
        // If stateId is null, or is a string that no constant's value holds, the run block is
        // reached and the method returns null. Callers must therefore handle null rather than
        // assume every stored state is known.
        return SubmittalStateType.values().firstOrNull { it.value == stateId } ?: run {
            // The warning includes the offending id, so an unrecognised state from the server can
            // be found in the logs.
            Logger.warn("Unsupported Submittal state type for id $stateId, returning null")
            null
        }
    }

    // Does the same lookup for the integer statusId against each SubmittalStatus code; the
    // statusType getter depends on it.
    fun findStatusType(): SubmittalStatus? {
        // A null statusId matches only if some constant's code equals null; otherwise, as with an
        // unlisted number, control falls through to the warning.
        return SubmittalStatus.values().firstOrNull { item -> item.code == statusId } ?: run {
            // The method logs before it returns null so that the unmatched status id can be seen.
            Logger.warn("Unsupported Submittal status type for id $statusId, returning null")
            null
        }
    }

    // These constants feed both the @Entity and @ColumnInfo annotations and the getCreateTableSql
    // string below. Renaming one constant therefore changes the annotation and the SQL together.
    // It does not change the @Json key, which is a separate literal.
    @Suppress("MemberVisibilityCanBePrivate")
    companion object {
        const val TABLE_NAME = "submittal_item"
        const val COLUMN_ID = "id"
        const val COLUMN_CONTAINER_ID = "container_id"
        const val COLUMN_UPDATED_BY = "updated_by"
        const val COLUMN_SUBSECTION = "subsection"
        /**
         * Declared INTEGER NOT NULL to match the non-null Int identifier; revision and type_id
         * follow the same pattern.
         */
        const val COLUMN_IDENTIFIER = "identifier"
        const val COLUMN_DUE_DATE = "due_date"
        const val COLUMN_RESPONDED_BY = "responded_by"
        const val COLUMN_REQUIRED_ON_JOB_DATE = "required_on_job_date"
        const val COLUMN_RESPONSE_ID = "response_id"
        const val COLUMN_RESPONSE_COMMENT = "response_comment"
        const val COLUMN_OPENED_AT = "opened_at"
        const val COLUMN_ASSIGNED_TO_FIELD = "assigned_to_field"
        const val COLUMN_OPENED_BY = "opened_by"
        const val COLUMN_DESCRIPTION = "description"
        const val COLUMN_RESPONDED_AT = "responded_at"
        const val COLUMN_CREATED_BY = "created_by"
        const val COLUMN_REVISION = "revision"
        const val COLUMN_ASSIGNED_TO = "assigned_to"
        const val COLUMN_MANAGER = "manager"
        const val COLUMN_REVIEWER = "reviewer"
        const val COLUMN_SUBCONTRACTOR = "subcontractor"
        /**
         * The cc list and the consultants list are List<String> in Kotlin but TEXT columns in the
         * SQL. Each list must be turned into a single string before storage, which Room does only
         * through a type converter.
         */
        const val COLUMN_CC_LIST = "cc_list"
        const val COLUMN_CONSULTANTS_LIST = "consultants_list"
        /**
         * The INTEGER status_id here pairs with the String state_id: status matches by integer
         * code and state matches by string value.
         */
        const val COLUMN_STATUS_ID = "status_id"
        const val COLUMN_TITLE = "title"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_UPDATED_AT = "updated_at"
        const val COLUMN_WORKFLOW_ID = "workflow_id"
        const val COLUMN_STATE_ID = "state_id"
        const val COLUMN_TYPE_ID = "type_id"
        const val COLUMN_PACKAGE_TITLE = "package_title"
        const val COLUMN_PACKAGE_IDENTIFIER = "package_identifier"
        const val COLUMN_SPEC_IDENTIFIER = "spec_identifier"
        const val COLUMN_PACKAGE_SPEC_IDENTIFIER = "package_spec_identifier"
        const val COLUMN_FOLDER_URN = "folder_urn"
        /**
         * Priority is stored as nullable free text and is not mapped to any enum in this class.
         */
        const val COLUMN_PRIORITY = "priority"

        // Single-line SQL statement that creates the submittal table
        fun getCreateTableSql() =
                "CREATE TABLE IF NOT EXISTS $TABLE_NAME ( " +
                "$COLUMN_ID TEXT NOT NULL, " +
                "$COLUMN_CONTAINER_ID TEXT,  " +
                "$COLUMN_UPDATED_BY TEXT NOT NULL, " +
                "$COLUMN_SUBSECTION TEXT, " +
                "$COLUMN_IDENTIFIER INTEGER NOT NULL, " +
                "$COLUMN_DUE_DATE TEXT, " +
                "$COLUMN_RESPONDED_BY TEXT, " +
                "$COLUMN_REQUIRED_ON_JOB_DATE TEXT, " +
                "$COLUMN_RESPONSE_ID INTEGER, " +
                "$COLUMN_RESPONSE_COMMENT TEXT, " +
                "$COLUMN_OPENED_AT TEXT, " +
                "$COLUMN_ASSIGNED_TO_FIELD TEXT, " +
                "$COLUMN_OPENED_BY TEXT, " +
                "$COLUMN_DESCRIPTION TEXT, " +
                "$COLUMN_RESPONDED_AT TEXT, " +
                "$COLUMN_CREATED_BY TEXT NOT NULL, " +
                "$COLUMN_REVISION INTEGER NOT NULL, " +
                "$COLUMN_ASSIGNED_TO TEXT, " +
                "$COLUMN_MANAGER TEXT, " +
                "$COLUMN_REVIEWER TEXT, " +
                "$COLUMN_SUBCONTRACTOR TEXT, " +
                "$COLUMN_CC_LIST TEXT, " +
                "$COLUMN_CONSULTANTS_LIST TEXT, " +
                "$COLUMN_STATUS_ID INTEGER, " +
                "$COLUMN_TITLE TEXT NOT NULL, " +
                "$COLUMN_CREATED_AT TEXT NOT NULL, " +
                "$COLUMN_UPDATED_AT TEXT NOT NULL, " +
                "$COLUMN_WORKFLOW_ID TEXT, " +
                "$COLUMN_STATE_ID TEXT, " +
                "$COLUMN_TYPE_ID INTEGER NOT NULL, " +
                "$COLUMN_PACKAGE_TITLE TEXT, " +
                "$COLUMN_PACKAGE_IDENTIFIER TEXT, " +
                "$COLUMN_SPEC_IDENTIFIER TEXT, " +
                "$COLUMN_PACKAGE_SPEC_IDENTIFIER TEXT, " +
                "$COLUMN_FOLDER_URN TEXT, " +
                "$COLUMN_PRIORITY TEXT, " +
                "PRIMARY KEY($COLUMN_ID))"
    }
}
