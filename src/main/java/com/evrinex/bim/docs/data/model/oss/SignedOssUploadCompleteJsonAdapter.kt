/*
 * Reads and writes SignedOssUploadComplete as a JSON object with one required uploadKey string.
 * fromJson walks every name, keeps uploadKey and skips unknown names with their values. After the
 * loop it fails if the key never appeared. toJson writes the single field.
 */
package com.evrinex.bim.docs.data.model.oss

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignedOssUploadCompleteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignedOssUploadComplete>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uploadKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uploadKey")

  override fun fromJson(reader: JsonReader): SignedOssUploadComplete {
    var uploadKey: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws immediately. If the key appears twice, the later value wins.
        0 -> uploadKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadKey",
            "uploadKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key fails only here, after the whole object has been consumed. For example,
    // {"other":1} throws missingProperty.
    return SignedOssUploadComplete(
        uploadKey = uploadKey ?: throw Util.missingProperty("uploadKey", "uploadKey", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SignedOssUploadComplete?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uploadKey")
    stringAdapter.toJson(writer, value.uploadKey)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("SignedOssUploadComplete").append(')')
  }
}
