package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.google.gson.JsonObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evrinex.bim.docs.util.MoshiProvider

@JsonClass(generateAdapter = true)
data class ResponseType(
        @Json(name = "id")
        val id: Int?,

        @Json(name = "metadata")
        val metadata: Metadata?,

        @Json(name = "name")
        val name: String?
) {
        // Always read back as the serialized metadata, or an empty JSON object when there is none.
        var responseMetadata: String = "{}"
                get() = if (metadata == null) {
                        // With no metadata, this is the text of an empty JSON object.
                        JsonObject().toString()
                } else {
                        // Serializes the metadata again on each read, so it reflects the current
                        // metadata value and ignores anything assigned to the property.
                        MoshiProvider.getMoshi().adapter(Metadata::class.java).toJson(metadata).toString()
                }
}
