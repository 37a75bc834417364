package com.evrinex.bim.docs.ui.viewer.markup.contextualmenu;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.evrinex.bim.MarkupStatusAction;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Shared state of the contextual menu opened on a selected markup or layer in the viewer: where it
 * is (the selection's screen bounds), what it is for, and the flow of its states. The menu asks
 * the viewer for an action by setting the action and then {@link FlowState#LMV_REQUEST}.
 */
public class BoundingBoxFlowStateManager {

    public enum FlowState {
        STARTED, SHOWN, LMV_REQUEST, CLOSED
    }

    public enum MenuType {
        Layer, Markup
    }

    public enum SelectionAction {
        STATUS_ACTIONS, DUPLICATE_DELETE
    }

    /**
     * Starts CLOSED. A late subscriber gets the latest state straight away.
     */
    private final BehaviorSubject<FlowState> flowState = BehaviorSubject.create(FlowState.CLOSED);
    private final Rect bounds = new Rect();
    private MenuType menuType = MenuType.Markup;
    @Nullable private MarkupEntity markup;
    /**
     * The markup and action are plain fields, not emitted. They keep their last value after CLOSED
     * until set again.
     */
    @Nullable private MarkupStatusAction action;

    public void setBounds(double left, double top, double right, double bottom) {
        // The casts truncate toward zero: 10.9 becomes 10 and -0.5 becomes 0.
        bounds.set((int) left, (int) top, (int) right, (int) bottom);
    }

    public Rect selectionBounds() {
        // A copy, so callers cannot change the stored bounds.
        return new Rect(bounds);
    }

    public void setMenuType(MenuType menuType) {
        this.menuType = menuType;
    }

    public MenuType getMenuType() {
        return menuType;
    }

    public void setMarkup(@Nullable MarkupEntity markup) {
        this.markup = markup;
    }

    @Nullable
    public MarkupEntity currentMarkup() {
        return markup;
    }

    /** A markup drawn in the layer being edited can be duplicated or deleted; a saved markup (a layer) offers its status actions. */
    public SelectionAction selectionAction() {
        return menuType == MenuType.Markup ? SelectionAction.DUPLICATE_DELETE : SelectionAction.STATUS_ACTIONS;
    }

    public void setMarkupAction(MarkupStatusAction action) {
        this.action = action;
    }

    @Nullable
    public MarkupStatusAction getAction() {
        return action;
    }

    public void setFlowState(FlowState state) {
        flowState.onNext(state);
    }

    public Observable<FlowState> getFlowState() {
        // Hides the subject, so subscribers cannot emit states.
        return flowState.asObservable();
    }

    public Observable<FlowState> flowStates() {
        return getFlowState();
    }
}
