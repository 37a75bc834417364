/*
 * Provides DailyLogActionSync objects through javax.inject's Provider: one shared factory is
 * created lazily in InstanceHolder on the first getInstance() call, while each get() or
 * newInstance() call constructs a new DailyLogActionSync.
 */
package com.evrinex.bim.docs.sync;

import javax.inject.Provider;

public final class DailyLogActionSyncFactory implements Provider<DailyLogActionSync> {

    private static final class InstanceHolder {
        private static final DailyLogActionSyncFactory instance = new DailyLogActionSyncFactory();
    }
    public DailyLogActionSyncFactory() {
    }

    public static DailyLogActionSyncFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static DailyLogActionSync newInstance() {
        return new DailyLogActionSync();
    }

    @Override
    public DailyLogActionSync get() {
        return newInstance();
    }
}
