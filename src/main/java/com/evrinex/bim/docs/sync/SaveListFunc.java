/*
 * RxJava 2 Function that passes each raw List to IssueSyncManager.mapLayoutAttributesList and then
 * returns that same list object to the stream.
 */
package com.evrinex.bim.docs.sync;

import io.reactivex.functions.Function;

import java.util.List;

public final class SaveListFunc implements Function<List, List> {

	public final IssueSyncManager issueSyncManager;

	public SaveListFunc(IssueSyncManager issueSyncManager) {
		this.issueSyncManager = issueSyncManager;
	}

	@Override
	public final List apply(List entitiesRaw) {
		issueSyncManager.mapLayoutAttributesList(entitiesRaw);
		return entitiesRaw;
	}
}
