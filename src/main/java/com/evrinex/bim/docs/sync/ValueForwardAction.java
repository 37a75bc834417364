package com.evrinex.bim.docs.sync;

import n.o.e_2;

/**
 * Passes the project id along with the held stream and returns that stream.
 */
public final class ValueForwardAction implements e_2<String, n.e_2> {
    public final n.e_2 source;

    public ValueForwardAction(n.e_2 value) {
        source = value;
    }

    @Override
    public n.e_2 call(String projectId) {
        SessionManager.access$3700(source, projectId);
        return source;
    }
}
