/*
 * Holds a containerId plus paging values, with pageSize 200 and offset 0 when omitted, and
 * serializes itself through MoshiProvider's Moshi.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.evrinex.bim.docs.data.model.action.ActionData
import com.squareup.moshi.JsonClass
import com.evrinex.bim.docs.util.MoshiProvider

@JsonClass(generateAdapter = true)
data class SyncSubmittalActionData(
  val containerId: String,
  val pageSize: Int = 200,
  val offset: Int = 0
) : ActionData {

  override fun toJsonString(): String {
    val adapter = MoshiProvider.getMoshi().adapter(SyncSubmittalActionData::class.java)
    return adapter.toJson(this)
  }
}
