package com.evrinex.bim.docs.ui.viewer.markup.contextualmenu;

import android.graphics.Rect;

import com.evrinex.bim.docs.ui.base.MvpView;
import com.evrinex.bim.MarkupStatusAction;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for the markup contextual menu: showing it at the selection, and closing it.
 */
public interface ContextualMenuView extends MvpView {

    /**
     * The rect gives the on-screen anchor; the list gives the actions to offer there.
     */
    void showMenuAt(@NotNull Rect rect, @NotNull List<MarkupStatusAction> mActions);

    void dismiss();

}
