/*
 * Runs the create and collect point form: it fills the form from shared static fields on
 * RobotPointController and writes the user's edits back through IssueRequestBuilder into the item
 * held by stateManager. attachView must run first, since it sets lbsLocations, seeds the fields
 * once per presenter and opens the location and edit-state streams. The role, type and location
 * pickers follow one loop: a start method sets an IssueState, onEditStateChanged opens the picker,
 * and the picked value returns the state to EDIT_ISSUE_STARTED and updates the entity.
 * buildEditedIssue reads the form back, applies any offsets, rebuilds the pushpin when the
 * position moved, and stores the result in stateManager. detachView clears the flags that
 * attachView reads.
 */
package com.evrinex.bim.docs.ui.issues.create;

import timber.log.Timber;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.issue.common.Location;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PointAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueStateHolder.IssueState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.appstate.LbsSelectionHolder;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.status.StatusListModel;
import com.evrinex.bim.docs.ui.filter.answeredopen.AnsweredOpenBasePresenter;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.common.pointrole.RoleSource;
import com.evrinex.bim.docs.ui.common.pointrole.RoleSource.RoleSourceAction;
import com.evrinex.bim.docs.ui.common.pointtype.TypeSource;
import com.evrinex.bim.docs.ui.common.pointtype.TypeSource.TypeSourceAction;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.ui.viewer.ViewerHolder;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim360.docs.layout.R;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class CreatePointPresenter extends BaseCreateIssuePresenter<IssueFormView, PointStatus> {

    /**
     * Only used to read the highest stored point number when a new point name is generated.
     */
    private DatabaseHelper surveyRepository;
    private LoginManager userRepository;
    private IssueRequestBuilder issueEditor;
    /**
     * Holds the live role request; it is replaced on every new selection and unsubscribed first,
     * so one role request is active at a time.
     */
    private Subscription roleSubscription;
    private Subscription typeSubscription;
    /**
     * Taken from lbsPresenterFactory for the view's tab type in attachView; it is null until then.
     */
    private LbsSelectionHolder lbsLocations;
    private final LbsEntityCache lbsEntityStore;
    private final LbsSelectionScope lbsPresenterFactory;
    private final AnsweredOpenBasePresenter pointRoles;
    private RoleSource pointRoleSelector;
    private TypeSource pointTypeSelector;
    private final ResourceProvider localStorage;
    /**
     * Guards the one-time seeding of the form in attachView, so later attaches of the same
     * presenter do not overwrite the point name or coordinates.
     */
    private boolean initialized = false;

    /**
     * Hands the shared form dependencies to the base presenter and keeps its own references to the
     * point-specific ones, including issueEditor and localStorage, which both it and the base use.
     */
    public CreatePointPresenter(final ResourceProvider localStorage,
                                final AssigneeManager assigneeFactory,
                                final IssueSyncManager issuesManager,
                                final IssueFilterRepository issueFilterList,
                                final IssueFormState issueStateStore,
                                final IssueTextHelper issueStatusFactory,
                                final IssueRequestBuilder issueEditor,
                                final DateFormatter dateFormatter,
                                final MarkupStateHolder stateManager,
                                final AssigneeDataStore assigneeCollection,
                                final DatePickerModel datePicker,
                                final LoginManager userRepository,
                                final AppSettingsStore appSettingsStore,
                                final DatabaseHelper surveyRepository,
                                final AnsweredOpenBasePresenter pointRoles,
                                final RoleSource pointRoleSelector,
                                final TypeSource pointTypeSelector,
                                final PhotoAttachmentStore photoAttachmentStore,
                                final LbsEntityCache lbsEntityStore,
                                final LbsSelectionScope lbsPresenterFactory) {
        super(localStorage, appSettingsStore, assigneeFactory, issuesManager,
                issueFilterList, issueStateStore, issueStatusFactory, issueEditor, dateFormatter, stateManager,
                assigneeCollection, datePicker, photoAttachmentStore);
        this.pointRoles = pointRoles;
        this.pointRoleSelector = pointRoleSelector;
        this.pointTypeSelector = pointTypeSelector;
        this.userRepository = userRepository;
        this.issueEditor = issueEditor;
        this.surveyRepository = surveyRepository;
        this.lbsEntityStore = lbsEntityStore;
        this.lbsPresenterFactory = lbsPresenterFactory;
        this.localStorage = localStorage;
    }

    @Override
    protected FilterListType createIssueFilter() {
        return FilterListType.POINT;
    }

    @Override
    protected StatusListModel<PointStatus> createStatusCreator() {
        return pointRoles;
    }

    @StringRes
    @Override
    public int getTitleRes() {
        // The collectPoint flag picks the title and is cleared in detachView.
        return RobotPointController.collectPoint ? R.string.collect_point : R.string.create_point;
    }

    public void attachView(final IssueFormView view) {
        // Must come before setLbsLocation and subscribeLbsLocations below, which both dereference
        // lbsLocations.
        lbsLocations = lbsPresenterFactory.getOrCreate(view.getTabType());
        super.attachView(view);
        final PointEntity point = (PointEntity) stateManager.currentItem();

        // Restores a location chosen earlier, using the id kept on RobotPointController.
        if (RobotPointController.lbsId != null)
            setLbsLocation(lbsEntityStore.getById(RobotPointController.lbsId));
        subscribeLbsLocations();
        refreshPointLists();
        if (!initialized) {
            getView().setDueDate(RobotPointController.dueDate);
            getView().setStartDate(RobotPointController.lastPayload);
            getView().setStatus(RobotPointController.description);
            if (RobotPointController.locationText.length() > 0)
                getView().setLocationText(RobotPointController.locationText);
            // In edit mode the trailing number of the pending name is kept. Otherwise the next
            // number is one above the stored maximum, for example a maximum of 41.0 with prefix
            // "P" gives "P42".
            if (RobotPointController.editMode) {
                double number = issueEditor.parseTrailingNumber(RobotPointController.pendingPointName);
                RobotPointController.pendingPointName = formatOffset(number, RobotPointController.prefix);
            } else {
                double number = surveyRepository.getMaxPoint();
                // When getMaxPoint returns -999999.0 the count restarts, so the first name ends in
                // 1.
                if (number == -999999.0)
                    number = 0;
                number++;
                RobotPointController.pendingPointName = formatOffset(number, RobotPointController.prefix);
            }
            getView().setLocation(RobotPointController.pendingPointName);
            // The shown coordinates are the stored pushpin location plus altitude2,
            // cachedSeparation and cachedDistance. buildEditedIssue subtracts the same values, so
            // stored X 100 with altitude2 5 shows 105 and saves back as 100.
            if((point.getAttributes().getPushpinAttributes()) != null){
                Location original = point.getAttributes().getPushpinAttributes().getLocation();
                RobotPointController.currentNorthing = original.getX() + RobotPointController.altitude2;
                RobotPointController.currentEasting = original.getY() + RobotPointController.cachedSeparation;
                try {
                    RobotPointController.altitude = original.getZ() + RobotPointController.cachedDistance;
                } catch (NullPointerException err) {
                Timber.e("Error: %s", err.toString());
            }
            }
            getView().setX(RobotPointController.currentNorthing);
            getView().setY(RobotPointController.currentEasting);
            getView().setZ(RobotPointController.altitude);
            initialized = true;
        }
        subscribeEditState();

        getView().setPriorityEnabled(true);
        // With hasBacksight set, the form saves as soon as it is attached. detachView clears the
        // flag, so this happens only for the attach that found it set.
        if(RobotPointController.hasBacksight)
            onSaveClicked();
    }

    /**
     * Rejects null and any commas or quotes, then accepts up to nine non-digits followed by up to
     * nine digits, with one optional decimal digit. "PT12" and "12.5" pass, "12.55" fails, and an
     * empty string also passes.
     */
    private boolean isValidNumberInput(String input) {
        if (input == null) {
            return false;
        }

        if (input.contains(",") || input.contains("\"") || input.contains("'")) {
            return false;
        }

        String regexp = "(^[0-9]{1,9}|(^[0-9]{1,9}\\.{0,1}[0-9]{0,1})|"
                + "(^\\D{0,9}[0-9]{0,9})|(^\\D{0,9}[0-9]{0,9}\\.{0,1}[0-9]{0,1}))$";

        return input.matches(regexp);
    }

    /**
     * Whole values print with no decimals: 12.0 with prefix "P" gives "P12". Other values are
     * rounded to seven decimals and trailing zeros are stripped, so 12.5 becomes "12.5000000" and
     * then "P12.5".
     */
    private String formatOffset(double number, String prefix){
        if(number == (int) number)
            return String.format(Locale.US, "%s%.0f", prefix, number);
        else{
            // Only the number is handed to BigDecimal; the prefix is prepended afterwards.
            BigDecimal decimal = new BigDecimal(String.format(Locale.US, "%.7f", number));
            return prefix + decimal.stripTrailingZeros().toPlainString();
        }
    }

    /**
     * Blocks for the first item emitted by stateManager. A null or empty role becomes null, so the
     * picker gets no preselection instead of an empty string.
     */
    private String selectedRole() {
        final PointAttributes attributes = (PointAttributes) stateManager.itemStream()
                .toBlocking()
                .first()
                .getAttributes();
        final String pointRole = attributes.getPointRole();
        if (AppUtils.isNullOrEmpty(pointRole)) {
            return null;
        } else {
            return pointRole;
        }
    }

    /**
     * Same as selectedRole but for the point type: an empty type is passed on as null.
     */
    private String selectedType() {
        final PointAttributes attributes = (PointAttributes) stateManager.itemStream()
                .toBlocking()
                .first()
                .getAttributes();
        final String pointType = attributes.getPointType();
        if (AppUtils.isNullOrEmpty(pointType)) {
            return null;
        } else {
            return pointType;
        }
    }

    @Override
    protected PointStatus createDefaultIssueType() {
        return PointStatus.OPEN;
    }

    /**
     * Only the three picker states are handled here. Each closes the current view first, then
     * loads the role or type list before its picker opens. The location state only shows progress,
     * and applyLbsLocation hides it again.
     */
    private void onEditStateChanged(final IssueState editState) {
        if (isViewAttached()) {
            switch (editState) {
                case EDIT_ISSUE_LBS_LOCATION:
                    getView().finishView();
                    getView().showProgress();
                    break;

                case EDIT_POINT_ROLE:
                    getView().finishView();
                    ViewerHolder.instance.loadRoles(localStorage.getContext());
                    getView().showPointRolePicker();
                    break;

                case EDIT_POINT_TYPE:
                    getView().finishView();
                    ViewerHolder.instance.loadPointTypes(localStorage.getContext());
                    getView().showPointTypePicker();
                    break;

                default:
                    // NO OP
            }
        }
    }

    /**
     * Attachment visibility and the loading flag follow the base class's database settings, and
     * nothing happens while no view is attached.
     */
    private void refreshPointLists() {
        if (isViewAttached()) {
            getView().setAttachmentsVisible(database.isUnifiedIssuesEnabled());
            getView().setLoading(database.isLbsEnabled());
        }
    }

    /**
     * The chosen role is written into the form, the state returns to EDIT_ISSUE_STARTED, which
     * onEditStateChanged ignores, and the entity is rebuilt with the role.
     */
    private void onRoleSelected(final String role) {
        if (isViewAttached()) {
            Timber.d("Role Selected: %s", role);

            getView().setDueDate(role);
            stateManager.setState(IssueState.EDIT_ISSUE_STARTED);
            setRoleOnEntity(role);
        }
    }

    /**
     * Same path as onRoleSelected, with the chosen type written into the form and onto the entity.
     */
    private void onTypeSelected(final String type) {
        if (isViewAttached()) {
            Timber.d("Type Selected: %s", type);

            getView().setStartDate(type);
            stateManager.setState(IssueState.EDIT_ISSUE_STARTED);
            setTypeOnEntity(type);
        }
    }

    /**
     * When both the ancestor path and the location are null, the stored id is cleared and the name
     * is set to empty. Otherwise the ancestor path is preferred over the bare name, both for the
     * stored name and for the shown text, and the id goes onto the entity through setLbsId.
     */
    private void applyLbsLocation(final LbsEntity location) {
        final String locationPath = AppUtils.joinNames(lbsEntityStore.getAncestors(location));
        if (locationPath == null && location == null) {
            getView().hideProgress();
            RobotPointController.lbsId = null;
            RobotPointController.lbsLocationName = "";
        } else {
            Timber.d("Lbs Location Selected: %s", location.getName());
            RobotPointController.lbsLocationName = locationPath != null ? locationPath : location.getName();
            RobotPointController.lbsId = location.getEntityId();
            getView().setAssigneeName(locationPath == null ? location.getName() : locationPath);
            setLbsId(location.getEntityId());
        }
    }

    /**
     * Writes to the selection holder first, then updates the form and the entity directly.
     */
    private void setLbsLocation(final LbsEntity location) {
        lbsLocations.setSecondary(location);
        applyLbsLocation(location);
    }


    /**
     * The state is reset even when no view is attached, but the form and entity are only updated
     * while a view is present.
     */
    private void onLbsLocationPicked(final LbsEntity location) {
        if (isViewAttached()) {
            applyLbsLocation(location);
        }
        stateManager.setState(IssueState.EDIT_ISSUE_STARTED);
    }

    private void subscribeLbsLocations() {
        // Only the first emitted location is skipped, so the initial value does not mark
        // the form as edited.
        addSubscription(lbsLocations.getEntityList()
                .asObservable()
                .skip(1)
                .delay(100L, TimeUnit.MILLISECONDS)
                .compose(AppUtils.<LbsEntity>getIoMainTransformer())
                .subscribe(location -> CreatePointPresenter.this.onLbsLocationPicked(location)));
    }

    /**
     * Drops any earlier role request and subscribes before startEditRole changes the state that
     * opens the picker, so a listener already exists when the picker opens. The current role is
     * passed along as the preselection.
     */
    private void startRoleSelection() {
        AppUtils.unsubscribeQuietly(roleSubscription);
        AppUtils.incrementSubscriptions();
        roleSubscription = pointRoleSelector.request(RoleSourceAction.CREATE_ISSUE.ordinal(), selectedRole())
                .delay(100L, TimeUnit.MILLISECONDS)
                .compose(AppUtils.<String>getIoMainTransformer())
                .subscribe(role -> CreatePointPresenter.this.onRoleSelected(role));
    }

    /**
     * Mirrors startRoleSelection for the point type, with its own subscription field.
     */
    private void startTypeSelection() {
        AppUtils.unsubscribeQuietly(typeSubscription);
        AppUtils.incrementSubscriptions();
        typeSubscription = pointTypeSelector.request(TypeSourceAction.CREATE_ISSUE.ordinal(), selectedType())
                .delay(100L, TimeUnit.MILLISECONDS)
                .compose(AppUtils.<String>getIoMainTransformer())
                .subscribe(type -> CreatePointPresenter.this.onTypeSelected(type));
    }

    /**
     * Passes the location id to updateDescription and stores the rebuilt entity as the current
     * item.
     */
    private void setLbsId(String id){
        BaseIssueEntity baseIssueEntity = stateManager.currentItem();
        BaseIssueEntity updated = issueEditor.updateDescription(baseIssueEntity, baseIssueEntity.getKind(), id);
        stateManager.setItem(updated);
    }

    /**
     * Every state emitted by stateManager is delivered on the main thread to onEditStateChanged.
     */
    private void subscribeEditState() {
        addSubscription(stateManager.stateStream()
                .compose(AppUtils.<IssueState>getIoMainTransformer())
                .subscribe(editState -> CreatePointPresenter.this.onEditStateChanged(editState)));
    }

    /**
     * Entities are rebuilt rather than changed in place: the editor returns a new entity, and that
     * entity replaces the current item.
     */
    private void setRoleOnEntity(String role) {
        BaseIssueEntity baseIssueEntity = stateManager.currentItem();
        BaseIssueEntity updated = issueEditor.updatePointRole(baseIssueEntity, baseIssueEntity.getKind(), role);
        stateManager.setItem(updated);
    }

    private void setTypeOnEntity(String type) {
        BaseIssueEntity baseIssueEntity = stateManager.currentItem();
        BaseIssueEntity updated = issueEditor.updatePointType(baseIssueEntity, baseIssueEntity.getKind(), type);
        stateManager.setItem(updated);
    }

    /**
     * Subscribes before setting the state, which is the order startRoleSelection relies on.
     */
    public void startEditRole() {
        startRoleSelection();
        stateManager.setState(IssueState.EDIT_POINT_ROLE);
    }

    public void startEditType() {
        startTypeSelection();
        stateManager.setState(IssueState.EDIT_POINT_TYPE);
    }

    public void startEditLocation() {
        stateManager.setState(IssueState.EDIT_ISSUE_LBS_LOCATION);
    }

    /**
     * Reads the current state. If a picker is open it returns to EDIT_ISSUE_STARTED and reports
     * the back press as handled, so back closes the picker before it closes the form.
     */
    private boolean handleEditOperation() {
        final IssueState state = stateManager.stateStream().toBlocking().first();
        switch (state) {
            case EDIT_ISSUE_LBS_LOCATION:
            case EDIT_POINT_ROLE:
            case EDIT_POINT_TYPE:
                stateManager.setState(IssueState.EDIT_ISSUE_STARTED);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void detachView() {
        // Only the role and type subscriptions are released here; the others were registered
        // through addSubscription. The three flags are cleared so the next attach starts without
        // auto-save, reflector or collect mode.
        AppUtils.unsubscribeEach(roleSubscription, typeSubscription);
        RobotPointController.hasBacksight = false;
        RobotPointController.reflectorOn = false;
        RobotPointController.collectPoint = false;
        super.detachView();
    }

    @Override
    public boolean handleBackPress() {
        // Back closes an open picker first and reaches the base handling only when no picker is
        // open.
        return handleEditOperation() || super.handleBackPress();
    }

    /**
     * With no view attached, the current item is returned unchanged and no static state is
     * touched. Otherwise the form text is copied into RobotPointController, the coordinates and
     * offsets are applied, and the rebuilt entity is stored and returned.
     */
    @Override
    public BaseIssueEntity buildEditedIssue() {
        final BaseIssueEntity baseIssue = stateManager.currentItem();
        if (isViewAttached()) {

            String pointName = getView().getTitle().trim();
            RobotPointController.description = getView().getDescription();
            RobotPointController.locationText = getView().getDueDate();
            RobotPointController.pendingPointName = pointName;

            // The typed name is parsed first, then the prefix is reset to defaultPrefix for the
            // next point.
            RobotPointController.parsePointString(pointName);
            RobotPointController.prefix = RobotPointController.defaultPrefix;

            final String category = getView().getNotes();
            final String type = getView().getPointType();
            final String visibility = getView().getStartDate();
            final String owner = userRepository.getCurrentUser().toBlocking().first().getId();

            //Check position is different or not.
            boolean updatePoint = false;
            // A coordinate counts as changed only when it moves by more than 0.0003 divided by
            // conversionFactor. With a factor of 1.0, a move of 0.0002 keeps the old value and
            // does not mark the point for update.
            double northing = RobotPointController.toMeters(getView().getX());
            if(Math.abs(northing - RobotPointController.currentNorthing) > 0.0003 / RobotPointController.conversionFactor) {
                RobotPointController.currentNorthing = northing;
                updatePoint = true;
            }

            double easting = RobotPointController.toMeters(getView().getY());
            if(Math.abs(easting - RobotPointController.currentEasting) > 0.0003 / RobotPointController.conversionFactor) {
                RobotPointController.currentEasting = easting;
                updatePoint = true;
            }

            double altitude = RobotPointController.toMeters(getView().getZ());
            if(Math.abs(altitude - RobotPointController.altitude) > 0.0003 / RobotPointController.conversionFactor) {
                RobotPointController.altitude = altitude;
                updatePoint = true;
            }

            //Populate offsets
            String northOffset = getView().getType();
            if(northOffset.length() > 0) {
                RobotPointController.northOffset = RobotPointController.toMeters(northOffset);
            }

            String verticalOffset = getView().getVerticalOffset();
            if(verticalOffset.length() > 0) {
                RobotPointController.distanceCap = RobotPointController.toMeters(verticalOffset);
            }

            //Edit mode with reflector off: apply both offsets together
            if (RobotPointController.editMode && !RobotPointController.reflectorOn && RobotPointController.robotType < 20) {
                RobotPointController.invalidValue = RobotPointController.toMeters(getView().getAssigneeName());
                if (RobotPointController.northOffset != -99999.0 || RobotPointController.distanceCap != -99999.0) {
                    RobotPointController.applyOffsets(RobotPointController.invalidValue,
                            RobotPointController.northOffset == -99999.0 ? 0.0 : RobotPointController.northOffset,
                            RobotPointController.distanceCap == -99999.0 ? 0.0 : RobotPointController.distanceCap);
                    updatePoint = true;
                    ViewerHolder.instance.refreshPosition();
                }
            //Otherwise apply each offset separately
            } else {
                if(RobotPointController.distanceCap != -99999.0) {
                    // The vertical offset is added to the altitude, so 10.0 with an offset of 0.5
                    // becomes 10.5.
                    RobotPointController.altitude += RobotPointController.distanceCap;
                    updatePoint = true;
                    ViewerHolder.instance.refreshElevation();
                }
                if(RobotPointController.northOffset != -99999.0) {
                    RobotPointController.invalidValue = RobotPointController.toMeters(getView().getCategory());
                    ViewerHolder.instance.updateOffsets(RobotPointController.invalidValue, RobotPointController.northOffset);
                    updatePoint = true;
                }
            }

            final BaseIssueEntity updatedItem;
            // Any applied offset sets updatePoint, so the three offset fields are reset to
            // -99999.0 below whenever one was used, and no offset is applied twice.
            if (updatePoint) {
                BaseIssueEntity baseIssueEntity = baseIssue;
                String oldId = "";
                int oldVer = 2;
                Timber.i("updated point with offsets");

                // Without existing pushpin attributes, the new pushpin gets an empty external id
                // and version 2. Otherwise it keeps the old ones.
                if ((baseIssueEntity.getAttributes().getPushpinAttributes()) != null) {
                    oldId = baseIssueEntity.getAttributes().getPushpinAttributes().getExternalId();
                    oldVer = baseIssueEntity.getAttributes().getPushpinAttributes().getAttributesVersion();
                }
                // The stored location subtracts the same three values that attachView added, so it
                // returns to the pushpin's own frame.
                PushpinAttributes pushpinAttributes = PushpinAttributes.create("TwoDVectorPushpin",
                        Location.create(RobotPointController.currentNorthing - RobotPointController.altitude2,
                                RobotPointController.currentEasting - RobotPointController.cachedSeparation,
                                RobotPointController.altitude - RobotPointController.cachedDistance),
                        oldId,
                        oldVer,
                        JsonElementStringWrapper.of(RobotPointController.globalOffsetJson()));
                baseIssueEntity = issueEditor.updatePushpin(baseIssueEntity, baseIssueEntity.getKind(), pushpinAttributes);
                updatedItem = baseIssueEntity;
                RobotPointController.invalidValue = -99999.0;
                RobotPointController.distanceCap = -99999.0;
                RobotPointController.northOffset = -99999.0;
            } else {
                updatedItem = baseIssue;
            }
            String gotStatus = getView().getLocation();
            // The answered flag is only ever set here, either in edit mode or when the location
            // field shows the ANSWERED title. It is never cleared.
            if (RobotPointController.editMode || gotStatus.equals(localStorage.getString(PointStatus.ANSWERED.getTitleRes())))
                RobotPointController.answered = true;

            final BaseIssueEntity updated = issueEditor.updatePointFields(updatedItem, pointName, RobotPointController.description, RobotPointController.lbsId,
                    category, type, visibility, RobotPointController.unitsLabel, owner, RobotPointController.defaultPrefix,
                    RobotPointController.minRange, RobotPointController.currentNorthing, RobotPointController.currentEasting, RobotPointController.altitude,
                    RobotPointController.category, PointStatus.OPEN.getValue(), RobotPointController.lastSetupKey, RobotPointController.setupValue);
            BaseIssueEntity point;
            // A robotType of 20 or more selects the latitude, longitude and gpsQuality values.
            // Below 20, the angle and distance values are used.
            if (RobotPointController.robotType >= 20) {
                point = issueEditor.updatePointCoordinates(updated, RobotPointController.latitude, RobotPointController.longitude, RobotPointController.gpsQuality, RobotPointController.instrumentHeight,
                        RobotPointController.verticalSpeed);
            } else {
                point = issueEditor.updatePointCoordinates(updated, RobotPointController.horizontalAngleDms, RobotPointController.meanVerticalAngle, RobotPointController.horizontalDist, RobotPointController.instrumentHeight,
                        RobotPointController.gpsOffset);
            }
            stateManager.setItem(point);
            return point;
        }
        return baseIssue;
    }

    /**
     * Status changes rebuild the entity through the editor, like every other field change.
     */
    @Override
    protected void setIssueType(final PointStatus pointStatus) {
        final PointEntity point = (PointEntity) stateManager.currentItem();
        final PointEntity updated = issueEditor.updatePointEntityStatus(point, pointStatus);
        stateManager.setItem(updated);
    }

    /**
     * An empty trimmed text turns the point error on. Text that fails isValidNumberInput enables
     * the due date field, while valid text only clears invalidNumber. The trimmed text is stored
     * in either case.
     */
    @Override
    public void validateDescription(final String description) {
        if (isViewAttached()) {
            final boolean shouldEnable = AppUtils.isNullOrEmpty(description.trim());
            getView().setPointError(shouldEnable);

            if(!isValidNumberInput(description.trim()))
                getView().setDueDateEnabled(true);
            else
                RobotPointController.invalidNumber = false;
            setDescription(description.trim());
        }
    }
}
