/*
 * Reads and writes CreateAttachmentRequestV2 as a JSON object keyed name, urnType and urn.
 * fromJson gathers fields in any order into locals and records in a bit mask whether urn was seen.
 * It then builds the object through the plain constructor, or through the Kotlin default-arguments
 * constructor, which is found by reflection once and cached. toJson writes the three keys in a
 * fixed order.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CreateAttachmentRequestV2JsonAdapter(moshi: Moshi) :
        JsonAdapter<CreateAttachmentRequestV2>() {

    /**
     * selectName returns a key's index in this list, so the when branches 0, 1 and 2 must follow
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "urnType", "urn")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Separate nullable adapter, so an explicit JSON null for urn is accepted instead of raising
     * unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "urn")

    /**
     * Filled on the first read that lacks urn. Volatile makes the cached constructor visible
     * across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CreateAttachmentRequestV2>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CreateAttachmentRequestV2)"

    override fun fromJson(reader: JsonReader): CreateAttachmentRequestV2 {
        // Bit 2 is cleared once "urn" has been read.
        var mask0 = -1
        var name: String? = null
        var urnType: String? = null
        var urn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for name fails at once, and a repeated key overwrites the earlier
                // value.
                0 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                                                                                            "name",
                                                                                            reader)
                1 ->
                        urnType =
                                this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                        "urnType",
                                        "urnType",
                                        reader,
                                                                                              )
                2 -> {
                    urn = this.nullableStringAdapter.fromJson(reader)
                    // Clearing bit 2 of -1 gives -5, the value checked after the loop; this
                    // happens even when urn is null in the JSON.
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 means urn was present, so every argument is known and the ordinary constructor is
        // used. A missing name or urnType throws missingProperty here.
        if (mask0 == -5) {
            return CreateAttachmentRequestV2(
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    urnType = urnType ?: throw Util.missingProperty("urnType", "urnType", reader),
                    urn = urn
            )
        }
        // "urn" was absent, so the synthetic constructor fills in its default.
        val localConstructor: Constructor<CreateAttachmentRequestV2> = this.constructorRef
                ?: CreateAttachmentRequestV2::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // mask0 is still -1 here, so bit 2 tells the constructor to use urn's default of null; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                urnType ?: throw Util.missingProperty("urnType", "urnType", reader),
                urn,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateAttachmentRequestV2?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("urnType")
        this.stringAdapter.toJson(writer, value.urnType)
        writer.name("urn")
        // Whether a null urn is actually written depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value.urn)
        writer.endObject()
    }
}
