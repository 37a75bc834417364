/*
 * Reads and writes SyncLocations2DActionData as JSON, applying the class's Kotlin defaults for
 * pageSize and pageNumber when those keys are absent. fromJson records in a bit mask which
 * optional keys it saw. If both were present it calls the primary constructor; otherwise it calls
 * the synthetic defaults constructor, found by reflection once and cached in constructorRef, and
 * passes the mask so the missing values take their defaults. toJson always writes all three keys.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class SyncLocations2DActionDataJsonAdapter(moshi: Moshi) : JsonAdapter<SyncLocations2DActionData>() {
    @Volatile
    private var constructorRef: Constructor<SyncLocations2DActionData>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("containerId", "pageSize", "pageNumber")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "containerId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "pageSize")
    override fun fromJson(reader: JsonReader): SyncLocations2DActionData {
        var containerId: String? = null
        // These are placeholders only: when a key is absent its bit stays set, and the defaults
        // constructor ignores this 0 and uses 100 or 0 instead.
        var pageSize = 0
        var pageNumber = 0
        // Bits 1 and 2 stay set while pageSize and pageNumber are missing, so their defaults apply
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    containerId = this.stringAdapter.fromJson(reader)
                    if (containerId == null) {
                        throw Util.unexpectedNull("containerId", "containerId", reader)
                    }
                }
                1 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pageSize", "pageSize",
                        reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    pageNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pageNumber", "pageNumber",
                        reader
                    )
                    mask = mask and 4.inv()
                }

            }
        }
        reader.endObject()
        // -1 with bits 1 and 2 cleared is -7, which means both optional keys were read. For
        // example, JSON with only pageSize leaves the mask at -3, so pageNumber falls back to its
        // default through the reflective path.
        return if (mask == -7) {
            if (containerId == null) {
                throw Util.missingProperty("containerId", "containerId", reader)
            }
            SyncLocations2DActionData(containerId, pageSize, pageNumber)
        } else {
            // Use the synthetic defaults constructor so missing fields get their default values
            var constructor = constructorRef
            if (constructor == null) {
                // Matches the Kotlin-generated constructor that takes the three parameters, an int
                // mask and a DefaultConstructorMarker; the caller passes null for the marker.
                constructor = SyncLocations2DActionData::class.java.getDeclaredConstructor(
                    String::class.java,
                    Integer.TYPE, Integer.TYPE,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }
            // containerId has no default, so it is still checked here; its bit stays set in the
            // mask but has no effect.
            constructor!!.newInstance(
                containerId ?: throw Util.missingProperty(
                    "containerId", "containerId",
                    reader
                ), pageSize, pageNumber, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SyncLocations2DActionData?) {
        Objects.requireNonNull<SyncLocations2DActionData>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("containerId")
        this.stringAdapter.toJson(writer, value_!!.containerId)
        writer.name("pageSize")
        this.intAdapter.toJson(writer, value_.pageSize)
        writer.name("pageNumber")
        this.intAdapter.toJson(writer, value_.pageNumber)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(47).append("GeneratedJsonAdapter(").append("SyncLocations2DActionData").append(')')
            .toString()
    }
}
