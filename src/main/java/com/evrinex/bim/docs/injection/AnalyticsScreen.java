package com.evrinex.bim.docs.injection;

import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

/**
 * Each screen is declared with a string resource for its analytics name.
 */
public enum AnalyticsScreen {
    /** Welcome screen. */
    Welcome(R.string.analytics_google_screen_welcome),
    /** Login screen. */
    Login(R.string.analytics_google_screen_login),

    /** View for various storage screens. */
    Storage(R.string.analytics_google_screen_storage),
    /** View for various settings screens. */
    Settings(R.string.analytics_google_screen_settings),
    /** View for the What's New settings screen. */
    SettingsWhatsNew(R.string.analytics_google_screen_settings_whats_new),
    /** View for the About settings screen. */
    SettingsAbout(R.string.analytics_google_screen_settings_about),

    /** View for the Lmv viewer screen. */
    Viewer(R.string.analytics_google_screen_viewer),
    /** View for any Issue list screen. */
    IssueList(R.string.analytics_google_screen_issue_list),
    /** View for any RFI list screen. */
    RfiList(R.string.analytics_google_screen_rfi_list),
    /** View for any Point list screen. */
    PointList(R.string.analytics_google_screen_point_list),
    /** View for the Markup list screen. */
    MarkupList(R.string.analytics_google_screen_markup_list),
    /** View for the Sheets list screen. */
    SheetList(R.string.analytics_google_screen_sheet_list),
    /** View for the Models list screen. */
    ModelBrowser(R.string.analytics_google_screen_model_browser),

    /** View for any Issue details screen. */
    IssueDetails(R.string.analytics_google_screen_issue_details),
    /** View for any RFI details screen. */
    RfiDetails(R.string.analytics_google_screen_rfi_details),
    /** View for any Point details screen. */
    PointDetails(R.string.analytics_google_screen_point_details),
    /** View for the Official Response screen. */
    OfficialResponse(R.string.analytics_google_screen_official_response),

    /** View for the Create Point screen. */
    CreatePoint(R.string.analytics_google_screen_create_point),
    /** View for the Create Markup screen. */
    CreateMarkup(R.string.analytics_google_screen_create_markup);

    /**
     * The resource id is not stored, so no screen's name can be read back from the enum. Keep the
     * annotation so lint still checks that arguments are string resources.
     */
    AnalyticsScreen(@StringRes int res) {}

}
