/*
 * Calls a viewer fragment accepts from its presenter: opening files and URLs, showing snackbars,
 * toasts, modals, callouts and photos, switching the create-issue, create-markup and measurement
 * panels, and showing or sizing the status bars and toolbar. As a SortableView it also carries
 * whatever that base type requires.
 */
package com.evrinex.bim.docs.ui.viewer;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.callout.CalloutWrapperEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.base.SortableView;
import com.evrinex.bim.docs.ui.base.twopanel.TopModalType;

import java.io.File;

public interface ViewerFragmentView extends SortableView {
	void openFile(String urn, String fileName);

	void showSnackbar(@StringRes int resId, boolean showAi);

	void showToast(@StringRes int resId);

	void showTopModal(TopModalType type);

	void hideTopModal(TopModalType type);

	void invalidateMenu();

	void startFileViewer(FileEntity fileEntity);

	void hideCreateIssue();

	void showCreateIssue();

	void showCreateMarkup();

	void hideCreateMarkup();

	void setViewerContainerVisible(boolean visible);

	/**
	 * The only call here that returns a value, a boolean the caller receives back.
	 */
	boolean openWithFileProvider(File file);

	void showNotAvailableOffline();

	void showPhotoPager(PhotoAttachment photoAttachment);

	void showCalibrationRequired();
	/**
	 * The two bars each have a visibility setter and a width setter, all four taking an animated
	 * flag that chooses whether the change is animated.
	 */
	void setAecModelDataMissingVisibility(boolean visible, boolean animated);
	void setAecModelDataMissingWidth(int width, boolean animated);
	void setOlderVersionBarVisibility(boolean visible, boolean animated);
	void setOlderVersionBarWidth(int width, boolean animated);

	/**
	 * Unlike the bars above, the exit-markup visibility setter has no animated flag; only its
	 * width setter takes one.
	 */
	void setExitMarkupVisible(boolean visible);

	void setExitMarkupWidth(int width, boolean animated);

	void showCallout(CalloutWrapperEntity calloutWrapper, FileEntity folder);

	void hideCallout();

	void showMarkupDeletedToast();

	void showMeasurement();

	void hideMeasurement();

	void setLoading(boolean visible);

	void openUrl(String url);

	void onFileSelected(FileEntity file);

	void showFilterDialog();

	void showToolbar();

	void hideToolbar();

	void hideFullScreenPhoto();
}
