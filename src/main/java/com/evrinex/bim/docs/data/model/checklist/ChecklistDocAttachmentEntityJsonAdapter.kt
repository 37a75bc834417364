/*
 * Moshi adapter mapping ChecklistDocAttachmentEntity to and from a JSON object with seven keys.
 * fromJson walks the object once and matches each key by its position in options. It reads the
 * value with one of four sub-adapters into a local, then builds the entity after endObject. toJson
 * writes the seven keys in a fixed order. The numbers in the when branches must equal the key
 * positions in options.
 */
package com.evrinex.bim.docs.data.model.checklist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ChecklistDocAttachmentEntity; id, containerId, checklistId and lineageUrn are
 * required, the other fields may be absent or null. Unknown keys are skipped.
 */
class ChecklistDocAttachmentEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ChecklistDocAttachmentEntity>() {

    /**
     * Positions 0 to 6 here are the branch numbers in fromJson. A new key needs both an entry and
     * a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "containerId", "checklistId",
            "lineageUrn", "instanceId", "version", "isInstanceAttachment")

    /**
     * The last argument only names the field in error messages. The String adapter returns null
     * for a JSON null, which fromJson turns into an error for the required keys.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "instanceId")
    /**
     * javaObjectType gives the boxed Integer, so a JSON null becomes a null version.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "version")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isInstanceAttachment")

    override fun fromJson(reader: JsonReader): ChecklistDocAttachmentEntity {
        // Each local starts as null, so an absent key stays null until the required ones are
        // checked after the loop.
        var id: String? = null
        var containerId: String? = null
        var checklistId: String? = null
        var lineageUrn: String? = null
        var instanceId: String? = null
        var version: Int? = null
        var isInstanceAttachment: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here with unexpectedNull. An
                // absent key fails only later, with missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> containerId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("containerId", "containerId", reader)
                2 -> checklistId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("checklistId", "checklistId", reader)
                3 -> lineageUrn = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lineageUrn", "lineageUrn", reader)
                // Optional keys store whatever comes back, so absent and null both leave null.
                4 -> instanceId = nullableStringAdapter.fromJson(reader)
                5 -> version = nullableIntAdapter.fromJson(reader)
                6 -> isInstanceAttachment = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // -1 means the name matched no entry in options. The name and then its value
                    // are skipped so the reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","containerId":"c","checklistId":"k"} passes the loop, then throws
        // missingProperty for lineageUrn here.
        return ChecklistDocAttachmentEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                containerId = containerId ?: throw Util.missingProperty("containerId", "containerId", reader),
                checklistId = checklistId ?: throw Util.missingProperty("checklistId", "checklistId", reader),
                lineageUrn = lineageUrn ?: throw Util.missingProperty("lineageUrn", "lineageUrn", reader),
                instanceId = instanceId,
                version = version,
                isInstanceAttachment = isInstanceAttachment
        )
    }

    override fun toJson(writer: JsonWriter, value: ChecklistDocAttachmentEntity?) {
        if (value == null) {
            // A null entity cannot be written; a nullSafe wrapper is needed to emit JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("containerId")
        stringAdapter.toJson(writer, value.containerId)
        writer.name("checklistId")
        stringAdapter.toJson(writer, value.checklistId)
        writer.name("lineageUrn")
        stringAdapter.toJson(writer, value.lineageUrn)
        // Nullable fields go through their adapters, so whether a null shows up as "key": null
        // depends on the writer's serializeNulls setting.
        writer.name("instanceId")
        nullableStringAdapter.toJson(writer, value.instanceId)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value.version)
        writer.name("isInstanceAttachment")
        nullableBooleanAdapter.toJson(writer, value.isInstanceAttachment)
        writer.endObject()
    }

    override fun toString(): String {
        // 50 is only the builder's starting capacity.
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("ChecklistDocAttachmentEntity").append(')')
        }
    }
}
