/*
 * Converts a checklist template section item between JSON and a TemplateSectionItem, following the
 * layout of a Moshi generated adapter. The constructor fetches one child adapter per distinct
 * field type from the supplied Moshi. fromJson routes each key through the options table into
 * nullable locals and builds the item once the object closes. toJson writes every field back in a
 * fixed order. The JSON key templateSectionId maps to the model's instanceSectionId in both
 * directions, so reading and then writing keeps the key name.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate

import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.Instruction
import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.ResponseType
import com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing.SupplementalAttachment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@kotlin.Suppress("NullableBooleanElvis", "unused")
class TemplateSectionItemJsonAdapter(moshi: Moshi) : JsonAdapter<TemplateSectionItem>() {
  /**
   * A name's position in this list is the index selectName returns. The order must match the when
   * branches in fromJson exactly, or values land in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "supplementalAttachments",
      "index", "templateSectionId", "isRequired", "itemId", "itemVersionId", "number",
      "permittedActions", "permittedAttributes", "responseType", "instructions", "title")

  /**
   * Shared by id, templateSectionId and title, although it was requested under the name id. The
   * Int adapter likewise serves index, itemId, itemVersionId and number.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableListOfSupplementalAttachmentAdapter: JsonAdapter<List<SupplementalAttachment>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SupplementalAttachment::class.java),
      emptySet(), "supplementalAttachments")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "index")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isRequired")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "permittedActions")

  private val nullableResponseTypeAdapter: JsonAdapter<ResponseType?> =
      moshi.adapter(ResponseType::class.java, emptySet(), "responseType")

  private val nullableListOfInstructionAdapter: JsonAdapter<List<Instruction>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Instruction::class.java), emptySet(),
      "instructions")

  override fun fromJson(reader: JsonReader): TemplateSectionItem {
    // Every local starts as null, so a key missing from the JSON leaves that constructor argument
    // null; no field is required.
    var id: String? = null
    var supplementalAttachments: List<SupplementalAttachment>? = null
    var index: Int? = null
    var templateSectionId: String? = null
    var isRequired: Boolean? = null
    var itemId: Int? = null
    var itemVersionId: Int? = null
    var number: Int? = null
    var permittedActions: List<String>? = null
    var permittedAttributes: List<String>? = null
    var responseType: ResponseType? = null
    var instructions: List<Instruction>? = null
    var title: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value wins, because each branch simply reassigns its
      // local.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> supplementalAttachments = nullableListOfSupplementalAttachmentAdapter.fromJson(reader)
        // This boxed Int adapter rejects a fractional number such as 2.5 rather than truncating
        // it.
        2 -> index = nullableIntAdapter.fromJson(reader)
        3 -> templateSectionId = nullableStringAdapter.fromJson(reader)
        4 -> isRequired = nullableBooleanAdapter.fromJson(reader)
        5 -> itemId = nullableIntAdapter.fromJson(reader)
        6 -> itemVersionId = nullableIntAdapter.fromJson(reader)
        7 -> number = nullableIntAdapter.fromJson(reader)
        8 -> permittedActions = nullableListOfStringAdapter.fromJson(reader)
        9 -> permittedAttributes = nullableListOfStringAdapter.fromJson(reader)
        10 -> responseType = nullableResponseTypeAdapter.fromJson(reader)
        11 -> instructions = nullableListOfInstructionAdapter.fromJson(reader)
        12 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 without consuming the name, so skipName must come first.
          // skipValue then drops the whole value, including nested arrays or objects, which leaves
          // the reader on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built only after endObject succeeds, so a malformed or truncated object throws instead of
    // yielding a partial item.
    return TemplateSectionItem(
        id = id,
        supplementalAttachments = supplementalAttachments,
        index = index,
        instanceSectionId = templateSectionId,
        isRequired = isRequired,
        itemId = itemId,
        itemVersionId = itemVersionId,
        number = number,
        permittedActions = permittedActions,
        permittedAttributes = permittedAttributes,
        responseType = responseType,
        instructions = instructions,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value: TemplateSectionItem?) {
    // Throws rather than writing a JSON null; wrap this adapter with nullSafe() for nullable
    // output.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 13 names are written even when their value is null. The writer's serializeNulls setting
    // decides whether such a field appears as null or is dropped.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("supplementalAttachments")
    nullableListOfSupplementalAttachmentAdapter.toJson(writer, value.supplementalAttachments)
    writer.name("index")
    nullableIntAdapter.toJson(writer, value.index)
    writer.name("templateSectionId")
    nullableStringAdapter.toJson(writer, value.instanceSectionId)
    writer.name("isRequired")
    nullableBooleanAdapter.toJson(writer, value.isRequired)
    writer.name("itemId")
    nullableIntAdapter.toJson(writer, value.itemId)
    writer.name("itemVersionId")
    nullableIntAdapter.toJson(writer, value.itemVersionId)
    writer.name("number")
    nullableIntAdapter.toJson(writer, value.number)
    writer.name("permittedActions")
    nullableListOfStringAdapter.toJson(writer, value.permittedActions)
    writer.name("permittedAttributes")
    nullableListOfStringAdapter.toJson(writer, value.permittedAttributes)
    writer.name("responseType")
    nullableResponseTypeAdapter.toJson(writer, value.responseType)
    writer.name("instructions")
    nullableListOfInstructionAdapter.toJson(writer, value.instructions)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TemplateSectionItem)"
}
