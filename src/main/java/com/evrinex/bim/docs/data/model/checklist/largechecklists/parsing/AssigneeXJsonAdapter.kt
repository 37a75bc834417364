/*
 * Moshi adapter that reads and writes AssigneeX as a JSON object keyed by its six property names.
 * AssigneeX declares no defaults, so fromJson needs no presence mask. Each recognized key
 * overwrites a local that starts as null, and the constructor is then called directly. toJson
 * writes every property in declaration order through the same delegate adapters.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AssigneeXJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssigneeX>() {
    /**
     * The index order here must match the when branches 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "assigneeId", "id", "isInherited", "name", "permittedAttributes", "type"
    )

    /**
     * Serves both assigneeId and name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "assigneeId")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isInherited")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "permittedAttributes"
        )

    private val nullableTypeYAdapter: JsonAdapter<TypeY?> =
        moshi.adapter(TypeY::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): AssigneeX {
        // An absent key and an explicit JSON null both end as null, so the result cannot tell them
        // apart.
        var assigneeId: String? = null
        var id: Int? = null
        var isInherited: Boolean? = null
        var name: String? = null
        var permittedAttributes: List<String>? = null
        var type: TypeY? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> assigneeId = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableIntAdapter.fromJson(reader)
                2 -> isInherited = nullableBooleanAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> permittedAttributes = nullableListOfStringAdapter.fromJson(reader)
                5 -> type = nullableTypeYAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized keys are skipped along with their values, so extra fields do
                    // not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AssigneeX(
            assigneeId = assigneeId,
            id = id,
            isInherited = isInherited,
            name = name,
            permittedAttributes = permittedAttributes,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value: AssigneeX?) {
        if (value == null) {
            // A null AssigneeX cannot be written directly; it needs the nullSafe() wrapper around
            // this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("assigneeId")
        nullableStringAdapter.toJson(writer, value.assigneeId)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("isInherited")
        nullableBooleanAdapter.toJson(writer, value.isInherited)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("permittedAttributes")
        nullableListOfStringAdapter.toJson(writer, value.permittedAttributes)
        writer.name("type")
        nullableTypeYAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the exact length of GeneratedJsonAdapter(AssigneeX), so the builder never has to
        // grow.
        return buildString(31) { append("GeneratedJsonAdapter(").append("AssigneeX").append(')') }
    }
}
