/*
 * Reads and writes TemplateSyncInstanceRequest as a JSON object whose only member is "data",
 * passing the nested Data object to an adapter that Moshi supplies. Reading skips unknown members
 * and requires "data" to be present and non-null. Writing emits only "data".
 */
package com.evrinex.bim.docs.data.model.checklist.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TemplateSyncInstanceRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<TemplateSyncInstanceRequest>() {
    /**
     * With a single name, selectName returns 0 for "data" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")


    private val dataAdapter: JsonAdapter<TemplateSyncInstanceRequest.Data> =
        moshi.adapter(
            TemplateSyncInstanceRequest.Data::class.java, setOf(),
            "data"
        )

    /**
     * For example, {"extra":1,"data":{…}} skips "extra" and then reads "data". An empty object {}
     * throws missingProperty after endObject, and {"data":null} throws unexpectedNull at once.
     */
    override fun fromJson(reader: JsonReader): TemplateSyncInstanceRequest {
        var data: TemplateSyncInstanceRequest.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_", "data",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TemplateSyncInstanceRequest(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * A null top-level value is refused, and all fields inside Data are written by dataAdapter.
     */
    override fun toJson(writer: JsonWriter, value_: TemplateSyncInstanceRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * The capacity of 49 is 21 characters for "GeneratedJsonAdapter(", 27 for the class name and 1
     * for ")".
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("TemplateSyncInstanceRequest").append(')')
    }
}
