/*
 * Reads and writes SyncSubmittalsSpecsActionData as a JSON object with projectId, containerId and
 * pageSize. fromJson decodes each known name with the string or int delegate and skips unknown
 * ones. A null value throws unexpectedNull, and a missing id throws missingProperty after
 * endObject. A mask tracks whether pageSize appeared, which picks between the public constructor
 * and a reflective one that applies the default of 200.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SyncSubmittalsSpecsActionDataJsonAdapter(moshi: Moshi) : JsonAdapter<SyncSubmittalsSpecsActionData>() {
   /**
    * Cached after the first lookup on the default path. Racing first calls may each store an equal
    * constructor.
    */
   @Volatile
   private var constructorRef: Constructor<SyncSubmittalsSpecsActionData>? = null
   private val options: JsonReader.Options = JsonReader.Options.of("projectId", "containerId", "pageSize")
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "projectId")
   private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pageSize")

   override fun fromJson(reader: JsonReader): SyncSubmittalsSpecsActionData {
      // Passed as 0 when the key is absent; the mask then tells the constructor to use 200
      // instead.
      var pageSize: Int = 0
      reader.beginObject()
      // Bit 2 stays set while pageSize is absent, so the synthetic constructor applies its default.
      var mask = -1
      var projectId: String? = null
      var containerId: String? = null

      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> projectId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("projectId", "projectId", reader)
            1 -> containerId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("containerId", "containerId", reader)
            2 -> {
               pageSize = intAdapter.fromJson(reader)
                       ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
               // Example: -1 with bit 2 cleared is -5, which matches the check below.
               mask = mask and 0x4.inv()
            }
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }

      reader.endObject()

      // Holds only when pageSize was present. For
      // {"projectId":"p","containerId":"c","pageSize":50} the mask is -5, so pageSize is 50.
      if (mask == 0x4.inv()) {
         return SyncSubmittalsSpecsActionData(
               projectId = projectId
                       ?: throw Util.missingProperty("projectId", "projectId", reader),
               containerId = containerId
                       ?: throw Util.missingProperty("containerId", "containerId", reader),
               pageSize = pageSize
         )
      }

      // The parameter list mirrors the constructor: the three fields, an int mask, and the marker
      // type.
      val localConstructor = constructorRef
              ?: SyncSubmittalsSpecsActionData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
              ).also { constructorRef = it }

      // Example: for {"projectId":"p","containerId":"c"} the mask stays -1, so the result has
      // pageSize 200.
      return localConstructor.newInstance(
            projectId
                    ?: throw Util.missingProperty("projectId", "projectId", reader),
            containerId
                    ?: throw Util.missingProperty("containerId", "containerId", reader),
            pageSize,
            mask,
            null
      )
   }

   override fun toJson(writer: JsonWriter, value: SyncSubmittalsSpecsActionData?) {
      // Writing a null value throws rather than emitting JSON null.
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      // All three keys are written in a fixed order, with pageSize included even when it is 200.
      writer.beginObject()
      writer.name("projectId")
      stringAdapter.toJson(writer, value.projectId)
      writer.name("containerId")
      stringAdapter.toJson(writer, value.containerId)
      writer.name("pageSize")
      intAdapter.toJson(writer, value.pageSize)
      writer.endObject()
   }

   override fun toString(): String {
      return "GeneratedJsonAdapter(" + "SyncSubmittalsSpecsActionData" + ")"
   }
}
