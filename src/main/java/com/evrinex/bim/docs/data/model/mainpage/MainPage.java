package com.evrinex.bim.docs.data.model.mainpage;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.evrinex.bim360.docs.layout.R;

/**
 * Enum to track available main pages.
 */
public enum MainPage {
    /**
     * The boolean marks field items; PROJECT_FIELD_ISSUES, CHECKLISTS and DAILY_LOGS are the only
     * ones set to true.
     */
    STORAGE_NAVIGATION("storage_navigation", R.id.nav_storage_navigation, false),
    DOWNLOADS("downloads", R.id.nav_downloads, false),
    /**
     * A menu id of 0 means this page has no menu entry; fromId can still return it for a stored
     * "project_issues" id.
     */
    @Deprecated
    PROJECT_ISSUES("project_issues", 0, false),
    PROJECT_FIELD_ISSUES("project_field_issues", R.id.nav_project_field_issues, true),
    PROJECT_RFIS("project_rfis", R.id.nav_project_rfis, false),
    CHECKLISTS("checklists", R.id.nav_checklists, true),
    DAILY_LOGS("daily_logs", R.id.nav_daily_logs, true);

    private final String mId;
    @IdRes
    private final int mMainMenuId;
    private final boolean mIsFieldItem;

    MainPage(String id, @IdRes int mainMenuId, boolean isFieldItem) {
        this.mId = id;
        this.mMainMenuId = mainMenuId;
        this.mIsFieldItem = isFieldItem;
    }

    /**
     * Find the MainPage for the given id.
     *
     * @param id the id to search for.
     * @return the matching MainPage, or the default page if no match is found.
     */
    public static MainPage fromId(@NonNull String id) {
        for (MainPage page : values()) {
            if (id.equals(page.getId())) {
                return page;
            }
        }

        MainPage defaultPage = defaultMainPage();
        // The log reports the default page's menu id, not its string id.
        timber.log.Timber.e("Invalid main page id: %s requested, returning default %s", id, defaultPage.getMainMenuId());
        return defaultPage;
    }

    /**
     * Changing this default also changes defaultId() and the fallback in fromId.
     */
    private static MainPage defaultMainPage() {
        return STORAGE_NAVIGATION;
    }

    /**
     * @return the id of the default page.
     */
    public static String defaultId() {
        return defaultMainPage().getId();
    }

    public int getMainMenuId() {
        return mMainMenuId;
    }

    public String getId() {
        return mId;
    }

    /**
     * @return whether the MainPage is a field item
     */
    public boolean isFieldItem() {
        return mIsFieldItem;
    }
}
