/*
 * Converts between TemplateData and a JSON object of seven optional list-valued keys using Moshi.
 * The constructor asks Moshi for one list adapter per element type. fromJson walks the object key
 * by key, hands each recognised value to its list adapter and builds TemplateData from whatever
 * was seen. toJson writes the same seven keys in a fixed order through the same adapters. A
 * missing key and a JSON null both leave that list null.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class TemplateDataJsonAdapter(moshi: Moshi) : JsonAdapter<TemplateData>() {
  /**
   * The index order here is what the when branches in fromJson depend on, because selectName
   * returns the position of the matched string; reordering these names without renumbering the
   * branches would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("templateVersions",
      "containterTemplates", "items", "sections", "signatures", "itemIssues", "sectionSignatures")

  private val nullableListOfTemplateVersionEntityAdapter:
      JsonAdapter<List<TemplateVersionEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TemplateVersionEntity::class.java),
      emptySet(), "templateVersions")

  private val nullableListOfTemplateEntityAdapter: JsonAdapter<List<TemplateEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TemplateEntity::class.java),
      emptySet(), "containterTemplates")

  /**
   * The third argument names the property sectionItems, but the key this adapter handles on the
   * wire is "items", at index 2 in options.
   */
  private val nullableListOfTemplateSectionItemAdapter: JsonAdapter<List<TemplateSectionItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TemplateSectionItem::class.java),
      emptySet(), "sectionItems")

  private val nullableListOfTemplateSectionAdapter: JsonAdapter<List<TemplateSection>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TemplateSection::class.java),
      emptySet(), "sections")

  private val nullableListOfTemplateSignatureAdapter: JsonAdapter<List<TemplateSignature>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TemplateSignature::class.java),
      emptySet(), "signatures")

  private val nullableListOfChecklistTemplateIssuesDataAdapter:
      JsonAdapter<List<ChecklistTemplateIssuesData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChecklistTemplateIssuesData::class.java),
      emptySet(), "itemIssues")

  private val nullableListOfChecklistTemplateSectionSignatureDataAdapter:
      JsonAdapter<List<ChecklistTemplateSectionSignatureData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChecklistTemplateSectionSignatureData::class.java),
      emptySet(), "sectionSignatures")

  /**
   * The capacity of 34 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 12
   * for "TemplateData" and 1 for ")".
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TemplateData").append(')') }

  public override fun fromJson(reader: JsonReader): TemplateData {
    // These stay null when their key never appears, and a repeated key overwrites the earlier
    // value, so the last occurrence wins.
    var templateVersions: List<TemplateVersionEntity>? = null
    var containterTemplates: List<TemplateEntity>? = null
    var sectionItems: List<TemplateSectionItem>? = null
    var sections: List<TemplateSection>? = null
    var signatures: List<TemplateSignature>? = null
    var itemIssues: List<ChecklistTemplateIssuesData>? = null
    var sectionSignatures: List<ChecklistTemplateSectionSignatureData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For a matched name, selectName consumes the name and returns its index; for an unmatched
      // name it returns -1 without consuming it, which is why that branch calls skipName before
      // skipValue.
      when (reader.selectName(options)) {
        0 -> templateVersions = nullableListOfTemplateVersionEntityAdapter.fromJson(reader)
        1 -> containterTemplates = nullableListOfTemplateEntityAdapter.fromJson(reader)
        2 -> sectionItems = nullableListOfTemplateSectionItemAdapter.fromJson(reader)
        3 -> sections = nullableListOfTemplateSectionAdapter.fromJson(reader)
        4 -> signatures = nullableListOfTemplateSignatureAdapter.fromJson(reader)
        5 -> itemIssues = nullableListOfChecklistTemplateIssuesDataAdapter.fromJson(reader)
        6 -> sectionSignatures =
            nullableListOfChecklistTemplateSectionSignatureDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is checked here, so an input of {} yields a TemplateData whose lists are all null.
    return TemplateData(
        templateVersions = templateVersions,
        containterTemplates = containterTemplates,
        sectionItems = sectionItems,
        sections = sections,
        signatures = signatures,
        itemIssues = itemIssues,
        sectionSignatures = sectionSignatures
    )
  }

  public override fun toJson(writer: JsonWriter, value: TemplateData?) {
    // A null top-level value is rejected rather than written as JSON null, but null lists inside a
    // non-null value still go to the list adapters below.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("templateVersions")
    nullableListOfTemplateVersionEntityAdapter.toJson(writer, value.templateVersions)
    writer.name("containterTemplates")
    nullableListOfTemplateEntityAdapter.toJson(writer, value.containterTemplates)
    // The property sectionItems is written under "items", the same key fromJson reads, so the
    // value survives a round trip.
    writer.name("items")
    nullableListOfTemplateSectionItemAdapter.toJson(writer, value.sectionItems)
    writer.name("sections")
    nullableListOfTemplateSectionAdapter.toJson(writer, value.sections)
    writer.name("signatures")
    nullableListOfTemplateSignatureAdapter.toJson(writer, value.signatures)
    writer.name("itemIssues")
    nullableListOfChecklistTemplateIssuesDataAdapter.toJson(writer, value.itemIssues)
    writer.name("sectionSignatures")
    nullableListOfChecklistTemplateSectionSignatureDataAdapter.toJson(writer,
        value.sectionSignatures)
    writer.endObject()
  }
}
