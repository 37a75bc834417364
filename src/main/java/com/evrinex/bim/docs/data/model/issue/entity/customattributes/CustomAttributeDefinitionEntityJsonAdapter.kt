/*
 * Converts CustomAttributeDefinitionEntity to and from JSON with Moshi's streaming reader and
 * writer. The constructor asks Moshi for one adapter per value type, and both directions share
 * these adapters. fromJson reads the keys in any order into nullable locals and checks the
 * required fields only after the object is closed. toJson writes all sixteen keys in one fixed
 * order. Five fields are required: id, containerId, title, dataType and isRequiredDefault. Reading
 * fails if any of them is absent or is an explicit null, and the other fields may be missing or
 * null.
 */
package com.evrinex.bim.docs.data.model.issue.entity.customattributes

import com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada.Metadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [CustomAttributeDefinitionEntity].
 */
internal class CustomAttributeDefinitionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CustomAttributeDefinitionEntity>() {
    /**
     * selectName returns a key's position in this list, so the indices 0 to 15 in fromJson must
     * stay in this order. Inserting a name in the middle shifts every branch after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "containerId", "title", "description", "dataType", "metadata", "defaultValue",
            "isRequiredDefault", "permittedActions", "permittedAttributes", "createdAt", "deletedAt",
            "updatedAt", "createdBy", "deletedBy", "updatedBy",
        )

    /**
     * This adapter serves id, containerId and title. The callers turn a null result into an
     * exception, so these fields stay non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id",
    )

    /**
     * This uses the same Java type as stringAdapter but is typed nullable. It reads description,
     * defaultValue and the six timestamp and author fields, where JSON null is allowed.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "description",
    )

    private val customAttributeDataTypeAdapter: JsonAdapter<CustomAttributeType> = moshi.adapter(
        CustomAttributeType::class.java,
        emptySet(), "dataType",
    )

    private val nullableMetadataAdapter: JsonAdapter<Metadata?> = moshi.adapter(
        Metadata::class.java,
        emptySet(), "metadata",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isRequiredDefault",
    )

    /**
     * Types.newParameterizedType makes Moshi resolve an adapter for List<String> rather than a raw
     * List. permittedActions and permittedAttributes share it.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(), "permittedActions",
    )

    override fun fromJson(reader: JsonReader): CustomAttributeDefinitionEntity {
        // Every local starts as null so a key that never appears can be told apart after the loop.
        // If a key appears twice, the later value overwrites the earlier one.
        var id: String? = null
        var containerId: String? = null
        var title: String? = null
        var description: String? = null
        var dataType: CustomAttributeType? = null
        var metadata: Metadata? = null
        var defaultValue: String? = null
        var isRequiredDefault: Boolean? = null
        var permittedActions: List<String>? = null
        var permittedAttributes: List<String>? = null
        var createdAt: String? = null
        var deletedAt: String? = null
        var updatedAt: String? = null
        var createdBy: String? = null
        var deletedBy: String? = null
        var updatedBy: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the list. On
            // -1 the name is not consumed.
            when (reader.selectName(options)) {
                // An explicit null on a required key fails at once with a JsonDataException that
                // names the property and the reader's path. Waiting until the end would report it
                // as missing.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                1 -> containerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "containerId",
                    "containerId",
                    reader,
                )

                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader,
                )

                // Optional keys accept JSON null and simply leave the local as null.
                3 -> description = nullableStringAdapter.fromJson(reader)

                4 -> dataType = customAttributeDataTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "dataType",
                    "dataType",
                    reader,
                )

                5 -> metadata = nullableMetadataAdapter.fromJson(reader)

                6 -> defaultValue = nullableStringAdapter.fromJson(reader)

                7 -> isRequiredDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isRequiredDefault",
                    "isRequiredDefault",
                    reader,
                )

                8 -> permittedActions = nullableListOfStringAdapter.fromJson(reader)

                9 -> permittedAttributes = nullableListOfStringAdapter.fromJson(reader)

                10 -> createdAt = nullableStringAdapter.fromJson(reader)

                11 -> deletedAt = nullableStringAdapter.fromJson(reader)

                12 -> updatedAt = nullableStringAdapter.fromJson(reader)

                13 -> createdBy = nullableStringAdapter.fromJson(reader)

                14 -> deletedBy = nullableStringAdapter.fromJson(reader)

                15 -> updatedBy = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are dropped with their whole value. For example "extra": {"a":
                    // [1, 2]} is skipped as one unit, and the loop goes on with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required checks run, so a missing key is only known
        // after every key has been seen.
        reader.endObject()

        // An absent required key throws a missing-property JsonDataException here. An object with
        // id, title, dataType and isRequiredDefault but no containerId fails, while one without
        // description just gets null.
        return CustomAttributeDefinitionEntity(
            id = id ?: throw Util.missingProperty(
                "id",
                "id", reader,
            ),
            containerId = containerId ?: throw Util.missingProperty(
                "containerId",
                "containerId",
                reader,
            ),
            title = title ?: throw Util.missingProperty(
                "title",
                "title", reader,
            ),
            dataType = dataType ?: throw Util.missingProperty(
                "dataType",
                "dataType",
                reader,
            ),
            description = description,
            metadata = metadata,
            defaultValue = defaultValue,
            isRequiredDefault = isRequiredDefault ?: throw Util.missingProperty(
                "isRequiredDefault",
                "isRequiredDefault", reader,
            ),
            permittedActions = permittedActions,
            permittedAttributes = permittedAttributes,
            createdAt = createdAt,
            deletedAt = deletedAt,
            updatedAt = updatedAt,
            createdBy = createdBy,
            deletedBy = deletedBy,
            updatedBy = updatedBy,
        )
    }

    /**
     * A null value is rejected. Callers that need to write null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CustomAttributeDefinitionEntity?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Optional fields are passed to the nullable adapters even when null. Whether their names
        // show up in the output then depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("containerId")
        stringAdapter.toJson(writer, value.containerId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("dataType")
        customAttributeDataTypeAdapter.toJson(writer, value.dataType)
        writer.name("metadata")
        nullableMetadataAdapter.toJson(writer, value.metadata)
        writer.name("defaultValue")
        nullableStringAdapter.toJson(writer, value.defaultValue)
        writer.name("isRequiredDefault")
        booleanAdapter.toJson(writer, value.isRequiredDefault)
        writer.name("permittedActions")
        nullableListOfStringAdapter.toJson(writer, value.permittedActions)
        writer.name("permittedAttributes")
        nullableListOfStringAdapter.toJson(writer, value.permittedAttributes)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("deletedAt")
        nullableStringAdapter.toJson(writer, value.getDeletedAt())
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("createdBy")
        nullableStringAdapter.toJson(writer, value.createdBy)
        writer.name("deletedBy")
        nullableStringAdapter.toJson(writer, value.deletedBy)
        writer.name("updatedBy")
        nullableStringAdapter.toJson(writer, value.updatedBy)
        writer.endObject()
    }

    /**
     * This label only identifies the adapter in debug output and error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CustomAttributeDefinitionEntity)"
    }
}
