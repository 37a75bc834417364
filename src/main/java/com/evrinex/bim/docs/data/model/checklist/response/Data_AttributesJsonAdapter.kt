/*
 * Converts Data.Attributes to and from JSON. fromJson takes keys in any order, and when a key
 * repeats the last value wins because each match overwrites its variable. It sends itemIds to a
 * List<String> adapter and issue to the IssueAttributes adapter, both taken from the Moshi
 * instance given to the constructor. issueId is optional, while itemIds and issue must appear and
 * be non-null or reading throws. toJson writes the three keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.checklist.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Data_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<Data.Attributes>() {

    /**
     * The index of each name here is what selectName returns, and the when branches in fromJson
     * are matched to it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("issueId", "itemIds", "issue")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "issueId")

    /**
     * Types.newParameterizedType builds the List<String> type at run time, so Moshi can choose an
     * adapter that knows the element type, which a plain Class cannot carry.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "itemIds")

    private val issueAttributesAdapter: JsonAdapter<Data.Attributes.IssueAttributes> =
            moshi.adapter(Data.Attributes.IssueAttributes::class.java, emptySet(), "issue")

    override fun fromJson(reader: JsonReader): Data.Attributes {
        var issueId: String? = null
        var itemIds: List<String>? = null
        var issue: Data.Attributes.IssueAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> issueId = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for itemIds throws here, but an empty array is accepted
                // and gives an empty list.
                1 -> itemIds = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("itemIds", "itemIds", reader)
                2 -> issue = issueAttributesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("issue", "issue", reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // response do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its variable null, and the two required keys raise a
        // missing-property error here. For example, {"issueId":"x","itemIds":[]} fails for lack of
        // issue.
        return Data.Attributes(
                issueId,
                itemIds ?: throw Util.missingProperty("itemIds", "itemIds", reader),
                issue ?: throw Util.missingProperty("issue", "issue", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Data.Attributes?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("issueId")
        nullableStringAdapter.toJson(writer, value.issueId)
        writer.name("itemIds")
        listOfStringAdapter.toJson(writer, value.itemIds)
        writer.name("issue")
        issueAttributesAdapter.toJson(writer, value.issue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Data.Attributes)"
}
