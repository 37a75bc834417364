/*
 * Supplies IssueAttachmentSyncHandler instances through the javax.inject Provider interface. Each
 * get() call pulls a ProjectManager and a DatabaseHelper from the two providers and builds a new
 * handler from them, so this class caches no handler. of() and createAttachmentStore let callers
 * do the same steps without going through get().
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import javax.inject.Provider;

public final class AttachmentStoreFactory implements Provider {

    private final Provider<ProjectManager> projectManagerProvider;
    private final Provider<DatabaseHelper> databaseProvider;

    public AttachmentStoreFactory(Provider<ProjectManager> projectManagerProvider, Provider<DatabaseHelper> databaseProvider) {
        this.projectManagerProvider = projectManagerProvider;
        this.databaseProvider = databaseProvider;
    }

    public static AttachmentStoreFactory of(Provider<ProjectManager> projectManagerProvider, Provider<DatabaseHelper> databaseProvider) {
        return new AttachmentStoreFactory(projectManagerProvider, databaseProvider);
    }

    public static IssueAttachmentSyncHandler createAttachmentStore(ProjectManager entity, DatabaseHelper database) {
        return new IssueAttachmentSyncHandler(entity, database);
    }

    @Override
    public IssueAttachmentSyncHandler get() {
        return createAttachmentStore(projectManagerProvider.get(), databaseProvider.get());
    }

}
