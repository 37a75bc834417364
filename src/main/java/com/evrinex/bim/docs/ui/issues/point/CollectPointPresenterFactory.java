/*
 * Builds CollectPointPresenter instances for injection. It holds one provider per constructor
 * argument, and get() resolves all four and passes them to newInstance. create wraps given
 * providers in a factory. newInstance builds a presenter directly from resolved objects and can
 * reach the package-private constructor because it shares the package.
 */
package com.evrinex.bim.docs.ui.issues.point;

import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;

import javax.inject.Provider;

public final class CollectPointPresenterFactory implements Provider<CollectPointPresenter> {
    /**
     * Each provider is resolved only when get() is called, not when the factory is built.
     */
    private final Provider<IssueViewerState> issueViewerStateProvider;

    private final Provider<IssueSyncManager> issueSyncManagerProvider;

    private final Provider<IssueFormState> stateProvider;
    private final Provider<IssueRequestBuilder> issueFactoryProvider;

    public CollectPointPresenterFactory(Provider<IssueViewerState> issueViewerStateProvider, Provider<IssueSyncManager> issueSyncManagerProvider, Provider<IssueFormState> stateProvider, Provider<IssueRequestBuilder> issueFactoryProvider) {
        this.issueViewerStateProvider = issueViewerStateProvider;
        this.issueSyncManagerProvider = issueSyncManagerProvider;
        this.stateProvider = stateProvider;
        this.issueFactoryProvider = issueFactoryProvider;
    }

    public static CollectPointPresenterFactory create(Provider<IssueViewerState> issueViewerStateProvider, Provider<IssueSyncManager> issueSyncManagerProvider, Provider<IssueFormState> stateProvider, Provider<IssueRequestBuilder> issueFactoryProvider) {
        return new CollectPointPresenterFactory(issueViewerStateProvider, issueSyncManagerProvider, stateProvider, issueFactoryProvider);
    }

    public static CollectPointPresenter newInstance(IssueViewerState actionDispatcher, IssueSyncManager pointRepository, IssueFormState viewState, IssueRequestBuilder issueFactory) {
        return new CollectPointPresenter(actionDispatcher, pointRepository, viewState, issueFactory);
    }

    @Override
    public CollectPointPresenter get() {
        // Every call builds a new presenter. Whether the four dependencies are shared between
        // presenters depends on the scopes of the providers passed in.
        return newInstance(issueViewerStateProvider.get(), issueSyncManagerProvider.get(), stateProvider.get(), issueFactoryProvider.get());
    }
}
