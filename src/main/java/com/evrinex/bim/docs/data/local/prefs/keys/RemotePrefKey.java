/*
 * Lists the preferences held in the remote store, each pairing an Android string resource id with
 * the PrefType of its value. Constants given only an id default to BOOLEAN, which covers the
 * enable switches. PreferenceAccessor routes every constant here to RemotePrefs.
 * fromResourceString maps a resolved resource string back to its constant, so text naming a key
 * can be turned into the enum and its declared type read with getType.
 */
package com.evrinex.bim.docs.data.local.prefs.keys;

import android.content.Context;

import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

public enum RemotePrefKey implements PrefKey {

    // General
    LAST_LOADED_REMOTE_CONFIG_VERSION(R.string.pref_last_loaded_remote_config_version, PrefType.STRING),
    WEB_GL_SUPPORTED_STATUS(R.string.pref_device_web_gl_supported_status, PrefType.INTEGER),
    WEB_GL_LAST_CHECK_OS_VERSION(R.string.pref_device_web_gl_last_check_os_version, PrefType.INTEGER),
    /**
     * No type is given, so this flag is BOOLEAN through the one-argument constructor.
     */
    WEB_GL_NOTIFICATION_DISPLAYED(R.string.pref_device_web_gl_notification_displayed),
    GEO_REGION(R.string.pref_geo_region, PrefType.STRING),
    APP_INSTALL_UNIQUE_ID(R.string.pref_app_install_unique_id, PrefType.STRING),

    // Authentication
    BASE_URL_BIM_DOCS_BACKEND_US(R.string.pref_base_url_bim_docs_backend_us, PrefType.STRING),
    BASE_URL_BIM_DOCS_BACKEND_EMEA(R.string.pref_base_url_bim_docs_backend_emea, PrefType.STRING),
    BASE_URL_FORGE_API(R.string.pref_base_url_forge_api, PrefType.STRING),
    REMOVE_CREATE_ACCOUNT_BUTTON(R.string.pref_remove_create_account_button),
    LEARN_MORE_BUTTON_ENABLED(R.string.pref_learn_more_button_enabled),
    LEARN_MORE_BUTTON_URL(R.string.pref_learn_more_button_url, PrefType.STRING),
    WEB_GL_SUPPORT_TEST_URL(R.string.pref_device_web_gl_support_test_url, PrefType.STRING),
    REDIRECTION_SHORT_TIMEOUT(R.string.pref_redirection_short_timeout, PrefType.INTEGER),
    REDIRECTION_LONG_TIMEOUT(R.string.pref_redirection_long_timeout, PrefType.INTEGER),

    // Version control
    FORCE_UPDATE(R.string.pref_force_update),
    MANDATORY_UPDATE_TITLE(R.string.pref_mandatory_update_title, PrefType.STRING),
    MANDATORY_UPDATE_TEXT(R.string.pref_mandatory_update_text, PrefType.STRING),
    MANDATORY_UPDATE_BUTTON(R.string.pref_mandatory_update_button, PrefType.STRING),

    // Legal information
    WHATS_NEW_URL(R.string.pref_whats_new_url, PrefType.STRING),
    ABOUT_URL(R.string.pref_about_url, PrefType.STRING),
    PRIVACY_STATEMENT_URL(R.string.pref_privacy_statement_url, PrefType.STRING),
    LOGIN_LEARN_MORE(R.string.pref_login_failure_more_url, PrefType.STRING),

    // Features
    CREATE_MARKUP_ENABLED(R.string.pref_create_markup_enabled),
    CREATE_ISSUE_ENABLED(R.string.pref_create_issue_enabled),
    DELETE_PHOTO_ATTACHMENTS_ENABLED(R.string.pref_delete_photo_attachments_enabled),
    OFFLINE_VIEWER_ENABLED(R.string.pref_offline_viewer_enabled),
    /**
     * Typed STRING even though it holds ids; PrefType.typeOf likewise classifies an ArrayList
     * value as STRING.
     */
    DISABLED_MAIN_PAGE_IDS(R.string.pref_disabled_main_page_ids, PrefType.STRING),
    LAYOUT_IN_VIEWER_ENABLED(R.string.pref_layout_in_viewer_enabled),
    FIELD_ISSUES_IN_VIEWER_ENABLED(R.string.pref_field_issues_in_viewer_enabled),
    METADATA_SYNC_ENABLED(R.string.pref_metadata_sync_enabled),
    LBS_ENABLED(R.string.pref_lbs_enabled),
    LBS_V2_ENABLED(R.string.pref_lbs_v2_enabled),
    ADD_PHOTOS_ENABLED(R.string.pref_add_photo_enabled),
    ADD_PHOTOS_ON_RFI_ENABLED(R.string.pref_add_photo_on_rfi_enabled),
    FILTERS_ENABLED(R.string.pref_filters_enabled),
    PROJECT_MANAGEMENT_ENTITLEMENT_ENABLED(R.string.pref_project_management_entitlement_enabled),
    CHECKLIST_ITEM_ATTACHMENT_ENABLED(R.string.pref_checklist_item_attachment_enabled),
    CHECKLIST_ITEM_NOTE_ENABLED(R.string.pref_checklist_item_note_enabled),
    CHECKLIST_ITEM_LIST_RESPONSE_TYPE_ENABLED(R.string.pref_checklist_item_list_response_type_enabled),
    PROJECT_LIST_SCREEN_ENABLED(R.string.pref_project_list_screen_enabled),
    MEASUREMENT_ENABLED(R.string.pref_measurement_enabled),
    DOWNLOAD_FOLDER_ENABLED(R.string.pref_download_folder_enabled),
    ISSUE_SUB_TYPES_ENABLED(R.string.pref_issue_sub_types_enabled),
    ISSUE_CUSTOM_ATTRIBUTE_ENABLED(R.string.pref_issue_custom_attribute_enabled),
    FIELD_IN_EMEA_ENABLED(R.string.pref_field_in_emea_enabled),
    COMMENT_MENTION_ENABLED(R.string.pref_docs_comment_mention_enabled),
    PARTS_AND_PROPERTIES_ONLINE_ENABLED(R.string.pref_parts_and_properties_online_enabled),
    PARTS_AND_PROPERTIES_OFFLINE_ENABLED(R.string.pref_parts_and_properties_offline_enabled),
    /**
     * Still declared, so fromResourceString can still match its resource string, and it keeps its
     * BOOLEAN type.
     */
    @Deprecated UNIFIED_ISSUES_ENABLED(R.string.pref_unified_issues_enabled),
    CUSTOM_ROOT_CAUSE_ENABLED(R.string.pref_custom_root_cause_enabled),
    SCREEN_CAPTURE_ENABLED(R.string.pref_screen_capture_enabled),
    CHECKLIST_SIGNATURE_ENABLED(R.string.pref_checklist_signature_enabled),
    FIX_MARKUP_POSITION_BY_ORIGINAL_RES_ENABLED(R.string.pref_fix_markup_position_by_original_res_enabled),
    ISSUE_AUTO_CREATION_ENABLED(R.string.pref_issue_auto_creation_enabled),
    RFI_NUMBERING_ENABLED(R.string.pref_rfi_numbering_enabled),
    ISSUE_VALIDATION_ENABLED(R.string.pref_issue_validation_enabled),
    PROJECT_METADATA_SYNC_ENABLED(R.string.pref_project_metadata_sync_enabled),
    PROJECT_METADATA_SYNC_PROJECT_SCREEN_ENABLED(R.string.pref_project_metadata_sync_project_screen_enabled),
    DAILYLOGS_PERMISSIONS_ENABLED(R.string.pref_project_dailylogs_permissions_enabled),

    //Analytics
    LAUNCHDARKLY_API_KEY(R.string.pref_launchdarkly_api_key, PrefType.STRING),
    ANALYTICS_MIXPANEL_API_KEY(R.string.pref_mixpanel_api_key, PrefType.STRING),
    ANALYTICS_MIXPANEL_ENABLED_BY_REMOTE(R.string.pref_mixpanel_enabled),
    ANALYTICS_GOOGLE_PLAY_DIRECT_LINK_PREFIX(R.string.pref_google_play_direct_link_prefix, PrefType.STRING),
    ANALYTICS_GOOGLE_ENABLED_BY_REMOTE(R.string.pref_google_analytics_enabled),
    ANALYTICS_NEWRELIC_API_KEY(R.string.pref_newrelic_api_key, PrefType.STRING),
    ANALYTICS_NEWRELIC_ENABLED_BY_REMOTE(R.string.pref_newrelic_api_enabled),
    ANALYTICS_APPCENTER_API_KEY(R.string.pref_appcenter_api_key, PrefType.STRING),
    ANALYTICS_APPCENTER_ENABLED_BY_REMOTE(R.string.pref_appcenter_api_enabled),
    /**
     * Typed STRING, so any collection of users has to be held as a single string value.
     */
    ANALYTICS_EMPLOYEE_USERS(R.string.pref_employee_users, PrefType.STRING);

    /**
     * Resource id of the preference name; fromResourceString resolves it through a Context.
     */
    @StringRes private final int keyRes;
    /**
     * Declared value kind; it is never null for the constants above, since the one-argument
     * constructor supplies BOOLEAN and every two-argument use passes a constant.
     */
    private final PrefType type;

    /**
     * Chains to the two-argument constructor with BOOLEAN, so leaving out the type means a boolean
     * flag.
     */
    RemotePrefKey(@StringRes int keyRes) {
        this(keyRes, PrefType.BOOLEAN);
    }

    RemotePrefKey(@StringRes int keyRes, PrefType type) {
        this.keyRes = keyRes;
        this.type = type;
    }

    /**
     * Scans the constants in declaration order, resolves each resource id with context.getString,
     * and compares the result exactly and case-sensitively using equals. The first match wins, and
     * null is returned when nothing matches, including when resourceString is null. For example,
     * if pref_geo_region resolves to some string s, passing s returns GEO_REGION, whose getType is
     * STRING. It makes one resource lookup per constant until a match is found.
     */
    public static RemotePrefKey fromResourceString(Context context, String resourceString) {
        RemotePrefKey result = null;
        for (RemotePrefKey key : RemotePrefKey.values()) {
            if (context.getString(key.getKey()).equals(resourceString)) {
                result = key;
                break;
            }
        }
        return result;
    }

    /**
     * Lets callers of fromResourceString decide how to read or write the value they matched.
     */
    public PrefType getType() {
        return type;
    }

    @Override
    @StringRes
    public int getKey() {
        return keyRes;
    }
}
