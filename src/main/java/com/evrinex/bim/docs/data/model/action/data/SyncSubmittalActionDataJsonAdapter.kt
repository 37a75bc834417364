/*
 * Converts SyncSubmittalActionData to and from JSON and keeps the Kotlin defaults for pageSize and
 * offset when those keys are absent. fromJson records in a bit mask which defaulted parameters it
 * read. If it read both, it calls the constructor directly. Otherwise it calls the synthetic
 * defaults constructor by reflection and caches that constructor. toJson writes all three fields.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "deprecation")
class SyncSubmittalActionDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SyncSubmittalActionData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("containerId", "pageSize",
      "offset")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "containerId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pageSize")

  /**
   * Caches the reflective constructor. Volatile makes a value stored by one thread visible to
   * others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SyncSubmittalActionData>? = null

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("SyncSubmittalActionData").append(')')
  }

  override fun fromJson(reader: JsonReader): SyncSubmittalActionData {
    reader.beginObject()
    var containerId: String? = null
    // The 0 values are placeholders. When a key is absent its mask bit stays set, and the
    // constructor uses the declared default instead.
    var pageSize: Int? = 0
    var offset: Int? = 0
    // Every bit starts set; bit 1 stands for pageSize and bit 2 for offset, and each is cleared
    // when its key is read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> containerId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("containerId", "containerId", reader)
        1 -> {
          pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
              "pageSize", reader)
          // Clears bit 1, for example -1 and 2.inv() gives -3.
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
              reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, so this holds only when both were read; if only
    // pageSize was read the mask is -3 and the reflective path runs.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SyncSubmittalActionData(
          containerId = containerId ?: throw Util.missingProperty("containerId", "containerId",
              reader),
          pageSize = pageSize!!,
          offset = offset!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
      val localConstructor: Constructor<SyncSubmittalActionData> = this.constructorRef ?:
      SyncSubmittalActionData::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
          Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // The arguments follow the synthetic constructor's order: the three properties, the mask
      // choosing which to default, and null for the marker. For example, mask -5 (only offset
      // read) keeps offset and sets pageSize to 200.
      return localConstructor.newInstance(containerId ?: throw
          Util.missingProperty("containerId", "containerId", reader), pageSize, offset, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SyncSubmittalActionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("containerId")
    stringAdapter.toJson(writer, value_.containerId)
    writer.name("pageSize")
    intAdapter.toJson(writer, value_.pageSize)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.endObject()
  }
}
