package com.evrinex.bim.docs.loader;

import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;

import rx.Observable;

/**
 * Observable Boolean flag passed to DataMigrationManager.
 */
public class LoaderFlagModel extends BehaviorValue<Boolean> {

    /**
     * The flag set true when the database opens (DbOpenCallback); the migrations wait for it.
     */
    public Observable<Boolean> initFlags() {
        return asObservable();
    }
}
