/*
 * Parses and writes Meta as a JSON object of five integer totals, all read through one shared
 * nullable Int adapter. While reading, a bit mask records which keys were seen, and that mask
 * decides how Meta is built. If all five keys appeared, Meta is built directly; otherwise Kotlin's
 * defaults-aware constructor is used, so missing keys fall back to Meta's default values. That
 * constructor is found by reflection on first need and cached in constructorRef for later calls.
 * Writing emits all five keys in declaration order.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {

    private val options: JsonReader.Options = JsonReader.Options.of("totalItems",
            "totalRequiredSignatures",
            "totalSections",
            "totalSignedSignatures",
            "totalUnsignedSignatures")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "totalItems")

    /**
     * Volatile makes a constructor cached by one thread visible to others. If two threads race,
     * both look it up and store equivalent results.
     */
    @Volatile
    private var constructorRef: Constructor<Meta>? = null

    override fun fromJson(reader: JsonReader): Meta {
        var totalItems: Int? = null
        var totalRequiredSignatures: Int? = null
        var totalSections: Int? = null
        var totalSignedSignatures: Int? = null
        var totalUnsignedSignatures: Int? = null
        // Starts with every bit set. Bit i is cleared when the key at options index i is read, so
        // a bit still set means that parameter was absent.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalItems = nullableIntAdapter.fromJson(reader)
                    mask = (mask and (1.inv()))
                }
                1 -> {
                    totalRequiredSignatures = nullableIntAdapter.fromJson(reader)
                    mask = (mask and (2.inv()))
                }
                2 -> {
                    totalSections = nullableIntAdapter.fromJson(reader)
                    mask = (mask and (4.inv()))
                }
                3 -> {
                    totalSignedSignatures = nullableIntAdapter.fromJson(reader)
                    mask = (mask and (8.inv()))
                }
                4 -> {
                    totalUnsignedSignatures = nullableIntAdapter.fromJson(reader)
                    mask = (mask and (16.inv()))
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its low five bits cleared, meaning every key was present. Example: if
        // only totalItems and totalSections arrive, -1 and ~1 and ~4 gives -6, leaving bits 1, 3
        // and 4 set, so those three totals become 0.
        if (mask == -32) {
            return Meta(
                    totalItems,
                    totalRequiredSignatures,
                    totalSections,
                    totalSignedSignatures,
                    totalUnsignedSignatures
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the mask of missing fields
            val localConstructor: Constructor<Meta>? = constructorRef
            val localConstructor1: Constructor<Meta>
            if (localConstructor == null) {
                // Kotlin's defaults constructor takes the five values, an int mask whose set bits
                // select each parameter's default, and a marker parameter. Mask bits above the
                // fifth are not consulted.
                localConstructor1 = Meta::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor1
            } else {
                localConstructor1 = localConstructor
            }
            // The trailing null fills the marker parameter.
            return localConstructor1.newInstance(
                    totalItems,
                    totalRequiredSignatures,
                    totalSections,
                    totalSignedSignatures,
                    totalUnsignedSignatures,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Meta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalItems")
        nullableIntAdapter.toJson(writer, value.totalItems)
        writer.name("totalRequiredSignatures")
        nullableIntAdapter.toJson(writer, value.totalRequiredSignatures)
        writer.name("totalSections")
        nullableIntAdapter.toJson(writer, value.totalSections)
        writer.name("totalSignedSignatures")
        nullableIntAdapter.toJson(writer, value.totalSignedSignatures)
        writer.name("totalUnsignedSignatures")
        nullableIntAdapter.toJson(writer, value.totalUnsignedSignatures)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(26) {
            append("GeneratedJsonAdapter(").append("Meta").append(')')
        }
    }
}
