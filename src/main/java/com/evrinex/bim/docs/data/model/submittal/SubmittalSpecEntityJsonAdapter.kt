/*
 * Converts SubmittalSpecEntity to and from JSON with Moshi's streaming reader and writer, using
 * the same nine keys as the entity's column constants. fromJson matches each name against a
 * prebuilt options table and collects values in local variables. It builds the entity only after
 * the object ends, so it can report a missing required key. toJson writes all nine keys in a fixed
 * order through delegate adapters fetched once at construction.
 */
package com.evrinex.bim.docs.data.model.submittal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

/**
 * Adapter for Json to internally map the Api to Entity
 */
class SubmittalSpecEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SubmittalSpecEntity>() {
    /**
     * selectName returns a name's position in this list, so the order must match the numbered
     * branches in fromJson; an unknown name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "project_id",
        "updated_at",
        "updated_by",
        "created_at",
        "created_by",
        "title",
        "identifier",
        "sync_time")

    /**
     * Required and nullable strings use separate adapters of the same type; fromJson enforces
     * non-null only where it adds an explicit ?: throw.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "idField")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "projectId")
    /**
     * Fetched for the boxed java.lang.Long class, so a JSON null yields a null syncTime.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(java.lang.Long::class.java, emptySet(), "syncTime")

    override fun fromJson(reader: JsonReader): SubmittalSpecEntity {
        var idField: String? = null
        var projectId: String? = null
        var updatedAt: String? = null
        var updatedBy: String? = null
        var createdAt: String? = null
        var createdBy: String? = null
        var title: String? = null
        var identifier: String? = null
        var syncTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. Example:
            // {"id":"s1","created_at":"t","created_by":"u","identifier":"A1","extra":1} skips
            // extra, leaves projectId, updatedAt, updatedBy, title and syncTime null, and still
            // returns an entity.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null id throws here at once; an absent id is only caught after
                    // endObject.
                    idField = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idField",
                        "id", reader)
                }
                1 -> projectId = this.nullableStringAdapter.fromJson(reader)
                2 -> updatedAt = this.nullableStringAdapter.fromJson(reader)
                3 -> updatedBy = this.nullableStringAdapter.fromJson(reader)
                4 -> createdAt = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                    "created_at", reader)
                5 -> createdBy = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdBy",
                    "created_by", reader)
                6 -> title = this.nullableStringAdapter.fromJson(reader)
                7 -> identifier = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
                    "identifier", reader)
                8 -> syncTime = this.nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Any required local still null here makes missingProperty throw, naming both the Kotlin
        // property and the JSON key.
        return SubmittalSpecEntity(idField ?: throw Util.missingProperty("idField", "id",
            reader), projectId, updatedAt, updatedBy, createdAt ?: throw Util.missingProperty("createdAt",
            "created_at", reader), createdBy ?: throw Util.missingProperty("createdBy", "created_by",
            reader), title, identifier ?: throw Util.missingProperty("identifier", "identifier", reader), syncTime)
    }

    override fun toJson(writer: JsonWriter, value_: SubmittalSpecEntity?) {
        // Callers that need to write a null entity must wrap this adapter with nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_!!.idField)
        writer.name("project_id")
        this.nullableStringAdapter.toJson(writer, value_.projectId)
        writer.name("updated_at")
        this.nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("updated_by")
        this.nullableStringAdapter.toJson(writer, value_.updatedBy)
        writer.name("created_at")
        this.stringAdapter.toJson(writer, value_.createdAt)
        writer.name("created_by")
        this.stringAdapter.toJson(writer, value_.createdBy)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("identifier")
        this.stringAdapter.toJson(writer, value_.identifier)
        writer.name("sync_time")
        this.nullableLongAdapter.toJson(writer, value_.syncTime)
        writer.endObject()
    }

    override fun toString(): String {
        // Produces the fixed text GeneratedJsonAdapter(SubmittalSpecEntity); 41 is only the
        // builder's initial capacity.
        return StringBuilder(41).append("GeneratedJsonAdapter(").append("SubmittalSpecEntity").append(')').toString()
    }
}
