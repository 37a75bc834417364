package com.evrinex.bim.docs.ui.contextualmenu;

import android.graphics.Rect;

import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.List;

/**
 * A contextual menu over a selection: a popup of actions placed by the selection's bounding box.
 *
 * @param <T> the action type
 */
public interface ContextualMenuView<T> extends MvpView {

    /**
     * boundingBox is the selection's box and places the popup; actions are listed as given.
     */
    void showPopup(Rect boundingBox, List<T> actions);

    void dismissPopup();
}
