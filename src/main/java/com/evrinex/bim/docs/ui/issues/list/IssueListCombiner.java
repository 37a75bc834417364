/*
 * Stateless singleton combiner that packs the five latest values of the issue list pipeline into
 * one tuple, casting each to its expected type.
 */
package com.evrinex.bim.docs.ui.issues.list;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.sync.IssueStateHolder.IssueState;
import com.evrinex.bim.docs.util.Tuple;

import rx.functions.Func5;

public final class IssueListCombiner implements Func5 {

    public static final IssueListCombiner INSTANCE = new IssueListCombiner();

    private IssueListCombiner() {
    }

    @Override
    public final Object call(Object listListPair, Object assigneesLoaded, Object issueState, Object filtersEnabled, Object shouldFetch) {
        // Argument order must match the source order in the combineLatest call, or the casts fail.
        return new Tuple<>((Pair) listListPair, (Boolean) assigneesLoaded, (IssueState) issueState, (Boolean) filtersEnabled, (Boolean) shouldFetch);
    }
}
