/*
 * Provider held as a lazily created singleton through its holder class; each get() call builds a
 * fresh IssueFormState through newLoader.
 */
package com.evrinex.bim.docs.sync;

public final class MarkupLoaderProvider implements javax.inject.Provider {

    public static MarkupLoaderProvider getInstance() {
        return MarkupLoaderProvider.Holder.instance;
    }

    public static IssueFormState newLoader() {
        return new IssueFormState();
    }

    @Override
    public IssueFormState get() {
        return newLoader();
    }


    private static final class Holder {
        private static final MarkupLoaderProvider instance = new MarkupLoaderProvider();
    }
}
