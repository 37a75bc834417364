package com.evrinex.bim.docs.ui.issues.details.fieldissue;

import androidx.core.util.Pair;

import rx.functions.Func1;

/**
 * Callback that passes the stored pair and the incoming Boolean to the presenter, then returns the
 * same pair.
 */
public final class PairBooleanCaller implements Func1 {
    public final Pair m_pair;

    public PairBooleanCaller(Pair pair) {
        m_pair = pair;
    }

    @Override
    public final Object call(Object obj) {
        Pair pair = m_pair;
        // The call result is discarded and the pair is returned unchanged.
        // (the Boolean says whether the root cause group was added; FieldIssuePresenter ignores it)
        return pair;
    }
}
