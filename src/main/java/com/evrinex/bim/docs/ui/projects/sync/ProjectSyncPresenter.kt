/*
 * Drives the project sync screen from the sync state stream. Attaching starts four subscriptions
 * that show the project name, report progress, react to failures and launch a sync when the state
 * reaches STARTING. Progress of 100 finishes the state, a false sync result marks it failed, and
 * retry cancels it. All subscriptions are disposed on detach.
 */
package com.evrinex.bim.docs.ui.projects.sync

import com.evrinex.bim.docs.sync.ProjectSyncManager
import com.evrinex.bim.docs.appstate.ProjectSyncManager as ProjectSyncStateManager
import com.evrinex.bim.docs.ui.base.BasePresenter
import com.evrinex.bim.docs.util.DocUtils
import com.evrinex.bim.docs.util.applySchedulers
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import timber.log.Timber

class ProjectSyncPresenter(
        private val projectSyncManager: ProjectSyncManager,
        private val projectSyncStateManager: ProjectSyncStateManager) : BasePresenter<ProjectSyncView>() {

  private var progressSubscription: Disposable? = null
  private var failSubscription: Disposable? = null
  private var projectNameSubscription: Disposable? = null
  private var syncFailedDialogSubscription: Disposable? = null

  private fun bindProjectName() {
    val nameStream = projectSyncStateManager.stateStream()
        .filter({ it.initialProject != null })
        .map({ it.initialProject!!.getName() })
        .filter({ isViewAttached() })

    // The bound reference captures the view present when attach runs.
    projectNameSubscription = nameStream.applySchedulers().subscribe(getView()::setProjectName)
  }

  private fun bindProgress() {
    val progressStream = projectSyncStateManager.stateStream()
        .filter({ it.initialProject != null })
        .flatMap({
          val projectId = it.initialProject!!.getId()
          // flatMap keeps earlier progress streams running beside new ones. distinctUntilChanged
          // drops repeats, so 40, 40, 55 reaches the view as 40, 55.
          projectSyncManager.getSyncProgressPercent(projectId).toFlowable(BackpressureStrategy.BUFFER)
        })
        .distinctUntilChanged()

    progressSubscription = progressStream.applySchedulers().subscribe({ integer ->
      Timber.d("Sync progress ${integer}")
      if (isViewAttached()) {
        getView().setProgress(integer)
      }
      // This runs even with no view attached, so any value of 100 or more always finishes the
      // state.
      if (integer >= 100) {
        projectSyncStateManager.finish()
      }
    })
  }

  private fun bindSyncFailed() {
    val failed = projectSyncStateManager.stateStream()
        .switchMap {
          if (it.syncStage == ProjectSyncStateManager.ProjectSyncState.SyncStage.FAILED) {
            projectSyncManager.isProjectSynced(it.projectId!!)
                .toFlowable()
                .map {
                  Timber.d("Project sync failed, project synced in the past? $it")
                  if (it) {
                    projectSyncStateManager.finish()
                  }
                  !it
                }
          } else {
            Flowable.just(false)
          }
        }
        .distinctUntilChanged()

    syncFailedDialogSubscription = failed.applySchedulers().subscribe {
      if (isViewAttached()) {
        if (it) {
          getView().showContent()
        }
      }
    }
  }

  private fun observeSyncResult() {
    val syncResult = projectSyncStateManager.stateStream()
        .distinctUntilChanged()
        .filter { it.syncStage === ProjectSyncStateManager.ProjectSyncState.SyncStage.STARTING }
        .flatMap { projectSyncManager.syncProject(it.projectId!!).toFlowable() }
        .map {
          if (!it) {
            projectSyncStateManager.fail()
          }
          return@map it
        }

    failSubscription = syncResult.applySchedulers().subscribe()
  }

  override fun detachView() {
    DocUtils.disposeEach(*listOfNotNull(progressSubscription, failSubscription, projectNameSubscription,
        syncFailedDialogSubscription).toTypedArray())
    super.detachView()
  }

  /**
   * The view is attached first because bindProjectName calls getView() immediately and the other
   * streams check isViewAttached.
   */
  fun attach(mvpView: ProjectSyncView) {
    super.attachView(mvpView)

    bindProjectName()
    bindProgress()
    bindSyncFailed()
    observeSyncResult()
  }

  fun retrySync() {
    // Retry only cancels the state; a sync starts again only once the stream reports STARTING.
    projectSyncStateManager.cancel()
  }
}
