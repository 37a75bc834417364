/*
 * Follows the selected project's title. Whenever the title changes, it stores the title and tells
 * the attached page to refresh its toolbar subtitle, add its list and set its navigation icon.
 */
package com.evrinex.bim.docs.ui.storage.downloads;

import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

/**
 * A {@link BasePresenter} subclass which exposes event for Downloads main screen.
 */
public class DownloadsPagePresenter extends BasePresenter<DownloadsPageView> {

    private final ProjectManager projectRepository;

    private String projectName;

    DownloadsPagePresenter(ProjectManager projectRepository) {
        this.projectRepository = projectRepository;
    }

    /**
     * The name is stored even when no view is attached, so getProjectName reflects the latest
     * title once one arrives.
     */
    private void onProjectNameLoaded(String projectName) {
        this.projectName = projectName;
        if (isViewAttached()) {
            getView().showLoading();
            getView().showPage();
            getView().showRootNavigationIcon();
        }
    }

    private void loadProjectName() {
        // distinctUntilChanged skips repeated titles, so the page is only rebuilt when the title
        // actually differs. Each attachView adds one more subscription.
        addSubscription(
                projectRepository.observeSelectedProjectEntity()
                        .map(ProjectEntity::getTitle)
                        .distinctUntilChanged()
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::onProjectNameLoaded)
        );
    }

    public void attachView(DownloadsPageView view) {
        super.attachView(view);
        loadProjectName();
    }

    /**
     * Gets current project name. Return null if the project name is not fetched.
     *
     * @return the current project name
     */
    public String getProjectName() {
        return projectName;
    }
}
