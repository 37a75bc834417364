/*
 * Reads and writes Note as a JSON object with one content key. While reading, a bit mask records
 * whether content was seen. If it was, Note is built directly; if not, a reflective constructor
 * that takes the mask applies Note's own default, and that constructor is cached after its first
 * lookup.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NoteJsonAdapter(moshi: Moshi) : JsonAdapter<Note>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<Note>? = null

    override fun fromJson(reader: JsonReader): Note {
        reader.beginObject()
        var content: String? = null
        // All bits start set, which means every parameter takes its default until its key is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2 and marks content as supplied, even when its
                    // JSON value was null.
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means content was present. For input {}, mask0 stays -1, so the else branch passes
        // -1, and bit 0 tells the constructor to use the default.
        return if (mask0 == -2) {
            Note(
                    content
            )
        } else {
            // Because the field is volatile, other threads see a cached constructor; threads that
            // race only repeat the lookup.
            val localConstructor: Constructor<Note> = this.constructorRef ?:
            Note::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                    content,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Note?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Note)"
    }
}
