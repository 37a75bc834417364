/*
 * Converts PutOssObjectResponse to and from a JSON object with seven keys. fromJson walks the
 * object once and maps each recognised key, by its index in options, to a local. It skips other
 * keys and builds the response from whatever it saw, leaving the rest null. toJson writes the keys
 * in a fixed order. A nullable String adapter serves six fields and a nullable Long adapter serves
 * size; both are fetched from Moshi once, at construction.
 */
package com.evrinex.bim.docs.data.model.oss

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @see PutOssObjectResponse
 */
internal class PutOssObjectResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PutOssObjectResponse>() {
  /**
   * Indexes 0 to 6 must line up with the fromJson branches; a new key needs an entry here and a
   * new branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bucketKey", "objectId", "objectKey", "sha1",
      "size", "contentType", "location")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bucketKey")

  /**
   * javaObjectType asks for the boxed Long, so a JSON null becomes Kotlin null instead of failing
   * as a primitive would.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "size")

  override fun fromJson(reader: JsonReader): PutOssObjectResponse {
    var bucketKey: String? = null
    var objectId: String? = null
    var objectKey: String? = null
    var sha1: String? = null
    var size: Long? = null
    var contentType: String? = null
    var location: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bucketKey = nullableStringAdapter.fromJson(reader)
        1 -> objectId = nullableStringAdapter.fromJson(reader)
        2 -> objectKey = nullableStringAdapter.fromJson(reader)
        3 -> sha1 = nullableStringAdapter.fromJson(reader)
        // A whole number such as 1048576 parses, while a fractional value such as 1.5 throws a
        // JsonDataException.
        4 -> size = nullableLongAdapter.fromJson(reader)
        5 -> contentType = nullableStringAdapter.fromJson(reader)
        6 -> location = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PutOssObjectResponse(
        bucketKey = bucketKey,
        objectId = objectId,
        objectKey = objectKey,
        sha1 = sha1,
        size = size,
        contentType = contentType,
        location = location
    )
  }

  override fun toJson(writer: JsonWriter, value: PutOssObjectResponse?) {
    if (value == null) {
      // Only non-null values are accepted here.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bucketKey")
    nullableStringAdapter.toJson(writer, value.bucketKey)
    writer.name("objectId")
    nullableStringAdapter.toJson(writer, value.objectId)
    writer.name("objectKey")
    nullableStringAdapter.toJson(writer, value.objectKey)
    writer.name("sha1")
    nullableStringAdapter.toJson(writer, value.sha1)
    writer.name("size")
    nullableLongAdapter.toJson(writer, value.size)
    writer.name("contentType")
    nullableStringAdapter.toJson(writer, value.contentType)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value.location)
    writer.endObject()
  }

  /**
   * The capacity of 42 is exactly the text length: 21 for the prefix, 20 for the class name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("PutOssObjectResponse").append(')')
  }
}
