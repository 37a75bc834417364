package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

import rx.Observable;

/**
 * Turns one queued action into an Observable of the resulting action.
 */
public interface ActionProcessor {

    /**
     * Processes the given action.
     *
     * @param action action to be processed
     */
    Observable<ActionEntity> process(ActionEntity action);
}
