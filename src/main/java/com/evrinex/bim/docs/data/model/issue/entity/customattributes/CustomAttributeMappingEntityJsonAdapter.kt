/*
 * Moshi adapter that turns a JSON object into a CustomAttributeMappingEntity and back. fromJson
 * reads the properties in any order into local variables, then builds the entity once the object
 * ends, so a required property that is missing is reported only after the whole object has been
 * read. toJson writes the same fourteen names in a fixed order, each through the adapter that
 * matches the property's type.
 */
package com.evrinex.bim.docs.data.model.issue.entity.customattributes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [CustomAttributeMappingEntity].
 */
internal class CustomAttributeMappingEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CustomAttributeMappingEntity>() {
    /**
     * selectName returns an index into this list, so the order here must match the branches in
     * fromJson (0 is "id", 13 is "updatedById"); a name that is not listed gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "attributeDefinitionId", "mappedItemType", "mappedItemId", "order", "isRequired",
            "permittedActions", "permittedAttributes", "createdAt", "deletedAt", "updatedAt",
            "createdById", "deletedById", "updatedById",
        )

    /**
     * The last argument is the property name Moshi uses when it reports an error about this
     * adapter; the same adapter serves all non-null string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "createdAt")

    private val mappedItemTypeAdapter: JsonAdapter<MappedItemType> =
        moshi.adapter(MappedItemType::class.java, emptySet(), "mappedItemType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isRequired")

    /**
     * One list adapter serves both permittedActions and permittedAttributes; a JSON null gives a
     * null list.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "permittedActions",
    )

    /**
     * The locals start as null so that "not seen yet" can be told apart from a real value; if a
     * name appears twice, the later value wins.
     */
    override fun fromJson(reader: JsonReader): CustomAttributeMappingEntity {
        var id: String? = null
        var attributeDefinitionId: String? = null
        var mappedItemType: MappedItemType? = null
        var mappedItemId: String? = null
        var order: Int? = null
        var isRequired: Boolean? = null
        var permittedActions: List<String>? = null
        var permittedAttributes: List<String>? = null
        var createdAt: String? = null
        var deletedAt: String? = null
        var updatedAt: String? = null
        var createdById: String? = null
        var deletedById: String? = null
        var updatedById: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For a required property an explicit JSON null throws at once; an absent property
                // throws later, when missingProperty runs in the constructor call.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> attributeDefinitionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attributeDefinitionId", "attributeDefinitionId", reader)
                2 -> mappedItemType = mappedItemTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mappedItemType", "mappedItemType", reader)
                3 -> mappedItemId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mappedItemId", "mappedItemId", reader)
                4 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                5 -> isRequired = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isRequired", "isRequired", reader)
                // The optional properties keep null both when they are absent and when they are
                // JSON null.
                6 -> permittedActions = nullableListOfStringAdapter.fromJson(reader)
                7 -> permittedAttributes = nullableListOfStringAdapter.fromJson(reader)
                8 -> createdAt = nullableStringAdapter.fromJson(reader)
                9 -> deletedAt = nullableStringAdapter.fromJson(reader)
                10 -> updatedAt = nullableStringAdapter.fromJson(reader)
                11 -> createdById = nullableStringAdapter.fromJson(reader)
                12 -> deletedById = nullableStringAdapter.fromJson(reader)
                13 -> updatedById = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown property is skipped together with its value, so extra server
                    // fields do not break the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required value that is still null here was never in the object. For example, JSON
        // without "order" throws a missingProperty error that names "order".
        return CustomAttributeMappingEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            attributeDefinitionId = attributeDefinitionId
                ?: throw Util.missingProperty("attributeDefinitionId", "attributeDefinitionId", reader),
            mappedItemType = mappedItemType ?: throw Util.missingProperty("mappedItemType", "mappedItemType", reader),
            mappedItemId = mappedItemId ?: throw Util.missingProperty("mappedItemId", "mappedItemId", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            isRequired = isRequired ?: throw Util.missingProperty("isRequired", "isRequired", reader),
            permittedActions = permittedActions,
            permittedAttributes = permittedAttributes,
            createdAt = createdAt,
            deletedAt = deletedAt,
            updatedAt = updatedAt,
            createdById = createdById,
            deletedById = deletedById,
            updatedById = updatedById,
        )
    }

    /**
     * Null is refused rather than written; wrapping the adapter with nullSafe() writes a JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value: CustomAttributeMappingEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("attributeDefinitionId")
        stringAdapter.toJson(writer, value.attributeDefinitionId)
        writer.name("mappedItemType")
        mappedItemTypeAdapter.toJson(writer, value.mappedItemType)
        writer.name("mappedItemId")
        stringAdapter.toJson(writer, value.mappedItemId)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("isRequired")
        booleanAdapter.toJson(writer, value.isRequired)
        writer.name("permittedActions")
        nullableListOfStringAdapter.toJson(writer, value.permittedActions)
        writer.name("permittedAttributes")
        nullableListOfStringAdapter.toJson(writer, value.permittedAttributes)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("deletedAt")
        // With Moshi's default writer (serializeNulls off), a name whose value is null is dropped,
        // so null optional fields leave no key in the output.
        nullableStringAdapter.toJson(writer, value.getDeletedAt())
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("createdById")
        nullableStringAdapter.toJson(writer, value.createdById)
        writer.name("deletedById")
        nullableStringAdapter.toJson(writer, value.deletedById)
        writer.name("updatedById")
        nullableStringAdapter.toJson(writer, value.updatedById)
        writer.endObject()
    }

    /**
     * Fixed text that identifies this adapter in logs and error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CustomAttributeMappingEntity)"
}
