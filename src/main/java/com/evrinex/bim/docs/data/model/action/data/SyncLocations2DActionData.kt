/*
 * Carries a containerId plus pageSize and pageNumber, which default to 100 and 0 when omitted;
 * toJsonString serializes it through the shared Moshi instance.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.bim.docs.data.model.action.ActionData
import com.squareup.moshi.JsonClass
import com.evrinex.bim.docs.util.MoshiProvider

@JsonClass(generateAdapter = true)
data class SyncLocations2DActionData(
    val containerId: String,
    val pageSize: Int = 100,
    val pageNumber: Int = 0
) : ActionData {

    override fun toJsonString(): String {
        return MoshiProvider.getMoshi().adapter(SyncLocations2DActionData::class.java).toJson(this)
    }
}
