/*
 * Converts between a SubmittalsResponse and a JSON object with "results" and "meta" keys, handing
 * the list and the pagination value to adapters taken from the Moshi instance at construction.
 * fromJson accepts the keys in any order, keeps each value in a local, and builds the object only
 * after the closing brace, so both keys must be present and non-null. toJson writes the same two
 * keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.submittal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The JSON Adapter for [SubmittalsResponse].
 */
class SubmittalsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmittalsResponse>() {

    /**
     * The position of each name sets the index that selectName returns, so "results" maps to
     * branch 0 and "meta" to branch 1 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("results",
            "meta")

    /**
     * The name "submittals" here and in the error calls refers to the Kotlin property, while
     * "results" is the key in the JSON.
     */
    private val collectionOfSubmittalEntityAdapter: JsonAdapter<Collection<SubmittalEntity>> =
        moshi.adapter(Types.newParameterizedType(Collection::class.java,
            SubmittalEntity::class.java),
            emptySet(),
            "submittals")

    private val paginationMetaWrapperAdapter: JsonAdapter<PaginationMetaWrapper> =
        moshi.adapter(PaginationMetaWrapper::class.java, emptySet(), "meta")

    /**
     * The capacity of 40 is exactly 21 + 18 + 1, the lengths of the three appended parts.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SubmittalsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SubmittalsResponse {
        var submittals: Collection<SubmittalEntity>? = null
        var meta: PaginationMetaWrapper? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears twice, the later value overwrites the earlier one. An
                // explicit null fails at once, before the missing-key check runs.
                0 -> submittals =
                    collectionOfSubmittalEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submittals",
                        "results",
                        reader)
                1 -> meta =
                    paginationMetaWrapperAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta",
                        "meta",
                        reader)
                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so the name and
                    // then its value are both skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after the object has closed. A key that never appeared leaves its local
        // null, and the call throws here, naming both the property and the JSON key.
        return SubmittalsResponse(submittals ?: throw Util.missingProperty("submittals",
            "results",
            reader),
            meta ?: throw Util.missingProperty("meta", "meta", reader))
    }

    override fun toJson(writer: JsonWriter, value: SubmittalsResponse?) {
        // A null value is rejected, so callers that need null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        collectionOfSubmittalEntityAdapter.toJson(writer, value.submittals)
        writer.name("meta")
        paginationMetaWrapperAdapter.toJson(writer, value.meta)
        writer.endObject()
    }
}
