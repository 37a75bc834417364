/*
 * Represents one RFI both as a row of the rfi_v2 Room table and as a JSON object read by Moshi,
 * with each constructor property carrying a column name and a JSON key. The class also implements
 * Parcelable by hand: writeToParcel and CREATOR.createFromParcel must write and read the same
 * fields in the same order with the same presence flags, so adding a property means matching edits
 * to the constructor, both parcel methods, getCreateTableSql and the column constants. The RfiItem
 * and DisplayableItem overrides mostly return fields directly, while formStatus and the sync state
 * are parsed from stored strings on each access. Attribute permission checks search
 * permittedRfiAttributes by name, and getPushpinAttributes assembles the pushpin columns into one
 * response object.
 */
package com.evrinex.rfi.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.evrinex.rfi.model.PermittedStatusType
import com.evrinex.rfi.model.RfiSheetMetadata
import com.evrinex.rfi.model.responses.PermittedStatus
import com.evrinex.rfi.model.responses.PushpinAttributesV2Response
import com.evrinex.rfi.model.responses.PushpinLocation
import com.evrinex.rfi.model.responses.RfiAttribute
import com.evrinex.rfi.model.responses.ViewerState
import com.squareup.moshi.Json
import com.squareup.moshi.Types
import e6.ParentRef
import f6.MoshiProvider
import x5.DisplayableItem
import z5.RfiItem

/**
 * Entity class to store RFIV2 information.
 */
@Entity(primaryKeys = [RfiV2Entity.COLUMN_ID], tableName = RfiV2Entity.TABLE_NAME)
data class RfiV2Entity(
    /**
     * ID of the container that the RFI is within.
     */
    @ColumnInfo(name = COLUMN_CONTAINER_ID)
    @Json(name = "containerId")
    var containerId: String,

    /**
     * ID of the RFI itself.
     */
    @ColumnInfo(name = COLUMN_ID)
    @Json(name = "id")
    val rfiId: String,

    @Json(name = "customIdentifier")
    @ColumnInfo(name = COLUMN_CUSTOM_IDENTIFIER)
    val customIdentifier: String?,

    @ColumnInfo(name = COLUMN_TITLE)
    @Json(name = "title")
    var title: String?,

    /**
     *  When the answer was provided.
     */
    @ColumnInfo(name = COLUMN_ANSWERED_AT)
    @Json(name = "answeredAt")
    val answeredAt: String?,

    /**
     *  Who answered the RFI.
     */
    @ColumnInfo(name = COLUMN_ANSWERED_BY)
    @Json(name = "answeredBy")
    val answeredBy: String?,

    @ColumnInfo(name = COLUMN_ASSIGNED_TO)
    @Json(name = "assignedTo")
    var rfiAssignedTo: String?,

    @Json(name = "assignedToType")
    @ColumnInfo(name = COLUMN_ASSIGNED_TO_TYPE)
    val assignedToType: String?,

    @ColumnInfo(name = COLUMN_CLOSE_VERSION)
    @Json(name = "closeVersion")
    val closeVersion: Int?,

    @ColumnInfo(name = COLUMN_CLOSE_BY)
    @Json(name = "closedBy")
    val closedBy: String?,

    @ColumnInfo(name = COLUMN_COREVIEWERS)
    @Json(name = "coReviewers")
    var coReviewers: List<String>?,

    @ColumnInfo(name = COLUMN_DISTRIBUTION_LIST)
    @Json(name = "distributionList")
    var distributionList: List<String>?,

    @ColumnInfo(name = COLUMN_DUE_DATE)
    @Json(name = "dueDate")
    var rfiDueDate: String?,

    @Json(name = "linkedDocument")
    @ColumnInfo(name = COLUMN_LINKED_DOCUMENT)
    val linkedDocument: String?,

    @Json(name = "location")
    @ColumnInfo(name = COLUMN_LOCATION)
    var rfiLocation: String?,

    @ColumnInfo(name = COLUMN_OFFICIAL_RESPONSE)
    @Json(name = "officialResponse")
    var officialResponse: String?,

    @ColumnInfo(name = COLUMN_QUESTION)
    @Json(name = "question")
    var question: String?,

    @ColumnInfo(name = COLUMN_RESPONDED_AT)
    @Json(name = "respondedAt")
    val respondedAt: String?,

    @ColumnInfo(name = COLUMN_RESPONDED_BY)
    @Json(name = "respondedBy")
    val respondedBy: String?,

    @ColumnInfo(name = COLUMN_STARTING_VERSION)
    @Json(name = "startingVersion")
    val startingVersion: Int?,

    @ColumnInfo(name = COLUMN_STATUS)
    @Json(name = "status")
    var status: String,

    @ColumnInfo(name = COLUMN_SUGGESTED_ANSWER)
    @Json(name = "suggestedAnswer")
    var suggestedAnswer: String?,

    @ColumnInfo(name = COLUMN_UPDATED_AT)
    @Json(name = "updatedAt")
    val updatedAt: String?,

    @ColumnInfo(name = COLUMN_UPDATED_BY)
    @Json(name = "updatedBy")
    val updatedBy: String?,

    @ColumnInfo(name = COLUMN_CREATED_AT)
    @Json(name = "createdAt")
    val createdAt: String,

    @ColumnInfo(name = COLUMN_CREATED_BY)
    @Json(name = "createdBy")
    var createdBy: String?,

    @ColumnInfo(name = COLUMN_SYNC_STATUS)
    @Json(name = "syncStatus")
    var syncStatusV2: String? = null,

    @ColumnInfo(name = COLUMN_SYNC_COUNTER)
    @Json(name = "syncCounter")
    var syncCounterV2: Int = 0,

    @ColumnInfo(name = COLUMN_TEMP_LOCAL_ID)
    @Json(name = "localId")
    var localId: String? = null,

    @ColumnInfo(name = COLUMN_CAN_CREATE_COMMENT)
    @Json(name = "canCreateComment")
    val canCreateComment: Boolean = false,

    @ColumnInfo(name = COLUMN_CAN_CREATE_ATTACHMENT)
    @Json(name = "canCreateAttachment")
    val canCreateAttachment: Boolean = false,

    @ColumnInfo(name = COLUMN_CAN_UPDATE_RFI)
    @Json(name = "canUpdateRfi")
    val canUpdateRfi: Boolean = false,

    @ColumnInfo(name = COLUMN_PERMITTED_STATUSES)
    @Json(name = "permittedStatuses")
    var permittedStatuses: List<PermittedStatus>? = null,

    @ColumnInfo(name = COLUMN_PERMITTED_ATTRIBUTES)
    @Json(name = "permittedAttributes")
    val permittedRfiAttributes: List<RfiAttribute>? = null,

    @ColumnInfo(name = COLUMN_PUSHPIN_TYPE)
    @Json(name = "pushpinType")
    var pushpinType: String? = null,

    @ColumnInfo(name = COLUMN_PUSHPIN_EXTERNAL_ID)
    @Json(name = "pushpinExternalId")
    var pushpinExternalId: String? = null,

    @ColumnInfo(name = COLUMN_PUSHPIN_ATTRIBUTE_VERSION)
    @Json(name = "pushpinAttributesVersion")
    val pushpinAttributesVersion: Int? = null,

    @ColumnInfo(name = COLUMN_PUSHPIN_LOCATION)
    @Json(name = "pushpinLocation")
    var pushpinLocation: PushpinLocation? = null,

    @ColumnInfo(name = COLUMN_PUSHPIN_VIEWER_STATE)
    @Json(name = "pushpinViewerState")
    var pushpinViewerState: String? = null,

    @ColumnInfo(name = COLUMN_SHEET_METADATA)
    @Json(name = "sheetMetadata")
    val sheetMetadata: RfiSheetMetadata? = null,

    @ColumnInfo(name = COLUMN_WORKFLOW_TYPE)
    @Json(name = "workflowType")
    val workflowType: String? = null,

) : RfiItem, Parcelable, DisplayableItem {

    // entityId, id and id() all resolve to rfiId, never to localId, so callers that key items by
    // any of them get the same value.
    override val entityId: String get() = rfiId

    // A missing title becomes an empty string rather than null, so display code always receives a
    // non-null name.
    override fun getName(): String = title ?: ""

    override val id: String get() = rfiId

    override fun id(): String = rfiId

    // The stored status string is parsed on every read. Any value that
    // PermittedStatusType.fromString does not recognise, and so returns null for, is reported as
    // DRAFT.
    override val formStatus: PermittedStatusType
        get() = PermittedStatusType.fromString(status) ?: PermittedStatusType.DRAFT

    override val creationDate: String get() = createdAt

    override val assignedTo: String?
        get() = rfiAssignedTo

    // Orders by createdAt as plain strings, using the character order that compareTo defines, so
    // the result is chronological only when both timestamps share a sortable text format. On a tie
    // the arguments are swapped: with equal createdAt, this id "a" and other id "b" give
    // "b".compareTo("a") > 0, so this item sorts after the other and ids run in descending order.
    override fun compareCreatedThenId(rfi: RfiItem): Int {
        val date = createdAt.compareTo(rfi.creationDate)
        return if (date == 0)
            rfi.id().compareTo(id)
        else
            date
    }

    override val answerSuggestion: String?
        get() = suggestedAnswer

    override val questionText: String?
        get() = question

    // syncStatusEnum and getSyncState both parse syncStatusV2 through ParentRef.fromString on each
    // call. Nothing is cached, so assigning syncStatusV2 is immediately visible through either
    // one.
    override val syncStatusEnum: ParentRef
        get() = ParentRef.fromString(syncStatusV2)

    override fun getSyncState(): ParentRef {
        return ParentRef.fromString(syncStatusV2)
    }

    // The check ignores this entity and looks only at the argument. Null or empty input returns
    // false, and otherwise the result depends on whether the id begins with NEW_ENTITY_ID_PREFIX.
    override fun isNewEntityId(id: String?): Boolean {
        return !id.isNullOrEmpty() && id.startsWith(NEW_ENTITY_ID_PREFIX)
    }

    // The write order here is the wire format. createFromParcel reads fields strictly in this
    // sequence, so reordering, adding or removing a write without the matching read shifts every
    // later field.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(containerId)

        out.writeString(rfiId)
        out.writeString(customIdentifier)
        out.writeString(title)
        out.writeString(answeredAt)
        out.writeString(answeredBy)
        out.writeString(rfiAssignedTo)
        out.writeString(assignedToType)
        // A nullable Int is written as a presence flag followed by the value. closeVersion = 3
        // writes 1 then 3, while null writes only 0, and the reader checks the flag before reading
        // the value.
        if (closeVersion == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(closeVersion)
        }
        out.writeString(closedBy)
        // writeStringList handles a null list itself, and createStringArrayList on the read side
        // returns null for it, so no separate flag is written here.
        out.writeStringList(coReviewers)
        out.writeStringList(distributionList)
        out.writeString(rfiDueDate)
        out.writeString(linkedDocument)
        out.writeString(rfiLocation)
        out.writeString(officialResponse)
        out.writeString(question)
        out.writeString(respondedAt)
        out.writeString(respondedBy)
        if (startingVersion == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(startingVersion)
        }
        out.writeString(status)
        out.writeString(suggestedAnswer)
        out.writeString(updatedAt)
        out.writeString(updatedBy)
        out.writeString(createdAt)
        out.writeString(createdBy)
        out.writeString(syncStatusV2)
        // syncCounterV2 is non-null, so it is written as a bare int with no flag.
        out.writeInt(syncCounterV2)
        out.writeString(localId)
        // Booleans are encoded as ints, 1 for true and 0 for false, and decoded as readInt() != 0.
        out.writeInt(if (canCreateComment) 1 else 0)
        out.writeInt(if (canCreateAttachment) 1 else 0)
        out.writeInt(if (canUpdateRfi) 1 else 0)
        // A list is written as a presence flag, then its size, then a per-element flag followed by
        // that element's own parcel data. Two statuses produce 1, 2, 1, <status>, 1, <status>,
        // while a null list produces just 0.
        if (permittedStatuses == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(permittedStatuses!!.size)
            permittedStatuses!!.forEach {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
        if (permittedRfiAttributes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(permittedRfiAttributes!!.size)
            permittedRfiAttributes!!.forEach {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
        out.writeString(this.pushpinType)
        out.writeString(this.pushpinExternalId)
        if (this.pushpinAttributesVersion == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.pushpinAttributesVersion)
        }
        // Nested parcelable objects follow the same flag convention and delegate to their own
        // writeToParcel. The reader rebuilds them through that type's CREATOR, so their internal
        // layout must stay compatible with it.
        if (this.pushpinLocation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.pushpinLocation!!.writeToParcel(out, flags)
        }
        out.writeString(this.pushpinViewerState)
        if (this.sheetMetadata == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.sheetMetadata.writeToParcel(out, flags)
        }
        // workflowType is written last and must stay the last value read in createFromParcel.
        out.writeString(this.workflowType)
    }

    // Zero reports that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Returns false when permittedRfiAttributes is null, when it has no entries, or when no
    // entry's name matches. The match is exact and case-sensitive: an attribute named "title"
    // makes isTitlePermitted true, but "Title" does not.
    private fun hasPermittedAttribute(attributeName: String): Boolean {
        return permittedRfiAttributes?.any { it?.name == attributeName } == true
    }

    companion object {
        /**
         * Ids beginning with this prefix are reported as new by both isNewEntityId and
         * isNewEntityIdPrefixed.
         */
        const val NEW_ENTITY_ID_PREFIX = "NewId___"

        /**
         * Takes a non-null id, so unlike isNewEntityId it has no null or empty branch.
         */
        fun isNewEntityIdPrefixed(id: String): Boolean {
            return id.startsWith(NEW_ENTITY_ID_PREFIX)
        }

        /**
         * Builds a placeholder with only the id filled in. containerId and createdAt are set to
         * empty strings because their columns are NOT NULL and their properties are non-null, and
         * status is set to "draft". All three permission flags are set to true, unlike the
         * constructor defaults of false. The sync fields keep their defaults of null, 0 and null.
         */
        fun createEmpty(id: String): RfiV2Entity {
            return RfiV2Entity(
                containerId = "",
                rfiId = id,
                customIdentifier = null,
                title = null,
                answeredAt = null,
                answeredBy = null,
                rfiAssignedTo = null,
                assignedToType = null,
                closeVersion = null,
                closedBy = null,
                coReviewers = null,
                distributionList = null,
                rfiDueDate = null,
                linkedDocument = null,
                rfiLocation = null,
                officialResponse = null,
                question = null,
                respondedAt = null,
                respondedBy = null,
                startingVersion = null,
                status = "draft",
                suggestedAnswer = null,
                updatedAt = null,
                updatedBy = null,
                createdAt = "",
                createdBy = null,
                permittedStatuses = null,
                canCreateAttachment = true,
                canCreateComment = true,
                canUpdateRfi = true,
                permittedRfiAttributes = null,
                pushpinType = null,
                pushpinExternalId = null,
                pushpinAttributesVersion = null,
                pushpinLocation = null,
                pushpinViewerState = null,
                sheetMetadata = null,
                workflowType = null,
            )
        }

        fun getComparator(): Comparator<RfiItem> {
            return Comparator { first, second -> compareEntities(first, second) }
        }

        // Both branches yield 1, so the checks never change the result.
        private fun compareEntities(first: RfiItem, second: RfiItem): Int {
            return if (first.id() == second.id() &&
                first.formStatus == second.formStatus &&
                first.getPermittedAttributes() == first.getPermittedAttributes()
            ) {
                1
            } else {
                1
            }
        }

        /**
         * Builds the statement that creates the RfiV2Entity table in the SQLite database
         * @return The SQLite create statement
         */
        fun getCreateTableSql() =
            "CREATE TABLE $TABLE_NAME (" +
                    "$COLUMN_CONTAINER_ID TEXT NOT NULL, " +
                    "$COLUMN_ID TEXT NOT NULL, " +
                    "$COLUMN_CUSTOM_IDENTIFIER TEXT, " +
                    "$COLUMN_TITLE TEXT, " +
                    "$COLUMN_ANSWERED_AT TEXT,  " +
                    "$COLUMN_ANSWERED_BY TEXT, " +
                    "$COLUMN_ASSIGNED_TO TEXT, " +
                    "$COLUMN_ASSIGNED_TO_TYPE TEXT, " +
                    "$COLUMN_CLOSE_VERSION INTEGER, " +
                    "$COLUMN_CLOSE_BY TEXT, " +
                    "$COLUMN_COREVIEWERS TEXT, " +
                    "$COLUMN_DISTRIBUTION_LIST TEXT, " +
                    "$COLUMN_DUE_DATE TEXT, " +
                    "$COLUMN_LINKED_DOCUMENT TEXT, " +
                    "$COLUMN_LOCATION TEXT, " +
                    "$COLUMN_OFFICIAL_RESPONSE TEXT, " +
                    "$COLUMN_QUESTION TEXT, " +
                    "$COLUMN_RESPONDED_AT TEXT, " +
                    "$COLUMN_RESPONDED_BY TEXT, " +
                    "$COLUMN_STARTING_VERSION INTEGER, " +
                    "$COLUMN_STATUS TEXT NOT NULL, " +
                    "$COLUMN_SUGGESTED_ANSWER TEXT, " +
                    "$COLUMN_UPDATED_AT TEXT, " +
                    "$COLUMN_UPDATED_BY TEXT, " +
                    "$COLUMN_CREATED_AT TEXT NOT NULL, " +
                    "$COLUMN_CREATED_BY TEXT, " +
                    "$COLUMN_SYNC_STATUS TEXT, " +
                    "$COLUMN_SYNC_COUNTER INTEGER NOT NULL, " +
                    "$COLUMN_TEMP_LOCAL_ID TEXT, " +
                    "$COLUMN_CAN_CREATE_COMMENT INTEGER NOT NULL, " +
                    "$COLUMN_CAN_CREATE_ATTACHMENT INTEGER NOT NULL, " +
                    "$COLUMN_CAN_UPDATE_RFI INTEGER NOT NULL, " +
                    "$COLUMN_PERMITTED_STATUSES TEXT, " +
                    "$COLUMN_PERMITTED_ATTRIBUTES TEXT, " +
                    "$COLUMN_PUSHPIN_TYPE TEXT, " +
                    "$COLUMN_PUSHPIN_EXTERNAL_ID TEXT, " +
                    "$COLUMN_PUSHPIN_ATTRIBUTE_VERSION INTEGER, " +
                    "$COLUMN_PUSHPIN_LOCATION TEXT, " +
                    "$COLUMN_PUSHPIN_VIEWER_STATE TEXT, " +
                    "$COLUMN_SHEET_METADATA TEXT, " +
                    "$COLUMN_WORKFLOW_TYPE TEXT, " +
                    "PRIMARY KEY($COLUMN_ID))"


        @JvmField
        val CREATOR: Parcelable.Creator<RfiV2Entity> = object : Parcelable.Creator<RfiV2Entity> {
            // Kotlin evaluates named arguments in the order they appear at the call site, so this
            // argument list is the read sequence and must mirror writeToParcel. The !! on
            // containerId, rfiId, status and createdAt throws NullPointerException if a null
            // string is read for any of those non-null fields.
            override fun createFromParcel(parcel: Parcel): RfiV2Entity {
                return RfiV2Entity(
                    containerId = parcel.readString()!!,
                    rfiId = parcel.readString()!!,
                    customIdentifier = parcel.readString(),
                    title = parcel.readString(),
                    answeredAt = parcel.readString(),
                    answeredBy = parcel.readString(),
                    rfiAssignedTo = parcel.readString(),
                    assignedToType = parcel.readString(),
                    closeVersion = if (parcel.readInt() == 0) null else parcel.readInt(),
                    closedBy = parcel.readString(),
                    coReviewers = parcel.createStringArrayList(),
                    distributionList = parcel.createStringArrayList(),
                    rfiDueDate = parcel.readString(),
                    linkedDocument = parcel.readString(),
                    rfiLocation = parcel.readString(),
                    officialResponse = parcel.readString(),
                    question = parcel.readString(),
                    respondedAt = parcel.readString(),
                    respondedBy = parcel.readString(),
                    startingVersion = if (parcel.readInt() == 0) null else parcel.readInt(),
                    status = parcel.readString()!!,
                    suggestedAnswer = parcel.readString(),
                    updatedAt = parcel.readString(),
                    updatedBy = parcel.readString(),
                    createdAt = parcel.readString()!!,
                    createdBy = parcel.readString(),
                    syncStatusV2 = parcel.readString(),
                    syncCounterV2 = parcel.readInt(),
                    localId = parcel.readString(),
                    canCreateComment = parcel.readInt() != 0,
                    canCreateAttachment = parcel.readInt() != 0,
                    canUpdateRfi = parcel.readInt() != 0,
                    permittedStatuses = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The list is rebuilt from the size written by writeToParcel. Each element
                        // is read only when its flag is non-zero, and a zero flag adds a null that
                        // filterNotNull later drops.
                        val size = parcel.readInt()
                        val list = ArrayList<PermittedStatus?>(size)
                        repeat(size) {
                            val item = if (parcel.readInt() == 0) {
                                null
                            } else {
                                PermittedStatus.CREATOR.createFromParcel(parcel)
                            }
                            list.add(item)
                        }
                        // filterNotNull returns a new list without the null slots, so the result
                        // can be shorter than the size read from the parcel. It is still non-null,
                        // even when every slot was flagged empty.
                        list.filterNotNull()
                    },
                    permittedRfiAttributes = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = ArrayList<RfiAttribute?>(size)
                        repeat(size) {
                            val item = if (parcel.readInt() == 0) {
                                null
                            } else {
                                RfiAttribute.CREATOR.createFromParcel(parcel)
                            }
                            list.add(item)
                        }
                        list.filterNotNull()
                    },
                    pushpinType = parcel.readString(),
                    pushpinExternalId = parcel.readString(),
                    pushpinAttributesVersion = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    pushpinLocation = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Consumes exactly the bytes that PushpinLocation's own writeToParcel
                        // produced, so that later reads such as pushpinViewerState stay aligned.
                        PushpinLocation.CREATOR.createFromParcel(parcel)
                    },
                    pushpinViewerState = parcel.readString(),
                    sheetMetadata = if (parcel.readInt() == 0) {
                        null
                    } else {
                        RfiSheetMetadata.CREATOR.createFromParcel(parcel)
                    },
                    workflowType = parcel.readString(),
                )
            }

            // Returns an array of nulls sized for the Parcelable machinery to fill.
            override fun newArray(size: Int): Array<RfiV2Entity?> = arrayOfNulls(size)
        }

        // Column names
        const val COLUMN_CONTAINER_ID = "container_id"
        const val COLUMN_CUSTOM_IDENTIFIER = "custom_identifier"
        const val COLUMN_ID = "id"
        const val COLUMN_TITLE = "title"
        const val COLUMN_ANSWERED_AT = "answered_at"
        const val COLUMN_ANSWERED_BY = "answered_by"
        const val COLUMN_ASSIGNED_TO = "assigned_to"
        const val COLUMN_ASSIGNED_TO_TYPE = "assigned_to_type"
        const val COLUMN_CLOSE_VERSION = "close_version"
        const val COLUMN_CLOSE_BY = "close_by"
        const val COLUMN_COREVIEWERS = "co_reviewers"
        const val COLUMN_DISTRIBUTION_LIST = "distribution_list"
        const val COLUMN_DUE_DATE = "due_date"
        const val COLUMN_LINKED_DOCUMENT = "linked_document"
        const val COLUMN_LOCATION = "location"
        const val COLUMN_OFFICIAL_RESPONSE = "official_response"
        const val COLUMN_QUESTION = "question"
        const val COLUMN_RESPONDED_AT = "responded_at"
        const val COLUMN_RESPONDED_BY = "responded_by"
        const val COLUMN_STARTING_VERSION = "starting_version"
        const val COLUMN_STATUS = "status"
        const val COLUMN_SUGGESTED_ANSWER = "suggested_answer"
        const val COLUMN_UPDATED_AT = "updated_at"
        const val COLUMN_UPDATED_BY = "updated_by"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_CREATED_BY = "created_by"
        /**
         * The sync status, sync counter and local id columns back syncStatusV2, syncCounterV2 and
         * localId. Only the counter is declared NOT NULL in the create statement.
         */
        const val COLUMN_SYNC_STATUS = "extra_sync_status"
        const val COLUMN_SYNC_COUNTER = "extra_sync_counter"
        const val COLUMN_TEMP_LOCAL_ID = "extra_temp_local_id"
        const val COLUMN_CAN_CREATE_COMMENT = "can_create_comment"
        const val COLUMN_CAN_CREATE_ATTACHMENT = "can_create_attachment"
        const val COLUMN_CAN_UPDATE_RFI = "can_update_rfi"
        const val COLUMN_PERMITTED_STATUSES = "permitted_statuses"
        const val COLUMN_PERMITTED_ATTRIBUTES = "permitted_attributes"
        const val COLUMN_PUSHPIN_TYPE = "pushpin_type"
        const val COLUMN_PUSHPIN_EXTERNAL_ID = "pushpin_external_id"
        const val COLUMN_PUSHPIN_ATTRIBUTE_VERSION = "pushpin_attribute_version"
        const val COLUMN_PUSHPIN_LOCATION = "pushpin_location"
        const val COLUMN_PUSHPIN_VIEWER_STATE = "pushpin_viewer_state"
        const val COLUMN_SHEET_METADATA = "sheet_metadata"
        const val COLUMN_WORKFLOW_TYPE = "workflow_type"

        // Permitted attribute names
        const val RFI_ATTRIBUTE_TITLE = "title"
        /**
         * Together with RFI_ATTRIBUTE_TITLE above, these values use the camelCase JSON field names
         * rather than the snake_case column names. hasPermittedAttribute compares them exactly
         * against RfiAttribute.name.
         */
        const val RFI_ATTRIBUTE_QUESTION = "question"
        const val RFI_ATTRIBUTE_SUGGESTED_ANSWER = "suggestedAnswer"
        const val RFI_ATTRIBUTE_OFFICIAL_RESPONSE = "officialResponse"
        const val RFI_ATTRIBUTE_DUE_DATE = "dueDate"
        const val RFI_ATTRIBUTE_ASSIGNED_TO = "assignedTo"
        const val RFI_ATTRIBUTE_DISTRIBUTION_LIST = "distributionList"
        const val RFI_ATTRIBUTE_CO_REVIEWERS = "coReviewers"
        const val RFI_ATTRIBUTE_LOCATION = "location"
        const val RFI_ATTRIBUTE_STATUS = "status"
        const val RFI_ATTRIBUTE_LINKED_DOCUMENT = "linkedDocument"

        // Table name
        const val TABLE_NAME = "rfi_v2"
    }

    // These overrides return stored fields under the names the implemented interfaces use. Several
    // pairs read the same field: getRfiLocationValue and getLocationValue both return rfiLocation,
    // and getRfiDueDateOverride and getDueDateValue both return rfiDueDate.
    override fun tableName(): String = RfiV2Entity.TABLE_NAME
    override fun getPrimaryKeyColumn(): String = RfiV2Entity.COLUMN_ID
    override fun getCreatedDate(): String = createdAt
    override fun getTitleOverride(): String? = title
    override fun getCustomIdentifierValueOverride(): String? = customIdentifier
    override fun getDistributionListOverride(): List<String?>? = distributionList
    override fun getFormStatusOverride(): PermittedStatusType = formStatus
    override fun getPushpinViewerStateValueOverride(): String? = pushpinViewerState

    override fun getCoReviewersValue(): List<String?>? = coReviewers
    override fun getContainerIdValue(): String = containerId
    override fun getCreatedByValue(): String? = createdBy
    override fun getCustomIdentifierValue(): String? = customIdentifier
    override fun getLinkedDocumentValue(): String? = linkedDocument
    override fun getRfiLocationValue(): String? = rfiLocation
    override fun getLocationValue(): String? = rfiLocation
    override fun getRfiDueDateOverride(): String? = rfiDueDate
    override fun getDueDateValue(): String? = rfiDueDate
    override fun getAssignedToName(): String? = rfiAssignedTo
    override fun getLocalIdValue(): String? = localId
    override fun getSheetMetadataOverride(): RfiSheetMetadata? = sheetMetadata
    override fun getPushpinLocationOverride(): PushpinLocation? = pushpinLocation
    override fun getUpdatedAtOverride(): String? = updatedAt
    override fun getCreatedByName(): String? = createdBy
    // Each check delegates to hasPermittedAttribute with its attribute constant, so every one of
    // them returns false when permittedRfiAttributes is null.
    fun isQuestionPermitted(): Boolean = hasPermittedAttribute(RFI_ATTRIBUTE_QUESTION)
    fun isSuggestedAnswerPermitted(): Boolean =
        hasPermittedAttribute(RFI_ATTRIBUTE_SUGGESTED_ANSWER)

    fun isTitlePermitted(): Boolean = hasPermittedAttribute(RFI_ATTRIBUTE_TITLE)
    fun isOfficialResponsePermitted(): Boolean =
        hasPermittedAttribute(RFI_ATTRIBUTE_OFFICIAL_RESPONSE)

    fun isDueDatePermitted(): Boolean = hasPermittedAttribute(RFI_ATTRIBUTE_DUE_DATE)
    fun isAssignedToPermitted(): Boolean = hasPermittedAttribute(RFI_ATTRIBUTE_ASSIGNED_TO)
    fun isCoReviewersPermitted(): Boolean = hasPermittedAttribute(RFI_ATTRIBUTE_CO_REVIEWERS)
    fun isDistributionListPermitted(): Boolean =
        hasPermittedAttribute(RFI_ATTRIBUTE_DISTRIBUTION_LIST)

    fun isLocationPermitted(): Boolean = hasPermittedAttribute(RFI_ATTRIBUTE_LOCATION)
    // These return the stored capability flags as-is. canUpdateRfi has no accessor among these
    // overrides.
    override fun isCanCreateComment(): Boolean = canCreateComment
    override fun canCreateAttachmentFlag(): Boolean = canCreateAttachment

    // localId is a primary-constructor property of a data class, so changing it changes equals and
    // hashCode. An instance already stored in a hash-based collection may stop being found after
    // this call.
    override fun setLocalIdValue(value: String?) {
        localId = value
    }

    // Returns the non-null counter directly, which is 0 unless it has been set.
    override fun getSyncCounterBoxed(): Int = syncCounterV2
    override fun getPermittedAttributes(): List<RfiAttribute?>? = permittedRfiAttributes

    override fun getPushpinExternalIdValue(): String? = pushpinExternalId

    // Returns null only when the external id and viewer state are both null or empty and the
    // location is null. pushpinType and pushpinAttributesVersion alone do not count: an entity
    // with only pushpinType set still yields null.
    fun getPushpinAttributes(): PushpinAttributesV2Response? {
        if (pushpinExternalId.isNullOrEmpty() && pushpinLocation == null && pushpinViewerState.isNullOrEmpty()) {
            return null
        }

        // A viewer state stored as the literal text "null" is treated the same as a missing one.
        // Any other value is parsed as JSON with a Moshi adapter from MoshiProvider, and malformed
        // JSON makes fromJson throw, which propagates to the caller.
        val viewerState = if (pushpinViewerState.isNullOrEmpty() || pushpinViewerState == "null") {
            null
        } else  {
            val type = Types.newParameterizedType(ViewerState::class.java, ViewerState::class.java)
            MoshiProvider.get().adapter<ViewerState>(type).fromJson(pushpinViewerState)
        }

        // The response copies the pushpin fields unchanged, and only the viewer state is converted
        // from its stored string into a parsed object.
        return PushpinAttributesV2Response(
            externalId = pushpinExternalId,
            attributesVersion = pushpinAttributesVersion,
            location = pushpinLocation,
            type = pushpinType,
            viewerState = viewerState,
        )
    }
}
