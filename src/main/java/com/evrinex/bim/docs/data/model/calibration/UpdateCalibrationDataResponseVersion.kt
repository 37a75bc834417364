/*
 * Moshi model of the calibration maps returned under "version"; either map may be null.
 */
package com.evrinex.bim.docs.data.model.calibration

import com.squareup.moshi.Json

internal data class UpdateCalibrationDataResponseVersion(
    @Json(name = "units") val units: Map<String, String>?,
    @Json(name = "scaleFactor") val scaleFactor: Map<String, Float>?
)
