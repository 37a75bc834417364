package com.evrinex.bim.docs.data.model.checklist

/**
 * The issue template of a checklist item: what an issue created from the item is filled with
 * (title, description, type, subtype, assignee, owner, root cause) and whether it is created
 * automatically. Stored in the checklist_issue_metadata table, one row per container, checklist
 * and item.
 */
open class ChecklistIssueMetadata(
        val containerId: String?,
        val checklistId: String?,
        val itemId: String?,
        val title: String?,
        val description: String?,
        val assigneeId: String?,
        val ownerId: String?,
        val rootCauseId: String?,
        val subTypeId: String?,
        val typeId: String?,
        val autoGenerate: Boolean?,
        val dueDate: String? = null,
        val startDate: String? = null
) {

    val issueTypeId: String?
        get() = typeId

    val issueSubtypeId: String?
        get() = subTypeId

    /** True when the item has an issue template, so a new issue takes its values. */
    fun hasTemplate(): Boolean = !title.isNullOrEmpty() || !description.isNullOrEmpty() ||
            !typeId.isNullOrEmpty() || !subTypeId.isNullOrEmpty() || !assigneeId.isNullOrEmpty() ||
            !ownerId.isNullOrEmpty() || !rootCauseId.isNullOrEmpty()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An is-check rather than a class check, so a ChecklistIssueMetadataEntity equals a plain
        // ChecklistIssueMetadata that holds the same values.
        if (other !is ChecklistIssueMetadata) return false
        // All thirteen fields take part, including the dates that toString leaves out.
        return containerId == other.containerId && checklistId == other.checklistId && itemId == other.itemId &&
                title == other.title && description == other.description && assigneeId == other.assigneeId &&
                ownerId == other.ownerId && rootCauseId == other.rootCauseId && subTypeId == other.subTypeId &&
                typeId == other.typeId && autoGenerate == other.autoGenerate && dueDate == other.dueDate &&
                startDate == other.startDate
    }

    /**
     * Hashes the same thirteen fields that equals compares, which keeps the equals/hashCode
     * contract.
     */
    override fun hashCode(): Int = listOf(containerId, checklistId, itemId, title, description, assigneeId, ownerId,
            rootCauseId, subTypeId, typeId, autoGenerate, dueDate, startDate).hashCode()

    override fun toString(): String = "ChecklistIssueMetadata(containerId=$containerId, checklistId=$checklistId, " +
            "itemId=$itemId, title=$title, typeId=$typeId, subTypeId=$subTypeId, assigneeId=$assigneeId, " +
            "autoGenerate=$autoGenerate)"

    companion object {
        /** The metadata of an item without an issue template. */
        @JvmStatic
        fun empty(): ChecklistIssueMetadata =
                ChecklistIssueMetadata(null, null, null, null, null, null, null, null, null, null, false)
    }
}
