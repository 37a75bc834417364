/*
 * Declares what a presenter can drive on the main page screen: menu visibility, the checked item,
 * the field-issue icon and title, the user header, the section in the content area, dialogs, file
 * and settings navigation, the drawer, and a full-screen photo. MainPageFragment implements it,
 * attaching itself to the presenter in onCreateView and detaching in onDestroyView.
 */
package com.evrinex.bim.docs.ui.mainpage;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.mainpage.MainPage;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.Map;

public interface MainPageView extends MvpView {

    /**
     * In MainPageFragment, pages absent from the map keep their current visibility.
     */
    void updateMenuVisibility(Map<MainPage, Boolean> pageVisibility);

    void setUser(UserEntity user);

    void showStorageFragment();

    void showDownloads();

    void showAnalyticsDialog();

    void showProjectFieldIssues();

    void showDailyLogs();

    void showLogoutDialog();

    void showProjectRfis();

    void showChecklists();

    void openSettings();

    void openAppSettings();

    void openFile(@NonNull String viewableId, @NonNull String fileName);

    void openFileExternal(@NonNull FileEntity file, int position);

    void openFileWithProvider(String additionalInfo, String logFilePath);

    void openDrawer();

    /**
     * The flag chooses between a 400 ms linear slide and an immediate jump to the final offset in
     * MainPageFragment.
     */
    void closeDrawerAnimated(boolean animated);

    void slideDrawerOpenedAnimated(boolean animated);

    void setDrawerLocked(boolean isLocked);

    void setCheckedMenuItem(MainPage mainPage);

    void setFieldIssuesIcon(@DrawableRes int resId);

    void setFieldIssuesTitle(@StringRes int resId);

    void showPhotoFullScreen(PhotoAttachment photo);

    void closePhotoFullScreen();
}
