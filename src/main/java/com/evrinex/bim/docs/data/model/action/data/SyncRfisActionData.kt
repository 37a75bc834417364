/*
 * Holds projectId and an optional fileUrn for a sync action, and turns itself into JSON with the
 * adapter from MoshiProvider's Moshi.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.bim.docs.data.model.action.ActionData
import com.squareup.moshi.JsonClass
import com.evrinex.bim.docs.util.MoshiProvider

@JsonClass(generateAdapter = true)
data class SyncRfisActionData(val projectId: String, val fileUrn: String?) : ActionData {

  override fun toJsonString(): String {
    val adapter = MoshiProvider.getMoshi().adapter(SyncRfisActionData::class.java)
    return adapter.toJson(this)
  }
}
