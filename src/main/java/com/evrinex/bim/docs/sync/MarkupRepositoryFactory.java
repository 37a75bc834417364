package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

/**
 * Provider for MarkupRepository. Every get() builds a new repository, so instances do not share
 * its own fields.
 */
public final class MarkupRepositoryFactory implements Provider<MarkupRepository> {
    private final Provider<ProjectManager> sessionProvider;
    private final Provider<DatabaseHelper> dbProvider;
    private final Provider<ActionQueueManager> actionProvider;
    private final Provider<LoginManager> userProvider;
    private final Provider<DateFormatter> utilProvider;
    private final Provider<MarkupEntityFactory> checklistProvider;
    private final Provider<MarkupFileProvider> markupProvider;

    public MarkupRepositoryFactory(Provider<ProjectManager> sessionProvider, Provider<DatabaseHelper> dbProvider,
        Provider<ActionQueueManager> actionProvider, Provider<LoginManager> userProvider,
        Provider<DateFormatter> utilProvider, Provider<MarkupEntityFactory> checklistProvider,
        Provider<MarkupFileProvider> markupProvider) {
        this.sessionProvider = sessionProvider;
        this.dbProvider = dbProvider;
        this.actionProvider = actionProvider;
        this.userProvider = userProvider;
        this.utilProvider = utilProvider;
        this.checklistProvider = checklistProvider;
        this.markupProvider = markupProvider;
    }

    public static MarkupRepositoryFactory create(Provider<ProjectManager> sessionProvider, Provider<DatabaseHelper> dbProvider,
        Provider<ActionQueueManager> actionProvider, Provider<LoginManager> userProvider,
        Provider<DateFormatter> utilProvider, Provider<MarkupEntityFactory> checklistProvider,
        Provider<MarkupFileProvider> markupProvider) {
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

    @Override // javax.inject.Provider
    public MarkupRepository get() {
        // Each delegate provider is queried once per get(), in constructor order.
        return newInstance(this.sessionProvider.get(), this.dbProvider.get(),
                this.actionProvider.get(), this.userProvider.get(),
                this.utilProvider.get(), this.checklistProvider.get(),
                this.markupProvider.get());
    }
}
