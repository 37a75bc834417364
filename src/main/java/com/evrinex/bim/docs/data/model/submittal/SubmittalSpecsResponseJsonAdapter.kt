/*
 * Converts a SubmittalSpecsResponse to and from a JSON object whose "results" key holds the spec
 * collection and whose "meta" key holds pagination data. The constructor builds the key table and
 * the two nested adapters once from the given Moshi. fromJson matches each key by its position in
 * that table and passes the value to the matching nested adapter. toJson writes both keys back in
 * a fixed order. Both fields are required, so a null or absent value makes reading fail.
 */
package com.evrinex.bim.docs.data.model.submittal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [SubmittalSpecsResponse].
 */
@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "RedundantUnitReturnType", "LocalVariableName", "RedundantSetter", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class SubmittalSpecsResponseJsonAdapter : JsonAdapter<SubmittalSpecsResponse> {
  /**
   * selectName returns a key's position in this table, so its order ("results" = 0, "meta" = 1)
   * must match the when branches in fromJson.
   */
  private val options: JsonReader.Options

  private val collectionOfSubmittalSpecEntityAdapter: JsonAdapter<Collection<SubmittalSpecEntity>>

  private val paginationMetaWrapperAdapter: JsonAdapter<PaginationMetaWrapper>

  public constructor(moshi: Moshi) {
    this.options = JsonReader.Options.of("results", "meta")
    this.collectionOfSubmittalSpecEntityAdapter =
        moshi.adapter(Types.newParameterizedType(Collection::class.java, SubmittalSpecEntity::class.java),
        emptySet(), "specs")
    this.paginationMetaWrapperAdapter = moshi.adapter(PaginationMetaWrapper::class.java, emptySet(),
        "meta")
  }

  /**
   * Keys may come in any order, and a repeated key overwrites the earlier value; for example
   * {"meta":{...},"results":[],"x":1} sets meta, sets specs to an empty collection, skips x and
   * succeeds.
   */
  public override fun fromJson(reader: JsonReader): SubmittalSpecsResponse {
    var specs: Collection<SubmittalSpecEntity>? = null
    var meta: PaginationMetaWrapper? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here at once, while a key that is missing altogether
          // is only caught after the loop.
          specs = collectionOfSubmittalSpecEntityAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("specs", "results", reader)
        }
        1 -> {
          meta = paginationMetaWrapperAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("meta", "meta", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, even a nested object or array, so the loop resumes at
          // the next key.
          reader.skipValue()
        }
      }
    }
    // The object is closed before the required-field checks, so a missing key is reported only
    // after every key has been seen.
    reader.endObject()
    return SubmittalSpecsResponse(
        specs = specs ?: throw Util.missingProperty("specs", "results", reader),
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
    )
  }

  /**
   * Writes "results" before "meta"; a null response is refused instead of being written.
   */
  public override fun toJson(writer: JsonWriter, value_: SubmittalSpecsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    collectionOfSubmittalSpecEntityAdapter.toJson(writer, value_.specs)
    writer.name("meta")
    paginationMetaWrapperAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SubmittalSpecsResponse").append(')')
  }
}
