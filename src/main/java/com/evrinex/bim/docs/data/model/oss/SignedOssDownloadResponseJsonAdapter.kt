/*
 * Converts SignedOssDownloadResponse to and from a JSON object using Moshi. The constructor looks
 * up one delegate adapter per field type. fromJson gathers the five named fields into local
 * nullable variables and builds the object only after the whole object has been read. Only url is
 * required. toJson writes the fields back in a fixed order.
 */
package com.evrinex.bim.docs.data.model.oss

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignedOssDownloadResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignedOssDownloadResponse>() {
  /**
   * The position of each name here is the case number matched in fromJson, so reordering these
   * names would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "url", "size", "sha1",
      "params")

  /**
   * This adapter is shared by status and sha1. The trailing name only labels the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * javaObjectType asks for the boxed Long, so a JSON null can decode as null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "size")

  private val nullableParamsAdapter: JsonAdapter<Params?> = moshi.adapter(Params::class.java,
      emptySet(), "params")

  override fun fromJson(reader: JsonReader): SignedOssDownloadResponse {
    var status: String? = null
    var url: String? = null
    var size: Long? = null
    var sha1: String? = null
    var params: Params? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for url fails right here. An absent url key fails later, when the
        // object is constructed.
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        2 -> size = nullableLongAdapter.fromJson(reader)
        3 -> sha1 = nullableStringAdapter.fromJson(reader)
        4 -> params = nullableParamsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional fields that never appear stay null. For example, {"url":"u"} yields null status,
    // size, sha1 and params.
    return SignedOssDownloadResponse(
        status = status,
        url = url ?: throw Util.missingProperty("url", "url", reader),
        size = size,
        sha1 = sha1,
        params = params
    )
  }

  override fun toJson(writer: JsonWriter, value: SignedOssDownloadResponse?) {
    // This adapter never writes a top-level null. Callers must wrap it with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("size")
    nullableLongAdapter.toJson(writer, value.size)
    writer.name("sha1")
    nullableStringAdapter.toJson(writer, value.sha1)
    writer.name("params")
    nullableParamsAdapter.toJson(writer, value.params)
    writer.endObject()
  }

  /**
   * 47 is only an initial capacity hint for the builder.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("SignedOssDownloadResponse").append(')')
  }
}
