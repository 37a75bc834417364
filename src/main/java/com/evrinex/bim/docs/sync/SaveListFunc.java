package com.evrinex.bim.docs.sync;

import i.b.a0.h_2;

import java.util.List;

/**
 * Maps layout attributes over the raw list in place and passes the same list on.
 */
public final class SaveListFunc implements h_2<List, List> {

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
