/*
 * Converts an Item to and from a JSON object with keys id and issueDataId, passing each value to a
 * nullable Int or String adapter fetched once from the given Moshi. fromJson reads the whole
 * object in one pass and only then calls the Item constructor, and toJson writes both keys in a
 * fixed order.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {

    /**
     * Positions here are the indices selectName returns in fromJson: id gives 0, issueDataId gives
     * 1, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "issueDataId")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "issueDataId")

    override fun fromJson(reader: JsonReader): Item {
        var id: Int? = null
        var issueDataId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> issueDataId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so it must be skipped before its
                    // value. A repeated key overwrites the earlier value, and an absent key stays
                    // null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Item(
            id,
            issueDataId
        )
    }

    override fun toJson(writer: JsonWriter, value: Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("issueDataId")
        nullableStringAdapter.toJson(writer, value.issueDataId)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(26) {
            append("GeneratedJsonAdapter(").append("Item").append(')')
        }
    }
}
