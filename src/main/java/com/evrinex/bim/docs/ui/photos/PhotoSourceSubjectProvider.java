/*
 * A lazily created singleton provider whose get() returns a new PhotoSourceSubject on each call.
 * The provider is shared, but the subjects it makes are not.
 */
package com.evrinex.bim.docs.ui.photos;

import javax.inject.Provider;

public final class PhotoSourceSubjectProvider
        implements Provider<PhotoSourceSubject> {

    /**
     * Handle on demand singleton initialization.
     */
    private static class SingletonHolder {
        private static final PhotoSourceSubjectProvider INSTANCE = new PhotoSourceSubjectProvider();
    }

    public static PhotoSourceSubjectProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public PhotoSourceSubject get() {
        return create();
    }

    /**
     * A static shortcut for building a subject without going through the provider.
     */
    public static PhotoSourceSubject create() {
        return new PhotoSourceSubject();
    }

}
