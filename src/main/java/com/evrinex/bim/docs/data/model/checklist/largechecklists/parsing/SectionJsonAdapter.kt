/*
 * Converts a Section to and from a JSON object with seventeen keys, one for each constructor
 * argument. The constructor fetches the nested adapters from the Moshi instance once, and both
 * directions reuse them: one String adapter serves six properties, one Int adapter three, and the
 * Any and list-of-strings adapters two each. Reading fills local variables as keys arrive in any
 * order, then builds the Section after the object closes. Writing emits the keys in the fixed
 * order of the options table.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SectionJsonAdapter(moshi: Moshi) : JsonAdapter<Section>() {
    /**
     * Position in this list is the number selectName returns, so the when branches in fromJson
     * depend on this exact order; for example, "status" is 12 and lands in the status variable,
     * and inserting a key shifts every later index. "sectionSignatures" is the one key whose name
     * differs from the property it fills, signatures.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "assignees", "id", "index", "sectionSignatures", "instanceId", "instructions",
        "itemsNumbering", "modifiedBy", "number", "permittedActions", "permittedAttributes",
        "sectionNumbering", "status", "templateSectionId", "title", "updatedAt", "urn"
    )

    /**
     * Types.newParameterizedType rebuilds List<AssigneeX> at runtime because the generic argument
     * is erased, which lets Moshi choose the element adapter.
     */
    private val nullableListOfAssigneeXAdapter = moshi.adapter<List<AssigneeX>?>(
        Types.newParameterizedType(List::class.java, AssigneeX::class.java),
        emptySet(), "assignees"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, which can carry null where the
     * primitive int adapter would reject it.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(), "index"
    )

    private val nullableListOfSectionSignatureAdapter = moshi.adapter<List<SectionSignature>?>(
        Types.newParameterizedType(List::class.java, SectionSignature::class.java),
        emptySet(), "signatures"
    )

    /**
     * The Any adapter yields Moshi's generic values (maps, lists, strings, doubles, booleans), so
     * instructions and modifiedBy keep whatever JSON shape arrives.
     */
    private val nullableAnyAdapter = moshi.adapter<Any?>(
        Any::class.java,
        emptySet(), "instructions"
    )

    private val nullableItemsNumberingAdapter = moshi.adapter<ItemsNumbering?>(
        ItemsNumbering::class.java,
        emptySet(), "itemsNumbering"
    )

    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "permittedActions"
    )

    private val nullableSectionNumberingAdapter = moshi.adapter<SectionNumbering?>(
        SectionNumbering::class.java,
        emptySet(), "sectionNumbering"
    )

    /**
     * Each variable starts as null, so a key missing from the input leaves that argument null. If
     * a key repeats, the later value wins, because each branch simply overwrites its variable.
     */
    override fun fromJson(reader: JsonReader): Section {
        reader.beginObject()
        var assignees: List<AssigneeX>? = null
        var id: String? = null
        var index: Int? = null
        var signatures: List<SectionSignature>? = null
        var instanceId: String? = null
        var instructions: Any? = null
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
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> assignees = nullableListOfAssigneeXAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> index = nullableIntAdapter.fromJson(reader)
                3 -> signatures = nullableListOfSectionSignatureAdapter.fromJson(reader)
                4 -> instanceId = nullableStringAdapter.fromJson(reader)
                5 -> instructions = nullableAnyAdapter.fromJson(reader)
                6 -> itemsNumbering = nullableItemsNumberingAdapter.fromJson(reader)
                7 -> modifiedBy = nullableAnyAdapter.fromJson(reader)
                8 -> number = nullableIntAdapter.fromJson(reader)
                9 -> permittedActions = nullableListOfStringAdapter.fromJson(reader)
                10 -> permittedAttributes = nullableListOfStringAdapter.fromJson(reader)
                11 -> sectionNumbering = nullableSectionNumberingAdapter.fromJson(reader)
                12 -> status = nullableStringAdapter.fromJson(reader)
                13 -> templateSectionId = nullableIntAdapter.fromJson(reader)
                14 -> title = nullableStringAdapter.fromJson(reader)
                15 -> updatedAt = nullableStringAdapter.fromJson(reader)
                // The same String adapter reads six different keys; the index alone decides which
                // variable receives the value.
                16 -> urn = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName then skipValue consumes both the unrecognised key and its whole
                    // value, nested objects included, so the loop stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are passed by position, so this order has to follow Section's constructor
        // parameters.
        return Section(
            assignees,
            id,
            index,
            signatures,
            instanceId,
            instructions,
            itemsNumbering,
            modifiedBy,
            number,
            permittedActions,
            permittedAttributes,
            sectionNumbering,
            status,
            templateSectionId,
            title,
            updatedAt,
            urn
        )
    }

    override fun toJson(writer: JsonWriter, value: Section?) {
        // A null Section is rejected rather than written as JSON null; null output needs the
        // nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in " +
                        ".nullSafe() to write nullable values."
            )
        }
        // Every property is written whether null or not. The writer's serializeNulls setting
        // decides whether a null one appears as a null value or is dropped.
        writer.beginObject()
        writer.name("assignees")
        nullableListOfAssigneeXAdapter.toJson(writer, value.assignees)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value.index)
        // Written under the same key that fromJson reads, so the output can be parsed back into
        // signatures.
        writer.name("sectionSignatures")
        nullableListOfSectionSignatureAdapter.toJson(writer, value.signatures)
        writer.name("instanceId")
        nullableStringAdapter.toJson(writer, value.instanceId)
        writer.name("instructions")
        nullableAnyAdapter.toJson(writer, value.instructions)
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
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed, for example in Moshi error messages or a debugger.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Section)"
    }
}
