/*
 * Reads and writes SectionItem JSON by hand through Moshi. The constructor builds one delegate
 * adapter per value type, and every property of that type shares it. fromJson matches each key by
 * its position in the options table and collects the values in locals, then calls the SectionItem
 * constructor once at the end. It applies the extra answers key afterwards through setAnswers.
 * toJson writes the properties in the same fixed order and adds answers last.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SectionItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SectionItem>() {

  /**
   * The position of each name is the index that selectName returns and that the when branches in
   * fromJson depend on; for example, "urn" is 19 and "answers" is 21. Reordering the list or
   * inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("answer",
      "id",
      "index",
      "instanceSectionId",
      "instructions",
      "isRequired",
      "issuesIds",
      "itemId",
      "itemVersionId",
      "modifiedBy",
      "note",
      "instanceItemDocAttachments",
      "number",
      "permittedActions",
      "permittedAttributes",
      "responseType",
      "templateItemId",
      "title",
      "updatedAt",
      "urn",
      "value",
      "answers")

  /**
   * For Any, Moshi yields a Map, List, String, Double, Boolean or null, depending on the JSON
   * token it reads.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
      emptySet(), "answer")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * javaObjectType requests the boxed Integer adapter, which accepts JSON null, whereas the
   * primitive int adapter would reject it. The same instance serves index, itemId, itemVersionId,
   * number and templateItemId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "index")

  private val nullableListOfInstructionAdapter: JsonAdapter<List<Instruction?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Instruction::class.java), emptySet(), "instructions")

  /**
   * Boxed for the same reason as the Int adapter, so a null isRequired decodes to null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRequired")

  /**
   * Shared by issuesIds, permittedActions and permittedAttributes.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "issuesIds")

  private val nullableNoteAdapter: JsonAdapter<Note?> = moshi.adapter(Note::class.java,
      emptySet(), "note")

  private val nullableListOfInstanceItemDocAttachmentsAdapter: JsonAdapter<List<InstanceItemDocAttachments>?> = moshi.adapter(Types.newParameterizedType(List::class.java, InstanceItemDocAttachments::class.java), emptySet(), "instanceItemDocAttachments")

  private val nullableResponseTypeAdapter: JsonAdapter<ResponseType?> =
      moshi.adapter(ResponseType::class.java, emptySet(), "responseType")

  /**
   * Keys may arrive in any order. A key that repeats within the object overwrites its earlier
   * value, and a missing key leaves its local at null.
   */
  override fun fromJson(reader: JsonReader): SectionItem {
    // Throws JsonDataException unless the next token starts an object, so a JSON null item needs
    // this adapter wrapped in nullSafe.
    reader.beginObject()
    var answers: String? = null
    // Records whether the answers key appeared at all, separately from its value, which may itself
    // be null.
    var answersSet = false
    var answer: Any? = null
    var id: String? = null
    var index: Int? = null
    var instanceSectionId: String? = null
    var instructions: List<Instruction?>? = null
    var isRequired: Boolean? = null
    var issuesIds: List<String>? = null
    var itemId: Int? = null
    var itemVersionId: Int? = null
    var modifiedBy: String? = null
    var note: Note? = null
    var instanceItemDocAttachments: List<InstanceItemDocAttachments>? = null
    var number: Int? = null
    var permittedActions: List<String>? = null
    var permittedAttributes: List<String>? = null
    var responseType: ResponseType? = null
    var templateItemId: Int? = null
    var title: String? = null
    var updatedAt: String? = null
    var urn: String? = null
    var value: String? = null
    while (reader.hasNext()) {
      // selectName returns the matching index in options. For an unrecognised key it returns -1
      // and leaves the name unread, which is why the -1 branch calls skipName first.
      when (reader.selectName(options)) {
        0 -> answer = nullableAnyAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> index = nullableIntAdapter.fromJson(reader)
        3 -> instanceSectionId = nullableStringAdapter.fromJson(reader)
        4 -> instructions = nullableListOfInstructionAdapter.fromJson(reader)
        5 -> isRequired = nullableBooleanAdapter.fromJson(reader)
        6 -> issuesIds = nullableListOfStringAdapter.fromJson(reader)
        7 -> itemId = nullableIntAdapter.fromJson(reader)
        8 -> itemVersionId = nullableIntAdapter.fromJson(reader)
        9 -> modifiedBy = nullableStringAdapter.fromJson(reader)
        10 -> note = nullableNoteAdapter.fromJson(reader)
        11 -> instanceItemDocAttachments = nullableListOfInstanceItemDocAttachmentsAdapter.fromJson(reader)
        12 -> number = nullableIntAdapter.fromJson(reader)
        13 -> permittedActions = nullableListOfStringAdapter.fromJson(reader)
        14 -> permittedAttributes = nullableListOfStringAdapter.fromJson(reader)
        15 -> responseType = nullableResponseTypeAdapter.fromJson(reader)
        16 -> templateItemId = nullableIntAdapter.fromJson(reader)
        17 -> title = nullableStringAdapter.fromJson(reader)
        18 -> updatedAt = nullableStringAdapter.fromJson(reader)
        19 -> urn = nullableStringAdapter.fromJson(reader)
        20 -> value = nullableStringAdapter.fromJson(reader)
        21 -> {
          answers = nullableStringAdapter.fromJson(reader)
          answersSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes an entire nested object or array, so the loop resumes at the next
          // key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so that the caller's reader is positioned after this item, for
    // example at the next element of an array.
    reader.endObject()
    return SectionItem(
        answer = answer,
        id = id,
        index = index,
        instanceSectionId = instanceSectionId,
        instructions = instructions,
        isRequired = isRequired,
        issuesIds = issuesIds,
        itemId = itemId,
        itemVersionId = itemVersionId,
        modifiedBy = modifiedBy,
        note = note,
        instanceItemDocAttachments = instanceItemDocAttachments,
        number = number,
        permittedActions = permittedActions,
        permittedAttributes = permittedAttributes,
        responseType = responseType,
        templateItemId = templateItemId,
        title = title,
        updatedAt = updatedAt,
        urn = urn,
        value = value
    ).apply {
      // answers is not a constructor parameter, so it can only be applied to the built instance,
      // and setAnswers runs only when the key was present.
      if (answersSet) {
        setAnswers(answers)
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: SectionItem?) {
    // Writing a null item is left to a nullSafe wrapper around this adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property is written even when it is null. With the writer's serializeNulls turned off,
    // Moshi drops a name whose value is null, so those keys disappear from the output.
    writer.beginObject()
    writer.name("answer")
    nullableAnyAdapter.toJson(writer, value.answer)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("index")
    nullableIntAdapter.toJson(writer, value.index)
    writer.name("instanceSectionId")
    nullableStringAdapter.toJson(writer, value.instanceSectionId)
    writer.name("instructions")
    nullableListOfInstructionAdapter.toJson(writer, value.instructions)
    writer.name("isRequired")
    nullableBooleanAdapter.toJson(writer, value.isRequired)
    writer.name("issuesIds")
    nullableListOfStringAdapter.toJson(writer, value.issuesIds)
    writer.name("itemId")
    nullableIntAdapter.toJson(writer, value.itemId)
    writer.name("itemVersionId")
    nullableIntAdapter.toJson(writer, value.itemVersionId)
    writer.name("modifiedBy")
    nullableStringAdapter.toJson(writer, value.modifiedBy)
    writer.name("note")
    nullableNoteAdapter.toJson(writer, value.note)
    writer.name("instanceItemDocAttachments")
    nullableListOfInstanceItemDocAttachmentsAdapter.toJson(writer, value.instanceItemDocAttachments)
    writer.name("number")
    nullableIntAdapter.toJson(writer, value.number)
    writer.name("permittedActions")
    nullableListOfStringAdapter.toJson(writer, value.permittedActions)
    writer.name("permittedAttributes")
    nullableListOfStringAdapter.toJson(writer, value.permittedAttributes)
    writer.name("responseType")
    nullableResponseTypeAdapter.toJson(writer, value.responseType)
    writer.name("templateItemId")
    nullableIntAdapter.toJson(writer, value.templateItemId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value.updatedAt)
    writer.name("urn")
    nullableStringAdapter.toJson(writer, value.urn)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)
    writer.name("answers")
    // answers is written from getAnswerString, which is the text form of answer, so an answer read
    // as the Double 3.0 goes out as the string "3.0".
    nullableStringAdapter.toJson(writer, value.getAnswerString())
    writer.endObject()
  }

  /**
   * Gives the adapter a readable name built from SectionItem's simple class name.
   */
  override fun toString(): String = "GeneratedJsonAdapter(${SectionItem::class.java.simpleName})"
}
