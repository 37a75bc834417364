/*
 * Supplies a new CustomAttributeRepository on every get, built through newInstance from the
 * database helper that the single stored provider yields at that moment; the provider is not
 * called before then.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import javax.inject.Provider;

public final class ReadRepositoryFactory implements Provider<CustomAttributeRepository> {
    private final Provider<DatabaseHelper> dbProvider;

    public ReadRepositoryFactory(Provider<DatabaseHelper> dbProvider) {
        this.dbProvider = dbProvider;
    }

    public static ReadRepositoryFactory of(Provider<DatabaseHelper> dbProvider) {
        return new ReadRepositoryFactory(dbProvider);
    }

    public static CustomAttributeRepository newInstance(DatabaseHelper paramDatabaseHelper) {
        return new CustomAttributeRepository(paramDatabaseHelper);
    }

    @Override
    public CustomAttributeRepository get() {
        return newInstance(this.dbProvider.get());
    }
}
