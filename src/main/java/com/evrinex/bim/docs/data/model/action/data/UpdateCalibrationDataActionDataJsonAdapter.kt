/*
 * Converts UpdateCalibrationDataActionData to and from a JSON object with five fixed keys.
 * fromJson matches each incoming key against the options table, reads it into a nullable local,
 * and builds the object only after the whole object is read. toJson writes all five keys in a
 * fixed order using the same two shared value adapters. Any missing or explicitly null field makes
 * reading fail.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateCalibrationDataActionDataJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCalibrationDataActionData>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the 0 to 4
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("projectId", "versionUrn", "guid", "unitType", "scaleFactor")

    /**
     * One String adapter serves all four string fields. The "projectId" argument is only a label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "projectId"
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(), "scaleFactor"
    )

    /**
     * Keys may come in any order, and unknown keys are ignored. For example, input with an extra
     * key "x":1 still yields the object, with "x" dropped. If a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): UpdateCalibrationDataActionData {
        reader.beginObject()
        var projectId: String? = null
        var versionUrn: String? = null
        var guid: String? = null
        var unitType: String? = null
        var scaleFactor: Float? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, as soon as it is read, instead of being
                // treated as a missing key.
                0 -> projectId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "projectId", "projectId", reader
                    )
                1 -> versionUrn = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "versionUrn", "versionUrn", reader
                    )
                2 -> guid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "guid", "guid", reader
                    )
                3 -> unitType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "unitType", "unitType", reader
                    )
                4 -> scaleFactor = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "scaleFactor", "scaleFactor", reader
                    )
                -1 -> {
                    // -1 means the key is not in options, so both the name and its value are
                    // consumed and discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null means its key never appeared, which throws missingProperty.
        return UpdateCalibrationDataActionData(
            projectId ?: throw Util.missingProperty(
                "projectId",
                "projectId", reader
            ),
            versionUrn ?: throw Util.missingProperty(
                "versionUrn",
                "versionUrn", reader
            ),
            guid ?: throw Util.missingProperty(
                "guid", "guid",
                reader
            ),
            unitType ?: throw Util.missingProperty(
                "unitType", "unitType",
                reader
            ),
            scaleFactor ?: throw Util.missingProperty(
                "scaleFactor",
                "scaleFactor", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, data: UpdateCalibrationDataActionData?) {
        // Only non-null values are written. Null must be handled by the caller's wrapper.
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("projectId")
        stringAdapter.toJson(writer, data.projectId)
        writer.name("versionUrn")
        stringAdapter.toJson(writer, data.versionUrn)
        writer.name("guid")
        stringAdapter.toJson(writer, data.guid)
        writer.name("unitType")
        stringAdapter.toJson(writer, data.unitType)
        writer.name("scaleFactor")
        floatAdapter.toJson(writer, data.scaleFactor)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("UpdateCalibrationDataActionData")
            .append(')')
    }
}
