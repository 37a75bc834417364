/*
 * Provider whose get() wraps the database from the injected provider in a new DatabaseHelper on
 * every call; the static create and provideDao do the same steps without needing an instance.
 */
package com.evrinex.bim.docs.data.local.db;

import javax.inject.Provider;

public final class Bim360DaoFactory implements Provider<DatabaseHelper> {
  private final Provider<Bim360RoomDb> dbProvider;

  public Bim360DaoFactory(Provider<Bim360RoomDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static Bim360DaoFactory create(Provider<Bim360RoomDb> dbProvider) {
    return new Bim360DaoFactory(dbProvider);
  }

  public static DatabaseHelper provideDao(Bim360RoomDb db) {
    return new DatabaseHelper(db);
  }

  @Override
  public DatabaseHelper get() {
    return provideDao(dbProvider.get());
  }
}
