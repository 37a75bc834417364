package com.evrinex.bim.docs.levels;

import com.evrinex.bim.docs.data.model.viewer.parts.ViewerPartModel;
import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * View contract for a list of viewer parts with one highlighted entry.
 */
public interface PartsListView extends MvpView {
    void showParts(@NotNull List<ViewerPartModel> parts);

    /**
     * Receives the id of the selected level, or -1 for none.
     */
    void showSelectedLevelId(int levelId);
}
