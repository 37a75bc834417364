/*
 * Moshi request body that carries calibration units and scale factors, both keyed by the same
 * string.
 */
package com.evrinex.bim.docs.data.model.calibration

import com.squareup.moshi.Json

internal data class UpdateCalibrationDataRequest(
    @Json(name = "units") var units: Map<String, String>?,
    @Json(name = "scaleFactor") var scaleFactor: Map<String, Float>?
) {
    /**
     * Builds a one-entry request: ("g1", "m", 2.5f) gives units {g1=m} and scaleFactor {g1=2.5}.
     */
    constructor(
        guid: String,
        unitType: String,
        cal: Float
    ) : this(
        units = mapOf(guid to unitType),
        scaleFactor = mapOf(guid to cal)
    )
}
