package com.evrinex.bim.docs.data.model.viewer.state;

import androidx.annotation.Nullable;

import com.evrinex.bim.MarkupStatusAction;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;

/**
 * One markup action in progress in the markup session: the markup, the action taken on it, the
 * status it gets and the status it had before.
 */
public class MarkupFlowState {

    private final MarkupEntity markup;
    @Nullable
    private final MarkupStatus status;
    @Nullable
    private final MarkupStatus previousStatus;
    private final MarkupStatusAction action;

    public MarkupFlowState(MarkupEntity markup, @Nullable MarkupStatus status,
                           @Nullable MarkupStatus previousStatus, MarkupStatusAction action) {
        this.markup = markup;
        this.status = status;
        this.previousStatus = previousStatus;
        this.action = action;
    }

    /** An action that keeps the given status (e.g. deleting a markup of that status). */
    public MarkupFlowState(MarkupEntity markup, @Nullable MarkupStatus status, MarkupStatusAction action) {
        // Status and previous status are the same value, so a reader comparing them sees no change
        // of status.
        this(markup, status, status, action);
    }

    /** An action that keeps the markup's own status (e.g. editing it). */
    public MarkupFlowState(MarkupEntity markup, MarkupStatusAction action) {
        // The status is read from the markup once, when this state is built. Here a null markup
        // throws, unlike the other constructors.
        this(markup, markup.getMarkupStatus(), action);
    }

    public MarkupEntity getMarkup() {
        return markup;
    }

    @Nullable
    public MarkupStatus getStatus() {
        return status;
    }

    @Nullable
    public MarkupStatus getPreviousStatus() {
        return previousStatus;
    }

    public MarkupStatusAction getAction() {
        return action;
    }
}
