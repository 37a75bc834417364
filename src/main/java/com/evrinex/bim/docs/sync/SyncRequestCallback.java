/*
 * Carries a fixed set of request values into an Rx map step and turns each Boolean item into the
 * result of MarkupSyncManager.createSyncRequest.
 */
package com.evrinex.bim.docs.sync;

import com.google.gson.JsonObject;

import rx.functions.Func1;

public final class SyncRequestCallback implements Func1 {
    public final MarkupSyncManager syncer;

    /**
     * The array reference is stored as given, so any change made to that array before call runs is
     * what createSyncRequest receives.
     */
    public final String[] attachmentIds;

    public final String parentId;

    public final Integer pageSize;

    public final String name;

    public final String type;

    public final String status;

    public final String userId;

    public final JsonObject jsonBody;

    public final String startDate;

    public final String endDate;

    public final String extra;

    public SyncRequestCallback(MarkupSyncManager syncer, String[] attachmentIds, String
            parentId, Integer pageSize, String name, String type, String status, String userId,
            JsonObject jsonBody, String startDate, String endDate, String extra) {
        this.syncer = syncer;
        this.attachmentIds = attachmentIds;
        this.parentId = parentId;
        this.pageSize = pageSize;
        this.name = name;
        this.type = type;
        this.status = status;
        this.userId = userId;
        this.jsonBody = jsonBody;
        this.startDate = startDate;
        this.endDate = endDate;
        this.extra = extra;
    }

    @Override
    public final Object call(Object obj) {
        // The incoming item must be a Boolean. It is passed as the last argument after the eleven
        // captured values, and whatever createSyncRequest returns becomes the emitted item.
        return this.syncer.createSyncRequest(this.attachmentIds, this.parentId, this.pageSize, this.name, this.type, this.status, this.userId, this.jsonBody, this.startDate, this.endDate, this.extra, (Boolean) obj);
    }
}
