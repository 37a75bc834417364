/*
 * Converts a SubmittalsMetadataResponse to and from a JSON object with seven list-valued keys. The
 * constructor prepares the key table and two adapters for the same element type. One adapter is
 * used for the five optional lists, and the other for item_types and responses, whose null results
 * are turned into errors. fromJson gathers values into local variables while scanning the keys,
 * then builds the response and fails only when one of those two required lists is null or absent.
 * toJson writes all seven keys in table order.
 */
package com.evrinex.bim.docs.data.model.submittal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SubmittalsMetadataResponseJsonAdapter : JsonAdapter<SubmittalsMetadataResponse> {
  /**
   * selectName returns a position in this table, 0 for statuses through 6 for attachment_types,
   * and the when branches in fromJson depend on that order.
   */
  private val options: JsonReader.Options

  /**
   * Serves the five lists that may be null; an explicit JSON null just leaves that field null.
   */
  private val nullableCollectionOfSubmittalMetadataItemAdapter:
      JsonAdapter<Collection<SubmittalMetadataItem>?>

  /**
   * Serves item_types and responses; fromJson turns a null result from it into an error.
   */
  private val collectionOfSubmittalMetadataItemAdapter: JsonAdapter<Collection<SubmittalMetadataItem>>

  public constructor(moshi: Moshi) {
    this.options = JsonReader.Options.of("statuses", "submittal_roles", "item_types", "responses",
        "attachment_categories", "admin_mappings_submittal_roles", "attachment_types")
    // Both adapters are requested for the same Collection<SubmittalMetadataItem> type, and they
    // differ only in how fromJson and the declared types treat null.
    this.nullableCollectionOfSubmittalMetadataItemAdapter =
        moshi.adapter(Types.newParameterizedType(Collection::class.java, SubmittalMetadataItem::class.java),
        emptySet(), "statuses")
    this.collectionOfSubmittalMetadataItemAdapter =
        moshi.adapter(Types.newParameterizedType(Collection::class.java, SubmittalMetadataItem::class.java),
        emptySet(), "itemTypes")
  }

  /**
   * Example: {"item_types":[],"responses":[{...}],"statuses":null} gives an empty itemTypes, a
   * one-item responses and null for the five optional lists. Leaving "responses" out throws
   * missingProperty after the object closes, while "responses":null throws unexpectedNull at once.
   */
  public override fun fromJson(reader: JsonReader): SubmittalsMetadataResponse {
    var statuses: Collection<SubmittalMetadataItem>? = null
    var submittalRoles: Collection<SubmittalMetadataItem>? = null
    var itemTypes: Collection<SubmittalMetadataItem>? = null
    var responses: Collection<SubmittalMetadataItem>? = null
    var attachmentCategories: Collection<SubmittalMetadataItem>? = null
    var adminMappingsSubmittalRoles: Collection<SubmittalMetadataItem>? = null
    var attachmentTypes: Collection<SubmittalMetadataItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          statuses = nullableCollectionOfSubmittalMetadataItemAdapter.fromJson(reader)
        }
        1 -> {
          submittalRoles = nullableCollectionOfSubmittalMetadataItemAdapter.fromJson(reader)
        }
        2 -> {
          // A null here fails immediately, naming both the property and its JSON key, unlike the
          // optional branches, which accept null.
          itemTypes = collectionOfSubmittalMetadataItemAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("itemTypes", "item_types", reader)
        }
        3 -> {
          responses = collectionOfSubmittalMetadataItemAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("responses", "responses", reader)
        }
        4 -> {
          attachmentCategories = nullableCollectionOfSubmittalMetadataItemAdapter.fromJson(reader)
        }
        5 -> {
          adminMappingsSubmittalRoles = nullableCollectionOfSubmittalMetadataItemAdapter.fromJson(reader)
        }
        6 -> {
          attachmentTypes = nullableCollectionOfSubmittalMetadataItemAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value keeps the reader on the next key, so extra keys sent by the
          // server do not break parsing.
          reader.skipValue()
        }
      }
    }
    // The required checks come after endObject, because a key's absence is only known once every
    // key has been read.
    reader.endObject()
    return SubmittalsMetadataResponse(
        statuses = statuses,
        submittalRoles = submittalRoles,
        itemTypes = itemTypes ?: throw Util.missingProperty("itemTypes", "item_types", reader),
        responses = responses ?: throw Util.missingProperty("responses", "responses", reader),
        attachmentCategories = attachmentCategories,
        adminMappingsSubmittalRoles = adminMappingsSubmittalRoles,
        attachmentTypes = attachmentTypes
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmittalsMetadataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statuses")
    nullableCollectionOfSubmittalMetadataItemAdapter.toJson(writer, value_.statuses)
    writer.name("submittal_roles")
    nullableCollectionOfSubmittalMetadataItemAdapter.toJson(writer, value_.submittalRoles)
    writer.name("item_types")
    collectionOfSubmittalMetadataItemAdapter.toJson(writer, value_.itemTypes)
    writer.name("responses")
    collectionOfSubmittalMetadataItemAdapter.toJson(writer, value_.responses)
    writer.name("attachment_categories")
    nullableCollectionOfSubmittalMetadataItemAdapter.toJson(writer, value_.attachmentCategories)
    writer.name("admin_mappings_submittal_roles")
    nullableCollectionOfSubmittalMetadataItemAdapter.toJson(writer, value_.adminMappingsSubmittalRoles)
    writer.name("attachment_types")
    nullableCollectionOfSubmittalMetadataItemAdapter.toJson(writer, value_.attachmentTypes)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SubmittalsMetadataResponse").append(')')
  }
}
