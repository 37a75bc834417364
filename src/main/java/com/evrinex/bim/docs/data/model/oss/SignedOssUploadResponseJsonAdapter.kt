/*
 * Maps SignedOssUploadResponse to and from JSON with Moshi. It uses a string adapter, a
 * nullable-string adapter and a list-of-strings adapter, resolved once at construction. fromJson
 * stores matched fields in locals, skips unknown names, then requires uploadKey and urls while
 * building the object. toJson writes all four fields in declaration order.
 */
package com.evrinex.bim.docs.data.model.oss

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SignedOssUploadResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignedOssUploadResponse>() {
  /**
   * The index of each name here matches a case in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uploadKey", "uploadExpiration",
      "urlExpiration", "urls")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uploadKey")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uploadExpiration")

  /**
   * newParameterizedType keeps the String element type, so Moshi supplies an adapter for a list of
   * strings rather than a raw list.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "urls")

  override fun fromJson(reader: JsonReader): SignedOssUploadResponse {
    var uploadKey: String? = null
    var uploadExpiration: String? = null
    var urlExpiration: String? = null
    var urls: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uploadKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadKey",
            "uploadKey", reader)
        1 -> uploadExpiration = nullableStringAdapter.fromJson(reader)
        2 -> urlExpiration = nullableStringAdapter.fromJson(reader)
        // An empty array is accepted. Only a null value or a missing key is rejected.
        3 -> urls = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urls", "urls",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in order: a missing uploadKey is reported before a missing urls.
    return SignedOssUploadResponse(
        uploadKey = uploadKey ?: throw Util.missingProperty("uploadKey", "uploadKey", reader),
        uploadExpiration = uploadExpiration,
        urlExpiration = urlExpiration,
        urls = urls ?: throw Util.missingProperty("urls", "urls", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SignedOssUploadResponse?) {
    // Null input is rejected here; nullable values must go through nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uploadKey")
    stringAdapter.toJson(writer, value.uploadKey)
    writer.name("uploadExpiration")
    nullableStringAdapter.toJson(writer, value.uploadExpiration)
    writer.name("urlExpiration")
    nullableStringAdapter.toJson(writer, value.urlExpiration)
    writer.name("urls")
    listOfStringAdapter.toJson(writer, value.urls)
    writer.endObject()
  }

  /**
   * 45 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("SignedOssUploadResponse").append(')')
  }
}
