/*
 * Shows and edits one point record, keeping its rows in step with state shared through the static
 * fields of RobotPointController and the viewer held by ViewerHolder. When a row is clicked, any
 * running measurement is stopped and the presenter is moved to a state. On each resume, the
 * fragment adds a RobotFragment to robot_container2 when not in GPS mode, loads the presenter's
 * point into the controller, and sends an observation point to the viewer's JavaScript extension.
 * It also starts measuring when a backsight is pending or GPS was used. onDestroyView removes the
 * robot panel and resets the stored offsets to -99999, so the next point starts with an empty
 * azimuth row.
 */
package com.evrinex.bim.docs.ui.issues.details.point;

import timber.log.Timber;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.appstate.ModeCache;
import com.evrinex.bim.docs.ui.base.RefreshPresenter;
import com.evrinex.bim.docs.ui.issues.details.base.BaseIssueDetailsFragment;
import com.evrinex.bim.docs.ui.issues.details.base.IssueDetailsBasePresenter;
import com.evrinex.bim.docs.ui.issues.point.RobotFragment;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.ui.viewer.ViewerHolder;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim360.docs.layout.R;
import com.evrinex.lmv.bridge.model.JsCmd;

import java.util.List;
import java.util.Locale;

public class PointDetailsFragment extends BaseIssueDetailsFragment<PointEntity, PointStatus, PointDetailsView> implements
        PointDetailsView {

    /**
     * The views below are bound in onCreateView and nulled again by the binding's unbind, so code
     * that touches them must run only while the view exists.
     */
    protected @BindView(R.id.edit_issue_lbs_location_btn) View mEditFieldLbsLocationBtn;
    protected @BindView(R.id.point_role_container) View mRoleContainer;
    protected @BindView(R.id.point_role) TextView mRole;
    protected @BindView(R.id.point_type_container) View mTypeContainer;
    protected @BindView(R.id.point_type) TextView mType;
    protected @BindView(R.id.point_notes_container) View mPointNotesContainer;
    protected @BindView(R.id.point_notes) TextView mNotes;
    protected @BindView(R.id.offset_distance_container) View mOffsetDistanceContainer;
    protected @BindView(R.id.offset_distance) TextView mOffsetDistance;
    protected @BindView(R.id.offset_azimuth_container) View mOffsetAzimuthContainer;
    protected @BindView(R.id.offset_azimuth) TextView mOffsetAzimuth;
    protected @BindView(R.id.offset_vertical_container) View mOffsetVerticalContainer;
    protected @BindView(R.id.offset_vertical) TextView mOffsetVertical;
    @BindView(R.id.button_azimuth) View mBtnAzimuth;
    protected @BindView(R.id.lbs_location_container) View mFieldLbsLocationContainer;
    protected @BindView(R.id.offset_azimuth_title) TextView mOffsetAzimuthTitle;
    @BindView(R.id.edit_point_role) View mEditRole;
    @BindView(R.id.edit_point_type) View mEditType;
    protected @BindView(R.id.edit_point_notes) View mEditPointNotes;
    @BindView(R.id.issue_lbs_location) TextView mFieldLbsLocation;
    @BindView(R.id.issue_details_point_attributes_container) View mPointAttributesContainer;
    @BindView(R.id.issue_details_photo_container) View mPhotosContainer;
    /**
     * Filled by injection in onCreate or by PointPresenterInjector; the state-changing click
     * handlers and onResume dereference it, so it must be set before the view is created.
     */
    PointDetailsPresenter presenter;
    /**
     * Tracks the one dialog this fragment shows, either the discard prompt from refreshPhotos or
     * the void warning from onResume; both paths build a new one only when none is showing.
     */
    private Dialog discardDialog;
    @BindView(R.id.button_setup_next) Button buttonSetupNext;

    /**
     * Created lazily in onResume and added to robot_container2; it stays null in GPS mode or when
     * isReady is set, so each use checks for null first.
     */
    private RobotFragment robotFragment;

    /**
     * Same pattern as the other row handlers: an active measurement is stopped first, then the
     * presenter is moved to assigned state.
     */
    private void onRoleClick(View v) {
        if (RobotPointController.isMeasuring) {
            ViewerHolder.instance.stopMeasuring();
        }
        presenter.setAssignedState();
    }

    // Copies the robot setup point's coordinates, then selects the bs point and computes the backsight.
    private void syncRobotPoint() {
        // Without a fragment or a selectable setup point, computedX is set to -9999 and nothing
        // else changes.
        if ((robotFragment == null) || !robotFragment.selectPoint(RobotPointController.setupName)) {
            Timber.e("Error: no robot point found");
            RobotPointController.computedX = -9999;
            return;
        }
        // Chained assignments copy the current easting, northing and altitude into both the
        // computed* and the last* fields at once; for example, easting 1000.0 ends up in both
        // computedX and lastSpeed.
        RobotPointController.computedX = RobotPointController.lastSpeed = RobotPointController.currentEasting;
        RobotPointController.computedY = RobotPointController.lastLineEasting = RobotPointController.currentNorthing;
        RobotPointController.computedZ = RobotPointController.lastAngle = RobotPointController.altitude;
        // If the point named by setupNotes can't be selected, the computed setup coordinates stay
        // set but no backsight values are stored.
        if (!robotFragment.selectPoint(RobotPointController.setupNotes)) {
            Timber.e("Error: no bs point found");
            return;
        }
        // azimuth2 and slopeDistance read after computeVector become lastBearing2 and
        // backsightDistance. onResume calls this method only while lastBearing2 is -9999, so a
        // stored value other than -9999 stops repeat syncs.
        RobotPointController.computeVector();
        RobotPointController.lastBearing2 = RobotPointController.azimuth2;
        RobotPointController.backsightDistance = RobotPointController.slopeDistance;
    }

    /**
     * Attached to the azimuth row only once toggleAzimuthVisibility shows the rows; unlike the
     * other row handlers, it does not stop a running measurement.
     */
    private void onAzimuthEditClick(View v) {
        presenter.setReadyState();
    }

    private void onTypeClick(View v) {
        if (RobotPointController.isMeasuring) {
            ViewerHolder.instance.stopMeasuring();
        }
        presenter.setDueState();
    }

    private void onNotesClick(View v) {
        if (RobotPointController.isMeasuring) {
            ViewerHolder.instance.stopMeasuring();
        }
        presenter.setClosedState();
    }

    /**
     * The distance row reuses the azimuth-row logic, so it needs a stored azimuth before the
     * presenter state changes.
     */
    private void onDistanceClick(View v) {
        onAzimuthRowClick();
    }

    private void onVerticalClick(View v) {
        if (RobotPointController.isMeasuring) {
            ViewerHolder.instance.stopMeasuring();
        }
        presenter.setDraftState();
    }


    /**
     * The pending update is discarded through the presenter before the dialog is closed and
     * forgotten.
     */
    private void onDiscardConfirm(DialogInterface dialog, int which) {
        getIssueDetailsPresenter().discardIssueUpdate();
        finishDialog();
    }

    // Triggered by the azimuth button.
    private void onAzimuthClick(View view) {
        toggleAzimuthVisibility();
    }

    /**
     * Cancel only closes the dialog; the pending update is kept.
     */
    private void onDiscardCancel(DialogInterface dialog, int which) {
        finishDialog();
    }

    /** Closes the discard or void dialog, if one is showing, and forgets it. */
    private void finishDialog() {
        if (discardDialog != null && discardDialog.isShowing()) {
            discardDialog.dismiss();
        }
        discardDialog = null;
    }

    /**
     * The button is visible only while isTurning is set when onResume runs.
     */
    private void onSetupNextClick(View v) {
        navigateBack();
    }


    // Shows or hides the offset rows, filling in the stored azimuth when shown.
    private void toggleAzimuthVisibility() {
        if (RobotPointController.isMeasuring) {
            ViewerHolder.instance.stopMeasuring();
        }
        // XOR with true flips the shared flag, so the calls alternate between showing and hiding;
        // onAzimuthRowClick clears the flag first so its call lands in the showing branch.
        RobotPointController.reflectorOn ^= true;
        if (RobotPointController.reflectorOn) {
            // -99999 is treated as no stored azimuth, and the empty text makes the row show the
            // add_azimuth prompt. Otherwise the value is printed with four decimals in US locale,
            // so 123.45678 becomes 123.4568 with a dot on any device.
            if (RobotPointController.invalidValue == -99999) {
                setPlaceholderText(mOffsetAzimuth, R.string.add_azimuth, "");
            } else {
                setPlaceholderText(mOffsetAzimuth, R.string.add_azimuth,
                        String.format(Locale.US, "%.4f", RobotPointController.invalidValue));
            }

            // The row listener is attached here rather than in onCreateView, so the azimuth row
            // has no click handler until the rows are first shown.
            mOffsetAzimuthContainer.setOnClickListener((view) -> onAzimuthEditClick(view));
            AppUtils.setVisible(mOffsetDistanceContainer, mOffsetAzimuthContainer, mOffsetVerticalContainer);
        } else {
            AppUtils.setGone(mOffsetDistanceContainer, mOffsetAzimuthContainer, mOffsetVerticalContainer);
        }
    }

    /**
     * With no stored azimuth, the user is asked to enter one and the offset rows are forced
     * visible; with one, the presenter moves to open state.
     */
    private void onAzimuthRowClick() {
        if (RobotPointController.isMeasuring) {
            ViewerHolder.instance.stopMeasuring();
        }
        if (RobotPointController.invalidValue == -99999) {
            RobotPointController.showMessageRes(getContext(), R.string.enter_azimuth);
            RobotPointController.reflectorOn = false;
            toggleAzimuthVisibility();
        } else {
            presenter.setOpenState();
        }
    }

    /**
     * getActivity() is dereferenced directly, so this must run only while the fragment is
     * attached; back navigation happens before the viewer fragment is told that the details are
     * closed.
     */
    private void navigateBack() {
        getActivity().onBackPressed();
        ViewerHolder.instance.viewerFragment.onDetailsClosed();
    }

    /**
     * Null or empty text shows the placeholder resource in the placeholder blue, and any other
     * text uses the primary color; callers pass "" to force the placeholder.
     */
    private void setPlaceholderText(TextView view, int placeholderTextId, String text) {
        if (AppUtils.isNullOrEmpty(text)) {
            view.setText(placeholderTextId);
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.issue_details_place_holder_blue));
        } else {
            view.setText(text);
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_text));
        }
    }

    private void setLbsLocationEditable(boolean editable) {
        setEditableState(editable, mFieldLbsLocationContainer, mEditFieldLbsLocationBtn);
    }

    private void onLbsLocationClick(View v) {
        if (RobotPointController.isMeasuring) {
            ViewerHolder.instance.stopMeasuring();
        }
        presenter.setLockedState();
    }

    @Override
    public void setLbsLocationText(String lbsLocation) {
        mFieldLbsLocation.setText(lbsLocation);
    }

    @Override
    public void showIssue(@NonNull PointEntity issueEntity, @Nullable PointEntity originalIssue, boolean showResponse, boolean showResponseIcon, boolean isPendingUpdate, List<IssueAttachment> pendingLocalAttachments) {
        // Only the VOID branch touches the enabled state and the edit icons, and the other branch
        // leaves them as they were. Location editability then follows whether the entity has an
        // LbsLocation attribute.
        if (issueEntity.getAttributes().getStatus().equals(PointStatus.VOID.getValue())) {
            mRoleContainer.setEnabled(false);
            mTypeContainer.setEnabled(false);
            mPointNotesContainer.setEnabled(false);
            setLbsLocationEditable(false);
            AppUtils.setGone(mBtnAzimuth, mEditRole, mEditType, mEditPointNotes);
        } else {
            setLbsLocationEditable(issueEntity.hasAttributeKey(BaseIssueEntity.AttributeKey.LbsLocation));
        }
        // The robot panel is asked to refresh its point each time an entity is shown.
        if (robotFragment != null) {
            Timber.i("updating coords");
            robotFragment.refreshPointIfChanged();
        }
        setPlaceholderText(mRole, R.string.add_role, issueEntity.getAttributes().getRole());
        setPlaceholderText(mType, R.string.add_type, issueEntity.getAttributes().getType());
        setPlaceholderText(mNotes, R.string.add_notes, issueEntity.getAttributes().getNotes());
        // Distance and vertical offsets always show their placeholders, while azimuth shows the
        // stored value or its placeholder under the same -99999 rule as toggleAzimuthVisibility.
        setPlaceholderText(mOffsetDistance, R.string.add_distance_offset, "");
        setPlaceholderText(mOffsetAzimuth, R.string.add_azimuth, RobotPointController.invalidValue == -99999 ? "" : String.format(Locale.US, "%.4f", RobotPointController.invalidValue));
        setPlaceholderText(mOffsetVertical, R.string.add_vertical, "");


        // The base display runs after the point-specific rows are filled.
        super.showIssue(issueEntity, originalIssue, showResponse, showResponseIcon, isPendingUpdate, pendingLocalAttachments);
    }

    @Override
    public void showUnspecifiedLocation() {
        mFieldLbsLocation.setText(R.string.unspecified);
    }

    @Override
    public ModeCache.ViewMode getTabType() {
        return ModeCache.ViewMode.REGULAR;
    }

    @Override
    public void setLbsLocationVisible(boolean visible) {
        AppUtils.setVisibleOrGone(visible, mFieldLbsLocationContainer);
    }

    @Override
    public void refreshPhotos() {
        // Here refreshPhotos shows a two-button discard prompt; the assignment inside the
        // parentheses stores the dialog before show(), so finishDialog can dismiss it later.
        if ((discardDialog == null) || !discardDialog.isShowing()) {
            (discardDialog = DialogUtils.createTwoButtonDialog(getContext(), R.string.discard_new_point_message, R.string.discard, R.string.cancel,
                    this::onDiscardConfirm, this::onDiscardCancel)).show();
        }
    }

    @Override
    protected IssueDetailsBasePresenter<PointEntity, PointStatus, PointDetailsView> getPresenter() {
        return getIssueDetailsPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection after super.onCreate fills presenter before onCreateView and onResume use it.
        getActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before the listeners below, because every bound view is null until
        // then. Photos and the response section are hidden for points.
        ButterKnife.bind(this, view);
        mFieldLbsLocationContainer.setOnClickListener((v) -> onLbsLocationClick(v));
        mRoleContainer.setOnClickListener((v) -> onRoleClick(v));
        mTypeContainer.setOnClickListener((v) -> onTypeClick(v));
        mPointNotesContainer.setOnClickListener((v) -> onNotesClick(v));
        mOffsetDistanceContainer.setOnClickListener((v) -> onDistanceClick(v));
        mOffsetVerticalContainer.setOnClickListener((v) -> onVerticalClick(v));
        mBtnAzimuth.setOnClickListener((v) -> onAzimuthClick(v));
        buttonSetupNext.setOnClickListener((v) -> onSetupNextClick(v));
        mPointAttributesContainer.setVisibility(View.VISIBLE);
        AppUtils.setGone(mResponseContainer);
        mPhotosContainer.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Undoes the photos hide from onCreateView before the base tears the view down.
        mPhotosContainer.setVisibility(View.VISIBLE);
        super.onDestroyView();
        RobotPointController.isShowingPoint = false;
        // The panel is removed and dropped, so the next onResume creates a fresh RobotFragment.
        if (robotFragment != null) {
            removeFragmentById(R.id.robot_container2);
            robotFragment = null;
        }

        // Reset the stored offsets.
        RobotPointController.distanceCap = -99999;
        // These statics outlive the fragment, so resetting them keeps the next point from showing
        // this one's azimuth, and reflectorOn false makes the next toggle show the rows.
        RobotPointController.storedOffset = -99999;
        RobotPointController.invalidValue = -99999;
        RobotFragment.lastX = -99999;
        RobotPointController.reflectorOn = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isReady is only logged here, and it also keeps the robot panel from being added below.
        if (RobotPointController.isReady) {
            Timber.e("should not get here");
        }
        // Adding happens only outside GPS mode, when not ready, and when the container is empty,
        // so a repeated resume does not add a second panel.
        if (!RobotPointController.isGpsMode && !RobotPointController.isReady
                && (getFragmentById(R.id.robot_container2) == null)) {
            if (robotFragment == null) {
                Timber.i("created new robot fragment");
                robotFragment = new RobotFragment();
            }
            addFragmentToContainer(R.id.robot_container2, robotFragment);
        }
        RobotPointController.isShowingPoint = true;
        // Backsight sync runs only while lastBearing2 still holds -9999 and robotType is below 20.
        if ((RobotPointController.lastBearing2 == -9999) && (RobotPointController.robotType < 20)) {
            syncRobotPoint();
        }
        // The point is loaded into the shared controller before its coordinates are read below.
        PointEntity point = presenter.getPointEntity();
        RobotPointController.loadPointEntity(point);

        Timber.i("selected point:%s, n:%s", RobotPointController.pendingPointName,
                RobotPointController.formatDistance(RobotPointController.currentEasting));
        // Sends the observation point to the viewer extension.
        String jsBackCmd =
                String.format(Locale.US,
                        "global_viewer_instance.getExtension('Viewing.Extension.B3L')." +
                                "setObsPt({\"x\": %.2f,\"y\": %.2f,\"z\": %.2f});",
                        RobotPointController.currentNorthing - RobotPointController.altitude2,
                        RobotPointController.currentEasting - RobotPointController.cachedSeparation,
                        RobotPointController.altitude - RobotPointController.cachedDistance);


        JsCmd.send(jsBackCmd);
        // The current position is saved as the previous one only after the command is sent.
        RobotPointController.previousEasting = RobotPointController.currentEasting;
        RobotPointController.previousNorthing = RobotPointController.currentNorthing;
        // A VOID point gets a warning on every resume unless a tracked dialog is already showing.
        if (point.getAttributes().getStatus().equals(PointStatus.VOID.getValue())) {
            if ((discardDialog == null) || !discardDialog.isShowing()) {
                discardDialog = DialogUtils.showConfirmDialog(getContext(), R.string.warning,
                        R.string.select_void, R.string.ok);
                discardDialog.show();

            }
        }


        if (robotFragment != null) {
            robotFragment.updateLockState();
            // Exact double comparisons: if any stored value differs from the current easting,
            // northing or altitude, the panel resets its coordinates before refreshing.
            if ((RobotPointController.azimuth != (RobotPointController.currentEasting)) ||
                    (RobotPointController.bearingOffset != (RobotPointController.currentNorthing)) ||
                    (RobotPointController.bearingAngle != (RobotPointController.altitude))) {
                robotFragment.resetCoordinates();
            }
            robotFragment.refreshPointIfChanged();
            ViewerHolder.instance.refreshView();
            robotFragment.updateMoveLabel();

            buttonSetupNext.setVisibility(RobotPointController.isTurning ? View.VISIBLE : View.GONE);
            // With defaultDistance set and GPS used, the plumb points down when defaultDistance is
            // below computedZ plus instrumentHeight; for example, 10 < 8 + 1.5 is false, so
            // plumb_up.
            if ((RobotPointController.defaultDistance != -9999) && RobotPointController.gpsWasUsed) {
                if (RobotPointController.defaultDistance < RobotPointController.computedZ + RobotPointController.instrumentHeight) {
                    robotFragment.setPlumbIcon(R.drawable.plumb_down);
                } else {
                    robotFragment.setPlumbIcon(R.drawable.plumb_up);
                }
            }
        }
        // gpsDisabled is cleared on every resume, and measuring starts when a backsight is pending
        // or GPS was used and no measurement is running.
        RobotPointController.gpsDisabled = false;
        if (RobotPointController.backsightPending || RobotPointController.gpsWasUsed) {
            if (!RobotPointController.isMeasuring) {
                ViewerHolder.instance.startMeasuring();
            }
        }

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.point_details_fragment;
    }


    /**
     * getPresenter and onDiscardConfirm both reach the injected presenter through this method.
     */
    protected IssueDetailsBasePresenter<PointEntity, PointStatus, PointDetailsView> getIssueDetailsPresenter() {
        return presenter;
    }


}
