/*
 * Presenter for point issues that turns edits made in the point viewer into saved notes and
 * pushpin locations. Most of its working state is static fields on RobotPointController, shared
 * with the viewer: current northing, easting and altitude, offsets, and the offViewMode flag.
 * While that flag is set, every change handler returns at once. A value that changes something
 * goes through submitPushpin or setIssueNotes on IssueSyncManager. Otherwise the issue repository
 * is only refreshed. attachView also subscribes to validation results, so error messages reach the
 * view.
 */
package com.evrinex.bim.docs.ui.issues.viewer;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.common.Location;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.feature.issue.filter.validation.ValidationType;
import com.evrinex.bim.docs.feature.issue.filter.validation.ValidationTypeModel;
import com.evrinex.bim.docs.issue.presenter.PointListPresenter;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;
import com.evrinex.bim.docs.ui.viewer.ViewerHolder;
import com.evrinex.bim.docs.util.AppUtils;

import timber.log.Timber;

public class PointIssuePresenter extends BaseViewerIssuePresenter<PointEntity, PointStatus> {
    protected final IssueSyncManager issueSyncManager;
    private final ResourceProvider resourceProvider;
    /**
     * Source of validation results. showSaveError resets its value after each message.
     */
    private ValidationTypeModel validationTypeModel;

    public PointIssuePresenter(IssueSyncManager issueSyncManager,
                               PointListPresenter listPresenter,
                               AppNetworkMonitor networkMonitor,
                               MarkupStateHolder markupStateHolder,
                               AssigneeDataStore assigneeStore,
                               PhotoSourceSubject photoSourceSubject,
                               ResourceProvider resourceProvider,
                               IssueViewerState issueViewerState,
                               AppSettingsStore appSettingsStore,
                               ValidationTypeModel validationTypeModel) {
        super(issueSyncManager, listPresenter, networkMonitor,
                markupStateHolder, assigneeStore, photoSourceSubject, issueViewerState, appSettingsStore
        );
        this.issueSyncManager = issueSyncManager;

        this.resourceProvider = resourceProvider;

        this.validationTypeModel = validationTypeModel;
    }

    /**
     * Returns only whether a view is attached and ignores the argument. The filter in
     * subscribeToSave therefore passes values only while a view is present.
     */
    private Boolean isFormValid(ValidationType validationType) {
        return isViewAttached();
    }

    /**
     * Rx. Notify the view, that save failed because of wrong form.
     *
     * @param validationType - indicates, which field_type has wrong value.
     */
    private void showSaveError(ValidationType validationType) {
        // getView() is expected to be non-null here, because subscribeToSave's filter lets values
        // through only while a view is attached.
        getView().showErrorMessage(resourceProvider.getString(validationType.getMessageResId()));
        validationTypeModel.setValue(null);
    }

    private void onDescriptionSaved(BaseIssueEntity ie) {
        issueRepository.refresh();
    }

    private void onPushpinSaved(BaseIssueEntity ie) {
        issueRepository.refresh();
    }

    private void subscribeToSave() {
        // Runs on every attachView, registering one more subscription through addSubscription each
        // time.
        addSubscription(validationTypeModel.asObservable()
                .compose(AppUtils.getIoMainTransformer())
                .filter(validationType -> isFormValid(validationType))
                .subscribe(validationType -> showSaveError(validationType)));
    }

    // stopEditing saves the pushpin even when its position has not changed
    private void submitPushpin(boolean stopEditing) {
        // Altitude uses a much tighter tolerance than the horizontal axes. For example, a stored
        // northing of 100.0000 against a current 100.0005 differs by 0.0005, which is not above
        // 0.001, so that axis alone counts as unchanged.
        boolean somethingChanged = Math.abs(currentEntity.getAttributes().getNorthing() - RobotPointController.currentNorthing) > 0.001 ||
                Math.abs(currentEntity.getAttributes().getEasting() - RobotPointController.currentEasting) > 0.001 ||
                Math.abs(currentEntity.getAttributes().getAltitude() - RobotPointController.altitude) > 0.0000001;
        // With stopEditing false and nothing past the tolerances, only a refresh happens.
        // stopEditing true always saves.
        if (!stopEditing && !somethingChanged) {
            issueRepository.refresh();
        }
        else {
            String externalId;
            int version;
            // An existing pushpin keeps its external id and version. Without one, an empty id and
            // version 2 are used.
            if (currentEntity.getAttributes().getPushpinAttributes() != null) {
                externalId = currentEntity.getAttributes().getPushpinAttributes().getExternalId();
                version = currentEntity.getAttributes().getPushpinAttributes().getAttributesVersion();
            }
            else {
                externalId = "";
                version = 2;
            }
            // The stored location is the current position minus the cached corrections on each
            // axis. For example, northing 10 with altitude2 2 is saved as 8.
            final PushpinAttributes attributes = PushpinAttributes.create(
                    "TwoDVectorPushpin",
                    Location.create(RobotPointController.currentNorthing - RobotPointController.altitude2,
                                    RobotPointController.currentEasting - RobotPointController.cachedSeparation,
                                    RobotPointController.altitude - RobotPointController.cachedDistance),
                    externalId,
                    version,
                    JsonElementStringWrapper.of(RobotPointController.globalOffsetJson()));

            // first() takes a single result. On success onPushpinSaved refreshes the repository,
            // and an error is only logged.
            issueSyncManager.setIssueLocation(currentEntity,
                                              RobotPointController.minRange,
                                              RobotPointController.robotModel,
                                              RobotPointController.currentEasting,
                                              RobotPointController.currentNorthing,
                                              RobotPointController.altitude,
                                              attributes)
                .compose(AppUtils.getIoMainTransformer())
                .first()
                .subscribe(this::onPushpinSaved,
                        error -> Timber.e(error, "Updating the point location failed"));

            // Requested whether or not the save succeeds, since it does not depend on the
            // subscription's result.
            ViewerHolder.instance.viewerEvents.requestRefresh();
        }
    }

    @Override
    public void onAzimuthChanged(String newAzimuth) {
        // Edits are ignored entirely while offViewMode is set. Each handler below begins with the
        // same check.
        if (RobotPointController.offViewMode) {
            return;
        }
        // && binds tighter than ||. A null azimuth, or one equal to a stored non-null azimuth,
        // only refreshes. For example, stored "45" with new "45" refreshes, while a stored null
        // with new "45" saves.
        if (newAzimuth == null || currentEntity.getAttributes().getAzimuth() != null && currentEntity.getAttributes().getAzimuth().equals(newAzimuth)) {
            issueRepository.refresh();
        }
        else {
            // The shared azimuth is updated before the notes save is requested, so the viewer sees
            // it even if that save fails.
            RobotPointController.azimuth = RobotPointController.parseDoubleOrZero(newAzimuth);
            issueSyncManager.setIssueNotes(currentEntity, newAzimuth)
                    .compose(AppUtils.getIoMainTransformer())
                    .first()
                    .subscribe(this::onDescriptionSaved);
        }

    }

    @Override
    public void onOffsetDistanceChanged(double number) {
        if (RobotPointController.offViewMode) {
            return;
        }
        // The distance is kept for onOffsetAzimuthChanged, which applies it. Passing true saves
        // even when the position has not moved.
        RobotPointController.invalidValue = number;
        submitPushpin(true);
    }

    @Override
    public void onOffsetAzimuthChanged(double number) {
        if (RobotPointController.offViewMode) {
            return;
        }
        // An unchanged azimuth only refreshes. After an applied offset the field holds -99999, so
        // the next comparison is made against that value.
        if (RobotPointController.offsetAzimuth == number) {
            issueRepository.refresh();
            return;
        }
        RobotPointController.offsetAzimuth = number;

        // -99999 is the value both offset fields are reset to after use, and an incoming -99999
        // only refreshes.
        if (number != -99999) {
            // Applies the stored distance with the new azimuth. submitPushpin(false) then saves
            // only if the current coordinates now differ from the entity by more than the
            // tolerances.
            ViewerHolder.instance.applyOffset(RobotPointController.invalidValue, RobotPointController.offsetAzimuth);
            submitPushpin(false);
            // Both offset fields are reset after each use, so a new offset needs a fresh distance
            // and azimuth.
            RobotPointController.invalidValue = -99999;
            RobotPointController.offsetAzimuth = -99999;
        }
        else {
            issueRepository.refresh();
        }
    }

    @Override
    public void onOffsetVerticalChanged(double number) {
        if (RobotPointController.offViewMode) {
            return;
        }
        if (number != -99999) {
            // The vertical offset adds to the altitude, so it accumulates. For example, 12.5 plus
            // 0.3 gives 12.8. The viewer is told about it before submitPushpin compares it against
            // the entity.
            RobotPointController.altitude += number;
            ViewerHolder.instance.onAltitudeChanged();
            submitPushpin(false);
        }
        else {
            issueRepository.refresh();
        }
    }

    @Override
    public void attachView(IssueViewerView<PointEntity, PointStatus> mvpView) {
        // Base attach runs first, so isViewAttached is already true when validation values arrive.
        super.attachView(mvpView);
        subscribeToSave();
    }

}
