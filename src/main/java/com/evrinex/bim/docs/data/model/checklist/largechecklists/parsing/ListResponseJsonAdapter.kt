/*
 * Maps ListResponse to and from a JSON object with keys id and possibleAnswers. The id goes
 * through Moshi's nullable String adapter. The array goes to a List adapter, which converts each
 * element with whatever adapter Moshi resolves for PossibleAnswer. fromJson fills locals in one
 * pass and constructs the result after endObject, and toJson names both keys in the same order
 * every time.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ListResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "possibleAnswers")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Building List<PossibleAnswer> as a parameterized runtime type lets Moshi choose the element
     * adapter from PossibleAnswer.
     */
    private val nullableListOfPossibleAnswerAdapter: JsonAdapter<List<PossibleAnswer>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PossibleAnswer::class.java),
                    emptySet(), "possibleAnswers")

    override fun fromJson(reader: JsonReader): ListResponse {
        var id: String? = null
        var possibleAnswers: List<PossibleAnswer>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                // A JSON null or a missing key leaves possibleAnswers null rather than an empty
                // list, and a repeated key replaces the earlier list.
                1 -> possibleAnswers = nullableListOfPossibleAnswerAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ListResponse(
                id,
                possibleAnswers
        )
    }

    override fun toJson(writer: JsonWriter, value: ListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("possibleAnswers")
        nullableListOfPossibleAnswerAdapter.toJson(writer, value.possibleAnswers)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("ListResponse").append(')')
        }
    }
}
