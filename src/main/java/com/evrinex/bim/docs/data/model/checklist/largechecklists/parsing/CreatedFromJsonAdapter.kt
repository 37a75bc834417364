/*
 * Reads and writes a CreatedFrom as a JSON object with two optional string keys, "id" and "type",
 * and uses one shared nullable String adapter for both. fromJson records in a bit mask which keys
 * actually appeared. When both appear it calls the plain constructor; otherwise it calls the
 * mask-taking constructor, found by reflection once and kept in constructorRef. toJson always
 * writes both keys in the order id, type.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CreatedFromJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreatedFrom>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "type"	)
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
	  emptySet(), "id")

  // Cached synthetic constructor that applies default values for properties absent from the JSON.
  @Volatile
  private var constructorRef: Constructor<CreatedFrom>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CreatedFrom").append(')') }

  override fun fromJson(reader: JsonReader): CreatedFrom {
    var id: String? = null
    var type: String? = null

   // All bits start set. Bit 0 is cleared when "id" is read and bit 1 when "type" is read, even if
   // the JSON value is null, so an explicit null is passed through while a missing key keeps its
   // bit set.
   var mask0 = -1
    reader.beginObject()
       while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
      -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      0 -> {
          id = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
      1 -> {
          type = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -4, the value left once both bits are cleared. For example, if only "id" is
    // present the mask is -1 and ~1 = -2, which fails this test and takes the mask path with bit 1
    // still set.
    if (mask0 == 0xfffffffc.toInt()) {
      return CreatedFrom(
          id = id,
          type = type)
    } else {
      val localConstructor: Constructor<CreatedFrom> = this.constructorRef ?:
          CreatedFrom::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          id, type,
          mask0,
          /*DefaultConstructorMarker*/null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CreatedFrom?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    this.nullableStringAdapter.toJson(writer, value.id)

    writer.name("type")
    this.nullableStringAdapter.toJson(writer, value.type)

    writer.endObject()
  }
}
