/*
 * Models the body of a template instance sync request as one "data" object. That object holds a
 * type string, attributes with an update time and an optional user checksum, and a container
 * relationship given by type and id. Each nested class matches one level of JSON nesting.
 */
package com.evrinex.bim.docs.data.model.checklist.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses the TemplateSyncInstanceRequestJsonAdapter class in this
 * package to read and write this type.
 */
@JsonClass(generateAdapter = true)
data class TemplateSyncInstanceRequest(
    @Json(name = "data") val data: Data
) {
    data class Data(
        @Json(name = "type") val type: String,
        @Json(name= "attributes") val attributes: TemplateAttributeInstance,
        @Json(name= "relationships") val relationships: Relationships
    ) {
        data class TemplateAttributeInstance(
            @Json(name= "updatedAt") val updatedAt: String,
            @Json(name= "userChecksum") val userChecksum:String?
        )
        data class Relationships(
            @Json(name="container") val container: Container
        ){
            data class Container(
                @Json(name="data") val data: ContainerData
            ){
                data class ContainerData(
                    @Json(name ="type") val type: String,
                    @Json(name= "id") val id: String
                )
            }
        }
    }
}
