/*
 * Rx mapping step that passes the held Observable and each emitted project id to
 * SessionManager.access$3700, then emits that held Observable rather than one built from the id.
 */
package com.evrinex.bim.docs.sync;

import rx.functions.Func1;

public final class ValueForwardAction implements Func1<String, rx.Observable> {
    public final rx.Observable source;

    public ValueForwardAction(rx.Observable value) {
        source = value;
    }

    @Override
    public rx.Observable call(String projectId) {
        SessionManager.access$3700(source, projectId);
        return source;
    }
}
