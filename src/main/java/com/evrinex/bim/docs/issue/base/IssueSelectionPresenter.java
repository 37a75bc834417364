/*
 * Tracks one selected issue entity for a refreshable screen. attachIssueView blocks until the
 * repository stream emits its first entity. If that entity is not null, the subclass hook runs and
 * updates for its id are watched. Each update that differs from the current entity moves it to
 * previousEntity before onEntityUpdated runs. A refresh, which fetches status for the current
 * entity, follows connectivity events after a 500 ms debounce.
 */
package com.evrinex.bim.docs.issue.base;

import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.issue.presenter.BaseIssueListPresenter;
import com.evrinex.bim.docs.ui.base.RefreshPresenter;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * The {@link RefreshPresenter} used by issue screens that track a selected T.
 */
public abstract class IssueSelectionPresenter<T extends BaseIssueEntity, M extends IssueBaseView>
    extends RefreshPresenter<M> {

  protected final BaseIssueListPresenter<T> issueRepository;
  protected final AppNetworkMonitor connectivityService;
  protected IssueSyncManager dataProvider;
  protected T currentEntity;
  protected T previousEntity;

  public IssueSelectionPresenter(BaseIssueListPresenter<T> issueRepository,
      AppNetworkMonitor connectivityService, IssueSyncManager issueDataProvider) {
    this.issueRepository = issueRepository;
    this.connectivityService = connectivityService;
    this.dataProvider = issueDataProvider;
  }

  /**
   * Only the first emission is used; later ones are ignored.
   */
  private rx.Observable<T> getRepositoryDataSource() {
    return issueRepository.getDataStream()
        .first().onBackpressureDrop();
  }

  /**
   * Any connectivity emission, whatever its value, leads to a refresh.
   */
  private void onConnectivityChanged(Boolean isConnected) {
    onConnectionRestored();
  }

  /**
   * Objects.equals copes with a null currentEntity; entities equal to the current one are filtered
   * out, so onEntityUpdated does not fire twice for the same value.
   */
  private Boolean isOtherEntity(BaseIssueEntity entity) {
    return !Objects.equals(entity, currentEntity);
  }

  /**
   * The old value is saved first so onEntityUpdated can compare previous and current.
   */
  private void setCurrentEntity(BaseIssueEntity entity) {
    previousEntity = currentEntity;
    currentEntity = (T) entity;
    onEntityUpdated();
  }

  @Override
  protected rx.Observable<?> getRefreshObservable() {
    return issueRepository.fetchStatus(currentEntity);
  }

  public void attachIssueView(M view) {
    super.attachView(view);

    // Cleared on each attach so a reattached view never sees an entity from an earlier session.
    previousEntity = null;

    // Blocks the calling thread; RxJava's blocking first throws if the stream completes without
    // emitting.
    currentEntity = getRepositoryDataSource()
        .toBlocking()
        .first();

    if (currentEntity != null) {
      onEntityUpdated();
      subscribeToEntity();
    }
    // Several connectivity changes within 500 ms produce one refresh.
    addSubscription(
        connectivityService.observeConnectivity()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::onConnectivityChanged));
  }

  public rx.Observable<T> getEntityStream() {
    // With no current entity the item is loaded by an empty id; ofType keeps BaseIssueEntity
    // values and the double cast restores T.
    return (rx.Observable<T>) (rx.Observable<?>) issueRepository.loadItem(currentEntity != null ? currentEntity.getId() : "")
        .ofType(BaseIssueEntity.class)
        .onBackpressureDrop();
  }

  protected void subscribeToEntity() {
    addSubscription(
        getEntityStream()
            .filter(this::isOtherEntity)
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(this::setCurrentEntity));
  }

  protected void onConnectionRestored() {
    Timber.d("Connection restored, refreshing");
    refresh();
  }

  public abstract void onEntityUpdated();
}
