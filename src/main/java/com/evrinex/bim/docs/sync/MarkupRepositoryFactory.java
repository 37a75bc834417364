package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.util.DateFormatter;

import j.a.a;

/**
 * Provider for MarkupRepository. Every get() builds a new repository, so instances do not share
 * its own fields.
 */
public final class MarkupRepositoryFactory implements a<MarkupRepository> {
    private final a<ProjectManager> sessionProvider;
    private final a<DatabaseHelper> dbProvider;
    private final a<ActionQueueManager> actionProvider;
    private final a<LoginManager> userProvider;
    private final a<DateFormatter> utilProvider;
    private final a<MarkupEntityFactory> checklistProvider;
    private final a<MarkupFileProvider> markupProvider;

    public MarkupRepositoryFactory(a<ProjectManager> sessionProvider, a<DatabaseHelper> dbProvider,
        a<ActionQueueManager> actionProvider, a<LoginManager> userProvider,
        a<DateFormatter> utilProvider, a<MarkupEntityFactory> checklistProvider,
        a<MarkupFileProvider> markupProvider) {
        this.sessionProvider = sessionProvider;
        this.dbProvider = dbProvider;
        this.actionProvider = actionProvider;
        this.userProvider = userProvider;
        this.utilProvider = utilProvider;
        this.checklistProvider = checklistProvider;
        this.markupProvider = markupProvider;
    }

    public static MarkupRepositoryFactory create(a<ProjectManager> sessionProvider, a<DatabaseHelper> dbProvider,
        a<ActionQueueManager> actionProvider, a<LoginManager> userProvider,
        a<DateFormatter> utilProvider, a<MarkupEntityFactory> checklistProvider,
        a<MarkupFileProvider> markupProvider) {
        return new MarkupRepositoryFactory(sessionProvider, dbProvider, actionProvider, userProvider,
            utilProvider, checklistProvider, markupProvider);
    }

    /**
     * Argument order must match the MarkupRepository constructor: session, database, action queue,
     * user, date formatter, entity factory, file provider. The types differ, so a wrong order
     * fails to compile rather than miswiring.
     */
    public static MarkupRepository newInstance(ProjectManager sessionProvider,
        DatabaseHelper dbProvider, ActionQueueManager actionProvider,
        LoginManager userProvider, DateFormatter utilProvider,
        MarkupEntityFactory checklistProvider, MarkupFileProvider markupProvider) {
        return new MarkupRepository(sessionProvider, dbProvider, actionProvider,
            userProvider, utilProvider, checklistProvider, markupProvider);
    }

    @Override // j.a.a
    public MarkupRepository get() {
        // Each delegate provider is queried once per get(), in constructor order.
        return newInstance(this.sessionProvider.get(), this.dbProvider.get(),
                this.actionProvider.get(), this.userProvider.get(),
                this.utilProvider.get(), this.checklistProvider.get(),
                this.markupProvider.get());
    }
}
