/*
 * Converts UpdateRfiActionData to and from a JSON object with the keys rfiData, containerId and
 * rfiId. The nested request goes through Moshi's adapter for UpdateRfiV2Request, and both ids go
 * through one String adapter. Reading collects each known key into a nullable local and skips
 * unknown keys, so keys may come in any order. The object is built only after the closing brace.
 * Writing always emits the three keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.rfi.model.requests.UpdateRfiV2Request
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateRfiActionDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateRfiActionData>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the 0, 1
     * and 2 branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rfiData", "containerId", "rfiId")

    private val updateRfiV2RequestAdapter: JsonAdapter<UpdateRfiV2Request> =
        moshi.adapter(UpdateRfiV2Request::class.java, emptySet(), "rfiData")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "containerId")

    override fun fromJson(reader: JsonReader): UpdateRfiActionData {
        var rfiData: UpdateRfiV2Request? = null
        var containerId: String? = null
        var rfiId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one. An unrecognized name
            // gives -1.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull. A key that is absent is
                // reported separately, after the loop.
                0 ->
                    rfiData =
                        updateRfiV2RequestAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("rfiData", "rfiData", reader)
                1 -> containerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("containerId", "containerId", reader)
                2 -> rfiId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rfiId", "rfiId", reader)
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the three keys that never appeared throws missingProperty, so every constructed
        // object has all fields set.
        return UpdateRfiActionData(
            rfiData = rfiData ?: throw Util.missingProperty("rfiData", "rfiData", reader),
            containerId = containerId ?: throw Util.missingProperty("containerId", "containerId", reader),
            rfiId = rfiId ?: throw Util.missingProperty("rfiId", "rfiId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: UpdateRfiActionData?,
    ) {
        // A null value cannot be written directly; callers wanting null output must wrap this
        // adapter with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("rfiData")
        updateRfiV2RequestAdapter.toJson(writer, value.rfiData)
        writer.name("containerId")
        stringAdapter.toJson(writer, value.containerId)
        writer.name("rfiId")
        stringAdapter.toJson(writer, value.rfiId)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UpdateRfiActionData").append(')')
    }
}
