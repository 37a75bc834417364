/*
 * Navigation requests enter through navigate and reach subscribers of getNavigationSubject through
 * one shared subject.
 */
package com.evrinex.bim.docs.sync;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.IssueViewerState;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Relays requests to move to another file, each paired with the direction of the move.
 */
public class FileNavigator {

    public enum Direction {
        NONE,
        NEXT,
        PREVIOUS
    }

    /**
     * A PublishSubject keeps no past values, so a subscriber sees only requests sent after it
     * subscribed.
     */
    private PublishSubject<Pair<Direction, FileEntity>> navigationSubject = PublishSubject.create();

    public FileNavigator(FolderSyncRepository folderSyncRepository, AppNetworkMonitor
            appNetworkMonitor, FileViewerManager fileViewerManager, IssueViewerState issueViewerState) {
    }

    public Observable<Pair<Direction, FileEntity>> getNavigationSubject() {
        return navigationSubject;
    }

    /**
     * Emits on the caller's thread to every current subscriber.
     */
    public void navigate(Pair<Direction, FileEntity> nextFile) {
        navigationSubject.onNext(nextFile);
    }
}
