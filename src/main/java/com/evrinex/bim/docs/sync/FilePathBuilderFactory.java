/*
 * Provider that creates a new FilePathBuilder on each get(), fetching a ViewerSheets from the
 * wrapped provider every time. create is a static shorthand for the constructor. newInstance
 * builds a FilePathBuilder from a ready ViewerSheets without going through any provider.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.util.ViewerSheets;

import javax.inject.Provider;

public final class FilePathBuilderFactory implements Provider<FilePathBuilder> {
    private final Provider<ViewerSheets> viewerSheetsProvider;

    public FilePathBuilderFactory(Provider<ViewerSheets> viewerSheetsProvider) {
        this.viewerSheetsProvider = viewerSheetsProvider;
    }

    public static FilePathBuilderFactory create(Provider<ViewerSheets> viewerSheetsProvider) {
        return new FilePathBuilderFactory(viewerSheetsProvider);
    }

    public static FilePathBuilder newInstance(ViewerSheets utils) {
        return new FilePathBuilder(utils);
    }

    @Override
    public FilePathBuilder get(){
        return newInstance(viewerSheetsProvider.get());
    }
}
