/*
 * Converts the properties result into ModelPartPropertiesSection objects and passes them to the
 * presenter. The "properties" value is parsed as a JSON object, and each top-level entry becomes
 * one section named by its key. The presenter gets an empty list when the result, its "properties"
 * entry or that string is missing or empty, and status is never read.
 */
package com.evrinex.bim.docs.ui.viewer.listeners

import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartPropertiesSection
import com.evrinex.bim.docs.ui.viewer.ViewerMarkupPresenter
import com.evrinex.bim.docs.util.DocUtils
import com.evrinex.lmv.bridge.control.PropertiesController

import java.util.HashMap

class PropertiesReadyListener(private val presenter: ViewerMarkupPresenter) : PropertiesController.PropertiesListener {
    override fun onPropertiesReady(result: HashMap<String?, String?>?, status: PropertiesController.RetrieveStatus?) {
        val sections = mutableListOf<ModelPartPropertiesSection>()
        if (result != null && result["properties"] != null) {
            val stringifiedProps = result["properties"].toString()
            if (stringifiedProps.isNotEmpty()) {
                val moshi = DocUtils.createMoshi()
                val adapter = moshi.adapter(Map::class.java)
                val headers = adapter.fromJson(stringifiedProps)

                // Each top-level entry is a section keyed by its title
                for ((key, value) in headers!!) {
                    val propertiesAdapter = moshi.adapter(Map::class.java)
                    // The generic Map adapter yields plain nested maps, so each value is written
                    // back to JSON and parsed again with the section adapter.
                    val propertiesAsJson = propertiesAdapter.toJson(value as Map<*, *>)
                    val section = moshi.adapter(ModelPartPropertiesSection::class.java).fromJson(propertiesAsJson)
                    // The name comes from the map key, overriding any name field inside the
                    // section JSON.
                    sections += section!!.copy(name = key as String)
                }
            }
        }
        presenter.onPropertiesLoaded(sections)
    }
}
