/*
 * Func1 that passes the held project and each Boolean success flag to
 * ProjectSyncManager2.updateProjectMetadata, then emits the same project entity.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.project.ProjectEntity;

import rx.functions.Func1;

public final class UpdateProjectFunc implements Func1<Boolean, ProjectEntity> {

	public final ProjectEntity projectEntity;

	public UpdateProjectFunc(ProjectEntity projectEntity) {
		this.projectEntity = projectEntity;
	}

	@Override
	public final ProjectEntity call(Boolean success) {
		ProjectSyncManager2.updateProjectMetadata(projectEntity, success);
		return projectEntity;
	}
}
