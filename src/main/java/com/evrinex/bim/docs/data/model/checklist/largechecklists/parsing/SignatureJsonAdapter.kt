/*
 * Converts Signature objects to and from JSON objects with Moshi. Reading walks the object key by
 * key and matches each name against a fixed option list. It stores each value in a local variable
 * through one of four delegate adapters taken from the Moshi instance, and skips unknown keys.
 * Only after the closing brace does it check that id and urn were seen, then it builds the
 * Signature. Writing emits all twenty properties in a fixed order through the same delegates.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignatureJsonAdapter(moshi: Moshi) : JsonAdapter<Signature>() {
    /**
     * The position of a name in this list is the number selectName returns, so this order must
     * stay in step with the when branches in fromJson. Adding a key means appending it here and
     * adding a branch for the new index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isRequired", "definedAt",
        "urn", "index", "requiredBy", "isSigned", "instanceId", "updatedAt", "createdAt",
        "requiredName", "requiredCompany", "signedName", "signedCompany", "submittedBy", "signedAt",
        "deletedAt", "content", "type", "instanceRevision")

    /**
     * Shared by id and urn, which may not be null. The elvis checks in fromJson reject a null
     * result from it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Uses the boxed Boolean class so that null is a possible value; isRequired and isSigned share
     * it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRequired")

    /**
     * Serves every nullable String property, from definedAt through instanceRevision.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "definedAt")

    /**
     * Uses the boxed Int class so that index and instanceId can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "index")

    /**
     * The reader must be positioned at the start of a JSON object, or beginObject throws. The
     * whole object, including unknown keys, is consumed before the method returns.
     */
    override fun fromJson(reader: JsonReader): Signature {
        reader.beginObject()

        // id and urn start as null only to mark them as not seen yet. The checks after endObject
        // rely on that.
        var id: String? = null
        // isRequired and isSigned start at false, so a missing key yields false. An explicit null
        // read on branch 1 or 6 replaces it with null. For example,
        // {"id":"a","urn":"u","isSigned":null} gives isSigned null and isRequired false.
        var isRequired: Boolean? = false
        var definedAt: String? = null
        var urn: String? = null
        var index: Int? = null
        var requiredBy: String? = null
        var isSigned: Boolean? = false
        var instanceId: Int? = null
        var updatedAt: String? = null
        var createdAt: String? = null
        var requiredName: String? = null
        var requiredCompany: String? = null
        var signedName: String? = null
        var signedCompany: String? = null
        var submittedBy: String? = null
        var signedAt: String? = null
        var deletedAt: String? = null
        var content: String? = null
        var type: String? = null
        var instanceRevision: String? = null

        // When a key repeats in the object, it is read again and its last value wins, because each
        // branch simply overwrites the local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for id fails here with unexpectedNull, whereas a missing id
                // fails later with missingProperty. The urn branch below behaves the same way.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> isRequired = nullableBooleanAdapter.fromJson(reader)
                2 -> definedAt = nullableStringAdapter.fromJson(reader)
                3 -> urn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urn",
                    "urn", reader)
                4 -> index = nullableIntAdapter.fromJson(reader)
                5 -> requiredBy = nullableStringAdapter.fromJson(reader)
                6 -> isSigned = nullableBooleanAdapter.fromJson(reader)
                7 -> instanceId = nullableIntAdapter.fromJson(reader)
                8 -> updatedAt = nullableStringAdapter.fromJson(reader)
                9 -> createdAt = nullableStringAdapter.fromJson(reader)
                10 -> requiredName = nullableStringAdapter.fromJson(reader)
                11 -> requiredCompany = nullableStringAdapter.fromJson(reader)
                12 -> signedName = nullableStringAdapter.fromJson(reader)
                13 -> signedCompany = nullableStringAdapter.fromJson(reader)
                14 -> submittedBy = nullableStringAdapter.fromJson(reader)
                15 -> signedAt = nullableStringAdapter.fromJson(reader)
                16 -> deletedAt = nullableStringAdapter.fromJson(reader)
                17 -> content = nullableStringAdapter.fromJson(reader)
                18 -> type = nullableStringAdapter.fromJson(reader)
                19 -> instanceRevision = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, both the name and its whole value, including any nested
                    // object or array, are consumed so that the loop stays aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The required checks come after endObject so that every key has been read first. This is
        // where an absent id or urn is reported.
        reader.endObject()
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (urn == null) throw Util.missingProperty("urn", "urn", reader)
        // Every property is passed by name, so Signature's own false defaults are never used here.
        // The values read above, null included, are kept as they are.
        return Signature(id = id, isRequired = isRequired, definedAt = definedAt, urn = urn,
            index = index, requiredBy = requiredBy, isSigned = isSigned, instanceId = instanceId,
            updatedAt = updatedAt, createdAt = createdAt, requiredName = requiredName,
            requiredCompany = requiredCompany, signedName = signedName,
            signedCompany = signedCompany, submittedBy = submittedBy, signedAt = signedAt,
            deletedAt = deletedAt, content = content, type = type,
            instanceRevision = instanceRevision)
    }

    /**
     * The parameter type allows null only because JsonAdapter declares it that way. A null value
     * is refused here, and wrapping the adapter with nullSafe() is how to accept one.
     */
    override fun toJson(writer: JsonWriter, value_: Signature?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order. Nullable values go to the delegates as
        // null, and the writer's serializeNulls setting decides whether those pairs appear. The
        // Signature type guarantees that id and urn are non-null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("isRequired")
        nullableBooleanAdapter.toJson(writer, value_.isRequired)
        writer.name("definedAt")
        nullableStringAdapter.toJson(writer, value_.definedAt)
        writer.name("urn")
        stringAdapter.toJson(writer, value_.urn)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value_.index)
        writer.name("requiredBy")
        nullableStringAdapter.toJson(writer, value_.requiredBy)
        writer.name("isSigned")
        nullableBooleanAdapter.toJson(writer, value_.isSigned)
        writer.name("instanceId")
        nullableIntAdapter.toJson(writer, value_.instanceId)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("requiredName")
        nullableStringAdapter.toJson(writer, value_.requiredName)
        writer.name("requiredCompany")
        nullableStringAdapter.toJson(writer, value_.requiredCompany)
        writer.name("signedName")
        nullableStringAdapter.toJson(writer, value_.signedName)
        writer.name("signedCompany")
        nullableStringAdapter.toJson(writer, value_.signedCompany)
        writer.name("submittedBy")
        nullableStringAdapter.toJson(writer, value_.submittedBy)
        writer.name("signedAt")
        nullableStringAdapter.toJson(writer, value_.signedAt)
        writer.name("deletedAt")
        nullableStringAdapter.toJson(writer, value_.deletedAt)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("instanceRevision")
        nullableStringAdapter.toJson(writer, value_.instanceRevision)
        writer.endObject()

    }

    /**
     * Identifies this adapter when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Signature)"
    }

}
