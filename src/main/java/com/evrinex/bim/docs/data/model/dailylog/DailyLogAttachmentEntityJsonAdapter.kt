/*
 * Converts DailyLogAttachmentEntity to and from a JSON object with Moshi. Reading walks the object
 * once, matches each key against a fixed name list by index, and decodes the value with one of
 * four delegate adapters into a local variable. Once the object closes, the entity is built, and
 * any required field still unset raises an error. Writing emits all fifteen keys in one fixed
 * order, passing the optional fields through the nullable string adapter.
 */
package com.evrinex.bim.docs.data.model.dailylog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyLogAttachmentEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyLogAttachmentEntity>() {

    /**
     * The position of each name sets the index that selectName returns in fromJson. Reordering or
     * inserting a name means the when branches must be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "remoteId",
        "containerId",
        "dailyLogId",
        "url",
        "updatedAt",
        "updatedBy",
        "createdAt",
        "createdBy",
        "name",
        "syncStat",
        "syncCounter",
        "itemId",
        "isRemoved",
        "localId",
        "deletionStatus"
    )

    /**
     * Used for required string fields. In fromJson, a null result from this adapter is turned into
     * an unexpectedNull error that names the field.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "remoteId")

    /**
     * Same String type as stringAdapter, but fromJson keeps its null results, so these optional
     * fields may be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "updatedAt")

    /**
     * Built from the primitive int type, since syncCounter is required and never null in the
     * entity.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "syncCounter")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isRemoved")

    /**
     * Reads in a single pass. If a key appears twice, the later value overwrites the earlier one,
     * and key order in the input does not matter.
     */
    override fun fromJson(reader: JsonReader): DailyLogAttachmentEntity {
        // Every local starts as null, so after the loop a null required field means its key never
        // appeared.
        var remoteId: String? = null
        var containerId: String? = null
        var dailyLogId: String? = null
        var url: String? = null
        var updatedAt: String? = null
        var updatedBy: String? = null
        var createdAt: String? = null
        var createdBy: String? = null
        var name: String? = null
        var syncStat: String? = null
        var syncCounter: Int? = null
        var itemId: String? = null
        var isRemoved: Boolean? = null
        var localId: String? = null
        var deletionStatus: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the key in options, or -1 for a name that is not in
            // the list.
            when (reader.selectName(options)) {
                0 -> {
                    remoteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remoteId", "remoteId", reader)
                }
                1 -> {
                    containerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("containerId", "containerId", reader)
                }
                2 -> {
                    dailyLogId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dailyLogId", "dailyLogId", reader)
                }
                3 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }
                4 -> updatedAt = nullableStringAdapter.fromJson(reader)
                5 -> updatedBy = nullableStringAdapter.fromJson(reader)
                6 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                }
                7 -> createdBy = nullableStringAdapter.fromJson(reader)
                8 -> name = nullableStringAdapter.fromJson(reader)
                9 -> syncStat = nullableStringAdapter.fromJson(reader)
                10 -> {
                    syncCounter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("syncCounter", "syncCounter", reader)
                }
                11 -> {
                    itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId", reader)
                }
                12 -> {
                    isRemoved = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRemoved", "isRemoved", reader)
                }
                13 -> localId = nullableStringAdapter.fromJson(reader)
                14 -> deletionStatus = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object before building the entity means a missing-property error is raised
        // only after the whole object was read.
        reader.endObject()

        // Arguments are evaluated in order, so the first absent required field in this list is the
        // one reported. For example, input holding only remoteId fails on containerId.
        return DailyLogAttachmentEntity(
            remoteId = remoteId ?: throw Util.missingProperty("remoteId", "remoteId", reader),
            containerId = containerId ?: throw Util.missingProperty("containerId", "containerId", reader),
            dailyLogId = dailyLogId ?: throw Util.missingProperty("dailyLogId", "dailyLogId", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            updatedAt = updatedAt,
            updatedBy = updatedBy,
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            createdBy = createdBy,
            name = name,
            syncStat = syncStat,
            syncCounter = syncCounter ?: throw Util.missingProperty("syncCounter", "syncCounter", reader),
            itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
            isRemoved = isRemoved ?: throw Util.missingProperty("isRemoved", "isRemoved", reader),
            localId = localId,
            deletionStatus = deletionStatus
        )
    }

    /**
     * A null value is rejected with an error that tells callers to wrap this adapter in nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: DailyLogAttachmentEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options, but fromJson accepts any order.
        writer.beginObject()
        writer.name("remoteId")
        stringAdapter.toJson(writer, value.remoteId)
        writer.name("containerId")
        stringAdapter.toJson(writer, value.containerId)
        writer.name("dailyLogId")
        stringAdapter.toJson(writer, value.dailyLogId)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("updatedBy")
        nullableStringAdapter.toJson(writer, value.updatedBy)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("createdBy")
        nullableStringAdapter.toJson(writer, value.createdBy)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("syncStat")
        nullableStringAdapter.toJson(writer, value.syncStat)
        writer.name("syncCounter")
        intAdapter.toJson(writer, value.syncCounter)
        writer.name("itemId")
        stringAdapter.toJson(writer, value.itemId)
        writer.name("isRemoved")
        booleanAdapter.toJson(writer, value.isRemoved)
        writer.name("localId")
        nullableStringAdapter.toJson(writer, value.localId)
        writer.name("deletionStatus")
        nullableStringAdapter.toJson(writer, value.deletionStatus)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed, for example in logs or debugging.
     */
    override fun toString(): String = "GeneratedJsonAdapter(DailyLogAttachmentEntity)"
}
