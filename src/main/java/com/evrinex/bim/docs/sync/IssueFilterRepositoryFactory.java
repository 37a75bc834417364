/*
 * Builds MarkupFileProvider instances for dependency injection. It keeps providers for
 * FileViewerManager and OfflineFileStore, and each get call pulls one of each and constructs a new
 * provider.
 */
package com.evrinex.bim.docs.sync;

import javax.inject.Provider;

public final class IssueFilterRepositoryFactory implements Provider {

  private final Provider<FileViewerManager> fileViewerManagerProvider;
  private final Provider<OfflineFileStore> offlineFileStoreProvider;

  public IssueFilterRepositoryFactory(Provider<FileViewerManager> fileViewerManagerProvider, Provider<OfflineFileStore> offlineFileStoreProvider) {
    this.fileViewerManagerProvider = fileViewerManagerProvider;
    this.offlineFileStoreProvider = offlineFileStoreProvider;
  }

  public static IssueFilterRepositoryFactory create(Provider<FileViewerManager> fileViewerManagerProvider, Provider<OfflineFileStore> offlineFileStoreProvider) {
    return new IssueFilterRepositoryFactory(fileViewerManagerProvider, offlineFileStoreProvider);
  }

  @Override
  public MarkupFileProvider get() {
    // Each call builds a new instance, with nothing cached.
    return newInstance(fileViewerManagerProvider.get(), offlineFileStoreProvider.get());
  }

  /**
   * Lets callers build the provider straight from ready objects, without going through providers.
   */
  public static MarkupFileProvider newInstance(FileViewerManager fileViewerManager, OfflineFileStore offlineFileStore) {
    return new MarkupFileProvider(fileViewerManager, offlineFileStore);
  }
}
