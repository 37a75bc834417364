/*
 * Converts between a SubmittalsUserEntity and a JSON object with "project_id" and "roles" keys.
 * fromJson reads the keys in any order into locals and builds the entity after the object ends.
 * project_id is required and must be non-null, while roles may be null or absent, and in that case
 * the entity gets null. toJson writes both names in the same order.
 */
package com.evrinex.bim.docs.data.model.submittal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The JSON Adapter for [SubmittalsUserEntity].
 */
class SubmittalsUserEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmittalsUserEntity>() {

    /**
     * selectName returns 0 for "project_id" and 1 for "roles", which matches the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("project_id",
        "roles")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "projectId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "roles")

    /**
     * The capacity of 42 is 21 + 20 + 1 characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SubmittalsUserEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): SubmittalsUserEntity {
        var projectId: String? = null
        var roles: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once, while a missing key is caught only after
                // endObject.
                0 -> projectId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectId",
                        "project_id",
                        reader)
                // There is no null check here, so a JSON null and a missing key both leave roles
                // as null.
                1 -> roles = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name is not consumed by selectName, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This throws here if project_id never appeared in the object.
        return SubmittalsUserEntity(projectId ?: throw Util.missingProperty("projectId",
            "project_id",
            reader),
            roles)
    }

    override fun toJson(writer: JsonWriter, value: SubmittalsUserEntity?) {
        // A null value is rejected, so callers must use nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("project_id")
        stringAdapter.toJson(writer, value.projectId)
        writer.name("roles")
        nullableListOfStringAdapter.toJson(writer, value.roles)
        writer.endObject()
    }
}
