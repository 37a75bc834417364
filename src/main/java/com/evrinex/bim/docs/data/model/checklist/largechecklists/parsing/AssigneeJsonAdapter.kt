/*
 * Moshi adapter that reads and writes Assignee as a JSON object keyed by its five property names.
 * fromJson reads each known key through a per-type delegate adapter and records in a bitmask which
 * defaulted properties appeared. It then calls the ordinary constructor, or, when a default must
 * apply, Kotlin's synthetic defaults constructor, which it finds by reflection and caches. toJson
 * writes all five names in a fixed order.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssigneeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Assignee>() {
    /**
     * The order of these names fixes the indices that selectName returns, so it must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "assigneeId", "id", "name", "permittedAttributes", "type"
    )

    /**
     * Used for both assigneeId and name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "assigneeId")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "permittedAttributes"
        )

    private val nullableTypeYAdapter: JsonAdapter<TypeY?> =
        moshi.adapter(TypeY::class.java, emptySet(), "type")

    /**
     * Caches the reflective constructor after the first read that needs defaults. It is volatile
     * so other threads see the stored value; if two threads look it up at once, the lookup is
     * simply repeated.
     */
    @Volatile
    private var constructorRef: Constructor<Assignee>? = null

    override fun fromJson(reader: JsonReader): Assignee {
        var assigneeId: String? = null
        // This starts as null, but an absent id still ends up as 0: its mask bit stays set, so the
        // defaults constructor supplies the declared default. An explicit JSON null clears the
        // bit, and id stays null.
        var id: Int? = null
        var name: String? = null
        var permittedAttributes: List<String>? = null
        var type: TypeY? = null

        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    assigneeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                // permittedAttributes and type get no mask bit because they have no defaults, so
                // an absent key simply leaves them null.
                3 -> {
                    permittedAttributes = nullableListOfStringAdapter.fromJson(reader)
                }

                4 -> {
                    type = nullableTypeYAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are consumed and ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, so assigneeId, id and name all appeared and no
        // default is needed.
        if (mask == -8) {
            return Assignee(
                assigneeId = assigneeId,
                id = id,
                name = name,
                permittedAttributes = permittedAttributes,
                type = type
            )
        } else {
            // The defaults constructor takes the five properties, then an int mask, then a marker
            // parameter.
            val localConstructor: Constructor<Assignee> = constructorRef ?: Assignee::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                List::class.java,
                TypeY::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Each bit still set selects a default. For example, JSON with only name gives a mask
            // of -1 and not 4, which is -5, so assigneeId becomes null and id becomes 0.
            return localConstructor.newInstance(
                assigneeId, id, name, permittedAttributes, type, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Assignee?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("assigneeId")
        nullableStringAdapter.toJson(writer, value.assigneeId)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("permittedAttributes")
        nullableListOfStringAdapter.toJson(writer, value.permittedAttributes)
        writer.name("type")
        nullableTypeYAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 30 is the exact length of GeneratedJsonAdapter(Assignee).
        return buildString(30) { append("GeneratedJsonAdapter(").append("Assignee").append(')') }
    }
}
