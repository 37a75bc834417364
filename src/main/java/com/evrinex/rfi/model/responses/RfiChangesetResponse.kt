/*
 * Describes one change event on an RFI, decoded by Moshi. Each public getter looks up the Change
 * for its property-name constant and returns that change as an [old, new] pair. Text properties
 * give a pair of strings, and coReviewers and distributionList give a pair of string lists.
 */
package com.evrinex.rfi.model.responses

import com.squareup.moshi.Json

data class RfiChangesetResponse(@Json(name = "id") val id: String?,
                                @Json(name = "changedModelId") val changedModelId: String? = null,
                                @Json(name = "event") val event: String?,
                                @Json(name = "createdBy") val createdBy: String?,
                                @Json(name = "createdAt") val createdAt: String?,
                                @Json(name = "changes") private val changes: List<Change>?) {

    companion object {
        const val ASSIGNED_TO_TYPE = "assignedToType"
        const val TITLE = "title"
        const val ANSWER = "answer"
        const val LOCATION = "location"
        const val ASSIGNED_TO = "assignedTo"
        const val DUE_DATE = "dueDate"
        const val QUESTION = "question"
        const val STATUS = "status"
        const val COREVIEWERS = "coReviewers"
        const val REVIEWER = "reviewer"
        const val DISTRIBUTION_LIST = "distributionList"
        const val SUGGESTED_ANSWER = "suggestedAnswer"
        const val OFFICIAL_RESPONSE = "officialResponse"
        const val CUSTOM_IDENTIFIER = "customIdentifier"
    }

    /**
     * newValue and oldValue are typed Any? because the same Change shape carries both text and
     * list properties.
     */
    data class Change(
            @Json(name = "propertyName") val propertyName: String?,
            @Json(name = "newValue") val newValue: Any?,
            @Json(name = "oldValue") val oldValue: Any?)

    private fun findStringValues(propertyName: String): List<String?>? = (
            findChange(propertyName)?.let {
                /**
                 * A null value also passes the is String? check, so a change from null to "X"
                 * yields [null, "X"]. A number or a list on either side makes the whole result
                 * null.
                 */
                if(it.oldValue is String?
                        && it.newValue is String?) {
                    listOf(it.oldValue, it.newValue)
                } else {
                    null
                }
            })

    /**
     * Both sides are cast as they stand, and a null side stays null in the pair.
     */
    private fun findListValues(propertyName: String): List<List<String>?>?
            = findChange(propertyName)?.let { listOf(it.oldValue as List<String>?, it.newValue as List<String>?) }

    /**
     * Only the first entry with this name counts. A null changes list gives null.
     */
    private fun findChange(propertyName: String): Change?
            = changes?.firstOrNull { it?.propertyName == propertyName}

    /**
     * Each getter repeats the lookup and scans changes again on every access.
     */
    val answer: List<String?>? get() = findStringValues(ANSWER)
    val assignedTo: List<String?>? get() = findStringValues(ASSIGNED_TO)
    val coReviewers: List<List<String>?>? get() = findListValues(COREVIEWERS)
    val customIdentifier: List<String?>? get() = findStringValues(CUSTOM_IDENTIFIER)
    val distributionList: List<List<String>?>? get() = findListValues(DISTRIBUTION_LIST)
    val dueDate: List<String?>? get() = findStringValues(DUE_DATE)
    val location: List<String?>? get() = findStringValues(LOCATION)
    val officialResponse: List<String?>? get() = findStringValues(OFFICIAL_RESPONSE)
    val question: List<String?>? get() = findStringValues(QUESTION)
    val status: List<String?>? get() = findStringValues(STATUS)
    val suggestedAnswer: List<String?>? get() = findStringValues(SUGGESTED_ANSWER)
    val title: List<String?>? get() = findStringValues(TITLE)
}
