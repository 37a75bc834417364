/*
 * RxJava map step in the offline check. For each synced flag it asks the presenter to open the
 * project when the flag is true, then passes the flag on unchanged to onOfflineCheck. The
 * presenter runs it on the io scheduler.
 */
package com.evrinex.bim.docs.ui.projects.list;

import com.evrinex.bim.docs.data.model.project.ProjectEntity;

import io.reactivex.functions.Function;

public final class ProjectSelectionMapper implements Function<Boolean, Boolean> {
    public final ProjectListPresenter presenter;
    public final ProjectEntity projectEntity;
    public final int position;

    public ProjectSelectionMapper(ProjectListPresenter presenter, ProjectEntity projectEntity, int position) {
        this.presenter = presenter;
        this.projectEntity = projectEntity;
        this.position = position;
    }

    @Override
    public final Boolean apply(Boolean synced) {
        presenter.openProjectIfSynced(projectEntity, position, synced);
        return synced;
    }
}
