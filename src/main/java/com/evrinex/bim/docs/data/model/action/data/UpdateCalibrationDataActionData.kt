package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.bim.docs.data.model.action.ActionData
import com.squareup.moshi.JsonClass
import com.evrinex.bim.docs.util.MoshiProvider

/**
 * This data class holds the required data to process a request to update calibration data.
 *
 * @property projectId The id of the project.
 * @property versionUrn The urn of the version.
 * @property guid The guid the calibration belongs to.
 * @property unitType A type string that represents the unit the scale is in.
 * @property scaleFactor The value of the calibration factor.
 */
@JsonClass(generateAdapter = true)
data class UpdateCalibrationDataActionData(
    val projectId: String,
    val versionUrn: String,
    val guid: String,
    val unitType: String,
    val scaleFactor: Float
) : ActionData {
    /**
     * Serializes through the shared Moshi instance, so the output uses the keys and rules of the
     * adapter registered there for this class.
     */
    override fun toJsonString(): String {
        val adapter = MoshiProvider.getMoshi().adapter(UpdateCalibrationDataActionData::class.java)
        return adapter.toJson(this)
    }
}
