/*
 * Presents the list of point issues on the open sheet on top of the shared sheet issue list
 * presenter, and adds point lookup, save and update helpers. The overrides tell the base class to
 * sync field issues, filter with the point list type and load points for the file held by
 * sheetProvider. Point lookups go through issueRepository, some by blocking on the first emission
 * of an observable. Edit mode and the pending-save flag live in static AppStateManager fields.
 * saveSelection records the project id and file that savePendingPoint later uses to build and save
 * a point. updateZOnRobotPoint reads and writes static RobotPointController fields before pushing
 * a new location for one point.
 */
package com.evrinex.bim.docs.ui.issues.list.viewer;

import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.appstate.FilterViewModel;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.FileEntityCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.local.cache.IssueTypeListCache;
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.common.Location;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.issue.presenter.PointListPresenter;
import com.evrinex.bim.docs.ui.issues.list.IssueListView;
import com.evrinex.bim.docs.ui.issues.list.SheetIssueListPresenter;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.ui.sheet.SheetDownloadUseCase;
import com.evrinex.bim.docs.ui.viewer.ViewerHolder;
import com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriActivity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class PointIssuesPresenter extends SheetIssueListPresenter<PointEntity, IssueListView<PointEntity>> {
    /**
     * Project id captured by saveSelection; it stays empty until then, and savePendingPoint passes
     * it to createPointEntity as it is.
     */
    private String currentId="";
    /**
     * Sheet file captured together with currentId; null until saveSelection runs.
     */
    private FileEntity currentFile;

    /**
     * Takes sheetProvider first but passes it tenth to the base constructor, so the argument order
     * here and in super differs.
     */
    public PointIssuesPresenter(IssueViewerState sheetProvider, IssueSyncManager issueRepository,
                         PointListPresenter pointListPresenter, FileEntityCache fileEntityCache,
                         AssigneeManager assigneeManager, AppSettingsStore appSettingsStore,
                         ResourceProvider resourceProvider, FilterViewModel filterViewModel,
                         IssueFilterRepository issueFilterRepository, IssueFormState issueFormState,
                         SheetDownloadUseCase sheetDownloadUseCase, IssueTypeListCache issueTypeListCache) {
                super(issueRepository, pointListPresenter, fileEntityCache, assigneeManager,
                     appSettingsStore, resourceProvider, filterViewModel, issueFilterRepository, issueFormState,
                        sheetProvider, sheetDownloadUseCase, issueTypeListCache);
    }

    @Override
    protected Observable<Boolean> observeSyncTrigger() {
        // The file is read from sheetProvider each time this is called, so the trigger covers the
        // sheet open at that moment.
        return issueRepository.syncBaseIssues(IssueType.FieldIssue, sheetProvider.getFile(), false);
    }

    @Override
    protected FilterListType getFilterOption() {
        return FilterListType.POINT;
    }

    @Override
    protected Observable<List<PointEntity>> observeIssues() {
        // Like the sync trigger, the file is taken from sheetProvider at call time.
        return issueRepository.loadPoints(sheetProvider.getFile());
    }
    int getPointCount() {return (int) this.issueRepository.getLastSyncTime();}

    /**
     * Null or empty ids return false with no lookup. Otherwise it blocks the calling thread until
     * observePoint emits, and RxJava's first() throws if the observable completes without
     * emitting.
     */
    boolean isPointSelectable(String s) {
        if(s!=null && s.length()>0) {
            PointEntity record= this.issueRepository.observePoint(s).toBlocking().first();
            return RobotPointController.loadPointEntity(record);
        }
        return false;
    }
    /**
     * Looks the point up with the synchronous loadPointById instead of blocking on observePoint;
     * an empty id returns false.
     */
    boolean isPointValid(String s) {
        if(s.length()>0)
            return RobotPointController.loadPointEntity(findPoint(s));
        return false;
    }
    /**
     * Returns the open sheet file's name, not a value from the repository.
     */
    String getProjectId() {
        return this.sheetProvider.getFile().getFileName();
    }
    /**
     * Blocks until the first emission; see isPointSelectable for the empty-stream case.
     */
    PointEntity getPoint(String s) {return this.issueRepository.observePoint(s).toBlocking().first();}
    PointEntity findPoint(String s) {return this.issueRepository.loadPointById(s);}
    List<PointEntity> getPoints(String s) {return this.issueRepository.loadPointList(s);}
    /**
     * Blocks for the first settings signal value and inverts it, so a true signal means filtering
     * is enabled.
     */
    boolean isFilterDisabled() {return !this.sheetProvider.getSettingsSignal().toBlocking().first();}
    /**
     * Reads a static flag, so every presenter instance and every setEditMode caller share one
     * edit-mode state.
     */
    public boolean isEditMode() {return AppStateManager.editMode;}
    public boolean hasLocalChanges(String pid){return this.issueRepository.isProjectSynced(pid);}
    /**
     * Returns false unless the static savePending flag is set and createPointEntity returns a
     * point for the captured id and file. Returns true as soon as the save is subscribed, before
     * it finishes, and failures only reach the log. The flag is not cleared here.
     */
    boolean savePendingPoint(){
        if(AppStateManager.savePending){
            PointEntity pointEntity =this.issueRepository.createPointEntity(this.currentId, this.currentFile);
            // The error log prints the attributes as content values so the failed point can be
            // identified.
            if(pointEntity!=null){ this.addSubscription(this.issueRepository.saveIssue(pointEntity).compose(AppUtils.getIoMainTransformer()).subscribe(issueFile -> {},
              error -> Timber.e(error, "Point %s save failed", pointEntity.getAttributes().toContentValues())));
            return true;
            }
        }
        return false;
    }
    void openHelp(){ SimpleUriActivity.start(this.resourceProvider.getContext(), "file:///android_asset/"+this.resourceProvider.getString(R.string.locale)+"/help.html", resourceProvider.getString(R.string.help));}
    /**
     * Snapshots the repository's project id and the current sheet file. A later savePendingPoint
     * then builds the point for this selection even if the sheet changes in between.
     */
    void saveSelection() {
        this.currentId= this.issueRepository.getProjectId();
        this.currentFile= this.sheetProvider.getFile();
        // Nothing else raises the flag that savePendingPoint waits for.
        AppStateManager.savePending = true;
    }

    /**
     * A point is about to be created from the robot's position: its project and sheet are
     * captured, as for an import.
     */
    void beginPointEdit() {
        saveSelection();
    }

    /**
     * Ends the two-pick selection of mode 0, so the next pick starts a new one.
     */
    void finishPointSelection() {
        RobotPointController.firstPointSelected = false;
    }
    /**
     * Writes the shared static flag that isEditMode reads.
     */
    public void setEditMode(boolean me) {
        AppStateManager.editMode=me;
    }
    /**
     * Unlike openHelp, this page path has no locale folder.
     */
    void openSetupHelp(){ SimpleUriActivity.start(this.resourceProvider.getContext(), "file:///android_asset/Setup_help.html", resourceProvider.getString(R.string.help));}

     /**
      * Reloads the point named by RobotPointController.pendingPointName, sets altitude to
      * computedZ and writes a new pushpin location for it. A missing point only logs an error and
      * returns.
      */
     void updateZOnRobotPoint(){
        PointEntity rec=this.findPoint(RobotPointController.pendingPointName);
        if(rec==null) { Timber.e("Error reading point, not updated");return; }
        // Its boolean result is ignored, and the call comes before altitude is overwritten below.
        RobotPointController.loadPointEntity(rec);
        // Must run before the Location is built, because the third coordinate subtracts
        // cachedDistance from this new altitude.
        RobotPointController.altitude=RobotPointController.computedZ;
        // Without existing pushpin attributes, use an empty external id and attributes version 2
        String ei = "";
        int av = 2;
        if(rec.getAttributes().getPushpinAttributes()!=null){
            ei=rec.getAttributes().getPushpinAttributes().getExternalId();
            av=rec.getAttributes().getPushpinAttributes().getAttributesVersion();
        }
        // Each coordinate is a subtraction, e.g. currentNorthing 100.0 and altitude2 1.5 give 98.5
        // for the first. The third uses the altitude just set from computedZ.
        PushpinAttributes pa = PushpinAttributes.create("TwoDVectorPushpin",
                Location.create(RobotPointController.currentNorthing-RobotPointController.altitude2,
                        RobotPointController.currentEasting-RobotPointController.cachedSeparation,
                        RobotPointController.altitude-RobotPointController.cachedDistance),
                ei,av, JsonElementStringWrapper.of(RobotPointController.globalOffsetJson()));

        // Only the first emission is taken. Success and failure are both logged, and the success
        // message formats computedZ with formatDistance.
        this.issueRepository.setIssueLocation(rec,
                RobotPointController.minRange, RobotPointController.robotModel,
                RobotPointController.currentEasting, RobotPointController.currentNorthing,
                RobotPointController.altitude,pa)
              .compose(AppUtils.getIoMainTransformer()).first().subscribe(x -> Timber.e("Updated Z on robot point:%s to %s", RobotPointController.setupName,RobotPointController.formatDistance(RobotPointController.computedZ)),
              error -> Timber.e(error, "Updating Z on robot point %s failed", RobotPointController.setupName));
        // Requested right after subscribing, without waiting for setIssueLocation to emit.
        ViewerHolder.instance.viewerEvents.requestRefresh();
        }
    }
