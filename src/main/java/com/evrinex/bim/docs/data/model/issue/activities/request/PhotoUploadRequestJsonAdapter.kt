/*
 * Converts a PhotoUploadRequest to and from the nested JSON shape
 * {"jsonapi":{"version"},"data":{"type","relationships":{"extension":{"data":{"files":[...]}}}}}.
 * fromJson reads the whole document into maps and lists with readJsonValue and then walks them by
 * key. toJson streams the same structure directly with begin and end calls. The Kotlin property
 * jsonApi is spelled "jsonapi" in JSON in both directions.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [PhotoUploadRequest]; it writes the nested parts itself, so they need no
 * adapters of their own.
 */
internal class PhotoUploadRequestJsonAdapter(
    @Suppress("UNUSED_PARAMETER") moshi: Moshi
) : JsonAdapter<PhotoUploadRequest>() {

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): PhotoUploadRequest {
    // Reading the entire value first lets the code look up keys in any order, whatever order they
    // arrive in.
    val root = reader.readJsonValue() as Map<String, Any?>
    val data = root["data"] as Map<String, Any?>
    val extension = ((data["relationships"] as Map<String, Any?>)["extension"] as Map<String, Any?>)
    val files = ((extension["data"] as Map<String, Any?>)["files"] as List<Map<String, Any?>>).map {
      Files(folderUrn = it["folderUrn"] as String, name = it["name"] as String, urn = it["urn"] as String)
    }
    // A missing jsonapi object or version falls back to "1.0", and a missing type falls back to
    // "items", the same defaults the data classes declare; the data, relationships, extension and
    // files levels and each file's three strings have no fallback.
    return PhotoUploadRequest(
        jsonApi = JsonApi((root["jsonapi"] as Map<String, Any?>?)?.get("version") as String? ?: "1.0"),
        data = Data1(type = data["type"] as String? ?: "items",
            relationships = Relationships(Extension(Data2(files)))))
  }

  override fun toJson(writer: JsonWriter, value: PhotoUploadRequest?) {
    // Null is rejected here, so this adapter on its own cannot write a nullable property.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jsonapi").beginObject().name("version").value(value.jsonApi.version).endObject()
    writer.name("data").beginObject()
    writer.name("type").value(value.data.type)
    writer.name("relationships").beginObject()
    writer.name("extension").beginObject()
    writer.name("data").beginObject()
    writer.name("files").beginArray()
    // Files are written in list order; an empty list gives "files":[].
    for (file in value.data.relationships.extension.data.files) {
      writer.beginObject()
      writer.name("folderUrn").value(file.folderUrn)
      writer.name("name").value(file.name)
      writer.name("urn").value(file.urn)
      writer.endObject()
    }
    writer.endArray()
    // Innermost first, these four calls close the extension data, extension, relationships and
    // data objects opened above; the next call closes the root.
    writer.endObject().endObject().endObject().endObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PhotoUploadRequest)"
}
