/*
 * Converts lists of custom attribute descriptions to and from the JSON text held in a
 * JsonElementStringWrapper, and picks the display text for one attribute. All members live in the
 * companion and share one Moshi instance, with CustomAttributeAdapter registered, plus one
 * null-safe list adapter built when the companion loads. parseAttributes reads JSON into
 * descriptions and toWrapper writes them back. toDescriptions maps CustomAttribute objects to
 * descriptions before writing.
 */
package com.evrinex.bim.docs.sync

import android.content.Context
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper
import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeType
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.moshiaddapters.CustomAttributeAdapter
import com.evrinex.bim.docs.util.DocUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import timber.log.Timber
import java.io.IOException
import java.lang.reflect.ParameterizedType

// Converts custom attribute descriptions to and from their JSON form
class CustomAttributesSerializer {
    companion object Converter2 {

        private val moshi = DocUtils.createMoshi().newBuilder().apply {
            add(CustomAttributeAdapter())
        }.build()

        private val listType: ParameterizedType = Types.newParameterizedType(List::class.java, CustomAttributeDescription::class.java)

        /**
         * nullSafe lets a JSON null parse to a null list instead of failing.
         */
        private val adapter: JsonAdapter<List<CustomAttributeDescription>> = moshi
                .adapter<List<CustomAttributeDescription>>(listType)
                .nullSafe()

        @JvmStatic
        fun parseAttributes(attributes: JsonElementStringWrapper?): List<CustomAttributeDescription>? {
            if (attributes == null) return null


            val attributeJsonString = attributes.getValue()
            // A null wrapper, a null value or an empty string all give null without reaching the
            // adapter.
            if (attributeJsonString == null || attributeJsonString.isEmpty()) return null

            var result: List<CustomAttributeDescription>? = null
            // Only IOException is caught: it is logged with the raw text and null is returned,
            // while other exceptions from parsing reach the caller.
            try {
                result = adapter
                        .fromJson(attributeJsonString)
            } catch (e: IOException) {
                Timber.e("Failed to parse custom attributes for %s",
                        attributeJsonString)
            }

            return result
        }

        @JvmStatic
        fun toDescriptions(customAttributeDefinitionAndMappingList: List<CustomAttribute>): List<CustomAttributeDescription> =
                ArrayList<CustomAttributeDescription>().apply {
                    customAttributeDefinitionAndMappingList.forEach {
                        add(it.toDescription())
                    }
                }


        @JvmStatic
        fun toWrapper(customAttributeDescriptions: List<CustomAttributeDescription>): JsonElementStringWrapper =
                JsonElementStringWrapper.of(adapter.toJson(customAttributeDescriptions))


        /**
         * Picks the value, then the default value, then the data type's empty-text string
         * resource. For LIST attributes the chosen value is a key that is looked up to its label.
         * Example: value "" and defaultValue "b" on a LIST gives getLabel("b"), and a null label
         * falls back to the empty text.
         */
        fun getDisplayText(attribute: CustomAttribute, context: Context): String? {
            var value = ""

            if (attribute.value.isNullOrEmpty()) {
                value = if (attribute.defaultValue.isNullOrEmpty()) {
                    ""
                } else {
                    attribute.defaultValue!!
                }
            } else {
                value = attribute.value!!
            }

            val defaultText = context.getString(attribute.dataType.emptyText)

            if (value.isEmpty()) {
                value = defaultText
            } else {
                if (attribute.dataType == CustomAttributeType.LIST) {
                    // Both !! throw NullPointerException if a LIST attribute has no metadata or no
                    // list metadata.
                    value = attribute.metadata!!.listMetadata!!.getLabel(value) ?: ""

                    if (value.isEmpty()) {
                        value = defaultText
                    }
                }
            }


            return value
        }

    }
}
