/*
 * Moshi model for a calibration sync reply; the JSON "meta" object fills scaleFactor.
 */
package com.evrinex.bim.docs.data.model.calibration

import com.squareup.moshi.Json

internal data class SyncCalibrationDataResponse(
    @Json(name = "units") var units: Map<String, String>?,
    @Json(name = "meta") var scaleFactor: Map<String, Float>?
)
