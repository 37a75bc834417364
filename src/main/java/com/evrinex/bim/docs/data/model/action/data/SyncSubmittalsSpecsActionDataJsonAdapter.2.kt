package com.evrinex.bim.docs.data.model.action.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes SyncSubmittalsSpecsActionData as a JSON object with the keys projectId,
 * containerId and pageSize; projectId and containerId are required and may not be null.
 */
class SyncSubmittalsSpecsActionDataJsonAdapter(moshi: Moshi) : JsonAdapter<SyncSubmittalsSpecsActionData>() {

    /**
     * Cached after the first lookup of the defaults constructor; a race only repeats the
     * reflective lookup, since any thread's result is equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<SyncSubmittalsSpecsActionData>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("projectId", "containerId", "pageSize")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "projectId"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "pageSize"
    )

    override fun fromJson(reader: JsonReader): SyncSubmittalsSpecsActionData {
        reader.beginObject()
        var projectId: String? = null
        var containerId: String? = null
        // Starts at 0 only as a placeholder; when pageSize is absent the mask tells the
        // constructor to use its own default instead.
        var pageSize: Int? = 0
        // A set bit means the matching constructor parameter takes its default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> projectId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "projectId", "projectId", reader
                    )
                1 -> containerId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "containerId", "containerId", reader
                    )
                2 -> {
                    pageSize = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "pageSize", "pageSize", reader
                        )
                    // Clears bit 2, so after reading pageSize the mask becomes -5, which is
                    // 4.inv().
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to -5 only when pageSize appeared in the JSON.
        if (mask == 4.inv()) {
            // Every defaulted parameter was read, so the constructor can be called directly
            return SyncSubmittalsSpecsActionData(
                projectId ?: throw Util.missingProperty(
                    "projectId",
                    "projectId", reader
                ),
                containerId ?: throw Util.missingProperty(
                    "containerId",
                    "containerId", reader
                ),
                pageSize!!
            )
        }
        // Takes the two strings, pageSize, the int mask and the marker; this constructor applies
        // the default for any parameter whose mask bit is still set.
        val localConstructor = this.constructorRef
            ?: SyncSubmittalsSpecsActionData::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            projectId ?: throw Util.missingProperty(
                "projectId",
                "projectId", reader
            ),
            containerId ?: throw Util.missingProperty(
                "containerId",
                "containerId", reader
            ),
            pageSize,
            mask,
            null
        )
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, data: SyncSubmittalsSpecsActionData?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("projectId")
        stringAdapter.toJson(writer, data.projectId)
        writer.name("containerId")
        stringAdapter.toJson(writer, data.containerId)
        writer.name("pageSize")
        intAdapter.toJson(writer, data.pageSize)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("SyncSubmittalsSpecsActionData")
            .append(')')
    }
}
