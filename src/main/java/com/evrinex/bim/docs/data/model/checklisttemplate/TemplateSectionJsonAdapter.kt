/*
 * Reads and writes a checklist template section as JSON, following the layout of a Moshi generated
 * adapter. Child adapters are fetched once at construction and reused by every field of the same
 * type. fromJson matches each key against the options table, keeps recognised values in nullable
 * locals and builds a TemplateSection after the object closes. toJson emits all seventeen keys in
 * options order. Unlike the item adapter, instructions here is a plain string and
 * templateSectionId is read as an Int.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate

import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.AssigneeX
import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.ItemsNumbering
import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.SectionNumbering
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@kotlin.Suppress("NullableBooleanElvis", "unused")
class TemplateSectionJsonAdapter(moshi: Moshi) : JsonAdapter<TemplateSection>() {
  /**
   * The 17 names map by position to branches 0 through 16 in fromJson. A new key must be added
   * here and given the matching branch number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assignees", "id", "index",
      "instanceId", "instructions", "itemsNumbering", "modifiedBy", "number", "permittedActions",
      "permittedAttributes", "sectionNumbering", "status", "templateSectionId", "title", "updatedAt",
      "urn", "templateVersionId")

  /**
   * Requested with a plain List type but held as MutableList<AssigneeX>?, so it accepts the
   * mutable copy that toJson passes in.
   */
  private val nullableMutableListOfAssigneeXAdapter: JsonAdapter<MutableList<AssigneeX>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AssigneeX::class.java), emptySet(),
      "assignees")

  /**
   * One instance serves id, instanceId, instructions, status, title, updatedAt, urn and
   * templateVersionId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Serves index, number and templateSectionId. A fractional number such as 3.5 is rejected rather
   * than rounded.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "index")

  private val nullableItemsNumberingAdapter: JsonAdapter<ItemsNumbering?> =
      moshi.adapter(ItemsNumbering::class.java, emptySet(), "itemsNumbering")

  /**
   * modifiedBy has no fixed shape. Moshi's Object adapter reads it as maps, lists, strings,
   * booleans or Doubles, so an integer 7 comes back as 7.0 and is written out as 7.0.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "modifiedBy")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "permittedActions")

  private val nullableSectionNumberingAdapter: JsonAdapter<SectionNumbering?> =
      moshi.adapter(SectionNumbering::class.java, emptySet(), "sectionNumbering")

  override fun fromJson(reader: JsonReader): TemplateSection {
    // Absent keys leave their local null; no key is checked as required.
    var assignees: MutableList<AssigneeX>? = null
    var id: String? = null
    var index: Int? = null
    var instanceId: String? = null
    var instructions: String? = null
    var itemsNumbering: ItemsNumbering? = null
    var modifiedBy: Any? = null
    var number: Int? = null
    var permittedActions: List<String>? = null
    var permittedAttributes: List<String>? = null
    var sectionNumbering: SectionNumbering? = null
    var status: String? = null
    var templateSectionId: Int? = null
    var title: String? = null
    var updatedAt: String? = null
    var urn: String? = null
    var templateVersionId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key keeps its last value, since each branch overwrites its local.
      when (reader.selectName(options)) {
        0 -> assignees = nullableMutableListOfAssigneeXAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> index = nullableIntAdapter.fromJson(reader)
        3 -> instanceId = nullableStringAdapter.fromJson(reader)
        4 -> instructions = nullableStringAdapter.fromJson(reader)
        5 -> itemsNumbering = nullableItemsNumberingAdapter.fromJson(reader)
        6 -> modifiedBy = nullableAnyAdapter.fromJson(reader)
        7 -> number = nullableIntAdapter.fromJson(reader)
        8 -> permittedActions = nullableListOfStringAdapter.fromJson(reader)
        9 -> permittedAttributes = nullableListOfStringAdapter.fromJson(reader)
        10 -> sectionNumbering = nullableSectionNumberingAdapter.fromJson(reader)
        11 -> status = nullableStringAdapter.fromJson(reader)
        12 -> templateSectionId = nullableIntAdapter.fromJson(reader)
        13 -> title = nullableStringAdapter.fromJson(reader)
        14 -> updatedAt = nullableStringAdapter.fromJson(reader)
        15 -> urn = nullableStringAdapter.fromJson(reader)
        16 -> templateVersionId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name is left unconsumed by selectName, so skipName must run first.
          // skipValue then discards nested content as a whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Constructed only after endObject, so malformed input throws instead of returning a partly
    // filled section.
    return TemplateSection(
        assignees = assignees,
        id = id,
        index = index,
        instanceId = instanceId,
        instructions = instructions,
        itemsNumbering = itemsNumbering,
        modifiedBy = modifiedBy,
        number = number,
        permittedActions = permittedActions,
        permittedAttributes = permittedAttributes,
        sectionNumbering = sectionNumbering,
        status = status,
        templateSectionId = templateSectionId,
        title = title,
        updatedAt = updatedAt,
        urn = urn,
        templateVersionId = templateVersionId)
  }

  override fun toJson(writer: JsonWriter, value: TemplateSection?) {
    // A null section throws; wrap the adapter with nullSafe() to write JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written whether or not it is null. The writer's serializeNulls setting decides
    // whether null fields appear as null or are left out.
    writer.beginObject()
    writer.name("assignees")
    // toMutableList makes a new list on every write, so the adapter never receives the model's own
    // list instance. A null list passes through as null.
    nullableMutableListOfAssigneeXAdapter.toJson(writer, value.assignees?.toMutableList())
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("index")
    nullableIntAdapter.toJson(writer, value.index)
    writer.name("instanceId")
    nullableStringAdapter.toJson(writer, value.instanceId)
    writer.name("instructions")
    nullableStringAdapter.toJson(writer, value.instructions)
    writer.name("itemsNumbering")
    nullableItemsNumberingAdapter.toJson(writer, value.itemsNumbering)
    writer.name("modifiedBy")
    nullableAnyAdapter.toJson(writer, value.modifiedBy)
    writer.name("number")
    nullableIntAdapter.toJson(writer, value.number)
    writer.name("permittedActions")
    nullableListOfStringAdapter.toJson(writer, value.permittedActions)
    writer.name("permittedAttributes")
    nullableListOfStringAdapter.toJson(writer, value.permittedAttributes)
    writer.name("sectionNumbering")
    nullableSectionNumberingAdapter.toJson(writer, value.sectionNumbering)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("templateSectionId")
    nullableIntAdapter.toJson(writer, value.templateSectionId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value.updatedAt)
    writer.name("urn")
    nullableStringAdapter.toJson(writer, value.urn)
    writer.name("templateVersionId")
    nullableStringAdapter.toJson(writer, value.templateVersionId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TemplateSection)"
}
