/*
 * Provider that builds a new AttachmentCleaner on every get call, taking the DatabaseHelper from
 * the wrapped provider each time. The static create and newInstance build the provider or a
 * cleaner directly from given values.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import javax.inject.Provider;

public final class AttachmentCleanerProvider implements Provider {

  private final Provider<DatabaseHelper> databaseProvider;

  public AttachmentCleanerProvider(Provider<DatabaseHelper> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static AttachmentCleanerProvider create(Provider<DatabaseHelper> databaseProvider) {
    return new AttachmentCleanerProvider(databaseProvider);
  }

  public static AttachmentCleaner newInstance(DatabaseHelper database) {
    return new AttachmentCleaner(database);
  }

  @Override
  public AttachmentCleaner get() {
    return newInstance(databaseProvider.get());
  }
}
