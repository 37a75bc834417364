/*
 * Loads the root folders of the currently selected project and drives the view's pager, empty and
 * offline states. loadRootFolders watches the selected project id and the project title. Each new
 * id resets the folder state and opens two streams: one whose folder lists are filtered, sorted
 * and shown, and one whose success or failure only marks the sync outcome. rootFolders and
 * rootFoldersSynced are shared by both streams' handlers and are always reset together.
 * attachViewAndLoad must run before anything is shown, and detachView cancels every subscription.
 */
package com.evrinex.bim.docs.ui.storage.viewpager;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import timber.log.Timber;

public class StorageViewPagerPresenter extends BasePresenter<StorageViewPagerView> {

  private final ProjectManager dataManager;
  private Subscription rootFoldersSubscription;
  private Subscription rootFoldersSyncSubscription;
  private Subscription projectIdSubscription;
  private Subscription selectedProjectSubscription;
  private String projectName;
  /**
   * Last filtered list sent to the view, or null after a reset. Null makes the next list count as
   * changed.
   */
  private List<FolderEntity> rootFolders;
  /**
   * Set only by a successful sync for the current project. An empty folder list can produce the
   * empty state only once this is true.
   */
  private boolean rootFoldersSynced;

  public StorageViewPagerPresenter(ProjectManager dataManager) {
    this.dataManager = dataManager;
  }

  private void subscribeRootFolders(String projectId) {
    Timber.d("Project changed, new project ID: %s", projectId);
    // Drops the previous project's streams and state first, so a late emission from the old
    // project cannot overwrite the new one.
    unsubscribeRootFolders();

    AppUtils.incrementSubscriptions();
    rootFoldersSubscription = dataManager.getProjectFolders(projectId)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::handleRootFolders,
            e -> Timber.e(e, "Failed to get project root folder."));

    AppUtils.incrementSubscriptions();
    rootFoldersSyncSubscription = dataManager.getFolders(projectId)
            .compose(AppUtils.getIoMainTransformer())
            .subscribe(list -> handleRootFoldersSynced(list),
                    this::handleRootFoldersError);
  }

  /**
   * Filter unsupported folders and sort the remaining ones.
   *
   * @param folderList folders
   * @return filtered folders.
   */
  @NonNull
  private List<FolderEntity> filterFolders(List<FolderEntity> folderList) {
    // Returns a new list and leaves the input untouched. Order follows FolderEntity's natural
    // ordering.
    final List<FolderEntity> folders = new ArrayList<>();
    for (FolderEntity folder : folderList) {
      if (folder.isSupportedType()) {
        folders.add(folder);
      }
    }
    Collections.sort(folders);
    return folders;
  }

  /**
   * Checks if the current root folder is different from the updated one.
   *
   * @param folders updated root folder list.
   * @return Whether there are changes or not.
   */
  private boolean isRootFoldersChanged(@NonNull final List<FolderEntity> folders) {
    // Compares element by element using FolderEntity.equals. Against a null rootFolders the result
    // is always true, since a list never equals null.
    return !folders.equals(rootFolders);
  }

  private void loadRootFolders() {
    Timber.d("Loading root folders...");

    unsubscribeRootFolders();
    // The project-id stream is cancelled and reopened, and its first id triggers
    // subscribeRootFolders again.
    AppUtils.unsubscribeQuietly(projectIdSubscription);
    AppUtils.incrementSubscriptions();
    projectIdSubscription = dataManager.observeSelectedProjectId()
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::subscribeRootFolders,
            e -> Timber.e(e, "Failed to get selected project id."));

    AppUtils.unsubscribeQuietly(selectedProjectSubscription);
    AppUtils.incrementSubscriptions();
    selectedProjectSubscription = dataManager.observeSelectedProjectEntity()
        .distinctUntilChanged()
        .map(ProjectEntity::getTitle)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::showProjectName,
            e -> Timber.e(e, "Failed to get selected project."));
  }

  private void handleRootFolders(List<FolderEntity> folders) {
    if (isViewAttached()) {
      final List<FolderEntity> updatedFolders = filterFolders(folders);

      // Before the sync finishes, an empty list leaves the state as it is. Example: an empty list
      // arrives before sync, so nothing switches, but rootFolders goes from null to empty and the
      // pager gets an empty adapter. When the sync then succeeds with no folders,
      // handleRootFoldersSynced shows the empty state.
      if (rootFoldersSynced && updatedFolders.size() == 0) {
        getView().showEmptyState();
      } else if (updatedFolders.size() > 0) {
        getView().showViewPager();
      }

      if (isRootFoldersChanged(updatedFolders)) {
        rootFolders = updatedFolders;
        // If the folder list is displayed hide the offline state
        if(!rootFolders.isEmpty()) {
          getView().hideOfflineState();
        }
        getView().showRootFolders(rootFolders);
      }

    } else {
      Timber.d("New root folder list received was unchanged, skipping root folder display");
    }
  }

  private void handleRootFoldersError(Throwable e) {
    // With a host-lookup failure the offline view appears only when no folders are displayed, so
    // cached tabs stay visible offline. Any other error is reported as a service error.
    if (AppUtils.isUnknownHostError(e)) {
      if (isViewAttached()) {
        //Show offline state
        if(rootFolders == null || rootFolders.isEmpty()) {
          getView().showOfflineState();
        }
      }
    } else {
      Timber.e("Error during RootFoldersSync");
      // Cloud error
      ErrorReporter.presentError(this, e,
              R.string.error_generic_message,
              ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR);
    }
  }


  private void handleRootFoldersSynced(List<FolderEntity> folders) {
    if(isViewAttached()) {
      getView().hideOfflineState();
    }

    rootFoldersSynced = true;
    // Checks the shown list as well as the synced one, so folders already on screen are never
    // replaced by the empty state.
    boolean isRootFoldersEmpty = rootFolders == null || rootFolders.size() == 0;

    if (isViewAttached()) {
      if(isRootFoldersEmpty && folders.size() == 0) {
        getView().showEmptyState();
      }
    }
  }

  private void unsubscribeRootFolders() {
    rootFoldersSynced = false;
    rootFolders = null;
    AppUtils.unsubscribeEach(rootFoldersSubscription, rootFoldersSyncSubscription);
  }

  /**
   * The name is cached so a view created later can read it through getProjectName.
   */
  private void showProjectName(String projectName) {
    this.projectName = projectName;
    if (isViewAttached()) {
      getView().setSubtitle(projectName);
    }
  }

  @Override public void detachView() {
    // Cancels every subscription before the view is detached.
    AppUtils.unsubscribeEach(projectIdSubscription, selectedProjectSubscription);
    unsubscribeRootFolders();
    super.detachView();
  }

  public void attachViewAndLoad(StorageViewPagerView view) {
    super.attachView(view);
    Timber.d("attachView, loading root folders, loading current user info.");
    loadRootFolders();
  }

  public String getProjectName() {
    return projectName;
  }

  public void retry() {
    if(isViewAttached()) {
      getView().hideOfflineState();
      // Reloading resets rootFolders to null, so the next folder list is shown again even if it is
      // unchanged.
      loadRootFolders();
    }
  }
}
