/*
 * The contract through which FileViewerPresenter gets the file to show and asks for the HTML
 * wrapper display.
 */
package com.evrinex.bim.docs.ui.web.viewer;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.web.base.WebFragmentContract;

public interface FileViewerView extends WebFragmentContract {

    FileEntity getFileEntity();

    void showHtml(String path);

}
