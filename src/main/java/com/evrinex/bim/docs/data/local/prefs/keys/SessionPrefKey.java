/*
 * Names the preferences that PreferenceAccessor routes to UserPrefs, the app's default
 * SharedPreferences, each by an Android string resource id only. Unlike RemotePrefKey, no value
 * type is declared, so the getter or setter a caller picks decides how a value is read or written.
 * Token, login, project selection, display, settings and analytics state are kept here.
 */
package com.evrinex.bim.docs.data.local.prefs.keys;

import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

public enum SessionPrefKey implements PrefKey {

    // Authentication
    SESSION_TOKEN(R.string.pref_session_token),
    ACCESS_TOKEN(R.string.pref_access_token),
    REFRESH_TOKEN(R.string.pref_refresh_token),
    SESSION_TOKEN_EXPIRATION(R.string.pref_session_token_expiration),
    ACCESS_TOKEN_EXPIRATION(R.string.pref_access_token_expiration),
    REFRESH_TOKEN_EXPIRATION(R.string.pref_refresh_token_expiration),
    SESSION_EXPIRED(R.string.pref_session_expired),
    IS_USER_LOGGED_IN(R.string.pref_is_user_logged_in),
    LOGGED_IN_USER(R.string.pref_logged_in_user),
    LOGGED_IN_USER_ID(R.string.pref_logged_in_user_id),
    SELECTED_PROJECT_ID(R.string.pref_selected_project_id),
    SELECTED_PROJECT_SCOPE(R.string.pref_selected_project_scope),
    IS_SHOWED_FIRST_OFFLINE_FILE_VIEW_MESSAGE(R.string.pref_is_showed_first_offline_file_view_message),
    /**
     * Deprecated, yet still routed to the user store like any other constant in this enum.
     */
    @Deprecated SHOW_MARKUP_SAVE_WARNING(R.string.pref_show_markup_save_warning),

    /**
     * Uses its own resource id, distinct from the pref_app_version id used by
     * DEPRECATED_APP_VERSION and MigrationPrefKey.APP_VERSION.
     */
    VIEWER_CACHE_APP_VERSION(R.string.pref_viewer_cache_app_version),

    // Main Page
    MAIN_PAGE_SELECTED_ID(R.string.pref_main_page_selected_id),

    // Storage view
    STORAGE_VIEW_LAYOUT_LIST_GRID(R.string.pref_storage_view_format),

    // Settings
    SYNC_USE_CELLULAR_DATA(R.string.pref_key_sync_use_cellular_data),

    // Daily logs
    DAILY_LOGS_WEATHER_TEMPERATURE_UNIT(R.string.pref_daily_logs_weather_temperature_unit),
    DAILY_LOGS_WEATHER_MEASUREMENT_UNIT(R.string.pref_daily_logs_weather_measurement_unit),
    // Preference Migration
    @Deprecated DEPRECATED_APP_VERSION(R.string.pref_app_version),
    @Deprecated DEPRECATED_MIGRATION_FILE_ENTITY_PARENT_FOLDER_TYPE(R.string.pref_migration_file_entity_parent_folder_type),
    @Deprecated DEPRECATED_MIGRATION_FOLDER_DOC_TYPE(R.string.pref_migration_folder_doc_type),
    @Deprecated DEPRECATED_MIGRATION_SHEET_ENTITY_URN(R.string.pref_migration_sheet_entity_urn),
    @Deprecated DEPRECATED_MIGRATION_MARKUP_STATUSES(R.string.pref_migration_markup_statuses),
    @Deprecated DEPRECATED_MIGRATION_SHEET_NAME_NORMAL_FILES(R.string.pref_migration_sheet_name_normal_files),
    @Deprecated DEPRECATED_MIGRATION_ISSUE_SYNC_COUNTER(R.string.pref_migration_issue_sync_counter),
    @Deprecated DEPRECATED_MIGRATION_CHECKLIST_SYNC_COUNTER(R.string.pref_migration_checklist_sync_counter),
    @Deprecated DEPRECATED_MIGRATION_FILTER_DEFAULT_VALUES(R.string.pref_migration_filter_default_values),
    @Deprecated DEPRECATED_MIGRATION_DAILY_LOG_SYNC_COUNTER(R.string.pref_migration_daily_log_sync_counter),
    @Deprecated DEPRECATED_MIGRATION_FILTER_DOCUMENT_LEVEL_SUPPORT(R.string.pref_migration_filter_document_level_support),
    @Deprecated DEPRECATED_MIGRATION_FILE_ENTITY_PROJECT_ID(R.string.pref_migration_file_entity_project_id),
    @Deprecated DEPRECATED_MIGRATION_DISCARD_EMPTY_CHECKLIST_TEMPLATES(R.string.pref_migration_discard_empty_checklist_templates),
    @Deprecated DEPRECATED_MIGRATION_CHECKLIST_TREE_SYNC_COUNTER(R.string.pref_migration_checklist_tree_sync_counter),
    @Deprecated DEPRECATED_MIGRATION_PROJECT_CHECKLIST_CONTAINER_ID(R.string.pref_migration_project_checklist_container_id),
    @Deprecated DEPRECATED_MIGRATION_DELETE_LOCAL_FILES(R.string.pref_migration_delete_local_files),

    // Analytics
    ANALYTICS_IS_USER_IDENTIFIED(R.string.pref_analytics_is_user_identified),
    ANALYTICS_APP_SESSIONS_COUNTER(R.string.pref_analytics_session_counters),
    ANALYTICS_NOTIFICATION_DISPLAYED(R.string.pref_analytics_notification_displayed),
    ANALYTICS_ENABLE_CRASH_REPORTS(R.string.pref_key_enable_crash_reports),
    ANALYTICS_USAGE_REPORTS_ENABLED_BY_USER(R.string.pref_key_enable_usage_reports);

    /**
     * Only the resource id is kept; the enum stores no default value and no type.
     */
    @StringRes private final int keyRes;

    SessionPrefKey(@StringRes int keyRes) {
        this.keyRes = keyRes;
    }

    /**
     * Satisfies PrefKey; the store receives this id through the constant that PreferenceAccessor
     * forwards.
     */
    @Override
    @StringRes
    public int getKey() {
        return keyRes;
    }
}
