/*
 * Reads and writes TemplateVersionEntity as a JSON object of thirteen keys through Moshi. Per-type
 * adapters are built once in the constructor and shared by properties of the same type, so
 * nullableStringAdapter serves five string fields and nullableIntAdapter serves three. fromJson
 * fills locals key by key, skips unknown keys, and only after the closing brace checks that id and
 * templateId were present; toJson writes all thirteen keys in the order of options.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate

import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.AssigneeX
import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.TemplateType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TemplateVersionEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TemplateVersionEntity>() {
  /**
   * A name's position in this list is the number matched in fromJson's when, from 0 for id to 12
   * for deletedAt, so both must be reordered together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "createdBy", "itemsCount",
      "sectionsCount", "updatedAt", "title", "templateId", "instructions", "versionNumber",
      "allowSectionAssignee", "assignees", "type", "deletedAt")

  /**
   * Used only for id, which must be a non-null string.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "createdBy")

  /**
   * javaObjectType selects the boxed Integer adapter, which can return null, unlike the primitive
   * adapter used for templateId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "itemsCount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "templateId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "allowSectionAssignee")

  /**
   * The type is built from MutableList::class.java, hence MutableList here; the entity's read-only
   * List field accepts the parsed result directly.
   */
  private val nullableMutableListOfAssigneeXAdapter:
      JsonAdapter<MutableList<AssigneeX>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, AssigneeX::class.java),
      emptySet(), "assignees")

  private val nullableTemplateTypeAdapter: JsonAdapter<TemplateType?> =
      moshi.adapter(TemplateType::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): TemplateVersionEntity {
    var id: String? = null
    var createdBy: String? = null
    var itemsCount: Int? = null
    var sectionsCount: Int? = null
    var updatedAt: String? = null
    var title: String? = null
    var templateId: Int? = null
    var instructions: String? = null
    var versionNumber: Int? = null
    var allowSectionAssignee: Boolean? = null
    var assignees: MutableList<AssigneeX>? = null
    var type: TemplateType? = null
    var deletedAt: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys (-1) are skipped whole, nested objects or arrays included, so extra fields do
      // not make parsing fail.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> createdBy = nullableStringAdapter.fromJson(reader)
        // For all nullable fields, an explicit null and a missing key both leave the value null.
        2 -> itemsCount = nullableIntAdapter.fromJson(reader)
        3 -> sectionsCount = nullableIntAdapter.fromJson(reader)
        4 -> updatedAt = nullableStringAdapter.fromJson(reader)
        5 -> title = nullableStringAdapter.fromJson(reader)
        6 -> {
          templateId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templateId",
              "templateId", reader)
        }
        7 -> instructions = nullableStringAdapter.fromJson(reader)
        8 -> versionNumber = nullableIntAdapter.fromJson(reader)
        9 -> allowSectionAssignee = nullableBooleanAdapter.fromJson(reader)
        10 -> assignees = nullableMutableListOfAssigneeXAdapter.fromJson(reader)
        11 -> type = nullableTemplateTypeAdapter.fromJson(reader)
        12 -> deletedAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a"} with no templateId reaches this point and throws via
    // Util.missingProperty for templateId, while {"id":null} fails earlier inside the loop via
    // Util.unexpectedNull.
    return TemplateVersionEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        createdBy = createdBy,
        itemsCount = itemsCount,
        sectionsCount = sectionsCount,
        updatedAt = updatedAt,
        title = title,
        templateId = templateId ?: throw Util.missingProperty("templateId", "templateId", reader),
        instructions = instructions,
        versionNumber = versionNumber,
        allowSectionAssignee = allowSectionAssignee,
        assignees = assignees,
        type = type,
        deletedAt = deletedAt
    )
  }

  override fun toJson(writer: JsonWriter, value_: TemplateVersionEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("createdBy")
    nullableStringAdapter.toJson(writer, value_.createdBy)
    writer.name("itemsCount")
    nullableIntAdapter.toJson(writer, value_.itemsCount)
    writer.name("sectionsCount")
    nullableIntAdapter.toJson(writer, value_.sectionsCount)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("templateId")
    intAdapter.toJson(writer, value_.templateId)
    writer.name("instructions")
    nullableStringAdapter.toJson(writer, value_.instructions)
    writer.name("versionNumber")
    nullableIntAdapter.toJson(writer, value_.versionNumber)
    writer.name("allowSectionAssignee")
    nullableBooleanAdapter.toJson(writer, value_.allowSectionAssignee)
    writer.name("assignees")
    // toMutableList copies the list only to match the adapter's MutableList type, and the entity's
    // own list is left unchanged.
    nullableMutableListOfAssigneeXAdapter.toJson(writer, value_.assignees?.toMutableList())
    writer.name("type")
    nullableTemplateTypeAdapter.toJson(writer, value_.type)
    writer.name("deletedAt")
    nullableStringAdapter.toJson(writer, value_.deletedAt)
    writer.endObject()
  }

  /**
   * 43 = 21 for "GeneratedJsonAdapter(" + 21 for "TemplateVersionEntity" + 1 for ")".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TemplateVersionEntity").append(')') }
}
