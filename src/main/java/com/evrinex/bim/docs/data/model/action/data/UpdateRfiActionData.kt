package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.bim.docs.data.model.action.ActionData
import com.evrinex.rfi.model.requests.UpdateRfiV2Request
import com.squareup.moshi.JsonClass
import com.evrinex.bim.docs.util.MoshiProvider

/**
 * @property rfiData details of the RFI
 * @property containerId the id of the container
 * @property rfiId the id of the RFI
 */
@JsonClass(generateAdapter = true)
data class UpdateRfiActionData(
    val rfiData: UpdateRfiV2Request,
    val containerId: String,
    val rfiId: String
) : ActionData {

    /**
     * Goes through the shared Moshi instance, which must also be able to serialize
     * UpdateRfiV2Request for rfiData.
     */
    override fun toJsonString(): String {
        val adapter = MoshiProvider.getMoshi().adapter(UpdateRfiActionData::class.java)
        return adapter.toJson(this)
    }
}
