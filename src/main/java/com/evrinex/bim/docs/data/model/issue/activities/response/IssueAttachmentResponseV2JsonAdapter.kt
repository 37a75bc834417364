/*
 * Converts IssueAttachmentResponseV2 to and from JSON objects. Reading walks the object's keys and
 * matches each one against a fixed name table by index. The value is handed to a nested string or
 * string-list adapter and kept in a local, and the record is built only after the closing brace.
 * Writing emits the same 24 keys in the same order. Whether null-valued keys appear in the output
 * depends on the writer's serializeNulls setting.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The Moshi instance is used only while the object is built, to fetch the two nested adapters held
 * in fields.
 */
class IssueAttachmentResponseV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<IssueAttachmentResponseV2>() {
    /**
     * The position of each name here is the branch number in fromJson, so both must change
     * together. For example, "urnPage" sits at index 14, so branch 14 fills urnPage, and
     * "deletedBy" at index 20 fills deletedBys. A new key must be appended here and given a branch
     * with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "urn",
            "urnType", "status", "attachmentType", "issueId", "updatedAt", "createdAt",
            "clientCreatedAt", "clientUpdatedAt", "createdBy", "updatedBy", "deletedAt",
            "urnPage", "markupMetadata", "resourceUrns", "urnVersion", "wipUrn",
            "setWipUrnRetries", "deletedBy", "sync_version", "permittedActions",
            "permittedAttributes")

    /**
     * A single string adapter is shared by all 22 string properties, even though it is requested
     * with the label "id".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * The parameterized List<String> type tells Moshi the element type. The result is used only
     * for permittedActions and permittedAttributes.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "permittedActions")

    /**
     * The 47 is only an initial capacity. It equals the length of the text built: 21 characters
     * for "GeneratedJsonAdapter(", plus 25 for the type name, plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("IssueAttachmentResponseV2").append(')')
        }

    /**
     * Every local starts as null, so a key absent from the input yields a null property. If a key
     * appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): IssueAttachmentResponseV2 {
        var id: String? = null
        var name: String? = null
        var urn: String? = null
        var urnType: String? = null
        var status: String? = null
        var attachmentType: String? = null
        var issueId: String? = null
        var updatedAt: String? = null
        var createdAt: String? = null
        var clientCreatedAt: String? = null
        var clientUpdatedAt: String? = null
        var createdBy: String? = null
        var updatedBy: String? = null
        var deletedAt: String? = null
        var urnPage: String? = null
        var markupMetadata: String? = null
        var resourceUrns: String? = null
        var urnVersion: String? = null
        var wipUrn: String? = null
        var setWipUrnRetries: String? = null
        var deletedBys: String? = null
        var sync_version: String? = null
        var permittedActions: List<String>? = null
        var permittedAttributes: List<String>? = null
        // The reader must be positioned at the start of an object; beginObject fails otherwise.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> urn = nullableStringAdapter.fromJson(reader)
                3 -> urnType = nullableStringAdapter.fromJson(reader)
                4 -> status = nullableStringAdapter.fromJson(reader)
                5 -> attachmentType = nullableStringAdapter.fromJson(reader)
                6 -> issueId = nullableStringAdapter.fromJson(reader)
                7 -> updatedAt = nullableStringAdapter.fromJson(reader)
                8 -> createdAt = nullableStringAdapter.fromJson(reader)
                9 -> clientCreatedAt = nullableStringAdapter.fromJson(reader)
                10 -> clientUpdatedAt = nullableStringAdapter.fromJson(reader)
                11 -> createdBy = nullableStringAdapter.fromJson(reader)
                12 -> updatedBy = nullableStringAdapter.fromJson(reader)
                13 -> deletedAt = nullableStringAdapter.fromJson(reader)
                14 -> urnPage = nullableStringAdapter.fromJson(reader)
                15 -> markupMetadata = nullableStringAdapter.fromJson(reader)
                16 -> resourceUrns = nullableStringAdapter.fromJson(reader)
                17 -> urnVersion = nullableStringAdapter.fromJson(reader)
                18 -> wipUrn = nullableStringAdapter.fromJson(reader)
                19 -> setWipUrnRetries = nullableStringAdapter.fromJson(reader)
                20 -> deletedBys = nullableStringAdapter.fromJson(reader)
                21 -> sync_version = nullableStringAdapter.fromJson(reader)
                22 -> permittedActions = nullableListOfStringAdapter.fromJson(reader)
                23 -> permittedAttributes = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unknown name unconsumed, so both the name and its value
                    // must be skipped to keep the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace lets a caller reading an enclosing array or object continue
        // from the right place.
        reader.endObject()
        // Named arguments map each local to its property. This keeps the pairing correct even
        // where a local's name differs from the JSON key, as deletedBys does.
        return IssueAttachmentResponseV2(
            id = id,
            name = name,
            urn = urn,
            urnType = urnType,
            status = status,
            attachmentType = attachmentType,
            issueId = issueId,
            updatedAt = updatedAt,
            createdAt = createdAt,
            clientCreatedAt =clientCreatedAt,
            clientUpdatedAt = clientUpdatedAt,
            createdBy = createdBy,
            updatedBy = updatedBy,
            deletedAt = deletedAt,
            urnPage = urnPage,
            markupMetadata = markupMetadata,
            resourceUrns = resourceUrns,
            urnVersion = urnVersion,
            wipUrn = wipUrn,
            setWipUrnRetries = setWipUrnRetries,
            deletedBys = deletedBys,
            sync_version = sync_version,
            permittedActions = permittedActions,
            permittedAttributes = permittedAttributes)
    }

    /**
     * A null record is rejected here rather than written as JSON null. Callers that need null
     * output must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: IssueAttachmentResponseV2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as the options table, so output for a given
        // record is always laid out the same way.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("urn")
        nullableStringAdapter.toJson(writer, value.urn)
        writer.name("urnType")
        nullableStringAdapter.toJson(writer, value.urnType)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("attachmentType")
        nullableStringAdapter.toJson(writer, value.attachmentType)
        writer.name("issueId")
        nullableStringAdapter.toJson(writer, value.issueId)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("clientCreatedAt")
        nullableStringAdapter.toJson(writer, value.clientCreatedAt)
        writer.name("clientUpdatedAt")
        nullableStringAdapter.toJson(writer, value.clientUpdatedAt)
        writer.name("createdBy")
        nullableStringAdapter.toJson(writer, value.createdBy)
        writer.name("updatedBy")
        nullableStringAdapter.toJson(writer, value.updatedBy)
        writer.name("deletedAt")
        nullableStringAdapter.toJson(writer, value.deletedAt)
        writer.name("urnPage")
        nullableStringAdapter.toJson(writer, value.urnPage)
        writer.name("markupMetadata")
        nullableStringAdapter.toJson(writer, value.markupMetadata)
        writer.name("resourceUrns")
        nullableStringAdapter.toJson(writer, value.resourceUrns)
        writer.name("urnVersion")
        nullableStringAdapter.toJson(writer, value.urnVersion)
        writer.name("wipUrn")
        nullableStringAdapter.toJson(writer, value.wipUrn)
        writer.name("setWipUrnRetries")
        nullableStringAdapter.toJson(writer, value.setWipUrnRetries)
        // The property deletedBys goes out under "deletedBy", the same key fromJson reads at index
        // 20. A write followed by a read therefore keeps the value.
        writer.name("deletedBy")
        nullableStringAdapter.toJson(writer, value.deletedBys)
        writer.name("sync_version")
        nullableStringAdapter.toJson(writer, value.sync_version)
        writer.name("permittedActions")
        nullableListOfStringAdapter.toJson(writer, value.permittedActions)
        writer.name("permittedAttributes")
        nullableListOfStringAdapter.toJson(writer, value.permittedAttributes)
        // Closing the object completes the record so the writer can accept the next value.
        writer.endObject()
    }
}
