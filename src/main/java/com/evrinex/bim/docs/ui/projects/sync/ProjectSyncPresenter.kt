package com.evrinex.bim.docs.ui.projects.sync

import com.evrinex.bim.docs.domain.managers.ProjectSyncManager
import com.evrinex.bim.docs.domain.managers.sync.ProjectSyncStateManager
import com.evrinex.bim.docs.ui.base.BasePresenter
import com.evrinex.bim.docs.util.DocUtils
import com.evrinex.bim.docs.util.applySchedulers

class ProjectSyncPresenter(
        private val projectSyncManager: ProjectSyncManager,
        private val projectSyncStateManager: ProjectSyncStateManager) : BasePresenter<ProjectSyncView>() {

  private var progressSubscription: i.b.y.c? = null
  private var failSubscription: i.b.y.c? = null
  private var projectNameSubscription: i.b.y.c? = null
  private var syncFailedDialogSubscription: i.b.y.c? = null

  private fun bindProjectName() {
    val nameStream = projectSyncStateManager.stateStream()
        .h({ it.initialProject != null })
        .o({ it.initialProject!!.getName() })
        .h({ isViewAttached() })

    projectNameSubscription = nameStream.applySchedulers().w(getView()::showProjectName)
  }

  private fun bindProgress() {
    val progressStream = projectSyncStateManager.stateStream()
        .h({ it.initialProject != null })
        .i({
          val projectId = it.initialProject!!.id()
          projectSyncManager.getSyncProgressPercent(projectId).E(i.b.a.BUFFER)
        })
        .e()

    progressSubscription = progressStream.applySchedulers().w({ integer ->
      o.a.a.a("Sync progress ${integer}")
      if (isViewAttached()) {
        getView().setProgress(integer)
      }
      // At 100 percent or more the sync is marked finished, whether or not a view is attached.
      if (integer >= 100) {
        projectSyncStateManager.finish()
      }
    })
  }

  private fun bindSyncFailed() {
    val failed = projectSyncStateManager.stateStream()
        .D {
          if (it.syncStage == ProjectSyncStateManager.SyncState.SyncStage.FAILED) {
            projectSyncManager.isProjectSynced(it.projectId!!)
                .q()
                .o {
                  o.a.a.a("Project sync failed, project synced in the past? $it")
                  if (it) {
                    projectSyncStateManager.finish()
                  }
                  !it
                }
          } else {
            i.b.c.n(false)
          }
        }
        .e()

    syncFailedDialogSubscription = failed.applySchedulers().w {
      if (isViewAttached()) {
        if (it) {
          getView().showContent()
        }
      }
    }
  }

  private fun observeSyncResult() {
    val syncResult = projectSyncStateManager.stateStream()
        .e()
        .h { it.syncStage === ProjectSyncStateManager.SyncState.SyncStage.STARTING }
        .i { projectSyncManager.syncProject(it.projectId!!).q() }
        .o {
          if (!it) {
            projectSyncStateManager.failSync()
          }
          return@o it
        }

    failSubscription = syncResult.applySchedulers().v()
  }

  /**
   * All four subscriptions are disposed before the base detach so no callback reaches a detached
   * view.
   */
  override fun detachView() {
    DocUtils.instance.disposeEach(progressSubscription, failSubscription, projectNameSubscription,
        syncFailedDialogSubscription)
    super.detachView()
  }

  fun attach(mvpView: ProjectSyncView) {
    super.attachView(mvpView)

    // The failure and result streams are bound after progress so a fast failure still has its
    // observers ready.
    bindProjectName()
    bindProgress()
    bindSyncFailed()
    observeSyncResult()
  }

  fun retrySync() {
    // Retry works by cancelling the current state.
    projectSyncStateManager.cancel()
  }
}
