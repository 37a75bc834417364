/*
 * Moshi wrapper whose optional version object holds the updated calibration maps.
 */
package com.evrinex.bim.docs.data.model.calibration

import com.squareup.moshi.Json

internal data class UpdateCalibrationDataResponse(
    @Json(name = "version") val version: UpdateCalibrationDataResponseVersion?
)
