/*
 * Models the JSON body of a checklist signature edit response: a top-level data object holding
 * type, id and an attributes block that describes the signature. Most attribute strings are
 * nullable, while instanceSectionId, index and isRequired are required primitives.
 * @JsonClass(generateAdapter = true) makes Moshi use a generated adapter for the outer class.
 */
package com.evrinex.bim.docs.data.model.checklist.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditChecklistSignatureItemResponse(@Json(name = "data") val data: Data) {
    /**
     * type, id and attributes are vars, so a parsed Data can be changed in place.
     */
    data class Data(
        @Json(name = "type") var type: String,
        @Json(name = "id") var id: String,
        @Json(name = "attributes") var attributes: Attributes
    ) {

        data class Attributes(
            @Json(name = "uploadStatus") val uploadStatus: String?,
            @Json(name = "createdAt") val createdAt: String?,
            @Json(name = "updatedAt") val modifiedBy: String?,
            @Json(name = "urn") val urn: String?,
            @Json(name = "ossUrn") val ossUrn: String?,
            @Json(name = "instanceSectionId") val instanceSectionId: Int,
            @Json(name = "index") val index: Int,
            @Json(name = "requiredBy") val requiredBy: String?,
            @Json(name = "isRequired") val isRequired: Boolean,
            @Json(name = "signedAt") val signedAt: String?,
            @Json(name = "signedName") val signedName: String?,
            @Json(name = "submittedBy") val submittedBy: String?,
            @Json(name = "deletedAt") val deletedAt: String?,
            @Json(name = "instructions") val instructions: String?
        )
    }
}
