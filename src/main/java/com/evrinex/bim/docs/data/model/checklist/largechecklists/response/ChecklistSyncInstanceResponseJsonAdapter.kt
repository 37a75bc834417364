/*
 * Converts ChecklistSyncInstanceResponse to and from a JSON object with four members: jsonapi,
 * meta, links and data. Each member is handed to a Moshi adapter for its own type. Reading stores
 * each member in a nullable local and builds the response only after the object closes, so the
 * order of members in the input does not matter. Writing emits the four members in a fixed order,
 * and the Moshi instance passed in must be able to supply adapters for Jsonapi, Meta, Links and
 * Data.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.response

import com.evrinex.bim.docs.data.model.checklist.largechecklists.Data
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Links
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Meta
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Jsonapi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChecklistSyncInstanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChecklistSyncInstanceResponse>() {
  /**
   * The position of each name here is the number selectName returns, so the branches in fromJson
   * must match this order: "jsonapi" is 0 and "data" is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("jsonapi", "meta", "links", "data")

  private val jsonapiAdapter: JsonAdapter<Jsonapi> = moshi.adapter(Jsonapi::class.java, emptySet(),
      "jsonapi")

  private val metaAdapter: JsonAdapter<Meta> = moshi.adapter(Meta::class.java, emptySet(), "meta")

  private val linksAdapter: JsonAdapter<Links> = moshi.adapter(Links::class.java, emptySet(),
      "links")

  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")

  /**
   * A member that is present with a JSON null fails at once through unexpectedNull, while a
   * missing member fails only after endObject through missingProperty. If a name appears twice,
   * the later value replaces the earlier one.
   */
  override fun fromJson(reader: JsonReader): ChecklistSyncInstanceResponse {
    var jsonapi: Jsonapi? = null
    var meta: Meta? = null
    var links: Links? = null
    var data: Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> jsonapi = jsonapiAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonapi",
            "jsonapi", reader)
        1 -> meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta",
            reader)
        2 -> links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links",
            reader)
        // The first argument, "data_", is the Kotlin property name reported in the error, and the
        // second is the JSON name.
        3 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Names not listed in options give -1, and skipping both the name and its value lets
          // extra members pass without an error.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChecklistSyncInstanceResponse(
        jsonapi = jsonapi ?: throw Util.missingProperty("jsonapi", "jsonapi", reader),
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
        links = links ?: throw Util.missingProperty("links", "links", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChecklistSyncInstanceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Members are always written in the order jsonapi, meta, links, data, whatever order they were
    // read in.
    writer.beginObject()
    writer.name("jsonapi")
    jsonapiAdapter.toJson(writer, value_.jsonapi)
    writer.name("meta")
    metaAdapter.toJson(writer, value_.meta)
    writer.name("links")
    linksAdapter.toJson(writer, value_.links)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * The capacity of 51 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 29 for
   * the class name and 1 for ")".
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("ChecklistSyncInstanceResponse").append(')')
  }
}
