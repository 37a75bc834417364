/*
 * Holds exactly one required Container, tying a Data entry to a nested Container.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists

import com.squareup.moshi.Json

data class Relationships(
    @Json(name = "container") val container: Container
)
