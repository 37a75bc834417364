/*
 * Converts a Data to and from a JSON object that holds seven optional lists, and hands each list
 * to an element adapter that Moshi resolves once, when this adapter is built. fromJson matches
 * each key against a fixed options table, keeps the last value seen for each key and skips unknown
 * keys along with their values. It then calls the Data constructor directly. toJson writes all
 * seven keys back in options order, using the JSON name "items" for the sectionItems property.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for
   * "attachments" through 6 for "supplementalAttachments", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "attachments", "instances", "instancesIssues", "items", "sections", "signatures",
      "supplementalAttachments"	)
  /**
   * Each list adapter is built from a parameterized List<Element> type so that Moshi can choose
   * the adapter for the element class. The last argument is the Kotlin property name, which is not
   * always the JSON key.
   */
  private val nullableListOfAttachmentAdapter: JsonAdapter<List<Attachment>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Attachment::class.java),
	  emptySet(), "attachments")
  private val nullableListOfInstanceAdapter: JsonAdapter<List<Instance>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Instance::class.java),
	  emptySet(), "instances")
  private val nullableListOfInstancesIssueAdapter: JsonAdapter<List<InstancesIssue>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InstancesIssue::class.java),
	  emptySet(), "instancesIssues")
  /**
   * The JSON key "items" maps to the sectionItems property, so this adapter is registered under
   * "sectionItems".
   */
  private val nullableListOfSectionItemAdapter: JsonAdapter<List<SectionItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SectionItem::class.java),
	  emptySet(), "sectionItems")
  private val nullableListOfSectionAdapter: JsonAdapter<List<Section>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Section::class.java),
	  emptySet(), "sections")
  private val nullableListOfSignatureAdapter: JsonAdapter<List<Signature>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Signature::class.java),
	  emptySet(), "signatures")
  private val nullableListOfSupplementalAttachmentAdapter: JsonAdapter<List<SupplementalAttachment>?>
      =
      moshi.adapter(Types.newParameterizedType(List::class.java, SupplementalAttachment::class.java),
	  emptySet(), "supplementalAttachments")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')') }

  override fun fromJson(reader: JsonReader): Data {
    // Every local starts as null, so a key missing from the JSON leaves that property null. No
    // presence mask is kept because Data declares no default values.
    var attachments: List<Attachment>? = null
    var instances: List<Instance>? = null
    var instancesIssues: List<InstancesIssue>? = null
    var sectionItems: List<SectionItem>? = null
    var sections: List<Section>? = null
    var signatures: List<Signature>? = null
    var supplementalAttachments: List<SupplementalAttachment>? = null

   reader.beginObject()
       while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
      -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      0 -> {
          attachments = this.nullableListOfAttachmentAdapter.fromJson(reader)
        }
      1 -> {
          instances = this.nullableListOfInstanceAdapter.fromJson(reader)
        }
      2 -> {
          instancesIssues = this.nullableListOfInstancesIssueAdapter.fromJson(reader)
        }
      3 -> {
          // Index 3 is the JSON key "items", whose value is stored in sectionItems.
          sectionItems = this.nullableListOfSectionItemAdapter.fromJson(reader)
        }
      4 -> {
          sections = this.nullableListOfSectionAdapter.fromJson(reader)
        }
      5 -> {
          signatures = this.nullableListOfSignatureAdapter.fromJson(reader)
        }
      6 -> {
          supplementalAttachments =
              this.nullableListOfSupplementalAttachmentAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // If a key appeared twice, the later value has already overwritten the earlier one by the time
    // the constructor runs.
    return Data(
        attachments = attachments,
        instances = instances,
        instancesIssues = instancesIssues,
        sectionItems = sectionItems,
        sections = sections,
        signatures = signatures,
        supplementalAttachments = supplementalAttachments)
  }

  override fun toJson(writer: JsonWriter, value: Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("attachments")
    this.nullableListOfAttachmentAdapter.toJson(writer, value.attachments)

    writer.name("instances")
    this.nullableListOfInstanceAdapter.toJson(writer, value.instances)

    writer.name("instancesIssues")
    this.nullableListOfInstancesIssueAdapter.toJson(writer, value.instancesIssues)

    // Written under "items" so that the output reads back through index 3 in fromJson.
    writer.name("items")
    this.nullableListOfSectionItemAdapter.toJson(writer, value.sectionItems)

    writer.name("sections")
    this.nullableListOfSectionAdapter.toJson(writer, value.sections)

    writer.name("signatures")
    this.nullableListOfSignatureAdapter.toJson(writer, value.signatures)

    writer.name("supplementalAttachments")
    this.nullableListOfSupplementalAttachmentAdapter.toJson(writer, value.supplementalAttachments)

    writer.endObject()
  }
}
