/*
 * Holds five nullable totals for items, sections and signatures. With MetaJsonAdapter, a key
 * missing from the JSON yields 0, while an explicit JSON null stays null.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta(

    @Json(name = "totalItems")
    val totalItems: Int? = 0,
    @Json(name = "totalRequiredSignatures")
    val totalRequiredSignatures: Int? = 0,
    @Json(name = "totalSections")
    val totalSections: Int? = 0,
    @Json(name = "totalSignedSignatures")
    val totalSignedSignatures: Int? = 0,
    @Json(name = "totalUnsignedSignatures")
    val totalUnsignedSignatures: Int? = 0
)
