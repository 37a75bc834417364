/*
 * Callbacks the presenter uses to drive the project list screen: list, empty state, progress, sync
 * overlay, the unavailable dialog, and closing.
 */
package com.evrinex.bim.docs.ui.projects.list;

import com.evrinex.bim.docs.data.model.project.list.ProjectListItemModel;
import com.evrinex.bim.docs.ui.base.MvpView;

import java.util.List;

public interface ProjectListView extends MvpView {

    void closeView();

    void showProjects(List<ProjectListItemModel> items, String filterText);

    void showEmptyState(boolean show);

    void showProjectNotAvailable();

    void showProgress(boolean visible);

    void showProjectSync(boolean show);
}
