/*
 * Supplies ChecklistFormStore objects through the javax.inject Provider interface, using one
 * shared factory instance that builds a new store on every request.
 */
package com.evrinex.bim.docs.sync;

public final class ChecklistFormStoreFactory implements javax.inject.Provider<com.evrinex.bim.docs.sync.ChecklistFormStore> {
  private static final ChecklistFormStoreFactory INSTANCE = new ChecklistFormStoreFactory();

  public static ChecklistFormStoreFactory getInstance() {
    return INSTANCE;
  }

  public static ChecklistFormStore createChecklistFormStore() {
    return new ChecklistFormStore();
  }

  @Override
  public ChecklistFormStore get() {
    // Each get call creates a fresh store, so two injection points never receive the same object.
    return createChecklistFormStore();
  }

}
