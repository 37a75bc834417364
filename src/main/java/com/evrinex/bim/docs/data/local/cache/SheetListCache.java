package com.evrinex.bim.docs.data.local.cache;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

/**
 * Application-wide holder of the sheet lists, read from the local database. The component makes
 * one instance and hands it to the viewer presenter.
 */
public class SheetListCache {
    private final DatabaseHelper databaseHelper;

    /**
     * The helper comes from the component; this class never opens or closes it.
     */
    public SheetListCache(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }
}
