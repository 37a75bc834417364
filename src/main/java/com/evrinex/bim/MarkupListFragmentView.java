package com.evrinex.bim;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.version.FileVersionEntity;
import com.evrinex.bim.docs.util.ErrorInfo;

import java.util.List;
import java.util.Map;

/**
 * What the markup list presenter drives on the markup list screen: the markups of the open file,
 * the selection, thumbnails, the status filter header and progress, and the confirmations.
 */
public interface MarkupListFragmentView {

    /**
     * Keyed by version number, as the presenter builds it from the open file's versions.
     */
    void setSheetMap(Map<Integer, FileVersionEntity> versionMap);

    void showMarkups(@NonNull FileEntity file, List<MarkupEntity> markups);

    void showOfflineMessage();

    void setContentVisible(boolean visible);

    void setSelectedSheet(String urn);

    void clearSheetSelection();

    void setSelectedSheetTitle(String urn);

    void showThumbnail(String urn, byte[] bytes);

    void showFilteredView();

    void setProgressVisible(boolean visible);

    void showError(ErrorInfo error);

    void setDownloadEnabled(boolean enable);

    void showSheetNotFound();

    /**
     * True only when the file has no markups before filtering; markups that the filters hide do
     * not count.
     */
    void setEmptyState(boolean noMarkups);

    void hideFilteredView();

    /**
     * The presenter passes true when markups exist but the filters hide every one of them.
     */
    void setFiltersVisible(boolean setFiltered);

    /**
     * Takes the markup's id; the presenter asks for this before any discard is made.
     */
    void showDiscardConfirmation(String urn);
}
