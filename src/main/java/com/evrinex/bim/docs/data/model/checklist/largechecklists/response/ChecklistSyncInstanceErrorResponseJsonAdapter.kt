/*
 * Reads and writes ChecklistSyncInstanceErrorResponse with the Moshi streaming API. Construction
 * fetches one adapter per member from the given Moshi. fromJson matches each key by its index in
 * the options table, hands the value to the matching adapter and keeps the result in a local until
 * the object closes. Every member is required: a JSON null throws at once, and an absent key
 * throws after the object ends. toJson writes all four keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.response

import com.evrinex.bim.docs.data.model.checklist.largechecklists.Errors
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Links
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Meta
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Jsonapi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChecklistSyncInstanceErrorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChecklistSyncInstanceErrorResponse>() {
    /**
     * selectName returns the position in this list, so "jsonapi" maps to 0 and "errors" to 3 in
     * the when below. Reordering the names without also reordering the branches would store values
     * in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "jsonapi",
        "meta",
        "links",
        "errors"
    )

    private val jsonapiAdapter: JsonAdapter<Jsonapi> =
        moshi.adapter<Jsonapi>(
            Jsonapi::class.java,
            emptySet(), "jsonapi"
        )

    private val metaAdapter: JsonAdapter<Meta> =
        moshi.adapter<Meta>(
            Meta::class.java,
            emptySet(), "meta"
        )

    private val linksAdapter: JsonAdapter<Links> =
        moshi.adapter<Links>(
            Links::class.java,
            emptySet(), "links"
        )

    /**
     * Built for a parameterized MutableList of Errors, so Moshi chooses its collection adapter and
     * reads a JSON array element by element. An empty array gives an empty list, which passes the
     * null checks.
     */
    private val listOfErrorsAdapter: JsonAdapter<List<Errors>> =
        moshi.adapter<List<Errors>>(
            Types.newParameterizedType(MutableList::class.java, Errors::class.java),
            emptySet(), "errors"
        )

    override fun fromJson(reader: JsonReader): ChecklistSyncInstanceErrorResponse {
        var jsonapi: Jsonapi? = null
        var meta: Meta? = null
        var links: Links? = null
        var errors: List<Errors>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice is parsed twice, and the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> jsonapi = jsonapiAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "jsonapi", "jsonapi", reader
                )
                1 -> meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "meta", "meta", reader
                )
                2 -> links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "links", "links", reader
                )
                3 -> errors = listOfErrorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "errors", "errors", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next key, so
                    // extra fields in the body are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing members are checked in argument order, so a body holding only "errors" fails on
        // "jsonapi" first.
        return ChecklistSyncInstanceErrorResponse(
            jsonapi ?: throw Util.missingProperty("jsonapi", "jsonapi", reader),
            meta ?: throw Util.missingProperty("meta", "meta", reader),
            links ?: throw Util.missingProperty("links", "links", reader),
            errors ?: throw Util.missingProperty("errors", "errors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChecklistSyncInstanceErrorResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the options order whatever order they arrived in, and unknown keys
        // skipped on read are not written back.
        writer.beginObject()
        writer.name("jsonapi")
        jsonapiAdapter.toJson(writer, value.jsonapi)
        writer.name("meta")
        metaAdapter.toJson(writer, value.meta)
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.name("errors")
        listOfErrorsAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("ChecklistSyncInstanceErrorResponse").append(')')
    }
}
