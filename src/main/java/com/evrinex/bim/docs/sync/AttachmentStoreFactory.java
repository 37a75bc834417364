package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import j.a.a;

/**
 * Provider that builds a new AttachmentStore on each get() from the two supplied providers.
 */
public final class AttachmentStoreFactory implements a {

    private final a<ProjectDataRepository> entityProvider;
    private final a<DatabaseHelper> databaseProvider;

    public AttachmentStoreFactory(a<ProjectDataRepository> entityProvider, a<DatabaseHelper> databaseProvider) {
        this.entityProvider = entityProvider;
        this.databaseProvider = databaseProvider;
    }

    public static AttachmentStoreFactory of(a<ProjectDataRepository> entityProvider, a<DatabaseHelper> databaseProvider) {
        return new AttachmentStoreFactory(entityProvider, databaseProvider);
    }

    public static AttachmentStore createAttachmentStore(ProjectDataRepository entity, DatabaseHelper database) {
        return new AttachmentStore(entity, database);
    }

    /**
     * Each call makes a new store; instances are not cached.
     */
    @Override
    public AttachmentStore get() {
        return createAttachmentStore(entityProvider.get(), databaseProvider.get());
    }

}
