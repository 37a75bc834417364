package com.evrinex.bim.docs.ui.base.twopanel;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.ui.base.MvpView;

/**
 * View contract of a screen with a list panel and a details panel.
 */
public interface TwoPanelView extends MvpView {

    /**
     * Instructs the view to remove the details panel
     *
     * @param animated whether the details are removed with an animation
     */
    void setDetailsVisible(boolean animated);

    /**
     * Instructs the view to update the visibility of the floating action button
     *
     * @param visible if the create issue fab is visible
     */
    void setCreateIssueEnabled(boolean visible);

    /**
     * Instructs the view to show details view
     *
     * @param animate      will use an enter animation if set
     * @param viewOnly     passed to the created details fragment
     * @param fragmentTag  the tag for the details fragment based on the model id
     * @param forceRefresh force reinstantiation of the details fragment
     */
    void showItemDetails(boolean animate,
                         boolean viewOnly,
                         @NonNull String fragmentTag,
                         boolean forceRefresh);

    /**
     * Instructs the view to update UI after a certain action's response has arrived.
     *
     * @param event the action result
     */
    void onActionResult(ActionEventBus.ActionEvent event);

    /**
     * Show a modal on top of the screen.
     *
     * @param modal type of modal to show
     */
    @Deprecated
    void showTopModal(@NonNull TopModalType modal);

    /**
     * Hide the given modal shown on top of this view.
     *
     * @param modal the modal to hide
     */
    @Deprecated
    void hideTopModal(TopModalType modal);
}
