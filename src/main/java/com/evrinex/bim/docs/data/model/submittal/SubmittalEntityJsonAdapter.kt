/*
 * Converts a submittal record between a JSON object with snake_case keys and a SubmittalEntity,
 * using Moshi's streaming reader and writer. Reading walks the object once, matches each key
 * against a fixed option table, decodes the value with one of five shared delegate adapters into a
 * local variable, and builds the entity only after the whole object is consumed. Nine properties
 * are required and the other twenty-seven may be null or absent. Writing emits every one of the 36
 * keys in the same order the option table lists them, so output from toJson can be read back by
 * fromJson.
 */
package com.evrinex.bim.docs.data.model.submittal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only while the delegate fields below are initialised, so each type is
 * looked up once per adapter instance rather than once per read or write.
 */
class SubmittalEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SubmittalEntity>() {

    /**
     * selectName returns a key's position in this list, and the when branches in fromJson rely on
     * those positions: "due_date" is at index 5, so branch 5 fills dueDate. Inserting or
     * reordering a key here without renumbering every branch after it would send values into the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "container_id",
        "updated_by",
        "subsection",
        "identifier",
        "due_date",
        "responded_by",
        "required_on_job_date",
        "response_id",
        "response_comment",
        "opened_at",
        "assigned_to_field",
        "opened_by",
        "description",
        "responded_at",
        "created_by",
        "revision",
        "assigned_to",
        "manager",
        "reviewer",
        "subcontractor",
        "cc_list",
        "consultants_list",
        "status_id",
        "title",
        "created_at",
        "updated_at",
        "workflow_id",
        "state_id",
        "type_id",
        "package_title",
        "package_identifier",
        "spec_identifier",
        "package_spec_identifier",
        "folder_urn",
        "priority"
    )

    /**
     * Shared by the six required string keys (id, updated_by, created_by, title, created_at,
     * updated_at); a JSON null read through it comes back as null, which fromJson turns into an
     * unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "containerId"
    )

    /**
     * Built from the primitive int class and used for the three required numbers: identifier,
     * revision and type_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "identifier")

    /**
     * javaObjectType gives the boxed Integer class, so response_id and status_id may hold JSON
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "responseId")

    /**
     * The parameterized type describes List<String> to Moshi; only cc_list and consultants_list
     * use this adapter.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "cc"
        )

    /**
     * Every property starts as a null local, so after the loop a null means the key was missing or
     * held null. For required keys these two cases fail differently: an explicit null throws
     * unexpectedNull at once, while an absent key throws missingProperty when the entity is built.
     * If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): SubmittalEntity {
        var id: String? = null
        var containerId: String? = null
        var updatedBy: String? = null
        var subsection: String? = null
        var identifier: Int? = null
        var dueDate: String? = null
        var respondedBy: String? = null
        var requiredOnJobDate: String? = null
        var responseId: Int? = null
        var responseComment: String? = null
        var openedAt: String? = null
        var assignedToField: String? = null
        var openedBy: String? = null
        var description: String? = null
        var respondedAt: String? = null
        var createdBy: String? = null
        var revision: Int? = null
        var assignedTo: String? = null
        var manager: String? = null
        var reviewer: String? = null
        var subcontractor: String? = null
        var cc: List<String>? = null
        var consultants: List<String>? = null
        var statusId: Int? = null
        var title: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var workflowId: String? = null
        var stateId: String? = null
        var typeId: Int? = null
        var packageTitle: String? = null
        var packageIdentifier: String? = null
        var specIdentifier: String? = null
        var packageSpecIdentifier: String? = null
        var folderUrn: String? = null
        var priority: String? = null

        // The reader must be at the start of an object; any other token makes beginObject throw
        // before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // The result is the key's index in options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                // For {"id": null} the delegate returns null and this throws with both the Kotlin
                // name and the JSON name, so the error names the field either way.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> containerId = nullableStringAdapter.fromJson(reader)
                2 -> updatedBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedBy", "updated_by", reader)
                3 -> subsection = nullableStringAdapter.fromJson(reader)
                4 -> identifier = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                5 -> dueDate = nullableStringAdapter.fromJson(reader)
                6 -> respondedBy = nullableStringAdapter.fromJson(reader)
                7 -> requiredOnJobDate = nullableStringAdapter.fromJson(reader)
                8 -> responseId = nullableIntAdapter.fromJson(reader)
                9 -> responseComment = nullableStringAdapter.fromJson(reader)
                10 -> openedAt = nullableStringAdapter.fromJson(reader)
                11 -> assignedToField = nullableStringAdapter.fromJson(reader)
                12 -> openedBy = nullableStringAdapter.fromJson(reader)
                13 -> description = nullableStringAdapter.fromJson(reader)
                14 -> respondedAt = nullableStringAdapter.fromJson(reader)
                15 -> createdBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdBy", "created_by", reader)
                16 -> revision = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("revision", "revision", reader)
                17 -> assignedTo = nullableStringAdapter.fromJson(reader)
                18 -> manager = nullableStringAdapter.fromJson(reader)
                19 -> reviewer = nullableStringAdapter.fromJson(reader)
                20 -> subcontractor = nullableStringAdapter.fromJson(reader)
                21 -> cc = nullableListOfStringAdapter.fromJson(reader)
                22 -> consultants = nullableListOfStringAdapter.fromJson(reader)
                23 -> statusId = nullableIntAdapter.fromJson(reader)
                24 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                25 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                26 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                27 -> workflowId = nullableStringAdapter.fromJson(reader)
                28 -> stateId = nullableStringAdapter.fromJson(reader)
                29 -> typeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeId", "type_id", reader)
                30 -> packageTitle = nullableStringAdapter.fromJson(reader)
                31 -> packageIdentifier = nullableStringAdapter.fromJson(reader)
                32 -> specIdentifier = nullableStringAdapter.fromJson(reader)
                33 -> packageSpecIdentifier = nullableStringAdapter.fromJson(reader)
                34 -> folderUrn = nullableStringAdapter.fromJson(reader)
                35 -> priority = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be consumed to keep the reader in step;
                    // keys the table does not list are dropped without error, so extra fields from
                    // the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object here leaves the reader after it, which lets callers read this entity
        // from inside a larger array or object.
        reader.endObject()

        // Named arguments are evaluated in the order they are written, so when several required
        // keys are missing the first one listed is reported: {"id":"a","title":"t"} fails on
        // updatedBy, not on identifier or title.
        return SubmittalEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            containerId = containerId,
            updatedBy = updatedBy ?: throw Util.missingProperty("updatedBy", "updated_by", reader),
            subsection = subsection,
            identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
            dueDate = dueDate,
            respondedBy = respondedBy,
            requiredOnJobDate = requiredOnJobDate,
            responseId = responseId,
            responseComment = responseComment,
            openedAt = openedAt,
            assignedToField = assignedToField,
            openedBy = openedBy,
            description = description,
            respondedAt = respondedAt,
            createdBy = createdBy ?: throw Util.missingProperty("createdBy", "created_by", reader),
            revision = revision ?: throw Util.missingProperty("revision", "revision", reader),
            assignedTo = assignedTo,
            manager = manager,
            reviewer = reviewer,
            subcontractor = subcontractor,
            cc = cc,
            consultants = consultants,
            statusId = statusId,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
            workflowId = workflowId,
            stateId = stateId,
            typeId = typeId ?: throw Util.missingProperty("typeId", "type_id", reader),
            packageTitle = packageTitle,
            packageIdentifier = packageIdentifier,
            specIdentifier = specIdentifier,
            packageSpecIdentifier = packageSpecIdentifier,
            folderUrn = folderUrn,
            priority = priority
        )
    }

    /**
     * The writer order follows options exactly, with 36 name and value pairs. Nullable properties
     * go through the nullable delegates; whether a null then shows up as null or is left out
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SubmittalEntity?) {
        // A null entity is refused rather than written as JSON null; callers who need null output
        // must wrap this adapter with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // Each name written here must be spelled exactly as its entry in options, or a round trip
        // through fromJson would skip that value and, for required fields, fail with
        // missingProperty.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("container_id")
        nullableStringAdapter.toJson(writer, value.containerId)
        writer.name("updated_by")
        stringAdapter.toJson(writer, value.updatedBy)
        writer.name("subsection")
        nullableStringAdapter.toJson(writer, value.subsection)
        writer.name("identifier")
        intAdapter.toJson(writer, value.identifier)
        writer.name("due_date")
        nullableStringAdapter.toJson(writer, value.dueDate)
        writer.name("responded_by")
        nullableStringAdapter.toJson(writer, value.respondedBy)
        writer.name("required_on_job_date")
        nullableStringAdapter.toJson(writer, value.requiredOnJobDate)
        writer.name("response_id")
        nullableIntAdapter.toJson(writer, value.responseId)
        writer.name("response_comment")
        nullableStringAdapter.toJson(writer, value.responseComment)
        writer.name("opened_at")
        nullableStringAdapter.toJson(writer, value.openedAt)
        writer.name("assigned_to_field")
        nullableStringAdapter.toJson(writer, value.assignedToField)
        writer.name("opened_by")
        nullableStringAdapter.toJson(writer, value.openedBy)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("responded_at")
        nullableStringAdapter.toJson(writer, value.respondedAt)
        writer.name("created_by")
        stringAdapter.toJson(writer, value.createdBy)
        writer.name("revision")
        intAdapter.toJson(writer, value.revision)
        writer.name("assigned_to")
        nullableStringAdapter.toJson(writer, value.assignedTo)
        writer.name("manager")
        nullableStringAdapter.toJson(writer, value.manager)
        writer.name("reviewer")
        nullableStringAdapter.toJson(writer, value.reviewer)
        writer.name("subcontractor")
        nullableStringAdapter.toJson(writer, value.subcontractor)
        // The Kotlin property cc is written under cc_list, and consultants is written under
        // consultants_list two lines below, to match the keys fromJson expects.
        writer.name("cc_list")
        nullableListOfStringAdapter.toJson(writer, value.cc)
        writer.name("consultants_list")
        nullableListOfStringAdapter.toJson(writer, value.consultants)
        writer.name("status_id")
        nullableIntAdapter.toJson(writer, value.statusId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("workflow_id")
        nullableStringAdapter.toJson(writer, value.workflowId)
        writer.name("state_id")
        nullableStringAdapter.toJson(writer, value.stateId)
        writer.name("type_id")
        intAdapter.toJson(writer, value.typeId)
        writer.name("package_title")
        nullableStringAdapter.toJson(writer, value.packageTitle)
        writer.name("package_identifier")
        nullableStringAdapter.toJson(writer, value.packageIdentifier)
        writer.name("spec_identifier")
        nullableStringAdapter.toJson(writer, value.specIdentifier)
        writer.name("package_spec_identifier")
        nullableStringAdapter.toJson(writer, value.packageSpecIdentifier)
        writer.name("folder_urn")
        nullableStringAdapter.toJson(writer, value.folderUrn)
        writer.name("priority")
        nullableStringAdapter.toJson(writer, value.priority)
        // endObject closes the object opened at the start of this method; skipping it would leave
        // the writer's nesting unbalanced for any value written after this one.
        writer.endObject()
    }

    override fun toString(): String {
        // The initial capacity of 37 equals the length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 15 for "SubmittalEntity" and 1 for the closing parenthesis.
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("SubmittalEntity").append(')').toString()
    }
}
