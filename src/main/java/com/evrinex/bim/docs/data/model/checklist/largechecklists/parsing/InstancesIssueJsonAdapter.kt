/*
 * Converts InstancesIssue to and from JSON. The constructor asks the given Moshi for three
 * delegate adapters: nullable Boolean, nullable String and List of Item. Every field is routed
 * through one of these three. fromJson collects values into local vars key by key and builds the
 * data class once the object closes. toJson writes all fourteen keys in a fixed order. The option
 * table and delegates are set at construction and are not changed afterwards.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InstancesIssueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InstancesIssue>() {

    /**
     * A name's position in this list is the index that selectName returns, so the when branches in
     * fromJson must keep the same order, and inserting a name means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("autoGenerate",
        "createdAt",
        "id",
        "instanceId",
        "issueAssignee",
        "issueAssigneeType",
        "issueDescription",
        "issueOwner",
        "issueRootCause",
        "issueSubType",
        "issueTitle",
        "issueType",
        "items",
        "updatedAt")

    /**
     * javaObjectType asks for java.lang.Boolean rather than the primitive boolean, so the delegate
     * can carry null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "autoGenerate")

    /**
     * This one String delegate serves all twelve string fields, on both read and write.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "createdAt")

    /**
     * Types.newParameterizedType builds the List<Item> type, so Moshi returns a collection adapter
     * that reads each element with Item's adapter.
     */
    private val nullableListOfItemAdapter: JsonAdapter<List<Item>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(), "items")

    /**
     * Keys may arrive in any order. A repeated key overwrites the earlier value, so
     * {"id":"a","id":"b"} yields id = "b". An absent key leaves its property null.
     */
    override fun fromJson(reader: JsonReader): InstancesIssue {
        var autoGenerate: Boolean? = null
        var createdAt: String? = null
        var id: String? = null
        var instanceId: String? = null
        var issueAssignee: String? = null
        var issueAssigneeType: String? = null
        var issueDescription: String? = null
        var issueOwner: String? = null
        var issueRootCause: String? = null
        var issueSubType: String? = null
        var issueTitle: String? = null
        var issueType: String? = null
        var items: List<Item>? = null
        var updatedAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> autoGenerate = nullableBooleanAdapter.fromJson(reader)
                1 -> createdAt = nullableStringAdapter.fromJson(reader)
                2 -> id = nullableStringAdapter.fromJson(reader)
                3 -> instanceId = nullableStringAdapter.fromJson(reader)
                4 -> issueAssignee = nullableStringAdapter.fromJson(reader)
                5 -> issueAssigneeType = nullableStringAdapter.fromJson(reader)
                6 -> issueDescription = nullableStringAdapter.fromJson(reader)
                7 -> issueOwner = nullableStringAdapter.fromJson(reader)
                8 -> issueRootCause = nullableStringAdapter.fromJson(reader)
                9 -> issueSubType = nullableStringAdapter.fromJson(reader)
                10 -> issueTitle = nullableStringAdapter.fromJson(reader)
                11 -> issueType = nullableStringAdapter.fromJson(reader)
                12 -> items = nullableListOfItemAdapter.fromJson(reader)
                13 -> updatedAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested arrays or objects,
                    // after skipName has consumed the unmatched name that selectName left in
                    // place.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InstancesIssue(
            autoGenerate = autoGenerate,
            createdAt = createdAt,
            id = id,
            instanceId = instanceId,
            issueAssignee = issueAssignee,
            issueAssigneeType = issueAssigneeType,
            issueDescription = issueDescription,
            issueOwner = issueOwner,
            issueRootCause = issueRootCause,
            issueSubType = issueSubType,
            issueTitle = issueTitle,
            issueType = issueType,
            items = items,
            updatedAt = updatedAt
        )
    }

    /**
     * A null value is rejected here instead of being written, so a caller that needs nulls must
     * wrap this adapter with nullSafe() so that null is handled before this method runs.
     */
    override fun toJson(writer: JsonWriter, value_: InstancesIssue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is followed by its value. Whether a null field is written or dropped together
        // with its name depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("autoGenerate")
        nullableBooleanAdapter.toJson(writer, value_.autoGenerate)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("instanceId")
        nullableStringAdapter.toJson(writer, value_.instanceId)
        writer.name("issueAssignee")
        nullableStringAdapter.toJson(writer, value_.issueAssignee)
        writer.name("issueAssigneeType")
        nullableStringAdapter.toJson(writer, value_.issueAssigneeType)
        writer.name("issueDescription")
        nullableStringAdapter.toJson(writer, value_.issueDescription)
        writer.name("issueOwner")
        nullableStringAdapter.toJson(writer, value_.issueOwner)
        writer.name("issueRootCause")
        nullableStringAdapter.toJson(writer, value_.issueRootCause)
        writer.name("issueSubType")
        nullableStringAdapter.toJson(writer, value_.issueSubType)
        writer.name("issueTitle")
        nullableStringAdapter.toJson(writer, value_.issueTitle)
        writer.name("issueType")
        nullableStringAdapter.toJson(writer, value_.issueType)
        writer.name("items")
        nullableListOfItemAdapter.toJson(writer, value_.items)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }

    /**
     * Capacity 36 is exactly the length of the result: 21 characters of prefix, 14 for
     * InstancesIssue and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return (36).let {
            val sb: StringBuilder = StringBuilder(it)
            sb.append("GeneratedJsonAdapter(").append("InstancesIssue").append(')').toString()
        }
    }

}
