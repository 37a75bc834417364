/*
 * Hosts the web model viewer as a child LmvWebFragment and acts as the presenter's view: most
 * presenter calls look the child up and either call one of its tools (pushpins, markups, measure
 * and others) or send a JavaScript string to the page's extension through JsCmd. Events flow back
 * through listener objects that onCreateView builds around the presenter and that
 * registerListeners attaches to those tools. loadModel creates the child or switches its model,
 * and resets static robot state in RobotPointController. The robot drawing methods shift raw
 * coordinates by three static offsets and fit the camera to a static bounding box.
 */
package com.evrinex.bim.docs.ui.viewer;

import timber.log.Timber;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.BimLayoutApplication;
import com.evrinex.bim.docs.data.local.AuthTokenStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.local.prefs.keys.RemotePrefKey;
import com.evrinex.bim.docs.data.model.auth.AuthTokenType;
import com.evrinex.bim.docs.network.ApiEnvironment;
import com.evrinex.bim.docs.network.ApiEnvironmentHolder;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.data.model.ServiceRegion;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.data.model.issues.status.RfiStatus;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.calibration.CalibrationUnit;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.ui.viewer.create.createcontent.CreateContentPresenter;
import com.evrinex.bim.docs.ui.viewer.listeners.LevelsLoadedListener;
import com.evrinex.bim.docs.ui.viewer.listeners.LmvModelTreeListener;
import com.evrinex.bim.docs.ui.viewer.listeners.PropertiesReadyListener;
import com.evrinex.bim.docs.ui.viewer.listeners.ViewerCalibrationListener;
import com.evrinex.bim.docs.ui.viewer.listeners.ViewerCalloutListener;
import com.evrinex.bim.docs.ui.viewer.listeners.ViewerErrorListener;
import com.evrinex.bim.docs.ui.viewer.listeners.ViewerMarkupListener;
import com.evrinex.bim.docs.ui.viewer.listeners.ViewerMeasureListener;
import com.evrinex.bim.docs.ui.viewer.listeners.ViewerPushpinsListener;
import com.evrinex.bim.docs.ui.viewer.listeners.ViewerSelectionListener;
import com.evrinex.bim.docs.ui.viewer.measure.MeasurementMode;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;
import com.evrinex.lmv.bridge.LmvWebFragment;
import com.evrinex.lmv.bridge.control.LevelsController;
import com.evrinex.lmv.bridge.control.ProgressController;
import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.tools.MarkupTool;
import com.evrinex.lmv.bridge.tools.MeasureTool;
import com.evrinex.lmv.bridge.tools.PushpinsTool;
import com.evrinex.lmv.bridge.tools.SectionTool;
import com.google.gson.JsonObject;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Most view methods fetch the child LmvWebFragment again on each call and do nothing when it is
 * absent. Calls made before it can be found are therefore dropped rather than queued; the robot
 * methods log "no lmv" in that case. The toolbar, drawer and markup panel methods at the end reach
 * the parent ViewerFragment instead of the web fragment.
 */
public class LmvFragment extends ToolbarContainerFragment implements ViewerView {

    /**
     * The bounding box is static, so every instance shares it. updateMovingPrism rebuilds it on
     * each call by resetting it to sentinel extremes, and expandBounds then grows it point by
     * point.
     */
    private static double mBoundsMinZ;
    private static double mBoundsMinY;
    private static double mBoundsMinX;
    private static double mBoundsMaxX;
    private static double mBoundsMaxY;
    private static double mBoundsMaxZ;

    /**
     * True after a normal frame drew Line2 toward the third point. The next GPS or turning frame
     * draws Line2 once more, with both ends at the prism, and clears the flag, so that collapsed
     * line is sent once per switch rather than on every frame.
     */
    private boolean line2Drawn = false;

    /**
     * Nothing in this class assigns it apart from the injection call in onCreate. Most methods
     * dereference it without a null check, so they rely on onCreate having run first.
     */
    ViewerMarkupPresenter mPresenter;

    /**
     * Read only by updateMovingPrism, which asks it to switch to 2D when the prism comes near the
     * selected point.
     */
    CreateContentPresenter mCreateContentPresenter;

    /**
     * Bound by ButterKnife in onCreateView. loadModel and showSavingProgress show it, and
     * hideProgressBar hides it.
     */
    @BindView(R.id.progress_bar_loading)
    View mProgressBar;

    /**
     * The container that addFragmentToContainer fills with the web fragment, using the same id;
     * showContainer makes it visible.
     */
    @BindView(R.id.lmv_fragment_container)
    View mLmvFragmentContainer;

    /**
     * The listeners that carry web-viewer events back to mPresenter. All of them are rebuilt in
     * onCreateView, so unregisterListeners must run while the fields still hold the instances that
     * registerListeners attached; once the fields are replaced, the old objects can no longer be
     * named.
     */
    private ViewerPushpinsListener mPushpinsListener;
    private ViewerMeasureListener mMeasureListener;
    private ViewerMarkupListener mMarkupListener;
    private ViewerErrorListener mErrorHandlerListener;
    private ViewerCalloutListener mCalloutListener;
    private ProgressController.ProgressListener mProgressListener;
    private ViewerCalibrationListener mCalibrationListener;
    private PropertiesReadyListener mPropertiesListener;
    private LmvModelTreeListener mModelTreeListener;
    private LevelsController.LevelsListener mLevelsListener;
    private ViewerSelectionListener mSelectionListener;

    // Pending fragment will be added to the container in onResume, since it cannot be added
    // while this fragment is not resumed
    private Fragment pendingFragment;

    /**
     * Target of the lambda stored in mProgressListener. It hands each progress state and
     * percentage to the presenter unchanged.
     */
    private void updateProgress(final ProgressController.ProgressState state, final int percentDone) {
        mPresenter.onProgressChanged(state, percentDone);
    }

    /**
     * Stores the file, the selected issue id and the issue type under string keys that
     * onCreateView reads back with the same literals; a mismatch in either place makes the lookup
     * return null. The issue type travels as a Serializable, which is why onCreateView casts it
     * back to IssueType.
     */
    public static LmvFragment newInstance(FileEntity fileEntity, String selectedIssueId,
                                          IssueType selectedIssueType) {
        Bundle args = new Bundle();
        args.putParcelable("FILE_ENTITY", fileEntity);
        args.putString("EXTRA_SELECTED_ISSUE_ID", selectedIssueId);
        args.putSerializable("EXTRA_SELECTED_ISSUE_TYPE", selectedIssueType);
        final LmvFragment fragment = new LmvFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Attaches each listener field to the matching tool or controller on the given web fragment.
     * The fields are read at call time, so this has to run after onCreateView has built them;
     * before that it would pass null fields. loadModel and onCreateView are its callers.
     */
    private void registerListeners(LmvWebFragment lmvFragment) {
        Timber.d("Register Lmv listeners.");
        //MARKUPS
        lmvFragment.markupTool.register(mMarkupListener);
        //MEASURE
        lmvFragment.measureTool.register(mMeasureListener);
        lmvFragment.calibrationTool.register(mCalibrationListener);
        // MEASUREMENTS
        lmvFragment.measureTool.register(mMeasureListener);
        //PUSHPINS
        lmvFragment.pushpinsTool.register(mPushpinsListener);
        //CALLOUTS
        lmvFragment.calloutTool.register(mCalloutListener);
        //ERROR HANDLING
        lmvFragment.errorHandler.register(mErrorHandlerListener);
        //PROGRESS
        lmvFragment.progressController.register(mProgressListener);
        //PROPERTIES
        lmvFragment.propertiesController.register(mPropertiesListener);
        //OTHER
        lmvFragment.modelTreeController.register(mModelTreeListener);
        lmvFragment.levelsController.register(mLevelsListener);
        lmvFragment.selectionFunctionality.register(mSelectionListener);
    }

    /**
     * Detaches the same field instances from the same tools that registerListeners used. It must
     * therefore run before onCreateView replaces the fields.
     */
    private void unregisterListeners(LmvWebFragment fragment) {
        Timber.d("Unregister Lmv listeners.");
        //PUSHPINS
        fragment.pushpinsTool.unregister(mPushpinsListener);
        //MEASURE
        fragment.measureTool.unregister(mMeasureListener);
        //MARKUPS
        fragment.markupTool.unregister(mMarkupListener);
        //ERROR HANDLING
        fragment.errorHandler.unregister(mErrorHandlerListener);
        //CALLOUTS
        fragment.calloutTool.unregister(mCalloutListener);
        //PROGRESS
        fragment.progressController.unregister(mProgressListener);
        //CALIBRATION
        fragment.calibrationTool.unregister(mCalibrationListener);
        // MEASUREMENTS
        fragment.measureTool.unregister(mMeasureListener);
        //PROPERTIES
        fragment.propertiesController.unregister(mPropertiesListener);
        //OTHER
        fragment.modelTreeController.unregister(mModelTreeListener);
        fragment.levelsController.unregister(mLevelsListener);
        fragment.selectionFunctionality.unregister(mSelectionListener);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // MVP View impl
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void applyHomeView() {
        // Like every forwarding method below, this looks the child up on each call instead of
        // caching it, so it always acts on whichever web fragment is currently found.
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.navigationController.applyHomeView();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // SECTION & CALIBRATION CHECK
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void deactivateSection() {
        // Turns off the section tool that activateSection switches on with a type.
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.sectionTool.deactivate();
        }
    }

    @Override
    public void checkCalibration(CalibrationUnit calibrationUnits, String enteredCalibration) {
        // Passes the unit code taken from the CalibrationUnit, together with the user's text
        // exactly as entered. No result is read here, so any answer from the page has to come back
        // through a listener such as mCalibrationListener on calibrationTool.
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.calibrationTool.isCalibrationValid(calibrationUnits.getUnits(),
                    enteredCalibration);
        }
    }

    @Override
    public void loadModel(String path, String sheetGuid, String fileId, String projectId,
                          ServiceRegion region, String viewerDirectory, String viewerEnv,
                          boolean offline, String sheetPath, String regionCode, boolean canEdit,
                          JsonObject loadOptions, String userId, boolean isAdmin,
                          int latestVersion, int selectedVersion, int fileVersion) {
        // The first call finds no child, so it builds the web fragment; later calls reuse that
        // fragment and only switch its model. Both paths send the environment's auth profile name
        // and a header encoded for the region, plus the backend URL and session token, which are
        // read synchronously from preferences.
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment == null) {
            // The static debug flag is switched off before the first instance is built.
            LmvWebFragment.DEBUG = false;
            Timber.d("Creating LmvWebFragment instance");

            // ApiEnvironmentHolder.current is read at load time, so a changed environment only
            // takes effect on the next loadModel.
            ApiEnvironment currentApiEnvironment = ApiEnvironmentHolder.current;
            String authProfileName = currentApiEnvironment.getAuthProfileName();

            final String encodedAcmHeader = currentApiEnvironment
                    .encodeAcmHeader(region);

            // This is a long positional argument list with two literal trues and two nulls placed
            // between named values. Any change to newInstance's parameters needs this call checked
            // against its signature. The locale argument comes from the app's string resource, not
            // from java.util.Locale.
            fragment = LmvWebFragment.newInstance(
                    path, sheetGuid, projectId, fileId, authProfileName,
                    encodedAcmHeader, true, true, viewerDirectory,
                    viewerEnv, offline, sheetPath,
                    getString(R.string.locale), regionCode, canEdit, isAdmin, userId,
                    latestVersion, selectedVersion, fileVersion,
                    loadOptions, null, null, getBackendUrl(), getAccessToken());
            Timber.d("Attaching LmvWebFragment");
            // Even when the instance only goes into pendingFragment, registerListeners at the end
            // of this method still attaches the listeners to it, before it is added to the
            // container.
            if (isResumed()) {
                addFragmentToContainer(R.id.lmv_fragment_container, fragment);
            } else {
                // can't add the fragment until this fragment is resumed
                pendingFragment = fragment;
            }
        } else {
            Timber.d("Changing LmvWebFragment model");
            // Switching the model on an existing viewer first stops location tracking, clears the
            // robot's turning flag and writes the fixed longitude value. None of these three steps
            // happens when the web fragment is first created.
            mPresenter.stopLocationTracking();
            RobotPointController.isTurning = false;
            RobotPointController.longitude = -105.0;

            ApiEnvironment currentApiEnvironment = ApiEnvironmentHolder.current;
            String authProfileName = currentApiEnvironment.getAuthProfileName();

            String encodedAcmHeader = currentApiEnvironment.encodeAcmHeader(region);
            // changeModel takes the same values as newInstance except viewerDirectory and
            // viewerEnv. Those two values from a later loadModel are therefore not passed on.
            fragment.changeModel(path, sheetGuid, projectId, fileId, authProfileName,
                    encodedAcmHeader, true, true,
                    offline, sheetPath, getString(R.string.locale), regionCode,
                    canEdit, isAdmin, userId, latestVersion,
                    selectedVersion, fileVersion, loadOptions, null, null,
                    getBackendUrl(), getAccessToken());
            // Removing the listeners here pairs with registerListeners at the end of the method.
            // The reused fragment's listener instances are removed and then added again, instead
            // of being registered a second time without removal.
            unregisterListeners(fragment);
        }
        // Both paths reach this point. The progress bar stays visible until hideProgressBar is
        // called. The RobotPointController and AppStateManager fields reset below are static, so
        // every reader of them sees the reset, not just this fragment.
        AppUtils.setVisible(mProgressBar);
        RobotPointController.isStarted = false;
        RobotPointController.zoneChanged = false;
        RobotPointController.autoRecordEnabled = false;
        ViewerHolder.instance.resetState();
        AppStateManager.loadingInProgress = false;

        RobotPointController.robotSetupDone = false;
        RobotPointController.backgroundAlpha = 25;
        RobotPointController.pointLimit = 0;
        // The point type and role collections are cleared in place rather than replaced, so any
        // holder of a reference to them sees them empty.
        RobotPointController.pointTypes.clear();
        RobotPointController.pointRoles.clear();
        // Registered last, after every reset, for both the new and the reused fragment.
        registerListeners(fragment);
    }

    /** The API base URL of the app's configuration, where the page reads online documents. */
    private String getBackendUrl() {
        // toBlocking().first() blocks the calling thread until the preference stream emits a
        // value. An empty stream makes first() throw instead of returning null.
        return getPreferences().getString(RemotePrefKey.BASE_URL_FORGE_API).toBlocking().first();
    }

    /** The signed-in session token (the derivative service's token), sent by the page as its bearer token. */
    private String getAccessToken() {
        // This is the same blocking read as getBackendUrl. A new AuthTokenStore is built over the
        // preference accessor on every call.
        return new AuthTokenStore(getPreferences()).getAuthToken(AuthTokenType.SESSION).toBlocking().first();
    }

    private PreferenceAccessor getPreferences() {
        // requireContext() throws IllegalStateException when the fragment is not attached, so both
        // preference readers work only while it is attached.
        return ((BimLayoutApplication) requireContext().getApplicationContext()).getAppComponent()
                .preferenceAccessor();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // PUSHPINS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void updatePushpin(BaseIssueEntity baseIssueEntity) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            // The pushpin is addressed by the entity's id, and its JSON payload comes from the
            // presenter's conversion of the same entity.
            fragment.pushpinsTool.updatePushpin(baseIssueEntity.id(),
                    mPresenter.toPushpinRequest(baseIssueEntity).toJson());
        }
    }

    @Override
    public void refreshPushpins(List<BaseIssueEntity> baseIssues) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            // The presenter's JSON for the whole list goes to the tool in one call, which
            // refreshes every pushpin together.
            fragment.pushpinsTool.refreshAllPushpins(mPresenter.toJsonPushpins(baseIssues));
        }
    }

    @Override
    public void setPushpinsVisibilityByType(boolean isVisible, IssueType issueType) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("All %s pushpins visibility set to %b", issueType, isVisible);
            PushpinsTool.PushPinType pushpinType = null;
            // A null issueType makes this switch throw NullPointerException, as any switch on a
            // null enum does. RFI returns before the tool is called. Any IssueType not listed
            // leaves pushpinType null, and that null is passed on.
            switch (issueType) {
                case RFI:
                    // RFI pushpins are left unchanged
                    return;
                case FieldIssue:
                    pushpinType = PushpinsTool.PushPinType.QUALITY_ISSUES;
                    break;
                case Point:
                    pushpinType = PushpinsTool.PushPinType.POINTS;
                    break;
                case Issue:
                    pushpinType = PushpinsTool.PushPinType.ISSUES;
                    break;
            }
            fragment.pushpinsTool.setPushpinsVisibilityByType(pushpinType, isVisible);
        }
    }

    @Override
    public void setPushpinsVisible(boolean isVisible) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("All pushpins visibility set to %b", isVisible);
            fragment.pushpinsTool.setPushpinsVisibility(isVisible);
        }
    }

    @Override
    public boolean startPushpinCreation(IssueType issueType) {
        // Returns false only for an IssueType outside the four handled cases. A missing web
        // fragment still returns true, as a successful start does.
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Creating pushpin of type %s", issueType);
            PushpinsTool.PushPinType pushpinType;
            StatusType defaultIssueStatus;
            // Each type starts with its own default status taken from a different status enum:
            // quality issues OPEN, issues DRAFT, points OPEN and RFIs DRAFT. All of them are held
            // through the shared StatusType.
            switch (issueType) {
                case FieldIssue:
                    pushpinType = PushpinsTool.PushPinType.QUALITY_ISSUES;
                    defaultIssueStatus = IssueStatus.OPEN;
                    break;
                case Issue:
                    pushpinType = PushpinsTool.PushPinType.ISSUES;
                    defaultIssueStatus = IssueStatusBasic.DRAFT;
                    break;
                case Point:
                    pushpinType = PushpinsTool.PushPinType.POINTS;
                    defaultIssueStatus = PointStatus.OPEN;
                    break;
                case RFI:
                    pushpinType = PushpinsTool.PushPinType.RFIS;
                    defaultIssueStatus = RfiStatus.DRAFT;
                    break;
                default:
                    Timber.e("Trying to create an unknown issue type %s", issueType);
                    return false;
            }
            // The key joins the type's viewer value, the default status value and the literal
            // movable with hyphens: a viewer value A with status value B gives "A-B-movable". The
            // new pushpin's id and label both come from the presenter.
            String statusKey = issueType.getViewerValue() + "-" + defaultIssueStatus.getValue() + "-movable";
            fragment.pushpinsTool.startCreatePushpin(mPresenter.newId(), statusKey, mPresenter.getNewLabel(), pushpinType);
        }
        return true;
    }

    @Override
    public void endCreatePushpin() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Closing Pushpin creation");
            fragment.pushpinsTool.endCreatePushpin();
        }
    }

    @Override
    public void selectPushpin(String issueId) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.pushpinsTool.selectPushpin(issueId);
        }
    }

    @Override
    public void deletePushpin(String issueId) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Deleting pushpin %s", issueId);
            fragment.pushpinsTool.deletePushpinById(issueId);
        }
    }

    @Override
    public void deselectPushpins() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.pushpinsTool.clearPushpinSelection();
        }
    }

    @Override
    public void setPushpinVisibility(String pushpinId, boolean isVisible) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("pushpin visibility set to %b", isVisible);
            fragment.pushpinsTool.setVisibleById(pushpinId, isVisible);
        }
    }

    @Override
    public void setPushpinDraggable(String pushpinId, boolean isDraggable) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.pushpinsTool.setPushpinDraggable(pushpinId, isDraggable);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // MEASURE
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void activateDistanceMeasure() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            // Always selects distance measuring. activateMeasure, by contrast, takes the type from
            // the chosen MeasurementMode.
            fragment.measureTool.activateMeasure(MeasureTool.MeasurementType.DISTANCE);
            Timber.d("measure tool activated");
        }
    }

    @Override
    public void activateMeasure(MeasurementMode mode) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.measureTool.activateMeasure(mode.getMeasurementType());
        }
    }

    @Override
    public void disableMeasure() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.measureTool.disableMeasure();
        }
    }

    @Override
    public void endMeasure() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            // Makes the same tool call as disableMeasure; only the log line differs.
            fragment.measureTool.disableMeasure();
            Timber.d("measure tool ended");
        }
    }

    @Override
    public void readMeasureSettings() {
        final LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            // Neither getter's value is used here, so any units or precision the page reports have
            // to come back through a listener registered on measureTool.
            fragment.measureTool.getUnits();
            fragment.measureTool.getPrecision();
        }
    }

    @Override
    public void updateMeasureUnits() {
        final LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            // Maps the static inchPrecision code to units and decimal places, starting from
            // decimal feet with 3 places. Codes 1 and 5 take the inch format from inchMode: 1
            // gives feet and decimal inches with 1 place, 2 gives fractional inches and keeps 3, 3
            // gives fractional inches with 4, and any other value keeps decimal feet with 3. Code
            // 2 gives meters with 3, code 3 millimeters with 0, code 4 decimal inches with 1, and
            // any other code decimal feet with 3.
            int whichUnits = RobotPointController.inchPrecision;
            MeasureTool.Units newUnits = MeasureTool.Units.DECIMAL_FEET;
            // The default precision of 3 is sent first and sent again by the branches that change
            // it, so the tool can receive two setPrecision calls before setUnits.
            fragment.measureTool.setPrecision(3);
            if (whichUnits == 1 || whichUnits == 5) {
                int whichInchFormat = RobotPointController.inchMode;
                switch (whichInchFormat) {
                    case 1:
                        newUnits = MeasureTool.Units.FEET_AND_DECIMAL_INCHES;
                        fragment.measureTool.setPrecision(1);
                        break;
                    case 2:
                        newUnits = MeasureTool.Units.FEET_AND_FRACTIONAL_INCHES;
                        break;
                    case 3:
                        newUnits = MeasureTool.Units.FEET_AND_FRACTIONAL_INCHES;
                        fragment.measureTool.setPrecision(4);
                        break;
                }
            } else if (whichUnits == 2) {

                newUnits = MeasureTool.Units.METERS;
            } else if (whichUnits == 3) {
                newUnits = MeasureTool.Units.MILLIMETERS;
                fragment.measureTool.setPrecision(0);
            } else if (whichUnits == 4) {
                newUnits = MeasureTool.Units.DECIMAL_INCHS;
                fragment.measureTool.setPrecision(1);
            }
            // Every path sets the units after the precision.
            fragment.measureTool.setUnits(newUnits);
            Timber.d("measure tool units set to %s", newUnits.toString());
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // MEASURE SETTINGS & CALIBRATION
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void setMeasureUnits(CalibrationUnit calibrationUnit) {
        final LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            // The unit code comes from the CalibrationUnit, the same source that checkCalibration
            // and calibrate use.
            fragment.measureTool.setUnits(calibrationUnit.getUnits());
        }
    }

    @Override
    public void setMeasurePrecision(int decimalPlaces) {
        final LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.measureTool.setPrecision(decimalPlaces);
        }
    }

    @Override
    public void calibrate(CalibrationUnit calibrationUnit, String calibrationMagnitude) {
        final LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            // The magnitude stays the user's string; no parsing happens on this side.
            fragment.calibrationTool.calibrate(calibrationUnit.getUnits(), calibrationMagnitude);
        }
    }

    @Override
    public void enableCalibration(boolean isEnabled) {
        final LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.calibrationTool.enableCalibration(isEnabled);
        }
    }

    @Override
    public void onCalibrationPanelClosed() {
        final LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.calibrationTool.onCalibrationPanelClosed();
        }
    }

    @Override
    public void requestCalibrationFactor() {
        final LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.calibrationTool.getCalibrationFactor();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // MARKUPS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void createNewMarkup() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Begin creating markup");
            fragment.markupTool.createNewLayer();
        }
    }

    @Override
    public void exitMarkupView() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.markupTool.exitMarkupView();
        }
    }

    @Override
    public void duplicateMarkup() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Duplicate selected markup");
            // A duplicate is a copy followed by a paste of the tool's current selection. Copy has
            // to come first so the paste has the selected markup to place.
            fragment.markupTool.copyMarkup();
            fragment.markupTool.pasteMarkup();
        }
    }

    @Override
    public void editMarkup(String markupId) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Edit markup");
            fragment.markupTool.editLayer(markupId);
        }

    }

    @Override
    public void deleteMarkup(String markupId) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("delete markup %s", markupId);
            fragment.markupTool.deleteLayer(markupId);
        }
    }

    @Override
    public void publishMarkup(String markupId) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("publish markup %s", markupId);
            fragment.markupTool.publishLayer(markupId);
        }
    }

    @Override
    public void archiveMarkup(String markupId) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("archive markup %s", markupId);
            fragment.markupTool.archiveLayer(markupId);
        }
    }

    @Override
    public void discardMarkup() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Discard creating markup");
            fragment.markupTool.discardLayer();
        }
    }

    @Override
    public void saveMarkup() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Markup save selected");
            fragment.markupTool.saveLayer();
        }
    }

    @Override
    public void undoMarkup() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Undo Last Action");
            fragment.markupTool.undoAction();
        }
    }

    @Override
    public void redoMarkup() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Redo Action");
            fragment.markupTool.redoAction();
        }
    }

    @Override
    public void loadLayers(String jsonLayersData, boolean isSecondLoad) {
        final LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            // Only the JSON length and the second-load flag are logged, not the content. A null
            // jsonLayersData throws at length() before the tool is called.
            Timber.d("load Layers: %s, %s", isSecondLoad, jsonLayersData.length());
            fragment.markupTool.loadLayers(jsonLayersData, isSecondLoad);
        }
    }

    @Override
    public void onMarkupRequestCompleted(String jsonMessage, boolean success, String markupID) {
        final LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("onRequestCompleted %s %s %s", markupID, success, jsonMessage.length());
            // The tool takes the id first and the message last, the reverse of this method's
            // parameter order. This line must be kept in step whenever either signature changes.
            fragment.markupTool.onRequestCompleted(markupID, success, jsonMessage);
        }
    }

    @Override
    public void selectMarkupLayer(String markupId) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Layer selected %s ", markupId);
            fragment.markupTool.selectLayer(markupId);
        }
    }

    @Override
    public void filterPublishedMarkups(boolean showPublished) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Toggle markup published filter %s", showPublished);
            fragment.markupTool.filterPublishedMarkups(showPublished);
        }
    }

    @Override
    public void filterArchivedMarkups(boolean showArchived) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Toggle markup archived filter %s", showArchived);
            fragment.markupTool.filterArchivedMarkups(showArchived);
        }
    }

    @Override
    public void filterPrivateMarkups(boolean showPrivate) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Toggle markup private filter %s", showPrivate);
            fragment.markupTool.filterPrivateMarkups(showPrivate);
        }
    }

    @Override
    public void filterMarkupsByCreators(@NonNull String[] listOfJsonIds) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Toggle markup creator filter %s", Arrays.toString(listOfJsonIds));
            // Arrays.toString renders the contents only for the log; the array itself goes to the
            // tool unchanged.
            fragment.markupTool.filterMarkupsByCreator(listOfJsonIds);
        }
    }

    @Override
    public void deselectAllLayers() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("All layers deselected");
            fragment.markupTool.deselectAllLayers();
        }
    }

    @Override
    public void setAllMarkupsVisible(boolean isVisible) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("All markups visibility set to %b", isVisible);
            fragment.markupTool.showAllMarkups(isVisible);
        }
    }

    @Override
    public void setMarkupFillColor(MarkupTool.Color color) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Change markup fill color to %s", color.toString());
            // Every style setter here ends in changeMarkupStyle with a MarkupStyle key. The value
            // type depends on the key: colors are passed as MarkupTool.Color, opacity as a String,
            // and thickness and font size as ints.
            fragment.markupTool.changeMarkupStyle(MarkupTool.MarkupStyle.FILL_COLOR, color);
        }
    }

    @Override
    public void setMarkupFillOpacity(String opacity) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Change markup fill opacity to %s", opacity);
            fragment.markupTool.changeMarkupStyle(MarkupTool.MarkupStyle.FILL_OPACITY, opacity);
        }
    }

    @Override
    public void setMarkupLineColor(MarkupTool.Color color) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Change markup line color to %s", color.toString());
            fragment.markupTool.changeMarkupStyle(MarkupTool.MarkupStyle.COLOR, color);
        }
    }

    @Override
    public void setMarkupStrokeWidth(int width) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Change markup stroke width to %s", width);
            fragment.markupTool.changeMarkupStyle(MarkupTool.MarkupStyle.THICKNESS, width);
        }
    }

    @Override
    public void setMarkupFontSize(int size) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Change markup text size to %s", size);
            fragment.markupTool.changeMarkupStyle(MarkupTool.MarkupStyle.FONT_SIZE, size);
        }
    }

    @Override
    public void setMarkupTextColor(MarkupTool.Color color) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Change markup text color to %s", color.toString());
            fragment.markupTool.changeMarkupStyle(MarkupTool.MarkupStyle.FONT_COLOR, color);
        }
    }

    @Override
    public void deleteSelectedMarkups() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Delete selected markup");
            fragment.markupTool.deleteSelectedMarkups();
        }
    }

    @Override
    public void deselectAllMarkups() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Deselect all markups");
            fragment.markupTool.deselectAllMarkups();
        }
    }

    @Override
    public void changeMarkupTool(MarkupTool.MarkupToolType markupToolType) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Change markup tool to %s", markupToolType);
            fragment.markupTool.changeMarkupTool(markupToolType);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // CALLOUTS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void clearCallouts() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("remove all callouts");
            fragment.calloutTool.removeAllCallouts();
        }

    }

    @Override
    public void initializeCallouts() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("initializing");
            fragment.calloutTool.initializeCalloutlinks();
        }
    }

    @Override
    public void requestObjectProperties(int dbid) {
        final LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.propertiesController.getObjectProperties(dbid);
        }
    }

    @Override
    public void requestLinkableDocuments(String documentType) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Sending documents to be linked: %s", documentType);
            fragment.calloutTool.requestDocumentList(documentType);
        }
    }

    @Override
    public void requestUserLinks(String userType) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("Sending user links");
            fragment.calloutTool.requestCalloutLinkData(userType);
        }
    }

    @Override
    public void toggleCallouts(boolean isVisible) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.d("toggle callouts: %b", isVisible);
            if (isVisible) {
                fragment.calloutTool.showCallouts();
            } else {
                fragment.calloutTool.hideCallouts();
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // LEVELS && MODEL STRUCTURE
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void selectLevel(int levelIndex) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.levelsController.selectLevel(levelIndex);
        }
    }

    @Override
    public void clearLevelSelection() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.levelsController.clearLevelSelection();
        }
    }

    @Override
    public void requestInstanceTree() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.modelTreeController.getInstanceTree(false);
        }
    }

    @Override
    public void requestSubInstanceTree(int objectId) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.modelTreeController.getSubInstanceTree(objectId, false);
        }
    }

    @Override
    public void selectObject(Integer objectId) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            // The Integer is unboxed into a single-element long array, so a null objectId throws
            // NullPointerException during unboxing.
            fragment.selectionFunctionality.selectObjects(new long[]{objectId});
        }
    }

    @Override
    public void clearSelection() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.selectionFunctionality.clearSelection();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // FIRST PERSON / HYBRID TOOL
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void setFirstPersonActive(boolean isActive) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.firstPersonTool.setActivate(isActive);
        }
    }

    @Override
    public void setJoystickPosition(int left, int top) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.firstPersonTool.setJoystickPosition(left, top);
        }
    }

    @Override
    public void set3DMinimapEnabled(boolean isEnabled) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.firstPersonTool.enable3DMinimap(isEnabled);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Robot
    //////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void togglePickPoint() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            // The static pickPointEnabled flag flips before the page is told to toggle, so both
            // sides switch on each call. The flag is left untouched when no web fragment is found.
            RobotPointController.pickPointEnabled = !RobotPointController.pickPointEnabled;
            fragment.pushpinsTool.pickPointToggle();
        } else {
            Timber.e("no lmv");
        }
    }

    @Override
    public void pickPoint() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.pushpinsTool.pickPoint();
        } else {
            Timber.e("no lmv");
        }
    }

    @Override
    public void sendExtensionCommand(String message) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            // The fragment is fetched only to check that it is present; the command itself goes
            // through the static JsCmd.send. message is appended after the extension lookup, so it
            // has to be the rest of a JavaScript expression, such as a method call with its
            // arguments and a trailing semicolon.
            JsCmd.send("global_viewer_instance.getExtension('Viewing.Extension.B3L')." + message);
        } else {
            Timber.e("no lmv");
        }
    }

    @Override
    public void toggle2d() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            // Here String.format only joins two strings. The static is2dMode flag flips after the
            // command is sent, and only when a web fragment is found.
            final String message = String.format(Locale.US, "%stoggle2d();",
                    "global_viewer_instance.getExtension('Viewing.Extension.B3L').");
            JsCmd.send(message);
            RobotPointController.is2dMode = !RobotPointController.is2dMode;
        } else {
            Timber.e("no lmv");
        }
    }

    /**
     * Draws one frame of the robot stake-out from three points: the robot position (x1, y1, z1),
     * the prism (x2, y2, z2) and a third point (x3, y3, z3). Before a coordinate is sent,
     * altitude2 is subtracted from x, cachedSeparation from y and cachedDistance from z. Selected
     * points grow the bounding box, which fitViewBounds receives at the end.
     */
    @Override
    @SuppressFBWarnings(justification = "TODO", value = "FE_FLOATING_POINT_EQUALITY")
    public void updateMovingPrism(double x1, double y1, double z1,
                                  double x2, double y2, double z2,
                                  double x3, double y3, double z3) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            // The box starts inverted, with the minimums at 9999999 and the maximums at -9999999,
            // so the first expandBounds call sets both ends on every axis.
            mBoundsMinZ = 9999999;
            mBoundsMinY = 9999999;
            mBoundsMinX = 9999999;
            mBoundsMaxZ = -9999999;
            mBoundsMaxY = -9999999;
            mBoundsMaxX = -9999999;
            // dx1, dy1 and dz1 are the prism in offset coordinates. Example: with offsets
            // altitude2 = 100, cachedSeparation = 200 and cachedDistance = 10, a prism at (105,
            // 230, 12) becomes (5, 30, 2).
            double dx1 = x2 - RobotPointController.altitude2;
            double dy1 = y2 - RobotPointController.cachedSeparation;
            double dz1 = z2 - RobotPointController.cachedDistance;
            // dz2 is assigned only in the robot branch, and dx3, dy3 and dz3 only in the
            // normal-mode branch; each is read only inside its own branch.
            double dz2, dx3, dy3, dz3;
            boolean done = false;
            if (RobotPointController.isMeasuring && RobotPointController.auto2D && !RobotPointController.isTurning && !RobotPointController.isGpsMode) {
                // nearLimit is 1.0 / conversionFactor. With a conversionFactor of 2 it is 0.5, so
                // a farDistance of 0.4 or -0.4 counts as near and 0.6 does not. A farDistance of
                // exactly 0 never counts.
                double nearLimit = 1.0 / RobotPointController.conversionFactor;
                if (!RobotPointController.needsReset && RobotPointController.farDistance != 0 && Math.abs(RobotPointController.farDistance) < nearLimit) {
                    // The switch to 2D runs once. Setting needsReset below fails the enclosing
                    // condition until needsReset is false again.
                    if (RobotPointController.auto2D && !RobotPointController.is2dMode) {
                        Timber.d("auto 2d: nearing selected point -");
                        mCreateContentPresenter.handleTo2dClick();
                        RobotPointController.needsReset = true;
                    }
                    // done is set whenever the point is near, whether or not a switch happened. It
                    // forces the final fitViewBounds even while measuring without updateView.
                    done = true;
                }
            }
            // The prism joins the bounds when the view follows (updateView is set) or when
            // measuring is off.
            if (RobotPointController.updateView || !RobotPointController.isMeasuring) {
                expandBounds(dx1, dy1, dz1);
            }

            // Types 20 and above still reach the prism step below, where they get Prism2 instead
            // of Prism.
            if (RobotPointController.robotType >= 20) {
                // no robot position is drawn for robot types of 20 and above
            } else if (y1 != -9999) {

                // robot position relative to the model offset; x1 and y1 are reused below
                x1 -= RobotPointController.altitude2;
                y1 -= RobotPointController.cachedSeparation;
                // z1 itself is not overwritten. The offset height goes into dz2, which is the
                // third coordinate of every robot command in this branch.
                dz2 = z1 - RobotPointController.cachedDistance;

                // Unlike the prism, the robot position joins the bounds only when measuring is
                // off; updateView alone does not add it.
                if (!RobotPointController.isMeasuring) {
                    expandBounds(x1, y1, dz2);
                }

                // Types 1 to 3 draw Robot1. Every other type that reaches this branch, including 0
                // and negative values, draws Robot2, because types 20 and above never get here.
                if (RobotPointController.robotType >= 1 && RobotPointController.robotType <= 3) {
                    // Coordinates go out rounded to two decimals, so 5.126 is sent as 5.13.
                    String first = String.format(Locale.US, "%sRobot1(%.2f,%.2f,%.2f);", "global_viewer_instance.getExtension('Viewing.Extension.B3L').", x1, y1, dz2);
                    JsCmd.send(first);
                } else if (RobotPointController.robotType < 20) {
                    String first = String.format(Locale.US, "%sRobot2(%.2f,%.2f,%.2f);", "global_viewer_instance.getExtension('Viewing.Extension.B3L').", x1, y1, dz2);
                    JsCmd.send(first);
                }
                // dx1 equals -altitude2 exactly when x2 - altitude2 == -altitude2. A prism at x2 =
                // 0 and y2 = 0 therefore takes the else branch, which sets the robot position as
                // the observation point instead of drawing Line1 from robot to prism.
                if (dx1 != -RobotPointController.altitude2 || dy1 != -RobotPointController.cachedSeparation) {
                    String second = String.format(Locale.US, "%sLine1(%.2f,%.2f,%.2f,%.2f,%.2f,%.2f);", "global_viewer_instance.getExtension('Viewing.Extension.B3L').", x1, y1, dz2, x2 - RobotPointController.altitude2, y2 - RobotPointController.cachedSeparation, z2 - RobotPointController.cachedDistance);
                    JsCmd.send(second);
                } else {
                    String second = String.format(Locale.US, "%ssetObsPt({\"x\": %.2f,\"y\": %.2f,\"z\": %.2f});", "global_viewer_instance.getExtension('Viewing.Extension.B3L').", x1, y1, dz2);
                    JsCmd.send(second);

                    // x1 and y1 were offset above, so adding the offsets back stores raw values.
                    // Easting comes from y and northing from x.
                    RobotPointController.previousEasting = y1 + RobotPointController.cachedSeparation;
                    RobotPointController.previousNorthing = x1 + RobotPointController.altitude2;
                }
            } else {
                Timber.e("not setup yet");
            }

            // The prism step is skipped only for a type below 20 that is turning and has y1 at
            // -9999. Types 20 and above always run it.
            if (RobotPointController.robotType >= 20 || !RobotPointController.isTurning || y1 != -9999) {
                // For types below 20 that went through the robot branch, x1 and y1 are already
                // offset, so the first test compares robot and prism in the same frame; on the
                // other paths x1 and y1 are still the raw arguments. The second test is the same
                // x2 and y2 zero check as above.
                if ((x1 != dx1 || y1 != dy1) && (dx1 != -RobotPointController.altitude2 || dy1 != -RobotPointController.cachedSeparation)) {
                    if (RobotPointController.robotType < 20) {
                        String third = String.format(Locale.US, "%sPrism(%.2f,%.2f,%.2f);", "global_viewer_instance.getExtension('Viewing.Extension.B3L').", x2 - RobotPointController.altitude2, y2 - RobotPointController.cachedSeparation, z2 - RobotPointController.cachedDistance);
                        JsCmd.send(third);
                    } else {
                        String third = String.format(Locale.US, "%sPrism2(%.2f,%.2f,%.2f);", "global_viewer_instance.getExtension('Viewing.Extension.B3L').", x2 - RobotPointController.altitude2, y2 - RobotPointController.cachedSeparation, z2 - RobotPointController.cachedDistance);
                        JsCmd.send(third);
                    }
                    // The prism replaces the stored observation point only when distanceToPrevious
                    // exceeds 1.0 / conversionFactor (0.5 for a conversionFactor of 2). The stored
                    // values are raw: the offsets are added back to dx1 and dy1.
                    if (RobotPointController.distanceToPrevious > 1.0 / RobotPointController.conversionFactor) {
                        String third_b = String.format(Locale.US, "%ssetObsPt({\"x\": %.2f,\"y\": %.2f,\"z\": %.2f});", "global_viewer_instance.getExtension('Viewing.Extension.B3L').", x2 - RobotPointController.altitude2, y2 - RobotPointController.cachedSeparation, z2 - RobotPointController.cachedDistance);
                        JsCmd.send(third_b);

                        RobotPointController.previousEasting = RobotPointController.cachedSeparation + dy1;
                        RobotPointController.previousNorthing = RobotPointController.altitude2 + dx1;
                    }
                }
            }
            // In GPS or turning mode Line2 is drawn at most once, at zero length on the prism. It
            // is then left alone until a normal frame sets line2Drawn again.
            if (RobotPointController.isGpsMode || RobotPointController.isTurning) {
                if (line2Drawn) {
                    line2Drawn = false;
                    String fourth = String.format(Locale.US, "%sLine2(%.2f,%.2f,%.2f,%.2f,%.2f,%.2f);", "global_viewer_instance.getExtension('Viewing.Extension.B3L').", x2 - RobotPointController.altitude2, y2 - RobotPointController.cachedSeparation, z2 - RobotPointController.cachedDistance, x2 - RobotPointController.altitude2, y2 - RobotPointController.cachedSeparation, z2 - RobotPointController.cachedDistance);
                    JsCmd.send(fourth);
                }
            } else {
                line2Drawn = true;
                if (RobotPointController.updateView || !RobotPointController.isMeasuring) {
                    // The third point joins the bounds under the same condition as the prism.
                    expandBounds(x3 - RobotPointController.altitude2, y3 - RobotPointController.cachedSeparation, z3 - RobotPointController.cachedDistance);
                }
                dx3 = x3 - RobotPointController.altitude2;
                dy3 = y3 - RobotPointController.cachedSeparation;
                dz3 = z3 - RobotPointController.cachedDistance;
                String fourth = String.format(Locale.US, "%sLine2(%.2f,%.2f,%.2f,%.2f,%.2f,%.2f);", "global_viewer_instance.getExtension('Viewing.Extension.B3L').", x2 - RobotPointController.altitude2, y2 - RobotPointController.cachedSeparation, z2 - RobotPointController.cachedDistance, dx3, dy3, dz3);
                JsCmd.send(fourth);
            }
            // Only the right edge is padded, by a third of the box width: with minX 0 and maxX 30,
            // newRight is 30 + 30 / 3 = 40. The doubles are narrowed to float for fitViewBounds.
            float newLeft = (float) mBoundsMinX;
            float newBottom = (float) mBoundsMinY;
            float newNear = (float) mBoundsMinZ;
            float newRight = (float) (mBoundsMaxX + ((mBoundsMaxX - mBoundsMinX) / 3.0));
            float newTop = (float) mBoundsMaxY;
            float newFar = (float) mBoundsMaxZ;
            // The camera is fitted when the view follows the robot, when measuring is off, or when
            // the auto 2D check saw the point as near.
            if (RobotPointController.updateView || !RobotPointController.isMeasuring || done) {
                fitViewBounds(newLeft, newBottom, newNear, newRight, newTop, newFar);
            }

        } else {
            Timber.e("no lmv moving prism");
        }
    }

    public void fitViewBounds(float leftX, float leftY, float nearZ,
                              float rightX, float rightY, float farZ) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            // Locale.US keeps the decimal point a period. A locale that uses commas would format
            // 1.5 as "1,50" and split one JavaScript argument into two. The same reason applies to
            // every formatted command in this class.
            final String message = String.format(Locale.US, "%sfitBounds(%.2f, %.2f, %.2f, %.2f, %.2f, %.2f);",
                    "global_viewer_instance.getExtension('Viewing.Extension.B3L').", leftX, leftY, nearZ, rightX, rightY, farZ);
            JsCmd.send(message);
        } else {
            Timber.e("no lmv");
        }
    }

    @Override
    public void activateSection(SectionTool.SectionType type) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.sectionTool.activate(type);
        }
    }

    @Override
    public void returnPushpinLocalPoints() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            fragment.pushpinsTool.returnLocalPoints();
        } else {
            Timber.e("no lmv");
        }
    }

    @Override
    public void setSection(double x, double y, double z) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            // Takes raw coordinates and applies the same offsets as updateMovingPrism. The static
            // minShotDistance and the heights above and below from RobotPointController follow the
            // point as further arguments.
            x -= RobotPointController.altitude2;
            y -= RobotPointController.cachedSeparation;
            z -= RobotPointController.cachedDistance;
            final String message = String.format(Locale.US, "%ssetSection({x: %.2f, y: %.2f, z: %.2f}, %.2f, %.2f, %.2f);",
                    "global_viewer_instance.getExtension('Viewing.Extension.B3L').", x, y, z, RobotPointController.minShotDistance,
                    RobotPointController.sectionAboveHeight, RobotPointController.sectionBelowHeight);
            JsCmd.send(message);
        } else {
            Timber.e("no lmv");
        }
    }

    @Override
    public void drawBoundaryLine(double x1, double y1, double z1, double x2, double y2, double z2) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            // Both ends get the offsets before Line4 is sent; the parameters are reused as locals.
            x1 -= RobotPointController.altitude2;
            y1 -= RobotPointController.cachedSeparation;
            z1 -= RobotPointController.cachedDistance;
            x2 -= RobotPointController.altitude2;
            y2 -= RobotPointController.cachedSeparation;
            z2 -= RobotPointController.cachedDistance;
            final String message = String.format(Locale.US, "%sLine4(%.2f,%.2f,%.2f,%.2f,%.2f,%.2f);", "global_viewer_instance.getExtension('Viewing.Extension.B3L').", x1, y1, z1, x2, y2, z2);
            JsCmd.send(message);
        } else {
            Timber.e("no lmv");
        }
    }

    @Override
    public void drawSolidLines(double northing1, double easting1, double elevation1, double northing2, double easting2, double elevation2) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            Timber.i("drawing solid green lines");
            // Northing takes the x offset and easting the y offset, matching the northing-from-x
            // and easting-from-y convention used for previousNorthing and previousEasting.
            northing1 -= RobotPointController.altitude2;

            easting1 -= RobotPointController.cachedSeparation;
            elevation1 -= RobotPointController.cachedDistance;
            northing2 -= RobotPointController.altitude2;
            easting2 -= RobotPointController.cachedSeparation;
            elevation2 -= RobotPointController.cachedDistance;
            final String message = String.format(Locale.US, "%sLine3(%.2f,%.2f,%.2f,%.2f,%.2f,%.2f);", "global_viewer_instance.getExtension('Viewing.Extension.B3L').", northing1, easting1, elevation1, northing2, easting2, elevation2);
            JsCmd.send(message);
        } else {
            Timber.e("no lmv");
        }
    }

    /**
     * Grows the static box so it holds a cube of half-width delta around the point, where delta is
     * 0.5 / conversionFactor. With a conversionFactor of 1, the point (10, 20, 3) makes the
     * minimums at most (9.5, 19.5, 2.5) and the maximums at least (10.5, 20.5, 3.5). Each axis is
     * compared separately. A conversionFactor of 0 makes delta infinite under double arithmetic.
     */
    void expandBounds(double northing, double easting, double elevation) {
        double delta = 0.5 / RobotPointController.conversionFactor;
        double tempX = northing - delta;
        if (tempX < mBoundsMinX) {
            mBoundsMinX = tempX;
        }
        double tempY = easting - delta;
        if (tempY < mBoundsMinY) {
            mBoundsMinY = tempY;
        }
        double tempZ = elevation - delta;
        if (tempZ < mBoundsMinZ) {
            mBoundsMinZ = tempZ;
        }
        tempX = northing + delta;
        if (tempX > mBoundsMaxX) {
            mBoundsMaxX = tempX;
        }
        tempY = easting + delta;
        if (tempY > mBoundsMaxY) {
            mBoundsMaxY = tempY;
        }
        tempZ = elevation + delta;
        if (tempZ > mBoundsMaxZ) {
            mBoundsMaxZ = tempZ;
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Fragment related/misc.
    //////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before any view exists, which is what lets
        // onCreateView use mPresenter.
        getActivityComponent().inject(this);
        // The point screens reach this screen through the viewer presenter.
        if (ViewerHolder.instance != null) {
            // Written on every onCreate while the holder instance exists, so the most recently
            // created LmvFragment is the one the holder refers to.
            ViewerHolder.instance.viewerFragment = this;
        }
    }

    /** A point's details screen closed: the viewer takes touches again. */
    public void onDetailsClosed() {
        mPresenter.resumeInput();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.lmv_fragment, container, false);
        ButterKnife.bind(this, view);

        // getArguments() is null for an instance not built by newInstance, and that would throw
        // here. A missing id or type reaches the presenter as null.
        mPresenter.setPendingIssue(getArguments().getString("EXTRA_SELECTED_ISSUE_ID"), (IssueType) getArguments().getSerializable("EXTRA_SELECTED_ISSUE_TYPE"));
        // A non-null mPushpinsListener means an earlier onCreateView already built a listener set.
        // Only then can a surviving web fragment still hold the old listeners.
        LmvWebFragment existingLmv = mPushpinsListener != null ? getFragment(LmvWebFragment.class) : null;
        if (existingLmv != null) {
            unregisterListeners(existingLmv);
        }
        mPushpinsListener = new ViewerPushpinsListener(mPresenter);
        mMeasureListener = new ViewerMeasureListener(mPresenter);
        mMarkupListener = new ViewerMarkupListener(mPresenter);
        mErrorHandlerListener = new ViewerErrorListener(mPresenter);
        mCalloutListener = new ViewerCalloutListener(mPresenter);
        // Listeners are built again on each view creation and swapped for the old ones on a web
        // fragment that outlived the view; loadModel registers them too. mMeasureListener is
        // assigned twice here, and the second assignment replaces the first.
        mProgressListener = (state, percentDone) -> updateProgress(state, percentDone);
        mCalibrationListener = new ViewerCalibrationListener(mPresenter);
        mMeasureListener = new ViewerMeasureListener(mPresenter);
        mPropertiesListener = new PropertiesReadyListener(mPresenter);
        mModelTreeListener = new LmvModelTreeListener(mPresenter);
        mLevelsListener = new LevelsLoadedListener(mPresenter);
        mSelectionListener = new ViewerSelectionListener(mPresenter);
        // The new set goes onto the surviving web fragment here. A web fragment created later gets
        // the set from loadModel instead.
        if (existingLmv != null) {
            registerListeners(existingLmv);
        }
        // Paired with detachView in onDestroyView.
        mPresenter.attachView(this);
        // The robot screens draw the stake-out through the controller's renderer.
        if (ViewerHolder.robotController != null) {
            // The method reference binds this instance. onDestroyView clears it, so the controller
            // stops drawing through this fragment once its view is gone.
            ViewerHolder.robotController.renderer = this::updateMovingPrism;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before super.onDestroyView, while the view and the bound
        // fields are still in place.
        mPresenter.detachView();
        if (ViewerHolder.robotController != null) {
            ViewerHolder.robotController.renderer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pending web fragment is added once and the field is cleared, so a later onResume
        // does not add it again.
        if (pendingFragment != null) {
            addFragmentToContainer(R.id.lmv_fragment_container, pendingFragment);
            pendingFragment = null;
        }
    }

    /////////////////////////////////////////////////////////////////////////////////
    // ViewerView method(s)
    /////////////////////////////////////////////////////////////////////////////////

    @Override
    public void showError(final ErrorInfo error) {
        Timber.e("Error in LmvFragment");
        // getContext() can be null when the fragment is detached, and the toast helper receives it
        // as it is.
        ErrorReporter.showErrorToast(getContext(), error);
    }

    @Override
    public void hideProgressBar() {
        AppUtils.setGone(mProgressBar);
    }

    @Override
    public void showContainer() {
        AppUtils.setVisible(mLmvFragmentContainer);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Viewer-screen chrome, driven through the hosting ViewerFragment
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /** Last camera the page reported; setCameraPosition keeps its angles and field of view. */
    private double mCameraPitch;
    private double mCameraYaw;
    private double mCameraFovY;

    @Nullable
    private ViewerFragment getViewerHost() {
        // Null unless the direct parent fragment is a ViewerFragment. The toolbar, drawer and
        // markup panel methods below then do nothing.
        return getParentFragment() instanceof ViewerFragment ? (ViewerFragment) getParentFragment() : null;
    }

    @Nullable
    private View findHostView(int id) {
        ViewerFragment host = getViewerHost();
        // Searches the host's whole view tree, and returns null while the host has no view.
        return host != null && host.getView() != null ? host.getView().findViewById(id) : null;
    }

    @Nullable
    private androidx.appcompat.widget.Toolbar getHostToolbar() {
        View toolbar = findHostView(R.id.toolbar);
        // The instanceof check yields null for a missing view or for a view of another type,
        // rather than a failed cast.
        return toolbar instanceof androidx.appcompat.widget.Toolbar ? (androidx.appcompat.widget.Toolbar) toolbar : null;
    }

    @Override
    public void setFullScreen(Boolean fullScreen) {
        ViewerFragment host = getViewerHost();
        if (host != null) {
            // Boolean.TRUE.equals treats null as false, so a null argument shows the toolbar.
            if (Boolean.TRUE.equals(fullScreen)) {
                host.hideToolbar();
            } else {
                host.showToolbar();
            }
        }
    }

    @Override
    public void setOverlayVisible(boolean visible) {
        // No overlay view is laid out here: viewer_overlay_container holds the panels (create markup,
        // measure, create issue) whose flows call this with false, so it is left alone.
    }

    @Override
    public void setToolsEnabled(boolean enabled) {
        androidx.appcompat.widget.Toolbar toolbar = getHostToolbar();
        if (toolbar != null) {
            android.view.Menu menu = toolbar.getMenu();
            // Enables or disables every item of the host toolbar's menu together; no item is
            // skipped.
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setEnabled(enabled);
            }
        }
    }

    @Override
    public void showSavingProgress() {
        // Saving reuses the loading progress bar, and hideProgressBar hides it in both cases.
        AppUtils.setVisible(mProgressBar);
    }

    @Override
    public void showMarkupToolbar() {
        ViewerFragment host = getViewerHost();
        if (host != null) {
            host.showCreateMarkup();
        }
    }

    @Override
    public void showMarkupList() {
        ViewerFragment host = getViewerHost();
        if (host != null) {
            // The drawer fragment is looked up in the host's child fragment manager, not in this
            // fragment's.
            Fragment drawer = host.getChildFragmentManager().findFragmentById(R.id.right_drawer);
            if (drawer instanceof com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerFragment) {
                ((com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerFragment) drawer).showMarkups();
            }
        }
        // This runs even when the drawer fragment was not found, so the panel can open without
        // being switched to markups.
        View drawerLayout = findHostView(R.id.drawer_layout);
        if (drawerLayout instanceof com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerLayout) {
            ((com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerLayout) drawerLayout).setPanelVisible(true);
        }
    }

    @Override
    public void hideMarkupList() {
        View drawerLayout = findHostView(R.id.drawer_layout);
        if (drawerLayout instanceof com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerLayout) {
            ((com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerLayout) drawerLayout).setPanelVisible(false);
        }
    }

    @Override
    public void hideMarkupPanel() {
        ViewerFragment host = getViewerHost();
        if (host != null) {
            host.hideCreateMarkup();
        }
    }

    @Override
    public void setPageNumber(int pageNumber) {
        androidx.appcompat.widget.Toolbar toolbar = getHostToolbar();
        if (toolbar != null) {
            // The subtitle is formatted from a string resource with the page number as its
            // argument.
            toolbar.setSubtitle(getString(R.string.viewer_page_number, pageNumber));
        }
    }

    @Override
    public void clearPageNumber() {
        androidx.appcompat.widget.Toolbar toolbar = getHostToolbar();
        if (toolbar != null) {
            toolbar.setSubtitle(null);
        }
    }

    /** Consumes the web view's touches until resumeInput. */
    @Override
    public void pauseInput() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null && fragment.getView() != null) {
            // A touch listener that returns true consumes every event before the web view handles
            // it; resumeInput removes it by setting null. Both methods do nothing when the web
            // fragment has no view.
            fragment.getView().setOnTouchListener((v, event) -> true);
        }
    }

    @Override
    public void resumeInput() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null && fragment.getView() != null) {
            fragment.getView().setOnTouchListener(null);
        }
    }

    @Override
    public void refreshViewer() {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            // The page's viewer is told to redraw with three true flags, and the native view is
            // invalidated as well. The JavaScript is sent even when the native view is gone.
            JsCmd.send("global_viewer_instance.impl.invalidate(true, true, true);");
            if (fragment.getView() != null) {
                fragment.getView().invalidate();
            }
        }
    }

    /** Moves the camera to a raw point, offset like the robot drawing, keeping its angles. */
    @Override
    public void setCameraPosition(double x, double y, double z) {
        LmvWebFragment fragment = getFragment(LmvWebFragment.class);
        if (fragment != null) {
            x -= RobotPointController.altitude2;
            y -= RobotPointController.cachedSeparation;
            z -= RobotPointController.cachedDistance;
            // Angles are sent with four decimals and the position with two. Before any
            // onCameraMoved call, the stored pitch, yaw and field of view are 0.0, the field
            // default.
            final String message = String.format(Locale.US, "%ssetCamera({x: %.2f, y: %.2f, z: %.2f}, %.4f, %.4f, %.4f);",
                    "global_viewer_instance.getExtension('Viewing.Extension.B3L').", x, y, z,
                    mCameraPitch, mCameraYaw, mCameraFovY);
            JsCmd.send(message);
        } else {
            Timber.e("no lmv");
        }
    }

    @Override
    public void onCameraMoved(double pitch, double yaw, double fovY, double px, double py, double pz) {
        // Only the angles are kept for setCameraPosition; the reported position is logged and then
        // dropped.
        mCameraPitch = pitch;
        mCameraYaw = yaw;
        mCameraFovY = fovY;
        Timber.d("camera at %.2f, %.2f, %.2f", px, py, pz);
    }
}
