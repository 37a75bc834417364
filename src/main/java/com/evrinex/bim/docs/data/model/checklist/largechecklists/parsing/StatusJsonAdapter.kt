/*
 * Converts Status objects to and from JSON with Moshi. fromJson reads the four fields in any order
 * into locals, clearing a mask bit for each defaulted field it sees. It then uses the plain
 * constructor when all of those fields were present, or else Kotlin's default-argument
 * constructor, found by reflection and cached. toJson writes the fields back in a fixed order.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class StatusJsonAdapter(moshi: Moshi) : JsonAdapter<Status>() {
    @Volatile
    private var constructorRef: Constructor<Status>? = null
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "permittedAttributes", "urgency")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType, emptySet(),
            "id"
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
            "name"
        )
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::
            class.java, String::class.java), emptySet(),
            "permittedAttributes"
        )

    override fun fromJson(reader: JsonReader): Status {
        // The starting values of defaulted fields are never used: each field is either read from
        // the JSON or left to the constructor's own default through its mask bit.
        var id: Int? = 0
        var name: String? = null
        var permittedAttributes: List<String>? = null
        var urgency: Int? = 0
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // Bit 0 is id; an explicit JSON null also clears it, so null is kept rather
                    // than replaced by 0. A repeated key overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> permittedAttributes = nullableListOfStringAdapter.fromJson(reader)
                3 -> {
                    urgency = nullableIntAdapter.fromJson(reader)
                    // Bit 3, not 2, because mask bits follow constructor parameter order, and
                    // permittedAttributes, which has no default, is parameter 2.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff4 is -1 with bits 0, 1 and 3 cleared, meaning every defaulted field was
        // present.
        if (mask0 == 0xfffffff4.toInt()) {
            return Status(
                id = id,
                name = name,
                permittedAttributes = permittedAttributes,
                urgency = urgency
            )
        }
        val localConstructor = this.constructorRef ?: Status::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            MutableList::class.java,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
        )
            .also { this.constructorRef = it }
        // For {"id":5} the mask is 0xfffffffe; bits 1 and 3 stay set, so name becomes null and
        // urgency 0, while id keeps 5.
        return localConstructor.newInstance(
            id, name, permittedAttributes, urgency,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Status?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("permittedAttributes")
        nullableListOfStringAdapter.toJson(writer, value.permittedAttributes)
        writer.name("urgency")
        nullableIntAdapter.toJson(writer, value.urgency)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Status").append(')') }
}
