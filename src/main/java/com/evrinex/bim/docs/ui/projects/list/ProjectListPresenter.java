/*
 * Builds the grouped project list and handles project taps for a ProjectListView. attachAndLoad
 * attaches the view and starts four streams: the list, selected-project changes, the
 * SelectionIdHolder subject, and sync state. The list stream combines all projects, the selected
 * project and a page of five recent projects into rows. It then combines those rows with the
 * latest string from the SelectionIdHolder subject to filter them, and hands the result to the
 * view. A tap selects the project directly, starts a sync, or, when offline, first checks that the
 * project was synced.
 */
package com.evrinex.bim.docs.ui.projects.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.list.ProjectListInitialCharacter;
import com.evrinex.bim.docs.data.model.project.list.ProjectListItem;
import com.evrinex.bim.docs.data.model.project.list.ProjectListItemModel;
import com.evrinex.bim.docs.data.model.project.list.ProjectListTitle;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.ProjectSyncManager;
import com.evrinex.bim.docs.appstate.SelectionIdHolder;
import com.evrinex.bim.docs.project.callbacks.ProjectSelectionListener;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DocUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import rx.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import timber.log.Timber;

public class ProjectListPresenter extends BasePresenter<ProjectListView> implements ProjectSelectionListener {

    private final AppNetworkMonitor offlineChecker;
    private final ProjectManager projectRepository;
    private final SelectionIdHolder projectsStore;
    private final ProjectSyncManager recentProjectsStore;
    private final com.evrinex.bim.docs.sync.ProjectSyncManager projectDetailsLoader;
    private final AppSettingsStore preferences;
    /**
     * Holds the offline synced check started by onProjectSelected; it is disposed before each new
     * check and in detachView.
     */
    private Disposable subscription;
    /**
     * Sync state stream; it is replaced in observeProjectSync and disposed in detachView.
     */
    private Disposable syncSubscription;

    public ProjectListPresenter(final ProjectManager projectRepository,
                                final SelectionIdHolder projectsStore,
                                final ProjectSyncManager recentProjectsStore,
                                final com.evrinex.bim.docs.sync.ProjectSyncManager projectDetailsLoader,
                                final AppSettingsStore preferences,
                                final AppNetworkMonitor offlineChecker) {
        this.projectRepository = projectRepository;
        this.projectsStore = projectsStore;
        this.recentProjectsStore = recentProjectsStore;
        this.projectDetailsLoader = projectDetailsLoader;
        this.preferences = preferences;
        this.offlineChecker = offlineChecker;
    }

    /**
     * Example: recent [B] and all ["beta", "Alpha", " apex"] give Recent title, B, All title,
     * letter A, Alpha, apex, letter B, beta. The All group is ordered by trimmed upper-case name,
     * and a letter row starts each run that shares a first letter.
     */
    @NonNull
    private List<ProjectListItemModel> buildItems(List<ProjectEntity> projects,
                                                  @Nullable ProjectEntity selectedProject,
                                                  List<ProjectEntity> recentProjectEntities) {
        Collections.sort(projects, (s1, s2) -> s1.getName().compareTo(s2.getName()));

        List<ProjectListItemModel> items = new ArrayList<>();
        // Stores the number of recent projects in the repository's selectedIndex field.
        projectRepository.selectedIndex = recentProjectEntities.size();
        // With no recent projects, no Recent title is added and the list starts with the All
        // title.
        if (recentProjectEntities.size() > 0) {
            items.add(ProjectListTitle.ofTitle(ProjectListItemModel.ProjectListGroup.RECENT_PROJECTS));
            for (ProjectEntity projectEntity : recentProjectEntities) {
                // A recent row is marked selected when its id equals the selected project's id;
                // when there is no selected project, none is marked.
                ProjectListItem item =
                        ProjectListItem.ofEntity(
                                ProjectListItemModel.ProjectListGroup.RECENT_PROJECTS,
                                projectEntity,
                                selectedProject != null &&
                                        projectEntity.getId().equals(selectedProject.getId()));
                items.add(item);
            }
        }

        // Add all projects group item
        items.add(ProjectListTitle.ofTitle(ProjectListItemModel.ProjectListGroup.ALL_PROJECTS));

        // Add all projects
        Character lastInitialCharacter = null;
        Character current;

        Collections.sort(projects,
                (o1, o2) -> o1.getName().trim().toUpperCase().compareTo(o2.getName().trim().toUpperCase()));

        for (ProjectEntity projectEntity : projects) {
            // Needs a name with at least one non-space character; for an empty or blank name,
            // charAt(0) throws StringIndexOutOfBoundsException.
            current = projectEntity.getName().trim().toUpperCase().charAt(0);
            // lastInitialCharacter starts null, and equals(null) is false, so the first project
            // always gets a letter row.
            if (!current.equals(lastInitialCharacter)) {
                lastInitialCharacter = current;
                items.add(ProjectListInitialCharacter.ofCharacter(lastInitialCharacter));
            }

            ProjectListItem item = ProjectListItem.ofEntity(
                    ProjectListItemModel.ProjectListGroup.ALL_PROJECTS,
                    projectEntity,
                    selectedProject != null && projectEntity.getId().endsWith(selectedProject.getId()));
            items.add(item);
        }
        return items;
    }

    /**
     * With non-empty text, keeps only All-group project rows whose name contains the text,
     * ignoring case, and drops titles, letter rows and recent rows. Example: "ap" on [All title,
     * A, Alpha, Apex, B, Beta] keeps only Apex. Null or empty text returns the input unchanged.
     * The text is returned alongside so the adapter can highlight it.
     */
    private Pair<List<ProjectListItemModel>, String> filterProjects(List<ProjectListItemModel> projects,
                                                                    String searchText) {
        // The repository's loading field is true exactly while a filter is active.
        projectRepository.loading = !AppUtils.isNullOrEmpty(searchText);
        // check if searchText is not empty
        if (!AppUtils.isNullOrEmpty(searchText)) {
            List<ProjectListItemModel> filteredProjects = new ArrayList<>();
            for (ProjectListItemModel item : projects) {
                if (ProjectListItemModel.ProjectListItemType.PROJECT_ENTITY.equals(item.type()) &&
                        ProjectListItemModel.ProjectListGroup.ALL_PROJECTS.equals(item.getGroup())) {
                    // include in search only all projects group
                    final String projectMame =
                            ((ProjectListItem) item).getProjectEntity().getName();
                    // Both the name and the search text are lowercased, so matching ignores
                    // case.
                    if (projectMame.toLowerCase().contains(searchText.toLowerCase())) {
                        filteredProjects.add(item);
                    }
                }
            }
            return new Pair<>(filteredProjects, searchText);
        } else {
            return new Pair<>(projects, searchText);
        }
    }

    @Override
    public void detachView() {
        // Only these two disposables are held here; the list and id streams go through
        // addSubscription.
        DocUtils.INSTANCE.dispose(subscription);
        DocUtils.INSTANCE.dispose(syncSubscription);
        super.detachView();
    }

    public void attachAndLoad(final ProjectListView view) {
        // Attaching comes first so the isViewAttached checks pass when the first values arrive.
        super.attachView(view);
        loadProjects();
        observeCurrentProject();
        observeSearchText();
        observeProjectSync();
    }

    /**
     * The sync screen covers the list while the chosen project syncs; once the sync finishes the
     * project is selected, which closes this screen.
     */
    private void observeProjectSync() {
        // Disposing the old stream first keeps a repeated attach from running two sync handlers.
        DocUtils.INSTANCE.dispose(syncSubscription);
        syncSubscription = recentProjectsStore.stateStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProjectSyncState);
    }

    private void onProjectSyncState(final ProjectSyncManager.ProjectSyncState state) {
        // STARTING, IN_PROGRESS and FAILED keep the sync screen visible, so a failure is shown
        // there rather than on the list. FINISHED resets the manager and selects the project
        // without hiding the screen. CANCELED resets and hides it, and any other stage only hides
        // it.
        switch (state.getSyncStage()) {
            case STARTING:
            case IN_PROGRESS:
            case FAILED:
                if (isViewAttached()) {
                    getView().showProjectSync(true);
                }
                break;
            case FINISHED:
                recentProjectsStore.reset();
                // With no initial project, nothing is selected and the sync screen stays as it is.
                if (state.getInitialProject() != null) {
                    projectRepository.selectProject(state.getInitialProject(), state.getSelectedProjectPosition());
                }
                break;
            case CANCELED:
                recentProjectsStore.reset();
                // fall through
            default:
                if (isViewAttached()) {
                    getView().showProjectSync(false);
                }
                break;
        }
    }

    /**
     * Back while the project syncs cancels the sync and shows the list again.
     */
    public boolean cancelProjectSync() {
        // Returns true only when a sync was running, which consumes the back press; otherwise the
        // activity handles it.
        if (recentProjectsStore.isRunning()) {
            recentProjectsStore.cancel();
            return true;
        }
        return false;
    }

    private void observeCurrentProject() {
        // distinctUntilChanged drops repeats, and skip(1) then drops the first remaining value.
        // Example: ids p1, p1, p2 deliver only p2 to onSearchTextChanged, which closes the view.
        addSubscription(projectRepository.getSelectedProjectId().distinctUntilChanged()
                .skip(1)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onSearchTextChanged));
    }

    private void observeSearchText() {
        // Only String values pass ofType, and they are only logged; filtering itself happens in
        // loadProjects.
        addSubscription(projectsStore
                .getSelectedIdSubject()
                .compose(AppUtils.getIoMainTransformer())
                .ofType(String.class)
                .subscribe(searchText -> Timber.d("Searched Text %s", searchText)));
    }

    private void onSearchTextChanged(final String projectId) {
        if (isViewAttached()) {
            getView().closeView();
        }
    }

    @Override
    public void onProjectSelected(final ProjectEntity projectEntity, final int position) {
        // toBlocking().first() blocks the calling thread until the selected-id stream emits.
        // Tapping the project that is already selected does nothing.
        String currentProjectId = projectRepository.getSelectedProjectId().toBlocking().first();
        if (!projectEntity.getId().equals(currentProjectId)) {
            // With the metadata sync screen enabled, an online tap starts a sync and an offline
            // tap checks isProjectSynced. With it disabled, the project is selected at once.
            if (preferences.isProjectMetadataSyncProjectScreenEnabled()) {
                if (!offlineChecker.isOffline()) {
                    recentProjectsStore.start(projectEntity, position);
                } else {
                    // Drops any earlier check, so only the latest tap's result acts.
                    DocUtils.INSTANCE.dispose(subscription);
                    subscription = projectDetailsLoader.isProjectSynced(projectEntity.getId())
                            .map(new ProjectSelectionMapper(this, projectEntity, position))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onOfflineCheck);
                }
            } else {
                projectRepository.selectProject(projectEntity, position);
            }
        }
    }

    /**
     * Selects the project only when it is synced, and returns the flag unchanged. It declares a
     * checked exception, so callers use openProjectIfSynced.
     */
    private Boolean openProjectIfOnline(ProjectEntity projectEntity, final int position,
                                        final Boolean synced) throws Exception {
        if (synced) {
            projectRepository.selectProject(projectEntity, position);
        }
        return synced;
    }

    private void onOfflineCheck(final Boolean synced) throws Exception {
        // Only false needs handling here: true was already acted on inside map, on the io thread,
        // before this runs on the main thread.
        if (!synced) {
            Timber.d("Project can't be opened in offline");
            if (isViewAttached()) {
                getView().showProjectNotAvailable();
            }
        }
    }

    private void loadProjects() {

        // combineLatest waits until all three sources have emitted once, then rebuilds the rows on
        // each later distinct value from any of them. The page of 5 becomes the recent list in
        // buildItems.
        Observable<List<ProjectListItemModel>> projects = Observable.combineLatest(
                projectRepository.getAllProjects().distinctUntilChanged(),
                projectRepository.observeSelectedProject().distinctUntilChanged(),
                projectRepository.getProjectsByPage(5).distinctUntilChanged(),
                this::buildItems
        );

        // If emits project list then check if the search text has any filter

        addSubscription(Observable.combineLatest(
                projects,
                projectsStore.getSelectedIdSubject(),
                this::filterProjects)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(pair -> {
                    List<ProjectListItemModel> result = pair.first;
                    String filterText = pair.second;

                    // Progress hides on the first delivery. An error is only logged and ends this
                    // stream, so no further lists arrive.
                    if (isViewAttached()) {
                        getView().showProgress(false);
                        getView().showProjects(result, filterText);
                        // Also shows the empty state when a search matches nothing.
                        getView().showEmptyState(AppUtils.isEmptyCollection(result));
                    }
                }, throwable -> Timber.e(throwable, "Failed to load projects"))
        );
    }

    /**
     * Wraps openProjectIfOnline so a checked exception can escape from a method without a throws
     * clause, which lets ProjectSelectionMapper.apply call it.
     */
    public Boolean openProjectIfSynced(ProjectEntity projectEntity, int position, Boolean synced) {
        try {
            openProjectIfOnline(projectEntity, position, synced);
            return synced;
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw keyword here only satisfies Java's
            // rule that the catch block must end abruptly.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception object is thrown
        // unwrapped.
        throw (T) thrown;
    }
}
