/*
 * Holds the parsed response for a daily log note attachment. It is one "data" resource with a
 * type, an id, attributes describing the file, and relationships that may link it to a note. The
 * Moshi annotations map each JSON key to its property.
 */
package com.evrinex.bim.docs.data.model.dailylog.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyLogNoteAttachmentResponse(
  @Json(name = "data")
  val data: Data,
) {
  /**
   * These fields are var, unlike those of the nested classes, so callers can reassign type, id,
   * attributes or relationships after parsing.
   */
  data class Data(
    @Json(name = "type")
    var type: String,
    @Json(name = "id")
    var id: String,
    @Json(name = "attributes")
    var attributes: Attributes,
    @Json(name = "relationships")
    var relationships: Relationships,
  ) {
    /**
     * Every string attribute defaults to an empty string when the constructor is called without
     * it, but urns has no default and must be passed.
     */
    data class Attributes(
      @Json(name = "name")
      val name: String = "",
      @Json(name = "attachmentType")
      val attachmentType: String = "",
      @Json(name = "mimeType")
      var mimeType: String = "",
      @Json(name = "uploadStatus")
      var uploadStatus: String = "",

      @Json(name = "createdAt")
      val createdAt: String = "",
      @Json(name = "updatedAt")
      val updatedAt: String = "",

      @Json(name = "createdBy")
      val createdBy: String = "",
      @Json(name = "modifiedBy")
      val modifiedBy: String = "",
      @Json(name = "urns")
      val urns: List<Urn>
    ) {
      /**
       * Each entry pairs an urn string with its type, and neither may be null.
       */
      data class Urn(
        @Json(name = "urn")
        val urn: String,
        @Json(name = "type")
        val type: String
      )
    }

    /**
     * notes is nullable, so an attachment may have no linked note, and callers must check it
     * before reading notes.data.
     */
    data class Relationships(
      @Json(name = "notes")
      val notes: Notes?,
    ) {
      data class Notes(
        @Json(name = "data")
        val data: NoteData,
      ) {
        data class NoteData(
          @Json(name = "type")
          val type: String,
          @Json(name = "id")
          val id: String,
        )
      }
    }
  }
}
