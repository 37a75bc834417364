/*
 * Models the request body as one nested object: a top-level "data" holding a type string, the
 * instance attributes and a relationships block. The relationships block holds a "container" entry
 * that points at another resource by type and id. All members are required.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.request

import com.evrinex.bim.docs.data.model.checklist.largechecklists.AttributesInstance
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistSyncInstanceRequest(
    @Json(name = "data")
    val `data`: Data
) {
    data class Data(
        @Json(name = "type")
        val type: String,
        @Json(name = "attributes")
        val attributes: AttributesInstance,
        @Json(name = "relationships")
        val relationships: Relationships
    ) {
        data class Relationships(
            @Json(name = "container")
            val container: Container
        ) {
            /**
             * The container reference is wrapped in its own "data" object, so the id sits two
             * levels below relationships, as in relationships.container.data.id.
             */
            data class Container(
                @Json(name = "data")
                val `data`: ContainerData
            ) {
                data class ContainerData(
                    @Json(name = "type")
                    val type: String,
                    @Json(name = "id")
                    val id: String
                )
            }
        }
    }
}
