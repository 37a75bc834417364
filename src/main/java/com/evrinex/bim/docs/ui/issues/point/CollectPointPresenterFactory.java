package com.evrinex.bim.docs.ui.issues.point;

import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;

import javax.inject.Provider;

/**
 * Provider for CollectPointPresenter; each get() builds a new presenter from the current values of
 * the four providers.
 */
public final class CollectPointPresenterFactory implements Provider<CollectPointPresenter> {
    private final Provider<IssueViewerState> dispatcherProvider;

    private final Provider<IssueSyncManager> repositoryProvider;

    private final Provider<IssueFormState> stateProvider;
    private final Provider<IssueRequestBuilder> issueFactoryProvider;

    public CollectPointPresenterFactory(Provider<IssueViewerState> dispatcherProvider, Provider<IssueSyncManager> repositoryProvider, Provider<IssueFormState> stateProvider, Provider<IssueRequestBuilder> issueFactoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
        this.stateProvider = stateProvider;
        this.issueFactoryProvider = issueFactoryProvider;
    }

    public static CollectPointPresenterFactory create(Provider<IssueViewerState> dispatcherProvider, Provider<IssueSyncManager> repositoryProvider, Provider<IssueFormState> stateProvider, Provider<IssueRequestBuilder> issueFactoryProvider) {
        return new CollectPointPresenterFactory(dispatcherProvider, repositoryProvider, stateProvider, issueFactoryProvider);
    }

    /**
     * Direct construction for callers that already hold the dependencies; the argument order
     * matches the presenter constructor.
     */
    public static CollectPointPresenter newInstance(IssueViewerState actionDispatcher, IssueSyncManager pointRepository, IssueFormState viewState, IssueRequestBuilder issueFactory) {
        return new CollectPointPresenter(actionDispatcher, pointRepository, viewState, issueFactory);
    }

    @Override
    public CollectPointPresenter get() {
        // Dependencies are resolved on every call rather than cached, so scoping depends on the
        // supplied providers.
        return newInstance(dispatcherProvider.get(), repositoryProvider.get(), stateProvider.get(), issueFactoryProvider.get());
    }
}
