/*
 * A javax.inject Provider for MarkupRepository. It holds one provider for each of the seven
 * constructor dependencies. On every get() it asks each provider for a value and passes the
 * values, in constructor order, to newInstance, which builds a new repository. create is a static
 * shortcut for the constructor, useful where only the providers are at hand.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.util.DateFormatter;

import javax.inject.Provider;

public final class MarkupRepositoryFactory implements Provider<MarkupRepository> {
    private final Provider<ProjectManager> projectManagerProvider;
    private final Provider<DatabaseHelper> dbProvider;
    private final Provider<ActionQueueManager> actionQueueManagerProvider;
    private final Provider<LoginManager> loginManagerProvider;
    private final Provider<DateFormatter> dateFormatterProvider;
    private final Provider<MarkupEntityFactory> markupEntityFactoryProvider;
    private final Provider<MarkupFileProvider> markupFileProviderProvider;

    /**
     * The providers are only stored here; no value is requested until get() is called.
     */
    public MarkupRepositoryFactory(Provider<ProjectManager> projectManagerProvider, Provider<DatabaseHelper> dbProvider,
        Provider<ActionQueueManager> actionQueueManagerProvider, Provider<LoginManager> loginManagerProvider,
        Provider<DateFormatter> dateFormatterProvider, Provider<MarkupEntityFactory> markupEntityFactoryProvider,
        Provider<MarkupFileProvider> markupFileProviderProvider) {
        this.projectManagerProvider = projectManagerProvider;
        this.dbProvider = dbProvider;
        this.actionQueueManagerProvider = actionQueueManagerProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.markupEntityFactoryProvider = markupEntityFactoryProvider;
        this.markupFileProviderProvider = markupFileProviderProvider;
    }

    public static MarkupRepositoryFactory create(Provider<ProjectManager> projectManagerProvider, Provider<DatabaseHelper> dbProvider,
        Provider<ActionQueueManager> actionQueueManagerProvider, Provider<LoginManager> loginManagerProvider,
        Provider<DateFormatter> dateFormatterProvider, Provider<MarkupEntityFactory> markupEntityFactoryProvider,
        Provider<MarkupFileProvider> markupFileProviderProvider) {
        return new MarkupRepositoryFactory(projectManagerProvider, dbProvider, actionQueueManagerProvider, loginManagerProvider,
            dateFormatterProvider, markupEntityFactoryProvider, markupFileProviderProvider);
    }

    public static MarkupRepository newInstance(ProjectManager projectManager,
        DatabaseHelper dbProvider, ActionQueueManager actionQueueManager,
        LoginManager loginManager, DateFormatter dateFormatter,
        MarkupEntityFactory markupEntityFactory, MarkupFileProvider markupFileProvider) {
        // Arguments keep the MarkupRepository constructor order: project manager, database, action
        // queue, login manager, date formatter, entity factory, file provider. All seven types
        // differ, so a misordered call does not compile.
        return new MarkupRepository(projectManager, dbProvider, actionQueueManager,
            loginManager, dateFormatter, markupEntityFactory, markupFileProvider);
    }

    @Override // javax.inject.Provider
    public MarkupRepository get() {
        // Each call returns a new repository; whether its dependencies are shared between
        // repositories depends only on what the providers return.
        return newInstance(this.projectManagerProvider.get(), this.dbProvider.get(),
                this.actionQueueManagerProvider.get(), this.loginManagerProvider.get(),
                this.dateFormatterProvider.get(), this.markupEntityFactoryProvider.get(),
                this.markupFileProviderProvider.get());
    }
}
