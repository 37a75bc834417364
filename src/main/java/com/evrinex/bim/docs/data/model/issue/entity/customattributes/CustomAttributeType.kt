package com.evrinex.bim.docs.data.model.issue.entity.customattributes

import androidx.annotation.StringRes
import com.evrinex.bim360.docs.layout.R
import com.squareup.moshi.Json

/**
 * Data type of a custom attribute definition. The Room column keeps the constant's name; JSON
 * uses the lower-case form. [emptyText] is shown when an attribute has neither value nor default.
 */
enum class CustomAttributeType(@StringRes val emptyText: Int) {
    @Json(name = "text") TEXT(R.string.unspecified),
    @Json(name = "paragraph") PARAGRAPH(R.string.unspecified),
    @Json(name = "numeric") NUMERIC(R.string.unspecified),
    @Json(name = "list") LIST(R.string.unspecified),
    @Json(name = "date") DATE(R.string.unspecified)
}
