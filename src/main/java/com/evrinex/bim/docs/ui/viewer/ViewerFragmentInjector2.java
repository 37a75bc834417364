/*
 * Writes a ViewerHolder into a ViewerFragment's presenter field and a FileOpener into its
 * fileOpener field, so both are set from outside the fragment; each call overwrites the earlier
 * value.
 */
package com.evrinex.bim.docs.ui.viewer;

import com.evrinex.bim.docs.feature.viewer.FileOpener;

public final class ViewerFragmentInjector2 {

	public static void setViewerController(ViewerFragment viewerFragment,
			ViewerHolder viewerController) {
		viewerFragment.presenter = viewerController;
	}

	public static void setDataBinder(ViewerFragment viewerFragment,
			FileOpener dataBinder) {
		viewerFragment.fileOpener = dataBinder;
	}
}
