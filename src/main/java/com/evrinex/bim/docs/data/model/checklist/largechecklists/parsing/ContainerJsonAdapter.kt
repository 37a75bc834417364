/*
 * Reads and writes Container JSON objects with id and type keys, using one shared string adapter.
 * fromJson records which keys it saw in a bit mask. When both keys were present, it calls the
 * constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor reflectively,
 * so that missing properties take their declared defaults.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Container>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<Container>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Container").append(')')
    }

    override fun fromJson(reader: JsonReader): Container {
        var id: String? = null
        var type: String? = null
        // The mask starts with all bits set. Bit 0 stands for id and bit 1 for type, and each bit
        // is cleared when its key is read, so a bit still set means use the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // With both bits cleared the mask is 0xfffffffc. For example, input with only id leaves
        // mask0 at 0xfffffffe with bit 1 still set, so the else branch runs and type takes its
        // default of null.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Container(
                id = id,
                type = type
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Container> = this.constructorRef ?:
                    (Container::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
                    this.constructorRef = it }
            // The arguments follow the synthetic constructor's shape: the two values, then the
            // mask, then null for the marker parameter.
            return localConstructor.newInstance(
                id,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Container?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
