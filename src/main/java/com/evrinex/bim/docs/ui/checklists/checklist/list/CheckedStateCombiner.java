/*
 * Combines a project id and an online flag for combineLatest and returns only the flag, so a new
 * id re-emits the current flag.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.list;

import rx.functions.Func2;

public final class CheckedStateCombiner implements Func2<String, Boolean, Boolean> {

    public static final CheckedStateCombiner INSTANCE = new CheckedStateCombiner();

    private CheckedStateCombiner() {
        //Singleton
    }

    @Override
    public final Boolean call(String projectId, Boolean onlineState) {
        return onlineState;
    }
}
