/*
 * Describes the JSON body sent to attach a file to a note, as nested Moshi-mapped classes. The
 * data object holds a type, attributes describing the file, and optional relationships that point
 * to a single note by its type and id.
 */
package com.evrinex.bim.docs.data.model.dailylog.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyLogNoteAttachmentRequest(
    @Json(name = "data")
    val data: Data
) {
    data class Data(
        @Json(name = "type")
        var type: String,
        @Json(name = "attributes")
        var attributes: Attributes,
        @Json(name = "relationships")
        var relationships: Relationships?
    ) {
        data class Attributes(
            @Json(name = "name")
            val name: String?,
            @Json(name = "attachmentType")
            val attachmentType: String?,
            @Json(name = "mimeType")
            var mimeType: String?,
            @Json(name = "uploadStatus")
            var uploadStatus: String?
        )

        data class Relationships(
            @Json(name = "notes")
            val notes: Notes
        ) {
            data class Notes(
                @Json(name = "data")
                val data: NoteData
            ) {
                /**
                 * Both type and id are required and cannot be null.
                 */
                data class NoteData(
                    @Json(name = "type")
                    val type: String,
                    @Json(name = "id")
                    val id: String
                )
            }
        }
    }
}
