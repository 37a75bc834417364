package com.evrinex.bim.docs.sync;

import n.o.e_2;

/**
 * Stores the emitted project id and passes it on unchanged.
 */
public final class PreferenceStringUpdater implements e_2 {

    public final ProjectDataRepository preferences;

    public PreferenceStringUpdater(final ProjectDataRepository preferences) {
        this.preferences = preferences;
    }

    @Override
    public final Object call(final Object o) {
        preferences.saveProjectId((String) o);
        return (String) o;
    }

}
