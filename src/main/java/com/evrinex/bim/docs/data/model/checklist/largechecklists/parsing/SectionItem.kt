/*
 * Holds one checklist section item decoded from JSON, with every property nullable so that absent
 * or null keys become null instead of failing the parse. It also keeps a private answers string
 * that is outside the constructor and can only be filled after construction, through setAnswers.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi finds this type's adapter by its class name,
 * SectionItemJsonAdapter, in the same package.
 */
@JsonClass(generateAdapter = true)
data class SectionItem(
        @Json(name = "answer")
        val answer: Any?,
        @Json(name = "id")
        val id: String?,
        @Json(name = "index")
        val index: Int?,
        @Json(name = "instanceSectionId")
        val instanceSectionId: String?,
        @Json(name = "instructions")
        val instructions: List<Instruction?>?,
        @Json(name = "isRequired")
        val isRequired: Boolean?,
        @Json(name = "issuesIds")
        val issuesIds: List<String>?,
        @Json(name = "itemId")
        val itemId: Int?,
        @Json(name = "itemVersionId")
        val itemVersionId: Int?,
        @Json(name = "modifiedBy")
        val modifiedBy: String?,
        @Json(name = "note")
        val note: Note?,
        @Json(name = "instanceItemDocAttachments")
        val instanceItemDocAttachments: List<InstanceItemDocAttachments>?,
        @Json(name = "number")
        val number: Int?,
        @Json(name = "permittedActions")
        val permittedActions: List<String>?,
        @Json(name = "permittedAttributes")
        val permittedAttributes: List<String>?,
        @Json(name = "responseType")
        val responseType: ResponseType?,
        @Json(name = "templateItemId")
        val templateItemId: Int?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "updatedAt")
        val updatedAt: String?,
        @Json(name = "urn")
        val urn: String?,
        @Json(name = "value")
        val value: String?
) {
        // Declared in the body rather than the constructor, so equals, hashCode, toString and copy
        // ignore it, and a copied item starts with null here.
        private var answers: String? = null
        
        // Moshi's Any adapter reads JSON numbers as Double, so an answer of 3 yields "3.0". A null
        // answer yields null.
        fun getAnswerString() = answer?.toString()

        fun setAnswers(answers: String?) {
                this.answers = answers
        }
}
