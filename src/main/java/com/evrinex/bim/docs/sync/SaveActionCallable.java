/*
 * Callable that runs repository.fetchInstanceIssuesSync with the stored key and action on
 * whichever thread invokes call(), then returns that same action. Any exception from the fetch
 * propagates to the caller, and no action is returned.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.core.sync.ActionRepository;
import com.evrinex.bim.docs.data.model.action.ActionEntity;

import java.util.concurrent.Callable;

public final class SaveActionCallable implements Callable {
    public final ActionRepository repository;
    public final String key;
    public final ActionEntity action;

    public SaveActionCallable(ActionRepository repository, String key, ActionEntity action) {
        this.repository = repository;
        this.key = key;
        this.action = action;
    }

    @Override
    public final Object call() {
        ActionRepository repository = this.repository;
        String key = this.key;
        ActionEntity action = this.action;
        repository.fetchInstanceIssuesSync(key, action);
        return action;
    }
}
