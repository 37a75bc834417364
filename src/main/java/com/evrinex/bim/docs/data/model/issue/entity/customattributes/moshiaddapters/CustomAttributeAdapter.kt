/*
 * Maps between CustomAttributeDescription, whose value is text, and
 * CustomAttributeDescriptionGeneralJson, whose value may be a number. Moshi calls fromJson after
 * parsing the JSON shape and toJson before writing it. Only the NUMERIC type has its value
 * converted. Null values and values of other types pass through, and name, label and type are
 * copied as they are.
 */
package com.evrinex.bim.docs.data.model.issue.entity.customattributes.moshiaddapters

import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

/** Moshi adapter converting between [CustomAttributeDescription] and [CustomAttributeDescriptionGeneralJson]. */
internal class CustomAttributeAdapter {

  @FromJson
  fun fromJson(customAttributeDescriptionJson: CustomAttributeDescriptionGeneralJson):
      CustomAttributeDescription {
    // A null value is checked first, so the type is not looked at and any type keeps a null value.
    return if (customAttributeDescriptionJson.value == null) {
      CustomAttributeDescription(
          name = customAttributeDescriptionJson.name,
          label = customAttributeDescriptionJson.label,
          type = customAttributeDescriptionJson.type,
          value = null)
    } else if (customAttributeDescriptionJson.type != CustomAttributeType.NUMERIC) {
      // For types other than NUMERIC the value must already be a String, or the cast throws
      // ClassCastException.
      CustomAttributeDescription(
          name = customAttributeDescriptionJson.name,
          label = customAttributeDescriptionJson.label,
          type = customAttributeDescriptionJson.type,
          value = customAttributeDescriptionJson.value as String)
    } else {
      // Example: a parsed 3.0 becomes "3", 12.50 becomes "12.5", and 1.0E7 becomes "10000000"
      // rather than exponent form. A value whose text is not a number throws
      // NumberFormatException.
      val formattedValue = BigDecimal(customAttributeDescriptionJson.value.toString())
          .stripTrailingZeros()
          .toPlainString()

      CustomAttributeDescription(
          name = customAttributeDescriptionJson.name,
          label = customAttributeDescriptionJson.label,
          type = customAttributeDescriptionJson.type,
          value = formattedValue)
    }
  }

  @ToJson
  fun toJson(customAttr: CustomAttributeDescription): CustomAttributeDescriptionGeneralJson {
    // A null value stays null whatever the type.
    return if (customAttr.value == null) {
      CustomAttributeDescriptionGeneralJson(
          name = customAttr.name, label = customAttr.label, type = customAttr.type, value = null)
    } else if (CustomAttributeType.NUMERIC != customAttr.type) {
      CustomAttributeDescriptionGeneralJson(
          name = customAttr.name, label = customAttr.label, type = customAttr.type, value = customAttr.value)
    } else {
      // This reverses the numeric formatting, so "12.5" is written as the number 12.5. Text that
      // does not parse as a Double becomes null rather than throwing.
      CustomAttributeDescriptionGeneralJson(
          customAttr.name, customAttr.label, customAttr.type, customAttr.value!!.toDoubleOrNull())
    }
  }
}
