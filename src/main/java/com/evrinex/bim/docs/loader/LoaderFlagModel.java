package com.evrinex.bim.docs.loader;

import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;

/**
 * Observable Boolean flag passed to DataMigrationManager.
 */
public class LoaderFlagModel extends BehaviorValue<Boolean> {

}
