/*
 * Reads and writes SyncSubmittalsMetadataActionData as a JSON object with a single projectId key.
 * fromJson keeps projectId and skips unknown names with their values. It builds the object only
 * after endObject. toJson writes the one key.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SyncSubmittalsMetadataActionDataJsonAdapter(moshi: Moshi) : JsonAdapter<SyncSubmittalsMetadataActionData>() {
   private val options: JsonReader.Options = JsonReader.Options.of("projectId")
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "projectId")

   override fun fromJson(reader: JsonReader): SyncSubmittalsMetadataActionData {
      var projectId: String? = null

      reader.beginObject()

      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // A later duplicate projectId overwrites an earlier one, while a JSON null throws
            // instead of leaving it unset.
            0 -> projectId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("projectId", "projectId", reader)
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }

      reader.endObject()

      // This runs after the whole object is consumed, so an absent key is reported only here,
      // through missingProperty.
      return SyncSubmittalsMetadataActionData(
            projectId = projectId
                    ?: throw Util.missingProperty("projectId", "projectId", reader)
      )
   }

   override fun toJson(writer: JsonWriter, value: SyncSubmittalsMetadataActionData?) {
      // Null input throws; callers that must write nulls wrap this adapter with nullSafe.
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("projectId")
      stringAdapter.toJson(writer, value.projectId)
      writer.endObject()
   }

   override fun toString(): String {
      return "GeneratedJsonAdapter(" + "SyncSubmittalsMetadataActionData" + ")"
   }
}
