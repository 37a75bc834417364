/*
 * Converts TemplateType objects to and from JSON with Moshi. fromJson reads id and name in any
 * order, clearing one mask bit for each field it sees. It calls the plain constructor when both
 * were present, or otherwise the default-argument constructor, found by reflection and cached in
 * constructorRef. toJson writes both fields back in order.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class TemplateTypeJsonAdapter(moshi: Moshi) : JsonAdapter<TemplateType>() {
    @Volatile
    private var constructorRef: Constructor<TemplateType>? = null
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    override fun fromJson(reader: JsonReader): TemplateType {
        var id: Int? = 0
        var name: String? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // Bit 0 is id and bit 1 is name; a JSON null still clears its bit and is kept
                    // as null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits are cleared. For {"name":"x"} the mask is 0xfffffffe, so bit
        // 0 stays set and the path below gives id its default of 0.
        if (mask0 == 0xfffffffc.toInt()) {
            return TemplateType(id, name)
        }
        // Parameter list: the two fields, then the Int mask, then the marker, which is passed as
        // null below.
        val localConstructor = this.constructorRef ?: TemplateType::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
        )
            .also { this.constructorRef = it }
        return localConstructor.newInstance(
            id,
            name,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: TemplateType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * 34 = 21 + 12 + 1, the exact length of the built string.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TemplateType").append(')') }
}
