/*
 * Reads and writes SyncCalibrationDataActionData as a JSON object whose three string fields,
 * projectId, versionUrn and guid, are all required and non-null. One String adapter serves all
 * three keys. fromJson gathers values in locals while scanning the keys, skipping unknown ones,
 * then checks for missing fields after endObject. toJson writes the keys in declaration order.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class SyncCalibrationDataActionDataJsonAdapter(moshi: Moshi) : JsonAdapter<SyncCalibrationDataActionData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("projectId", "versionUrn", "guid")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "projectId")

    override fun fromJson(reader: JsonReader): SyncCalibrationDataActionData {
        var projectId: String? = null
        var versionUrn: String? = null
        var guid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order in options: 0 for projectId, 1 for versionUrn, 2 for
            // guid and -1 for unknown keys; if a key repeats, the later value replaces the earlier
            // one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    projectId = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once, before the rest of the object is
                    // read.
                    if (projectId == null) {
                        throw Util.unexpectedNull("projectId", "projectId", reader)
                    }
                }
                1 -> {
                    versionUrn = this.stringAdapter.fromJson(reader)
                    if (versionUrn == null) {
                        throw Util.unexpectedNull("versionUrn", "versionUrn", reader)
                    }
                }
                2 -> {
                    guid = this.stringAdapter.fromJson(reader)
                    if (guid == null) {
                        throw Util.unexpectedNull("guid", "guid", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing fields are checked in the order projectId, versionUrn, guid, so when several are
        // absent the error names only the first; for example, an object holding only guid reports
        // projectId.
        if (projectId == null) {
            throw Util.missingProperty("projectId", "projectId", reader)
        } else if (versionUrn == null) {
            throw Util.missingProperty("versionUrn", "versionUrn", reader)
        } else if (guid != null) {
            return SyncCalibrationDataActionData(projectId, versionUrn, guid)
        } else {
            throw Util.missingProperty("guid", "guid", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SyncCalibrationDataActionData?) {
        // A null value throws NullPointerException with this message; writing a nullable value
        // needs a nullSafe() wrapper.
        Objects.requireNonNull<SyncCalibrationDataActionData>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("projectId")
        this.stringAdapter.toJson(writer, value_!!.projectId)
        writer.name("versionUrn")
        this.stringAdapter.toJson(writer, value_.versionUrn)
        writer.name("guid")
        this.stringAdapter.toJson(writer, value_.guid)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(51).append("GeneratedJsonAdapter(").append("SyncCalibrationDataActionData").append(')')
            .toString()
    }
}
