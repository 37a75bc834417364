/*
 * Converts an Instance to and from a JSON object using Moshi, one property per name. The
 * constructor resolves a child adapter for each property type once, and both directions reuse
 * them. fromJson reads names in any order into local variables and records which defaulted
 * properties were seen in two bit masks. It then either calls the Instance constructor directly
 * or, when some defaulted property was absent, calls Kotlin's synthetic defaults constructor
 * through reflection. toJson writes the names back in the fixed order of the options list.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Needs a Moshi instance only during construction, to look up child adapters; after that the
 * adapter keeps no per-call state except the cached reflective constructor.
 */
class InstanceJsonAdapter(moshi: Moshi) : JsonAdapter<Instance>() {
  /**
   * selectName returns a name's position in this list, or -1 for an unknown name, and fromJson's
   * when branches and mask bit positions depend on those positions. Inserting a name anywhere but
   * the end shifts every later index, the bits it clears, and the constants tested after the loop.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("allowSectionAssignee", "assignees",
      "completedItemsCount", "completedOn", "container", "containerId", "createdAt", "createdBy",
      "createdFrom", "deletedAt", "id", "instanceAttachments", "instanceContainerId",
      "instanceRevision", "instructions", "location", "meta", "modifiedBy", "permittedActions",
      "permittedAttributes", "progress", "scheduledDate", "sharedFrom", "signaturesStatus",
      "startedOn", "status", "templateId", "templateType", "templateVersionId", "title", "trades",
      "updatedAt", "urn", "versionNumber", "isArchived")

  /**
   * The boxed Boolean class is used so that JSON null can come back as a Kotlin null instead of
   * failing as a primitive; allowSectionAssignee and isArchived share this adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "allowSectionAssignee")

  private val nullableListOfAssigneeAdapter: JsonAdapter<List<Assignee>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Assignee::class.java), emptySet(), "assignees")

  /**
   * Shared by every Int? property (completedItemsCount, instanceContainerId, progress, templateId,
   * templateVersionId, versionNumber) because the adapter depends only on the type.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "completedItemsCount")

  /**
   * One String? adapter serves all the nullable text properties; the trailing name only labels
   * this lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "completedOn")

  private val nullableContainerAdapter: JsonAdapter<Container?> =
      moshi.adapter(Container::class.java, emptySet(), "container")

  private val nullableCreatedFromAdapter: JsonAdapter<CreatedFrom?> =
      moshi.adapter(CreatedFrom::class.java, emptySet(), "createdFrom")

  /**
   * Same String lookup as above but typed non-null for id; fromJson can still return null for a
   * JSON null, which the caller turns into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableListOfInstanceAttachmentsAdapter:
      JsonAdapter<List<InstanceAttachments>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      InstanceAttachments::class.java), emptySet(), "instanceAttachments")

  private val nullableMetaAdapter: JsonAdapter<Meta?> = moshi.adapter(
      Meta::class.java, emptySet(), "meta")

  /**
   * Used for permittedActions, permittedAttributes and trades, all List<String>?.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "permittedActions")

  private val nullableSharedFromAdapter: JsonAdapter<SharedFrom?> =
      moshi.adapter(SharedFrom::class.java, emptySet(), "sharedFrom")

  private val nullableStatusAdapter: JsonAdapter<Status?> = moshi.adapter(Status::class.java, emptySet(),
      "status")

  private val nullableTemplateTypeAdapter: JsonAdapter<TemplateType?> =
      moshi.adapter(TemplateType::class.java, emptySet(), "templateType")

  @Volatile
  private var constructorRef: Constructor<Instance>? = null

  override fun fromJson(reader: JsonReader): Instance {
    reader.beginObject()
    // Bits are cleared for each parameter with a default value that was read.
    var mask0 = -1
    // mask0 tracks options 0 to 31 and mask1 tracks options 32 to 34, matching the one int mask
    // per 32 parameters that the defaults constructor expects.
    var mask1 = -1
    var allowSectionAssignee: Boolean? = null
    var assignees: List<Assignee>? = null
    var completedItemsCount: Int? = null
    var completedOn: String? = null
    var container: Container? = null
    var containerId: String? = null
    var createdAt: String? = null
    var createdBy: String? = null
    var createdFrom: CreatedFrom? = null
    var deletedAt: String? = null
    var id: String? = null
    var instanceAttachments: List<InstanceAttachments>? = null
    var instanceContainerId: Int? = null
    var instanceRevision: String? = null
    var instructions: String? = null
    var location: String? = null
    var meta: Meta? = null
    var modifiedBy: String? = null
    var permittedActions: List<String>? = null
    var permittedAttributes: List<String>? = null
    var progress: Int? = null
    var scheduledDate: String? = null
    var sharedFrom: SharedFrom? = null
    var signaturesStatus: String? = null
    var startedOn: String? = null
    var status: Status? = null
    var templateId: Int? = null
    var templateType: TemplateType? = null
    var templateVersionId: Int? = null
    var title: String? = null
    var trades: List<String>? = null
    var updatedAt: String? = null
    var urn: String? = null
    var versionNumber: Int? = null
    var isArchived: Boolean? = null
    // Names can arrive in any order. If a name repeats, the later value overwrites the earlier
    // one, and its bit is simply cleared again.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          allowSectionAssignee = nullableBooleanAdapter.fromJson(reader)
          // The bit cleared equals the option index: 0xfffffffe clears bit 0 here, and 0xfffffffb
          // clears bit 2 for completedItemsCount.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // Names without a default, such as assignees, clear no bit; if absent they stay null and
        // are passed on as null.
        1 -> assignees = nullableListOfAssigneeAdapter.fromJson(reader)
        2 -> {
          completedItemsCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          completedOn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> container = nullableContainerAdapter.fromJson(reader)
        5 -> containerId = nullableStringAdapter.fromJson(reader)
        6 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          createdBy = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> createdFrom = nullableCreatedFromAdapter.fromJson(reader)
        9 -> {
          deletedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        // A present but JSON-null id fails here with unexpectedNull; an absent id fails later with
        // missingProperty, so both paths need id.
        10 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        11 -> instanceAttachments = nullableListOfInstanceAttachmentsAdapter.fromJson(reader)
        12 -> {
          instanceContainerId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          instanceRevision = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          instructions = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          location = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> meta = nullableMetaAdapter.fromJson(reader)
        17 -> {
          modifiedBy = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> permittedActions = nullableListOfStringAdapter.fromJson(reader)
        19 -> permittedAttributes = nullableListOfStringAdapter.fromJson(reader)
        20 -> {
          progress = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          scheduledDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> sharedFrom = nullableSharedFromAdapter.fromJson(reader)
        23 -> {
          signaturesStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          startedOn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> status = nullableStatusAdapter.fromJson(reader)
        26 -> {
          templateId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> templateType = nullableTemplateTypeAdapter.fromJson(reader)
        28 -> {
          templateVersionId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> trades = nullableListOfStringAdapter.fromJson(reader)
        31 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
          // Bit 31 is the sign bit; 0x7fffffff already fits in Int, so no toInt conversion is
          // needed.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          urn = nullableStringAdapter.fromJson(reader)
          // Option 32 wraps to bit 0 of the second mask; versionNumber and isArchived take bits 1
          // and 2.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          versionNumber = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          isArchived = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the next hasNext/selectName would
          // read the unknown value as a name.
          reader.skipValue()
        }
      }
    }
    // Fails if the object is not properly closed, before any Instance is built.
    reader.endObject()
    // The only bits left set in 0x4a4d0d32 are 1, 4, 5, 8, 10, 11, 16, 18, 19, 22, 25, 27 and 30.
    // These are the options that never clear a bit (assignees, container, containerId,
    // createdFrom, id, instanceAttachments, meta, permittedActions, permittedAttributes,
    // sharedFrom, status, templateType, trades). So the test passes only when every defaulted name
    // in slots 0 to 31 was read. 0xfffffff8 likewise requires urn, versionNumber and isArchived.
    // Missing even one, such as title, leaves bit 29 set and takes the reflective branch.
    if (mask0 == 0x4a4d0d32 && mask1 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Instance(
          allowSectionAssignee = allowSectionAssignee,
          assignees = assignees,
          completedItemsCount = completedItemsCount,
          completedOn = completedOn,
          container = container,
          containerId = containerId,
          createdAt = createdAt,
          createdBy = createdBy,
          createdFrom = createdFrom,
          deletedAt = deletedAt,
          id = id ?: throw Util.missingProperty("id", "id", reader),
          instanceAttachments = instanceAttachments,
          instanceContainerId = instanceContainerId,
          instanceRevision = instanceRevision,
          instructions = instructions,
          location = location,
          meta = meta,
          modifiedBy = modifiedBy,
          permittedActions = permittedActions,
          permittedAttributes = permittedAttributes,
          progress = progress,
          scheduledDate = scheduledDate,
          sharedFrom = sharedFrom,
          signaturesStatus = signaturesStatus,
          startedOn = startedOn,
          status = status,
          templateId = templateId,
          templateType = templateType,
          templateVersionId = templateVersionId,
          title = title,
          trades = trades,
          updatedAt = updatedAt,
          urn = urn,
          versionNumber = versionNumber,
          isArchived = isArchived
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Instance> = this.constructorRef
          ?: Instance::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
              List::class.java, Int::class.javaObjectType, String::class.java, Container::class.java,
              String::class.java, String::class.java, String::class.java, CreatedFrom::class.java,
              String::class.java, String::class.java, List::class.java, Int::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, Meta::class.java,
              String::class.java, List::class.java, List::class.java, Int::class.javaObjectType,
              String::class.java, SharedFrom::class.java, String::class.java, String::class.java,
              Status::class.java, Int::class.javaObjectType, TemplateType::class.java,
              Int::class.javaObjectType, String::class.java, List::class.java, String::class.java,
              String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument list must follow Instance's parameter order exactly, then the two masks, then
      // a null marker. The parameter-type list above must follow the same order. The constructor
      // replaces each argument whose mask bit is still set with its declared default, so an absent
      // title gets the default rather than the null held locally.
      return localConstructor.newInstance(
          allowSectionAssignee,
          assignees,
          completedItemsCount,
          completedOn,
          container,
          containerId,
          createdAt,
          createdBy,
          createdFrom,
          deletedAt,
          id ?: throw Util.missingProperty("id", "id", reader),
          instanceAttachments,
          instanceContainerId,
          instanceRevision,
          instructions,
          location,
          meta,
          modifiedBy,
          permittedActions,
          permittedAttributes,
          progress,
          scheduledDate,
          sharedFrom,
          signaturesStatus,
          startedOn,
          status,
          templateId,
          templateType,
          templateVersionId,
          title,
          trades,
          updatedAt,
          urn,
          versionNumber,
          isArchived,
          mask0,
          mask1,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Every one of the 35 names is written in options order. Whether null-valued names actually
   * appear depends on the writer's serializeNulls setting, which is standard JsonWriter behaviour.
   */
  override fun toJson(writer: JsonWriter, value: Instance?) {
    // A null Instance is rejected rather than written as JSON null; callers needing that must wrap
    // the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allowSectionAssignee")
    nullableBooleanAdapter.toJson(writer, value.allowSectionAssignee)
    writer.name("assignees")
    nullableListOfAssigneeAdapter.toJson(writer, value.assignees)
    writer.name("completedItemsCount")
    nullableIntAdapter.toJson(writer, value.completedItemsCount)
    writer.name("completedOn")
    nullableStringAdapter.toJson(writer, value.completedOn)
    writer.name("container")
    nullableContainerAdapter.toJson(writer, value.container)
    writer.name("containerId")
    nullableStringAdapter.toJson(writer, value.containerId)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.name("createdBy")
    nullableStringAdapter.toJson(writer, value.createdBy)
    writer.name("createdFrom")
    nullableCreatedFromAdapter.toJson(writer, value.createdFrom)
    writer.name("deletedAt")
    nullableStringAdapter.toJson(writer, value.deletedAt)
    writer.name("id")
    // id is non-null on Instance, so the non-null String adapter is used here, mirroring fromJson.
    stringAdapter.toJson(writer, value.id)
    writer.name("instanceAttachments")
    nullableListOfInstanceAttachmentsAdapter.toJson(writer, value.instanceAttachments)
    writer.name("instanceContainerId")
    nullableIntAdapter.toJson(writer, value.instanceContainerId)
    writer.name("instanceRevision")
    nullableStringAdapter.toJson(writer, value.instanceRevision)
    writer.name("instructions")
    nullableStringAdapter.toJson(writer, value.instructions)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value.location)
    writer.name("meta")
    nullableMetaAdapter.toJson(writer, value.meta)
    writer.name("modifiedBy")
    nullableStringAdapter.toJson(writer, value.modifiedBy)
    writer.name("permittedActions")
    nullableListOfStringAdapter.toJson(writer, value.permittedActions)
    writer.name("permittedAttributes")
    nullableListOfStringAdapter.toJson(writer, value.permittedAttributes)
    writer.name("progress")
    nullableIntAdapter.toJson(writer, value.progress)
    writer.name("scheduledDate")
    nullableStringAdapter.toJson(writer, value.scheduledDate)
    writer.name("sharedFrom")
    nullableSharedFromAdapter.toJson(writer, value.sharedFrom)
    writer.name("signaturesStatus")
    nullableStringAdapter.toJson(writer, value.signaturesStatus)
    writer.name("startedOn")
    nullableStringAdapter.toJson(writer, value.startedOn)
    writer.name("status")
    nullableStatusAdapter.toJson(writer, value.status)
    writer.name("templateId")
    nullableIntAdapter.toJson(writer, value.templateId)
    writer.name("templateType")
    nullableTemplateTypeAdapter.toJson(writer, value.templateType)
    writer.name("templateVersionId")
    nullableIntAdapter.toJson(writer, value.templateVersionId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("trades")
    nullableListOfStringAdapter.toJson(writer, value.trades)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value.updatedAt)
    writer.name("urn")
    nullableStringAdapter.toJson(writer, value.urn)
    writer.name("versionNumber")
    nullableIntAdapter.toJson(writer, value.versionNumber)
    writer.name("isArchived")
    nullableBooleanAdapter.toJson(writer, value.isArchived)
    writer.endObject()
  }

  /**
   * Produces "GeneratedJsonAdapter(Instance)", which appears when Moshi reports or logs this
   * adapter; 30 is only the builder's initial capacity.
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Instance").append(')')
  }
}
