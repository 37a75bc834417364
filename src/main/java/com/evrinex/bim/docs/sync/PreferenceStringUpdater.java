/*
 * An Rx map function that stores each emitted String as the project id via
 * ProjectManager.saveProjectId and then passes the same String on.
 */
package com.evrinex.bim.docs.sync;

import rx.functions.Func1;

public final class PreferenceStringUpdater implements Func1 {

    public final ProjectManager preferences;

    public PreferenceStringUpdater(final ProjectManager preferences) {
        this.preferences = preferences;
    }

    @Override
    public final Object call(final Object o) {
        preferences.saveProjectId((String) o);
        return (String) o;
    }

}
