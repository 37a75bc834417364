/*
 * Provider whose shared instance is created lazily through the holder class, yet every get() call
 * builds a new ActionEventBus instead of handing out one shared bus.
 */
package com.evrinex.bim.docs.sync;

public final class MarkupEventBusProvider implements javax.inject.Provider {

    public static MarkupEventBusProvider getInstance() {
        return MarkupEventBusProvider.Holder.instance;
    }
    public static ActionEventBus newEventBus() {
        return new ActionEventBus();
    }

    @Override
    public ActionEventBus get() {
        return newEventBus();
    }

    private static final class Holder {
        private static final MarkupEventBusProvider instance = new MarkupEventBusProvider();
    }
}
