/*
 * Builds RFI list presenters for injection. It holds providers rather than values, so get()
 * resolves the sync manager, project manager, login session store and form state at call time and
 * hands them to newPresenter. newPresenter calls the package-private RfiPresenter constructor,
 * which this factory can reach only because it sits in the same package.
 */
package com.evrinex.bim.docs.issue.presenter;

import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.data.local.LoginSessionStore;

import javax.inject.Provider;

/**
 * Creates {@link RfiPresenter} instances from providers of its dependencies.
 */
public final class RfiPresenterFactory implements Provider<RfiPresenter> {

    private final Provider<IssueSyncManager> issueSyncManagerProvider;

    private final Provider<ProjectManager> projectManagerProvider;

    private final Provider<LoginSessionStore> loginSessionStoreProvider;

    private final Provider<IssueFormState> issueFormStateProvider;

    /**
     * Stores the providers only; no dependency is requested until get().
     */
    public RfiPresenterFactory(Provider<IssueSyncManager> issueSyncManagerProvider,
            Provider<ProjectManager> projectManagerProvider,
            Provider<LoginSessionStore> loginSessionStoreProvider,
            Provider<IssueFormState> issueFormStateProvider) {
        this.issueSyncManagerProvider = issueSyncManagerProvider;
        this.projectManagerProvider = projectManagerProvider;
        this.loginSessionStoreProvider = loginSessionStoreProvider;
        this.issueFormStateProvider = issueFormStateProvider;
    }

    public static RfiPresenterFactory create(Provider<IssueSyncManager> issueSyncManagerProvider,
            Provider<ProjectManager> projectManagerProvider, Provider<LoginSessionStore> loginSessionStoreProvider,
            Provider<IssueFormState> issueFormStateProvider) {
        return new RfiPresenterFactory(issueSyncManagerProvider, projectManagerProvider,
                loginSessionStoreProvider, issueFormStateProvider);
    }

    /**
     * Passes arguments in constructor order; this is also the path for callers that already hold
     * the four dependencies and need no providers.
     */
    public static RfiPresenter newPresenter(IssueSyncManager issueSyncManager,
            ProjectManager projectManager, LoginSessionStore loginSessionStore,
            IssueFormState issueFormState) {
        return new RfiPresenter(issueSyncManager,
                projectManager,
                loginSessionStore,
                issueFormState);
    }

    /**
     * Every call returns a new RfiPresenter built from fresh provider lookups, so any sharing must
     * be done by the caller.
     */
    @Override
    public RfiPresenter get() {
        return newPresenter(issueSyncManagerProvider.get(),
                projectManagerProvider.get(),
                loginSessionStoreProvider.get(),
                issueFormStateProvider.get());
    }
}
