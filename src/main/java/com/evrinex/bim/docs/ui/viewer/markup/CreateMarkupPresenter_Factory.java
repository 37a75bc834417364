/*
 * Builds CreateMarkupPresenter instances from seven Providers, one per constructor argument.
 * create only stores the providers; get pulls a value from each provider and passes them to
 * newInstance, so every get call makes a new presenter. newInstance is the plain constructor call
 * for callers that already hold all seven dependencies.
 */
package com.evrinex.bim.docs.ui.viewer.markup;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.MarkupRepository;
import com.evrinex.bim.docs.sync.MarkupSessionState;
import com.evrinex.bim.docs.sync.MarkupStateHolder;
import com.evrinex.bim.docs.ui.base.keyboard.StatusPresenter;

import javax.inject.Provider;

public final class CreateMarkupPresenter_Factory implements Provider {
  /**
   * Each provider field matches one constructor parameter; the argument order used in newInstance
   * and get must follow the CreateMarkupPresenter constructor, not the order in which the
   * presenter declares its fields.
   */
  private final Provider<MarkupRepository> markupDataManagerProvider;

  private final Provider<MarkupState> viewerMarkupStateProvider;

  private final Provider<MarkupStateHolder> createMarkupFlowManagerProvider;

  private final Provider<MarkupSessionState> editMarkupFlowStateManagerProvider;

  private final Provider<ScreenListener> analyticsManagerProvider;

  private final Provider<MarkupActionSubject> markupActionSubjectProvider;

  private final Provider<StatusPresenter> keyboardManagerProvider;

  public CreateMarkupPresenter_Factory(Provider<MarkupRepository> markupDataManagerProvider,
      Provider<MarkupState> viewerMarkupStateProvider,
      Provider<MarkupStateHolder> createMarkupFlowManagerProvider,
      Provider<MarkupSessionState> editMarkupFlowStateManagerProvider,
      Provider<ScreenListener> analyticsManagerProvider,
      Provider<MarkupActionSubject> markupActionSubjectProvider,
      Provider<StatusPresenter> keyboardManagerProvider) {
    this.markupDataManagerProvider = markupDataManagerProvider;
    this.viewerMarkupStateProvider = viewerMarkupStateProvider;
    this.createMarkupFlowManagerProvider = createMarkupFlowManagerProvider;
    this.editMarkupFlowStateManagerProvider = editMarkupFlowStateManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.markupActionSubjectProvider = markupActionSubjectProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
  }

  /**
   * Only wraps the providers; nothing is fetched until get is called.
   */
  public static CreateMarkupPresenter_Factory create(Provider<MarkupRepository> markupDataManagerProvider, Provider<MarkupState> viewerMarkupStateProvider, Provider<MarkupStateHolder> createMarkupFlowManagerProvider, Provider<MarkupSessionState> editMarkupFlowStateManagerProvider, Provider<ScreenListener> analyticsManagerProvider, Provider<MarkupActionSubject> markupActionSubjectProvider, Provider<StatusPresenter> keyboardManagerProvider) {
    return new CreateMarkupPresenter_Factory(markupDataManagerProvider, viewerMarkupStateProvider, createMarkupFlowManagerProvider, editMarkupFlowStateManagerProvider, analyticsManagerProvider, markupActionSubjectProvider, keyboardManagerProvider);
  }

  public static CreateMarkupPresenter newInstance(MarkupRepository markupDataManager, MarkupState viewerMarkupState, MarkupStateHolder createMarkupFlowManager, MarkupSessionState editMarkupFlowManager, ScreenListener analyticsManager, MarkupActionSubject markupActionSubject, StatusPresenter keyboardManager) {
    return new CreateMarkupPresenter(markupDataManager, viewerMarkupState, createMarkupFlowManager, editMarkupFlowManager, analyticsManager, markupActionSubject, keyboardManager);
  }

  @Override
  public CreateMarkupPresenter get() {
    // Each provider is asked once per call, so whether presenters share a dependency is decided by
    // the providers, not here.
    return newInstance(markupDataManagerProvider.get(), viewerMarkupStateProvider.get(), createMarkupFlowManagerProvider.get(), editMarkupFlowStateManagerProvider.get(), analyticsManagerProvider.get(), markupActionSubjectProvider.get(), keyboardManagerProvider.get());
  }
}
