package com.evrinex.bim.docs.ui.viewer.markup;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.core.sync.MarkupRepository;
import com.evrinex.bim.docs.sync.MarkupSessionState;
import com.evrinex.bim.docs.sync.MarkupStateHolder;
import com.evrinex.bim.docs.ui.base.keyboard.StatusPresenter;

import j.a.a;

/**
 * Builds a new CreateMarkupPresenter on every get(); this factory caches nothing itself.
 */
public final class CreateMarkupPresenter_Factory implements a {
  private final a<MarkupRepository> markupDataManagerProvider;

  private final a<ViewerMarkupState> viewerMarkupStateProvider;

  private final a<MarkupStateHolder> createMarkupFlowManagerProvider;

  private final a<MarkupSessionState> editMarkupFlowStateManagerProvider;

  private final a<ScreenListener> analyticsManagerProvider;

  private final a<MarkupActionSubject> markupActionSubjectProvider;

  private final a<StatusPresenter> keyboardManagerProvider;

  /**
   * The providers are stored unresolved and are not queried until get().
   */
  public CreateMarkupPresenter_Factory(a<MarkupRepository> markupDataManagerProvider,
      a<ViewerMarkupState> viewerMarkupStateProvider,
      a<MarkupStateHolder> createMarkupFlowManagerProvider,
      a<MarkupSessionState> editMarkupFlowStateManagerProvider,
      a<ScreenListener> analyticsManagerProvider,
      a<MarkupActionSubject> markupActionSubjectProvider,
      a<StatusPresenter> keyboardManagerProvider) {
    this.markupDataManagerProvider = markupDataManagerProvider;
    this.viewerMarkupStateProvider = viewerMarkupStateProvider;
    this.createMarkupFlowManagerProvider = createMarkupFlowManagerProvider;
    this.editMarkupFlowStateManagerProvider = editMarkupFlowStateManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.markupActionSubjectProvider = markupActionSubjectProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
  }

  public static CreateMarkupPresenter_Factory create(a<MarkupRepository> markupDataManagerProvider, a<ViewerMarkupState> viewerMarkupStateProvider, a<MarkupStateHolder> createMarkupFlowManagerProvider, a<MarkupSessionState> editMarkupFlowStateManagerProvider, a<ScreenListener> analyticsManagerProvider, a<MarkupActionSubject> markupActionSubjectProvider, a<StatusPresenter> keyboardManagerProvider) {
    return new CreateMarkupPresenter_Factory(markupDataManagerProvider, viewerMarkupStateProvider, createMarkupFlowManagerProvider, editMarkupFlowStateManagerProvider, analyticsManagerProvider, markupActionSubjectProvider, keyboardManagerProvider);
  }

  /**
   * Arguments are passed in the presenter constructor's order: repository, viewer state, state
   * holder, session state, screen listener, action subject, status presenter.
   */
  public static CreateMarkupPresenter newInstance(MarkupRepository markupDataManager, ViewerMarkupState viewerMarkupState, MarkupStateHolder createMarkupFlowManager, MarkupSessionState editMarkupFlowManager, ScreenListener analyticsManager, MarkupActionSubject markupActionSubject, StatusPresenter keyboardManager) {
    return new CreateMarkupPresenter(markupDataManager, viewerMarkupState, createMarkupFlowManager, editMarkupFlowManager, analyticsManager, markupActionSubject, keyboardManager);
  }

  @Override
  public CreateMarkupPresenter get() {
    // Each provider is asked once for every presenter built.
    return newInstance(markupDataManagerProvider.get(), viewerMarkupStateProvider.get(), createMarkupFlowManagerProvider.get(), editMarkupFlowStateManagerProvider.get(), analyticsManagerProvider.get(), markupActionSubjectProvider.get(), keyboardManagerProvider.get());
  }
}
