package com.evrinex.bim.docs.appstate

import com.evrinex.bim.docs.data.model.project.ProjectEntity

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import io.reactivex.subjects.BehaviorSubject

/**
 * Holds the current project sync state as a stream; starts and resets to IDLE with no project and
 * position -1.
 */
class ProjectSyncManager() : Clearable {

    data class ProjectSyncState constructor(
        val syncStage: SyncStage,
        val initialProject: ProjectEntity?,
        val projectId: String?,
        val selectedProjectPosition: Int
    ) {
        enum class SyncStage {
            IDLE,
            STARTING,
            IN_PROGRESS,
            CANCELED,
            FINISHED,
            FAILED
        }
    }

    private val idleState: ProjectSyncState = ProjectSyncState(ProjectSyncState.SyncStage.IDLE, null, null, -1)

    private val syncStageSubject: BehaviorSubject<ProjectSyncState> =
        BehaviorSubject.createDefault(idleState)

    override fun clear() = reset()

    fun reset() {
        syncStageSubject.onNext(idleState)
    }

    /**
     * Sets the state to canceled.
     */
    fun cancel() {
        // Keeps the project, id and position of the last state and changes only the stage; the
        // subject always has a value, so the non-null assertion holds.
        syncStageSubject.onNext(syncStageSubject.value!!.copy(syncStage = ProjectSyncState.SyncStage.CANCELED))
    }

    /**
     * Sets the state to fail.
     */
    fun fail() {
        // Like cancel, only the stage changes, so the failed project stays reachable through
        // initialProject and projectId.
        syncStageSubject.onNext(syncStageSubject.value!!.copy(syncStage = ProjectSyncState.SyncStage.FAILED))
    }

    /**
     * Get the stream of ProjectSyncState updates.
     */
    fun stateStream(): Flowable<ProjectSyncState> {
        // BUFFER keeps every state change for slow subscribers; a new subscriber first gets the
        // current state.
        return syncStageSubject.toFlowable(BackpressureStrategy.BUFFER)
    }

    /**
     * Finished is true when a Sync State has been set to ProjectSyncState.SyncStage.FINISHED
     */
    fun isFinished(): Boolean =
        syncStageSubject.value!!.syncStage == ProjectSyncState.SyncStage.FINISHED

    /**
     * Running is true when a Sync State is STARTING, IN_PROGRESS or FAILED.
     */
    fun isRunning(): Boolean {
        // FAILED counts as running, so a failed sync still reports running until reset, cancel or
        // finish changes the stage.
        return when (syncStageSubject.value!!.syncStage) {
            ProjectSyncState.SyncStage.STARTING,
            ProjectSyncState.SyncStage.IN_PROGRESS,
            ProjectSyncState.SyncStage.FAILED -> true
            else -> false
        }
    }

    /**
     * Sets the sync state so that it is now starting
     */
    fun start(projectEntity: ProjectEntity, selectedProjectPosition: Int) {
        // Builds a fresh state rather than copying, so nothing from an earlier sync carries over;
        // projectId is taken from the entity.
        syncStageSubject.onNext(
            ProjectSyncState(
                ProjectSyncState.SyncStage.STARTING,
                projectEntity,
                projectEntity.id,
                selectedProjectPosition
            )
        )
    }

    /**
     * Sets the sync state to finished
     */
    fun finish() {
        // A finish after cancel or fail overwrites that stage and keeps the project fields.
        syncStageSubject.onNext(syncStageSubject.value!!.copy(syncStage = ProjectSyncState.SyncStage.FINISHED))
    }
}
