package com.evrinex.bim.docs.ui.issues.point;

import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.sync.IssueEditor;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;

import j.a.a;

/**
 * Provider for CollectPointPresenter; each get() builds a new presenter from the current values of
 * the four providers.
 */
public final class CollectPointPresenterFactory implements a<CollectPointPresenter> {
    private final a<IssueViewerState> dispatcherProvider;

    private final a<IssueSyncManager> repositoryProvider;

    private final a<IssueFormState> stateProvider;
    private final a<IssueEditor> issueFactoryProvider;

    public CollectPointPresenterFactory(a<IssueViewerState> dispatcherProvider, a<IssueSyncManager> repositoryProvider, a<IssueFormState> stateProvider, a<IssueEditor> issueFactoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
        this.stateProvider = stateProvider;
        this.issueFactoryProvider = issueFactoryProvider;
    }

    public static CollectPointPresenterFactory create(a<IssueViewerState> dispatcherProvider, a<IssueSyncManager> repositoryProvider, a<IssueFormState> stateProvider, a<IssueEditor> issueFactoryProvider) {
        return new CollectPointPresenterFactory(dispatcherProvider, repositoryProvider, stateProvider, issueFactoryProvider);
    }

    /**
     * Direct construction for callers that already hold the dependencies; the argument order
     * matches the presenter constructor.
     */
    public static CollectPointPresenter newInstance(IssueViewerState actionDispatcher, IssueSyncManager pointRepository, IssueFormState viewState, IssueEditor issueFactory) {
        return new CollectPointPresenter(actionDispatcher, pointRepository, viewState, issueFactory);
    }

    @Override
    public CollectPointPresenter get() {
        // Dependencies are resolved on every call rather than cached, so scoping depends on the
        // supplied providers.
        return newInstance(dispatcherProvider.get(), repositoryProvider.get(), stateProvider.get(), issueFactoryProvider.get());
    }
}
