/*
 * Callable that stores a list of items through DatabaseHelper.saveListItems under the given entity
 * id, container id and parent type, then returns that same list. This lets a reactive caller run
 * the save off the main thread. A failed save throws out of call() instead of returning.
 */
package com.evrinex.bim.docs.data.local.db;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Task to save a list of items to local state
 */
public final class ListSaveTask implements Callable<List> {
  public final DatabaseHelper database;
  public final String entityId;
  public final String containerId;
  public final String entityParentType;
  public final List items;

  public ListSaveTask(final DatabaseHelper database,
                      final String entityId,
                      final String containerId,
                      final String entityParentType,
                      final List items) {
    this.database = database;
    this.entityId = entityId;
    this.containerId = containerId;
    this.entityParentType = entityParentType;
    this.items = items;
  }

  @Override
  public List call() {
    database.saveListItems(entityId, containerId, entityParentType, items);
    return items;
  }
}
