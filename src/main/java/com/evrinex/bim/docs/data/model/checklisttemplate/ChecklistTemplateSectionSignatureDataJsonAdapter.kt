/*
 * Converts ChecklistTemplateSectionSignatureData to and from a JSON object with Moshi. fromJson
 * reads keys in any order into local variables, matching each key to its position in options. It
 * builds the data class only after the object closes, and throws when id or templateSectionId is
 * missing or null. toJson writes all seven keys in a fixed order. The sub-adapters are fetched
 * once from the constructor's Moshi instance and used in both directions.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChecklistTemplateSectionSignatureDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChecklistTemplateSectionSignatureData>() {
    /**
     * Order matters here. selectName returns a key's position in this list, so 0 is id and 6 is
     * sectionIndex, and the when branches in fromJson must use the same numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "requiredBy", "index",
        "templateSectionId", "isRequired", "instructions", "sectionIndex")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Shared by requiredBy and instructions, which both accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "requiredBy")

    /**
     * Shared by index and sectionIndex; the boxed Int type lets a JSON null stay null instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "index")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRequired")

    override fun fromJson(reader: JsonReader): ChecklistTemplateSectionSignatureData {
        var id: String? = null
        var requiredBy: String? = null
        var index: Int? = null
        var templateSectionId: String? = null
        var isRequired: Boolean? = null
        var instructions: String? = null
        var sectionIndex: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for id fails at once, while a repeated key simply overwrites
                // the earlier value.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> requiredBy = nullableStringAdapter.fromJson(reader)
                2 -> index = nullableIntAdapter.fromJson(reader)
                3 -> templateSectionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("templateSectionId", "templateSectionId", reader)
                4 -> isRequired = nullableBooleanAdapter.fromJson(reader)
                5 -> instructions = nullableStringAdapter.fromJson(reader)
                6 -> sectionIndex = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the whole object is read, so an absent id or
        // templateSectionId throws here and absent nullable fields stay null; for example
        // {"id":"a"} fails on templateSectionId.
        return ChecklistTemplateSectionSignatureData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            requiredBy = requiredBy,
            index = index,
            templateSectionId = templateSectionId ?: throw
            Util.missingProperty("templateSectionId", "templateSectionId", reader),
            isRequired = isRequired,
            instructions = instructions,
            sectionIndex = sectionIndex)
    }

    override fun toJson(writer: JsonWriter, value: ChecklistTemplateSectionSignatureData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, nullable ones included; whether a null name and value actually
        // appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("requiredBy")
        nullableStringAdapter.toJson(writer, value.requiredBy)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value.index)
        writer.name("templateSectionId")
        stringAdapter.toJson(writer, value.templateSectionId)
        writer.name("isRequired")
        nullableBooleanAdapter.toJson(writer, value.isRequired)
        writer.name("instructions")
        nullableStringAdapter.toJson(writer, value.instructions)
        writer.name("sectionIndex")
        nullableIntAdapter.toJson(writer, value.sectionIndex)
        writer.endObject()
    }

    /**
     * The capacity 59 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 37 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(59) {
            append("GeneratedJsonAdapter(").append("ChecklistTemplateSectionSignatureData")
            append(')')
        }
}
