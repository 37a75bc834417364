/*
 * Converts Attachment to and from a JSON object by hand, one key at a time. A single options table
 * maps each of the thirteen key names to an index. fromJson streams the object, sends each known
 * key to one of three delegate adapters by that index and skips the rest, then builds the
 * Attachment from the collected locals. toJson writes all thirteen keys in the same fixed order
 * through the same delegates. The delegates are fetched from the Moshi instance once, at
 * construction, and reused on every call.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AttachmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Attachment>() {
    /**
     * Order matters here, because selectName returns the position in this list and the when
     * branches in fromJson are numbered to match. Inserting a name means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attachmentType",
            "createdAt", "createdBy", "id", "mimeType", "modifiedBy", "name", "permittedActions",
            "permittedAttributes", "resourceUrn", "updatedAt", "uploadStatus", "urns")

    /**
     * One shared adapter serves all ten string fields. The trailing argument is the field name
     * Moshi uses in its error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "attachmentType")

    /**
     * Serves both permittedActions and permittedAttributes. The parameterized type makes Moshi
     * resolve a List<String> adapter rather than one for a raw List.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "permittedActions")

    private val nullableListOfUrnAdapter: JsonAdapter<List<Urn>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Urn::class.java), emptySet(),
            "urns")

    /**
     * A capacity of 32 is exactly the length of GeneratedJsonAdapter(Attachment): 21 + 10 + 1
     * characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Attachment").append(')')
    }

    override fun fromJson(reader: JsonReader): Attachment {
        // Every local starts at null, so a key absent from the input leaves that property null. A
        // key repeated in the input keeps its last value.
        var attachmentType: String? = null
        var createdAt: String? = null
        var createdBy: String? = null
        var id: String? = null
        var mimeType: String? = null
        var modifiedBy: String? = null
        var name: String? = null
        var permittedActions: List<String>? = null
        var permittedAttributes: List<String>? = null
        var resourceUrn: String? = null
        var updatedAt: String? = null
        var uploadStatus: String? = null
        var urns: List<Urn>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> attachmentType = nullableStringAdapter.fromJson(reader)
                1 -> createdAt = nullableStringAdapter.fromJson(reader)
                2 -> createdBy = nullableStringAdapter.fromJson(reader)
                3 -> id = nullableStringAdapter.fromJson(reader)
                4 -> mimeType = nullableStringAdapter.fromJson(reader)
                5 -> modifiedBy = nullableStringAdapter.fromJson(reader)
                6 -> name = nullableStringAdapter.fromJson(reader)
                7 -> permittedActions = nullableListOfStringAdapter.fromJson(reader)
                8 -> permittedAttributes = nullableListOfStringAdapter.fromJson(reader)
                9 -> resourceUrn = nullableStringAdapter.fromJson(reader)
                10 -> updatedAt = nullableStringAdapter.fromJson(reader)
                11 -> uploadStatus = nullableStringAdapter.fromJson(reader)
                12 -> urns = nullableListOfUrnAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No property has a default, so the constructor is called directly with all thirteen
        // values and no default mask is needed.
        return Attachment(
            attachmentType = attachmentType,
            createdAt = createdAt,
            createdBy = createdBy,
            id = id,
            mimeType = mimeType,
            modifiedBy = modifiedBy,
            name = name,
            permittedActions = permittedActions,
            permittedAttributes = permittedAttributes,
            resourceUrn = resourceUrn,
            updatedAt = updatedAt,
            uploadStatus = uploadStatus,
            urns = urns
        )
    }

    override fun toJson(writer: JsonWriter, value: Attachment?) {
        // A null Attachment is rejected rather than written as JSON null. Wrapping this adapter
        // with nullSafe() handles null before it reaches this point.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still passed to the nullable delegates, which emit JSON null.
        // Whether the key then appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("attachmentType")
        nullableStringAdapter.toJson(writer, value.attachmentType)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("createdBy")
        nullableStringAdapter.toJson(writer, value.createdBy)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("mimeType")
        nullableStringAdapter.toJson(writer, value.mimeType)
        writer.name("modifiedBy")
        nullableStringAdapter.toJson(writer, value.modifiedBy)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("permittedActions")
        nullableListOfStringAdapter.toJson(writer, value.permittedActions)
        writer.name("permittedAttributes")
        nullableListOfStringAdapter.toJson(writer, value.permittedAttributes)
        writer.name("resourceUrn")
        nullableStringAdapter.toJson(writer, value.resourceUrn)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("uploadStatus")
        nullableStringAdapter.toJson(writer, value.uploadStatus)
        writer.name("urns")
        nullableListOfUrnAdapter.toJson(writer, value.urns)
        writer.endObject()
    }
}
