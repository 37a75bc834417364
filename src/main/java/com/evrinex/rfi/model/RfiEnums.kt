package com.evrinex.rfi.model

/**
 * Statuses an RFI may hold or be moved to (the same values as the app's RfiStatus).
 */
enum class PermittedStatusType(val value: String) {
    /**
     * value is the server's spelling. Lookups compare against these strings, not the constant
     * names.
     */
    DRAFT("draft"), OPEN("open"), ANSWERED("answered"), SUBMITTED("submitted"),
    REJECTED("rejected"), CLOSED("closed"), VOID("void");

    companion object {
        /** The status with exactly this server value, or null. */
        @JvmStatic
        fun fromValue(value: String?): PermittedStatusType? = values().firstOrNull { it.value == value }

        /** Like [fromValue], ignoring case and surrounding blanks. */
        @JvmStatic
        fun fromString(value: String?): PermittedStatusType? =
            value?.trim()?.let { v -> values().firstOrNull { it.value.equals(v, ignoreCase = true) } }
    }
}

/**
 * The user's role in the project's RFI tool (users/me "user.role").
 */
enum class UserRole(val value: String) {
    ADMIN("admin"), USER("user");

    companion object {
        @JvmStatic
        fun fromValue(value: String): UserRole? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}

/**
 * The kind of RFI workflow of the project (users/me "workflow.type").
 */
enum class WorkflowKind(val value: String) {
    SINGLE_REVIEWER("single_reviewer"), MULTIPLE_REVIEWERS("multiple_reviewers");

    companion object {
        @JvmStatic
        fun fromValue(value: String): WorkflowKind? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}

/**
 * The user's roles in the RFI workflow (users/me "workflow.roles").
 */
enum class WorkflowRole(val value: String) {
    CREATOR("creator"), MANAGER("manager"), REVIEWER("reviewer"), CO_REVIEWER("co_reviewer"), WATCHER("watcher");

    companion object {
        @JvmStatic
        fun fromValue(value: String): WorkflowRole? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
