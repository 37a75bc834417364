/*
 * Lets an entity supply its table name and column values for database writes.
 */
package com.evrinex.bim.docs.data.model;

import android.content.ContentValues;

public interface DbEntity {
    String NEW_ENTITY_ID_PREFIX = "NewId___";
    String NEW_ENTITY_ID_PREFIX_ORIGINAL = "NewId_";

    ContentValues toContentValues();

    String tableName();
}
