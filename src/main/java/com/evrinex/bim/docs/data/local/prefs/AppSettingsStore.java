/*
 * Typed facade over a PreferenceAccessor that holds remote feature flags, session state, a
 * migration version and weather unit choices. The is* and get* readers block the calling thread on
 * the first emission via toBlocking().first(), while the observe* methods hand back the Observable
 * for callers to subscribe to. Readers that pass a default get it back for a key that was never
 * written. Writers go straight to the accessor and return nothing.
 */
package com.evrinex.bim.docs.data.local.prefs;

import android.os.Build;

import com.evrinex.bim.docs.data.local.prefs.keys.MigrationPrefKey;
import com.evrinex.bim.docs.data.local.prefs.keys.PrefKey;
import com.evrinex.bim.docs.data.local.prefs.keys.RemotePrefKey;
import com.evrinex.bim.docs.data.local.prefs.keys.SessionPrefKey;
import com.evrinex.bim.docs.data.model.mainpage.MainPage;
import com.evrinex.bim.docs.webgl.SupportStatus;
import com.evrinex.bim.docs.webgl.WebGlSupportInfo;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.MeasurementUnit;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnit;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingType;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

public class AppSettingsStore {
  /**
   * Every read and write goes through this accessor; the class keeps no other state, so nothing is
   * cached between calls.
   */
  private final PreferenceAccessor store;

  public AppSettingsStore(PreferenceAccessor store) {
    this.store = store;
  }

  /**
   * Generates and stores an encoded UUID only when the stored id is null or empty; a non-empty id
   * is kept, so repeated calls leave the first generated id in place.
   */
  public void ensureUniqueInstallId() {
    // Blocks until the accessor emits; an absent key comes back as the empty-string default from
    // observeAppInstallUniqueId.
    final String currentId = observeAppInstallUniqueId().toBlocking().first();
    if (AppUtils.isNullOrEmpty(currentId)) {
      final String newId = AppUtils.generateEncodedUuid();
      Timber.w("New app unique install id %s: ", newId);
      store.setString(RemotePrefKey.APP_INSTALL_UNIQUE_ID, newId);
    } else {
      Timber.w("Unique install id %s: ", currentId);
    }
  }

  public void markAnalyticsNotificationDisplayed() {
    store.setBoolean(SessionPrefKey.ANALYTICS_NOTIFICATION_DISPLAYED, true);
  }

  public void markWebGlNotificationDisplayed() {
    store.setBoolean(RemotePrefKey.WEB_GL_NOTIFICATION_DISPLAYED, true);
  }

  /**
   * Turns the stored comma-separated id list into matching MainPage values, e.g. stored "a,b" with
   * pages whose ids are "a" and "c" yields only the "a" page. Parts are not trimmed, so " b" would
   * not match "b", and repeated ids collapse in the sets.
   */
  public Set<MainPage> getDisabledMainPageIds() {
    final String value = store.getStringWithDefault(RemotePrefKey.DISABLED_MAIN_PAGE_IDS, "").toBlocking().first();
    // Splitting an empty string would give one empty id, so a null or empty value becomes no ids
    // at all.
    final String[] excludedPageIds =
        (AppUtils.isNullOrEmpty(value)) ? new String[]{} : value.split(",");
    final Set<String> excludedIdsSet = new HashSet<>(Arrays.asList(excludedPageIds));
    final Set<MainPage> disabledPages = new HashSet<>();

    // Iterating the enum rather than the stored ids means any id with no matching page is ignored.
    for (MainPage mainPage : MainPage.values()) {
      if (excludedIdsSet.contains(mainPage.getId())) {
        disabledPages.add(mainPage);
      }
    }
    return disabledPages;
  }

  public String getLearnMoreButtonUrl() {
    return store.getStringWithDefault(RemotePrefKey.LEARN_MORE_BUTTON_URL, "").toBlocking().first();
  }

  /**
   * Defaults to true, so reports count as enabled until false is stored.
   */
  public boolean isAnalyticsUsageReportsEnabledByUser() {
    return store.getBoolean(SessionPrefKey.ANALYTICS_USAGE_REPORTS_ENABLED_BY_USER, true).toBlocking().first();
  }

  /**
   * The flag readers from here on differ only in key and default; the default is what comes back
   * while the key is absent, e.g. false here but true for isChecklistSignatureEnabled.
   */
  public boolean isChecklistItemAttachmentEnabled() {
    return store.getBoolean(RemotePrefKey.CHECKLIST_ITEM_ATTACHMENT_ENABLED, false).toBlocking().first();
  }

  public boolean isChecklistItemNoteEnabled() {
    return store.getBoolean(RemotePrefKey.CHECKLIST_ITEM_NOTE_ENABLED, false).toBlocking().first();
  }

  public boolean isChecklistSignatureEnabled() {
    return store.getBoolean(RemotePrefKey.CHECKLIST_SIGNATURE_ENABLED, true).toBlocking().first();
  }

  public boolean isCreateMarkupEnabled() {
    return store.getBoolean(RemotePrefKey.CREATE_MARKUP_ENABLED, false).toBlocking().first();
  }

  public boolean isLayoutInViewerEnabled() {
    return store.getBoolean(RemotePrefKey.LAYOUT_IN_VIEWER_ENABLED, true).toBlocking().first();
  }

  public boolean isCustomRootCauseEnabled() {
    return store.getBoolean(RemotePrefKey.CUSTOM_ROOT_CAUSE_ENABLED, true).toBlocking().first();
  }

  public boolean isDailylogsPermissionsEnabled() {
    return store.getBoolean(RemotePrefKey.DAILYLOGS_PERMISSIONS_ENABLED, false).toBlocking().first();
  }

  public boolean isDeletePhotoAttachmentsEnabled() {
    return store.getBoolean(RemotePrefKey.DELETE_PHOTO_ATTACHMENTS_ENABLED, false).toBlocking().first();
  }

  public boolean isCommentMentionEnabled() {
    return store.getBoolean(RemotePrefKey.COMMENT_MENTION_ENABLED, false).toBlocking().first();
  }

  /**
   * Blocking snapshot of observeDownloadFolderEnabled, so both share the key and the true default.
   */
  public boolean isDownloadFolderEnabled() {
    return observeDownloadFolderEnabled().toBlocking().first();
  }

  public rx.Observable<Boolean> observeDownloadFolderEnabled() {
    return store.getBoolean(RemotePrefKey.DOWNLOAD_FOLDER_ENABLED, true);
  }

  public boolean isFieldInEmeaEnabled() {
    return store.getBoolean(RemotePrefKey.FIELD_IN_EMEA_ENABLED, false).toBlocking().first();
  }

  public boolean isFieldIssuesInViewerEnabled() {
    return store.getBoolean(RemotePrefKey.FIELD_ISSUES_IN_VIEWER_ENABLED, false).toBlocking().first();
  }

  public rx.Observable<Boolean> observeFiltersEnabled() {
    return store.getBoolean(RemotePrefKey.FILTERS_ENABLED, true);
  }

  public boolean isFixMarkupPositionByOriginalResEnabled() {
    return store.getBoolean(RemotePrefKey.FIX_MARKUP_POSITION_BY_ORIGINAL_RES_ENABLED, false).toBlocking().first();
  }

  public boolean isIssueAutoCreationEnabled() {
    return store.getBoolean(RemotePrefKey.ISSUE_AUTO_CREATION_ENABLED, false).toBlocking().first();
  }

  public boolean isIssueCustomAttributeEnabled() {
    return store.getBoolean(RemotePrefKey.ISSUE_CUSTOM_ATTRIBUTE_ENABLED, true).toBlocking().first();
  }

  public boolean isIssueValidationEnabled() {
    return store.getBoolean(RemotePrefKey.ISSUE_VALIDATION_ENABLED, false).toBlocking().first();
  }

  @Deprecated
  public boolean isUnifiedIssuesEnabled() {
    return store.getBoolean(RemotePrefKey.UNIFIED_ISSUES_ENABLED, true).toBlocking().first();
  }

  /**
   * Reads the same key with the same default as isLayoutInViewerEnabled, so the two return the
   * same value.
   */
  public boolean isLayoutInViewerOn() {
    return store.getBoolean(RemotePrefKey.LAYOUT_IN_VIEWER_ENABLED, true).toBlocking().first();
  }

  public boolean isRemoveCreateAccountButtonEnabled() {
    return store.getBoolean(RemotePrefKey.REMOVE_CREATE_ACCOUNT_BUTTON, true).toBlocking().first();
  }

  public boolean isLbsEnabled() {
    return store.getBoolean(RemotePrefKey.LBS_ENABLED, false).toBlocking().first();
  }

  public boolean isLbsV2Enabled() {
    return store.getBoolean(RemotePrefKey.LBS_V2_ENABLED, true).toBlocking().first();
  }

  public boolean isLearnMoreButtonEnabled() {
    return store.getBoolean(RemotePrefKey.LEARN_MORE_BUTTON_ENABLED, false).toBlocking().first();
  }

  public boolean isMeasurementEnabled() {
    return store.getBoolean(RemotePrefKey.MEASUREMENT_ENABLED, true).toBlocking().first();
  }

  public boolean isMetadataSyncEnabled() { return store.getBoolean(RemotePrefKey.METADATA_SYNC_ENABLED, true).toBlocking().first(); }

  // Shown only when usage reports are on, it has not been shown yet and the app ran at least 3 sessions.
  public boolean shouldShowAnalyticsNotification() {
    // Read before the && chain runs; the session count is read only when reports are on and the
    // notice is not yet marked displayed. With both of those holding, 2 sessions give false and 3
    // give true.
    final boolean displayed = store.getBoolean(SessionPrefKey.ANALYTICS_NOTIFICATION_DISPLAYED, false).toBlocking().first();
    return isAnalyticsUsageReportsEnabledByUser() && !displayed && getAppSessionsCount() >= 3;
  }

  /**
   * Generic reader for any PrefKey that defaults to true when the key is absent; resetFlag stores
   * false, so a reset flag reads false afterwards.
   */
  public boolean isFlagEnabled(PrefKey flag) {
    return store.getBoolean(flag, true).toBlocking().first();
  }

  public boolean isOfflineViewerEnabled() {
    return store.getBoolean(RemotePrefKey.OFFLINE_VIEWER_ENABLED, true).toBlocking().first();
  }

  public boolean isPartsAndPropertiesOnlineEnabled() {
    return store.getBoolean(RemotePrefKey.PARTS_AND_PROPERTIES_ONLINE_ENABLED, true).toBlocking().first();
  }

  public boolean isProjectListScreenEnabled() {
    return store.getBoolean(RemotePrefKey.PROJECT_LIST_SCREEN_ENABLED, true).toBlocking().first();
  }

  public boolean isProjectManagementEntitlementEnabled() {
    return store.getBoolean(RemotePrefKey.PROJECT_MANAGEMENT_ENTITLEMENT_ENABLED, false).toBlocking().first();
  }

  public boolean isProjectMetadataSyncEnabled() {
    return store.getBoolean(RemotePrefKey.PROJECT_METADATA_SYNC_ENABLED, false).toBlocking().first();
  }

  public boolean isProjectMetadataSyncProjectScreenEnabled() {
    return store.getBoolean(RemotePrefKey.PROJECT_METADATA_SYNC_PROJECT_SCREEN_ENABLED, false).toBlocking().first();
  }

  /**
   * Defaults to 0, which keeps shouldShowAnalyticsNotification false until a count of at least 3
   * is stored.
   */
  public int getAppSessionsCount() {
    return store.getInt(SessionPrefKey.ANALYTICS_APP_SESSIONS_COUNTER, 0).toBlocking().first();
  }

  /**
   * 0 until setAppVersion has stored a value.
   */
  public int getAppVersion() {
    return store.getInt(MigrationPrefKey.APP_VERSION, 0).toBlocking().first();
  }

  /**
   * Returns 16 when the key is absent; getRedirectionShortTimeout returns 8 in the same case.
   */
  public int getRedirectionLongTimeout() {
    return store.getInt(RemotePrefKey.REDIRECTION_LONG_TIMEOUT, 16).toBlocking().first();
  }

  public int getRedirectionShortTimeout() {
    return store.getInt(RemotePrefKey.REDIRECTION_SHORT_TIMEOUT, 8).toBlocking().first();
  }

  public rx.Observable<Boolean> observeAnalyticsAppcenterEnabled() {
    return store.getBoolean(RemotePrefKey.ANALYTICS_APPCENTER_ENABLED_BY_REMOTE, true);
  }

  public rx.Observable<String> observeAnalyticsAppcenterApiKey() {
    return store.getString(RemotePrefKey.ANALYTICS_APPCENTER_API_KEY);
  }

  public rx.Observable<Boolean> observeAnalyticsCrashReportsEnabled() {
    return store.getBoolean(SessionPrefKey.ANALYTICS_ENABLE_CRASH_REPORTS, true);
  }

  /**
   * An absent id emits the empty string, which ensureUniqueInstallId treats as missing.
   */
  public rx.Observable<String> observeAppInstallUniqueId() {
    return store.getStringWithDefault(RemotePrefKey.APP_INSTALL_UNIQUE_ID, "");
  }

  public boolean isIssueSubTypesEnabled() {
    return store.getBoolean(RemotePrefKey.ISSUE_SUB_TYPES_ENABLED, true).toBlocking().first();
  }

  public boolean isRfiNumberingEnabled() {
    return store.getBoolean(RemotePrefKey.RFI_NUMBERING_ENABLED, false).toBlocking().first();
  }

  public boolean isSessionExpired() {
    return store.getBoolean(com.evrinex.bim.docs.data.local.prefs.keys.SessionPrefKey.SESSION_EXPIRED, false).toBlocking().first();
  }

  public boolean isScreenCaptureEnabled() {
    return store.getBoolean(RemotePrefKey.SCREEN_CAPTURE_ENABLED, true).toBlocking().first();
  }

  /**
   * Returns a boxed Boolean; the false default means an absent key still yields a value.
   */
  public Boolean isShowedFirstOfflineFileViewMessage() {
    return store.getBoolean(SessionPrefKey.IS_SHOWED_FIRST_OFFLINE_FILE_VIEW_MESSAGE, false).toBlocking().first();
  }

  public boolean isWebGlNotificationDisplayed() {
    return store.getBoolean(RemotePrefKey.WEB_GL_NOTIFICATION_DISPLAYED, false).toBlocking().first();
  }

  public boolean isAddPhotosEnabled() {
    return store.getBoolean(RemotePrefKey.ADD_PHOTOS_ENABLED, false).toBlocking().first();
  }

  /**
   * Needs the general photo flag as well: when isAddPhotosEnabled is false, the RFI key is not
   * read and the result is false.
   */
  public boolean isAddPhotosOnRfiEnabled() {
    return isAddPhotosEnabled() && store.getBoolean(RemotePrefKey.ADD_PHOTOS_ON_RFI_ENABLED, false).toBlocking().first();
  }

  public rx.Observable<String> observeLoginLearnMore() {
    return store.getString(RemotePrefKey.LOGIN_LEARN_MORE);
  }

  /**
   * ofType(Integer.class) passes only Integer emissions, so a null from the accessor is dropped;
   * the miles-and-inches code is the default.
   */
  public rx.Observable<Integer> observeDistanceUnits() {
    return store.getInt(WeatherSettingType.UNITS.getUnitSetting(),
        MeasurementUnit.MILES_AND_INCHES.getCode()).ofType(Integer.class);
  }

  /**
   * Falls back to MainPage.defaultId() when nothing is stored; setMainPageSelectedId writes the id
   * this emits.
   */
  public rx.Observable<String> observeMainPageSelectedId() {
    return store.getStringWithDefault(SessionPrefKey.MAIN_PAGE_SELECTED_ID, MainPage.defaultId());
  }

  /**
   * No default is passed, so what an absent selection emits is up to the accessor;
   * observeSelectedProjectIdString filters it through ofType(String.class), which drops nulls.
   */
  public rx.Observable<String> observeSelectedProjectId() {
    return store.getString(SessionPrefKey.SELECTED_PROJECT_ID);
  }

  public rx.Observable<String> observeSelectedProjectIdString() {
    return observeSelectedProjectId().ofType(String.class);
  }

  public rx.Observable<Integer> observeTemperatureUnits() {
    return store.getInt(WeatherSettingType.TEMPERATURE.getUnitSetting(),
        TemperatureUnit.FAHRENHEIT.getCode()).ofType(Integer.class);
  }

  public rx.Observable<Boolean> observeSyncUseCellularData() {
    return store.getBoolean(SessionPrefKey.SYNC_USE_CELLULAR_DATA, false);
  }

  /**
   * Blocks until both WebGL keys have emitted and takes the first combined pair.
   */
  public WebGlSupportInfo getWebGlSupportedStatus() {
    return observeWebGlSupportedStatus().toBlocking().first();
  }

  /**
   * combineLatest emits only after both inputs have emitted once, then again whenever either
   * changes, pairing the stored status (default SupportStatus.Unknown.value) with the SDK level of
   * the last check (default -1).
   */
  public rx.Observable<WebGlSupportInfo> observeWebGlSupportedStatus() {
    return rx.Observable.combineLatest(
        store.getInt(RemotePrefKey.WEB_GL_SUPPORTED_STATUS, SupportStatus.Unknown.value),
        store.getInt(RemotePrefKey.WEB_GL_LAST_CHECK_OS_VERSION, -1),
        WebGlSupportInfo::new);
  }

  /**
   * Asks the accessor whether the key is present instead of reading its value.
   */
  public boolean hasSelectedProjectId() {
    return store.isPresent(SessionPrefKey.SELECTED_PROJECT_ID);
  }

  /**
   * Blocking snapshot of observeDistanceUnits with the same default; getTemperatureUnits does the
   * same with the Fahrenheit code as its default.
   */
  public Integer getDistanceUnits() {
    return observeDistanceUnits().toBlocking().first();
  }

  public Integer getTemperatureUnits() {
    return observeTemperatureUnits().toBlocking().first();
  }

  public String getWebGlSupportTestUrl() {
    return store.getString(RemotePrefKey.WEB_GL_SUPPORT_TEST_URL).toBlocking().first();
  }

  /**
   * Stores false instead of removing the key, because isFlagEnabled defaults to true and would
   * read a removed flag as enabled.
   */
  public void resetFlag(PrefKey flag) {
    store.setBoolean(flag, false);
  }

  public void setAppVersion(int version) {
    store.setInt(MigrationPrefKey.APP_VERSION, version);
  }

  /**
   * Stores only the page id, which observeMainPageSelectedId emits back.
   */
  public void setMainPageSelectedId(MainPage bookmark) {
    store.setString(SessionPrefKey.MAIN_PAGE_SELECTED_ID, bookmark.getId());
  }

  public void setSelectedProjectId(String projectId) {
    store.setString(SessionPrefKey.SELECTED_PROJECT_ID, projectId);
  }

  public void setShowedFirstOfflineFileViewMessage(boolean isShowed) {
    store.setBoolean(SessionPrefKey.IS_SHOWED_FIRST_OFFLINE_FILE_VIEW_MESSAGE, isShowed);
  }

  public void setSelectedProjectScope(String scope) {
    store.setString(SessionPrefKey.SELECTED_PROJECT_SCOPE, scope);
  }

  /**
   * Writes under the setting key of the given type, the key that observeDistanceUnits reads for
   * UNITS and observeTemperatureUnits reads for TEMPERATURE.
   */
  public void setUnitsPreference(WeatherSettingType type, int value) {
    store.setInt(type.getUnitSetting(), value);
  }

  /**
   * Also stores the current SDK_INT, so observeWebGlSupportedStatus pairs the status with the OS
   * level it was recorded on; the two values are written by separate calls.
   */
  public void setWebGlSupportedStatus(int status) {
    store.setInt(RemotePrefKey.WEB_GL_SUPPORTED_STATUS, status);
    store.setInt(RemotePrefKey.WEB_GL_LAST_CHECK_OS_VERSION, Build.VERSION.SDK_INT);
  }
}
