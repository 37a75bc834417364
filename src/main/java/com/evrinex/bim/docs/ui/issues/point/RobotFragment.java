/*
 * Drives the on-screen panel for staking out and collecting points with a connected instrument or,
 * for device types 20 and up, a GPS receiver. Nearly all state lives in static fields of
 * RobotPointController, which this fragment reads and writes and which the controller reached
 * through ViewerHolder.robotController also uses. In onCreateView the fragment hands itself to
 * that controller, so the controller can call back the public show and update methods. Button
 * handlers choose a branch by deviceType range (1–3, 4–14, 15–19, 20 and up), then either send raw
 * command strings or call controller methods such as measure, connect and turnToTarget. onCreate
 * injects the presenter, onCreateView binds views and wires listeners, and onResume restores the
 * battery icon, prism, lock state and readouts and may start measuring.
 */
package com.evrinex.bim.docs.ui.issues.point;

import timber.log.Timber;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.ui.base.MvpView;
import com.evrinex.bim.docs.ui.base.ToolbarContainerFragment;
import com.evrinex.bim.docs.ui.viewer.ViewerHolder;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DialogUtils;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RobotFragment extends ToolbarContainerFragment implements MvpView {

    /**
     * Injected in onCreate through the activity component. Collecting and point lookup both go
     * through it, and each caller logs and skips the work when it is null.
     */
    @Inject
    CollectPointPresenter presenter;
    DatabaseHelper localDatabase;
    /**
     * Holds at most one input dialog. showEditDialog builds a new one only while this is null, and
     * dismissDialog always sets it back to null.
     */
    protected AlertDialog dialog;
    /**
     * Static, so it outlives the fragment. onResume resets it to -1 so the next setBatteryIcon
     * call redraws even a level that was already drawn.
     */
    private static int lastBatteryLevel = -1;
    /**
     * The last coordinates drawn by refreshPointIfChanged: lastX holds pointNorth, lastY pointEast
     * and lastZ pointElevation. Starting at -99999.0 makes the first comparison differ for any
     * point not at that value, so the labels are filled on the first refresh.
     */
    public static double lastX = -99999.0;
    public static double lastY = -99999.0;
    public static double lastZ = -99999.0;
    /**
     * Static record of whether the laser was last switched on. In reflectorless mode the guide
     * button toggles on it, and setGuideMode(true) resends it to the instrument.
     */
    public static boolean laserOn = false;
    @BindView(R.id.point_x)
    TextView mPointX;
    @BindView(R.id.point_y)
    TextView mPointY;
    @BindView(R.id.point_z)
    TextView mPointZ;
    @BindView(R.id.awayValue)
    TextView textAway;
    @BindView(R.id.awayLabel)
    TextView labelAway;
    @BindView(R.id.leftValue)
    TextView textLeft;
    @BindView(R.id.leftLabel)
    TextView labelLeft;
    @BindView(R.id.zValue)
    TextView textZ;
    @BindView(R.id.zLabel)
    TextView labelZ;
    @BindView(R.id.offsetLabel)
    TextView labelOffset;
    @BindView(R.id.offsetValue)
    TextView textOffset;
    @BindView(R.id.alongLabel)
    TextView labelAlong;
    @BindView(R.id.alongValue)
    TextView textAlong;
    @BindView(R.id.moveLabel)
    TextView labelMove;
    @BindView(R.id.collectLabel2)
    TextView labelCollect2;
    @BindView(R.id.collectLabel)
    TextView labelCollect;
    @BindView(R.id.toRobot)
    TextView toRobot;

    @BindView(R.id.button_measure)
    Button buttonMeasure;
    @BindView(R.id.button_collect)
    Button buttonCollect;

    @BindView(R.id.button_lock)
    Button buttonLock;
    @BindView(R.id.button_turn)
    Button buttonTurn;
    @BindView(R.id.button_prism)
    Button buttonPrism;
    @BindView(R.id.button_ht)
    Button buttonHt;
    @BindView(R.id.button_guide)
    Button buttonGuide;
    @BindView(R.id.button_plumb)
    Button buttonPlumb;
    @BindView(R.id.button_joystick)
    Button buttonJoystick;
    @BindView(R.id.button_battery)
    ImageButton buttonBattery;
    @BindView(R.id.pointImage)
    ImageView pointImage;
    @BindView(R.id.prism)
    Spinner mSpinnerPrism;
    @BindView(R.id.toRobotImage)
    ImageView toRobotImage;

    /**
     * The try/catch turns any failure while setting the drawable or text into a log line, so
     * selectPrism still finishes updating the prism state.
     */
    private void setPrismButton(int imageResId, int textResId) {
        try {
            buttonPrism.setCompoundDrawablesWithIntrinsicBounds(0, imageResId, 0, 0);
            buttonPrism.setText(textResId);
        }
        catch (Exception e) {
            Timber.e("Error: %s", e.toString());
        }
    }

    /**
     * Runs 200 ms after a double tap on the lock button for device types 15 to 19. It shows the
     * searching state, records 241 as both the last and the pending command, then sends the
     * request string.
     */
    private void onLockTimeout(Long timeoutPass) {
        showSearching();
        RobotPointController.lastCommand = 241;
        RobotPointController.pendingCommand = 241;
        ViewerHolder.robotController.sendCommand("%R1Q,2008:3,1\r");
    }

    private void onLockClick(View view) {
        onLockAction();
    }

    /**
     * Writes pointEast and pointNorth into the two upper labels, with order and letters set by
     * coordinateOrder. 0 gives X=east then Y=north, 1 gives Y=north then X=east, 2 gives N then E,
     * and 3 gives E then N. Any other value leaves those two labels as they were, while Z is
     * always rewritten.
     */
    private void updatePointLabels() {
        // getString needs an attached fragment, so the method returns before touching any label
        // when there is no context.
        if (getContext() == null) { return; } //no context
        switch (RobotPointController.coordinateOrder) {
            case 0:
                mPointX.setText(getString(R.string.x2, RobotPointController.formatDistance(RobotPointController.pointEast)));
                mPointY.setText(getString(R.string.y2, RobotPointController.formatDistance(RobotPointController.pointNorth)));
                break;
            case 1:
                mPointX.setText(getString(R.string.y2, RobotPointController.formatDistance(RobotPointController.pointNorth)));
                mPointY.setText(getString(R.string.x2, RobotPointController.formatDistance(RobotPointController.pointEast)));
                break;
            case 2:
                mPointX.setText(getString(R.string.n2, RobotPointController.formatDistance(RobotPointController.pointNorth)));
                mPointY.setText(getString(R.string.e2, RobotPointController.formatDistance(RobotPointController.pointEast)));
                break;
            case 3:
                mPointX.setText(getString(R.string.e2, RobotPointController.formatDistance(RobotPointController.pointEast)));
                mPointY.setText(getString(R.string.n2, RobotPointController.formatDistance(RobotPointController.pointNorth)));
                break;
        }
        mPointZ.setText(getString(R.string.z2, RobotPointController.formatDistance(RobotPointController.pointElevation)));
    }

    /**
     * While a dialog is already open the call does nothing, so repeated taps cannot stack dialogs.
     * The cancel button both dismisses the dialog and clears the field.
     */
    private void showEditDialog(int promptResId, String value, View.OnClickListener okClickListener) {
        if (dialog == null) {
            dialog = DialogUtils.showInputDialog(getActivity(), promptResId, value, R.layout.dialog_edittext, R.id.dialog_wrapper, R.id.dialog_content);
            DialogUtils.showDialogWithButtonListeners(dialog, okClickListener, view -> onDialogCancel(view));
        }
    }

    private void onGuideClick(View view) {
        onGuideAction();
    }

    /**
     * Device types below 20 show the target height with the ht caption, and 20 and up show the
     * instrument height with hi2. The value and caption are joined by a newline to form the
     * two-line button text.
     */
    private void updateHeightButton() {
        if (getContext() == null) {
            Timber.e("no context");
            return;
        }
        if (RobotPointController.deviceType < 20) {
            buttonHt.setText(String.format(Locale.US, "%s\n%s", RobotPointController.formatDistance(RobotPointController.targetHeight), getString(R.string.ht)));
        }
        else {
            buttonHt.setText(String.format(Locale.US, "%s\n%s", RobotPointController.formatDistance(RobotPointController.instrumentHeight), getString(R.string.hi2)));
        }
    }

    private void onTurnClick(View view) {
        startTurn();
    }

    private void onPrismClick(View view) {
        changePrism();
    }

    /**
     * Ends automatic QA: clears the flag, stops QA and measuring, then shows qaPassed out of
     * qaTotal in the finished message.
     */
    private void finishQa() {
        RobotPointController.autoQa = false;
        RobotPointController.stopAutoQa();
        ViewerHolder.robotController.stopMeasuring();
        RobotPointController.showMessage(getContext(), getString(R.string.finished_qa, RobotPointController.qaPassed, RobotPointController.qaTotal));
    }

    private void onPlumbClick(View view) {
        startPlumb();
    }

    private void onJoystickClick(View view) {
        showModeDialog();
    }

    private void onBatteryClick(View view) {
        showBatteryLevel();
    }

    private void onMeasureClick(View view) {
        onNextClick();
    }


    private void onHeightClick(View view) {
        editHeight();
    }

    /**
     * An empty field, or text that parseDistance returns as -99999.0, leaves the dialog open for
     * correction. If the watcher has set distanceInvalid, applyHeight changes nothing, yet the
     * dialog still closes.
     */
    private void onHeightEntered(View view) {
        EditText editText = dialog.findViewById(R.id.dialog_content);
        if (editText != null && editText.getText().length() > 0) {
            double value = RobotPointController.parseDistance(editText.getText().toString());
            if (value != -99999.0) {
                applyHeight(value);
                dismissDialog();
            }
        }
    }

    private void onDialogCancel(View view) {
        dismissDialog();
    }

    /**
     * With no device chosen (type 0) a hint toast is shown, and when checkConnection returns false
     * nothing is shown. Only 1 to 100 counts as a known level, so 0, negatives or values above 100
     * give the unknown-battery toast.
     */
    private void showBatteryLevel() {
        if (RobotPointController.deviceType == 0) {
            showToast(R.string.none_chosen);
            return;
        }
        if (!ViewerHolder.robotController.checkConnection()) return;
        if (RobotPointController.batteryPercent > 0 && RobotPointController.batteryPercent < 101) {
            RobotPointController.showToastText(getContext(), getString(R.string.battery, RobotPointController.batteryPercent), Toast.LENGTH_LONG);
        }
        else {
            showToast(R.string.batteryunknown);
        }
    }

    /**
     * In reflectorless mode the guide button toggles the laser. With a prism it first copies the
     * current point to the last point when rememberLastPoint is set, then starts guiding only if a
     * target point name exists.
     */
    private void onGuideAction() {
        if (RobotPointController.reflectorless) {
            RobotPointController.pendingCommand = 0;                //clear current value
            if (laserOn) {
                laserOff();
            }
            else {
                laserOn();
            }
        }
        else {
            if (RobotPointController.rememberLastPoint) {
                //copy the current point location to the last point
                RobotPointController.lastPointX = RobotPointController.currentPointX;
                RobotPointController.lastPointY = RobotPointController.currentPointY;
                RobotPointController.lastPointZ = RobotPointController.currentPointZ;
            }
            //start pointing if we have something to point at
            if (RobotPointController.targetPointName.length() > 0) {
                startGuide();
            }
        }
    }

    /**
     * The prompt and starting value use the same deviceType < 20 split as updateHeightButton, so
     * the dialog edits the value the button shows. The watcher is attached afterwards because it
     * finds the EditText inside the dialog that showEditDialog just created.
     */
    private void editHeight() {
        showEditDialog(RobotPointController.deviceType < 20 ? R.string.ht_long : R.string.hi_long, RobotPointController.formatDistance(RobotPointController.deviceType < 20 ? RobotPointController.targetHeight : RobotPointController.instrumentHeight), view -> onHeightEntered(view));
        attachHeightWatcher();
    }

    /**
     * Returns at once while the watcher has flagged the text invalid. A nonzero targetHeight is
     * copied to savedTargetHeight, which selectPrism restores on leaving reflectorless mode (where
     * the height is forced to 0). A zero entry therefore keeps the last nonzero height saved.
     */
    private void applyHeight(double value) {
        if (RobotPointController.distanceInvalid) return;
        if (RobotPointController.deviceType < 20) {
            RobotPointController.targetHeight = value;
        }
        else {
            RobotPointController.instrumentHeight = value;
        }
        if (RobotPointController.targetHeight != 0) {
            RobotPointController.savedTargetHeight = RobotPointController.targetHeight;
        }
        updateHeightButton();
    }

    /**
     * In reflectorless or unlocked mode, a running measurement is stopped before the joystick
     * dialog opens. Otherwise measure() is called first. The dialog gets the controller and this
     * fragment.
     */
    private void showModeDialog() {
        if (RobotPointController.reflectorless || RobotPointController.noLock) {
            if (RobotPointController.measuring) {
                ViewerHolder.robotController.stopMeasuring();
            }
        }
        else {
            ViewerHolder.robotController.measure();
        }
        JoystickDialog j = new JoystickDialog(ViewerHolder.robotController, getContext(), this);
        j.show();
    }

    private void onLockAction() {
        //measure if a connection is wanted (or on device type 21)
        //otherwise connect
        if (RobotPointController.deviceType == 21 || RobotPointController.connectionWanted) {
            ViewerHolder.robotController.measure();
        }
        else {
            ViewerHolder.robotController.connect();
        }
    }

    /**
     * Refused in setup mode, in slope mode, and before any shot (shotDistance 0). Otherwise the
     * fragment keeps the current horizontal angle and takes the horizontal distance from the
     * bearing to the current point. It then computes a vertical angle whose vertical component is
     * minus the instrument height.
     */
    private void startPlumb() {
        if (RobotPointController.setupMode) {
            RobotPointController.showWarning(getContext(), R.string.cant_plumb);
            return;
        }
        if (RobotPointController.slopeMode) {
            RobotPointController.showWarning(getContext(), R.string.cant_plumb2);
            return;
        }
        if (RobotPointController.shotDistance == 0) {
            RobotPointController.showWarning(getContext(), R.string.shootfirst);
            return;
        }
        //set label to Stop
        buttonMeasure.setText(R.string.stop);
        // The plumb angle is captured before updateBearing runs, because updateBearing recomputes
        // the bearing state, and horizontalDistance is read only after that call.
        RobotPointController.plumbAngle = RobotPointController.horizontalAngle;
        RobotPointController.updateBearing(RobotPointController.currentPointX, RobotPointController.currentPointY);
        RobotPointController.plumbHorizontal = RobotPointController.horizontalDistance;
        RobotPointController.targetElevation = RobotPointController.pointElevation;
        RobotPointController.plumbVertical = -RobotPointController.instrumentHeight;
        // The sight line has horizontal h and vertical v = -instrumentHeight, and the angle is
        // acos(v / s). For example, with h = 3 and an instrument height of 4: v = -4, s = 5, and
        // acos(-0.8) gives about 143.13 degrees.
        double slopeDistance = Math.sqrt(RobotPointController.plumbHorizontal * RobotPointController.plumbHorizontal + RobotPointController.plumbVertical * RobotPointController.plumbVertical);
        // A ratio of magnitude 1 or more, for example h = 0, so that s equals |v|, does not go
        // through acos; the target angle is set to 90 instead.
        if (Math.abs(RobotPointController.plumbVertical / slopeDistance) >= 1) {
            RobotPointController.targetVerticalAngle = 90.0;
        }
        else {
            RobotPointController.targetVerticalAngle = RobotPointController.radiansToDegrees(Math.acos(RobotPointController.plumbVertical / slopeDistance));
        }
        // The pending command and target angles are set before startMeasure. For device types 4 to
        // 14, startMeasure sends those angles as a turn command and sets pendingCommand to 41
        // again.
        RobotPointController.pendingCommand = 41;
        RobotPointController.targetHorizontalAngle = RobotPointController.plumbAngle;
        RobotPointController.plumbing = true;
        startMeasure();
    }

    /**
     * A prism change is offered only when reflectorless or unlocked. If a reflectorless
     * measurement is running, it is stopped, the change is refused, and the spinner is reset to
     * currentPrism. When locked on a prism, the change is refused and measure() is called. Both
     * refusal paths set suppressLocation.
     */
    private void changePrism() {
        if (RobotPointController.reflectorless || RobotPointController.noLock) {
            if (RobotPointController.reflectorless && RobotPointController.measuring) {
                RobotPointController.suppressLocation = true;
                ViewerHolder.robotController.stopMeasuring();
                showToast(R.string.cannot_change2);
                if (RobotPointController.currentPrism > -1) {
                    mSpinnerPrism.setSelection(RobotPointController.currentPrism);
                }
            }
            else {
                // The spinner is kept invisible, so performClick is how its drop-down gets opened.
                // The choice then arrives in onItemSelected.
                mSpinnerPrism.performClick();
            }
        }
        else {
            showToast(R.string.cannot_change);
            RobotPointController.suppressLocation = true;
            if (ViewerHolder.robotController != null) {
                ViewerHolder.robotController.measure();
            }
        }
    }

    /**
     * Refused in setup mode. During auto QA the turn button ends QA instead of turning. Otherwise
     * it follows the prism branch of onGuideAction but ends in startMeasure.
     */
    private void startTurn() {
        if (RobotPointController.setupMode) {
            RobotPointController.showWarning(getContext(), R.string.cant_turn);
            return;
        }
        if (RobotPointController.autoQa) {
            finishQa();
            return;
        }
        if (RobotPointController.rememberLastPoint) {
            //copy the current point location to the last point
            RobotPointController.lastPointX = RobotPointController.currentPointX;
            RobotPointController.lastPointY = RobotPointController.currentPointY;
            RobotPointController.lastPointZ = RobotPointController.currentPointZ;
        }
        //start pointing if we have something to point at
        if (RobotPointController.targetPointName.length() > 0) {
            startMeasure();
        }
    }

    /**
     * Turns the guide button into the laser control. With jumpNow true the current laser state is
     * sent to the instrument again; with false only the icon is redrawn. The plumb button takes
     * the lock button's place until resetGuideMode swaps them back.
     */
    private void setGuideMode(boolean jumpNow) {
        buttonGuide.setText(R.string.laser);
        if (jumpNow) {
            if (laserOn) {
                laserOn();
            }
            else {
                laserOff();
            }
        }
        else {
            updateLaserIcon();
        }
        buttonPlumb.setVisibility(View.VISIBLE);
        buttonLock.setVisibility(View.INVISIBLE);
    }

    //up to four digits or minus signs, an optional decimal point or foot mark, then up to nine digits, &, ", / or spaces
    private void validateDistance(TextView textView, String inputString) {
        boolean valid = true;
        // Matching the pattern is only the first check: parseDistance must also accept the text,
        // and the result must lie within -9999 to 9999. Text such as abc fails at the pattern and
        // is marked invalid at once.
        if (inputString.toString().matches("^[0-9-]{0,4}[.\']{0,1}[0-9&\"/ ]{0,9}$")) {
            double v = RobotPointController.parseDistance(inputString.toString());
            if (v != -99999.0) {
                if (Math.abs(v) <= 9999) {
                    textView.setError(null);
                    valid = true;
                }
                else {
                    valid = false;
                }
            }
            else {
                valid = false;
            }
        }
        else {
            valid = false;
        }
        // The shared distanceInvalid flag is what applyHeight checks. So the text validated last
        // decides whether pressing OK applies a value.
        if (!valid) {
            textView.setError(getString(R.string.invalid_distance));
            RobotPointController.distanceInvalid = true;
        }
        else {
            RobotPointController.distanceInvalid = false;
        }
    }

    /**
     * Each change revalidates the whole field text, keeping the error mark and distanceInvalid in
     * step with what is typed.
     */
    private void attachHeightWatcher() {
        EditText editText = dialog.findViewById(R.id.dialog_content);
        if (editText != null) {
            editText.addTextChangedListener(new ValueTextWatcher(editText) {
                @Override
                public void onValueChanged(TextView targetView, String newValue) {
                    validateDistance(targetView, newValue);
                }
            });
        }
    }

    /**
     * Adapts TextWatcher to a single callback that receives the watched view and its full text
     * after each edit. The two other callbacks are final no-ops, so subclasses cannot hook them.
     */
    public abstract class ValueTextWatcher implements TextWatcher {

        private final TextView watchedView;

        public ValueTextWatcher(TextView watchedView) {
            this.watchedView = watchedView;
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
            // Reads the text from the view rather than the Editable argument, so the callback sees
            // exactly what the view shows.
            String newValue = watchedView.getText().toString();
            onValueChanged(watchedView, newValue);
        }

        public abstract void onValueChanged(TextView targetView, String newValue);
    }

    /**
     * height is given in dp and scaled by the display density; for example, 60 at density 2.0
     * becomes 120 pixels. A topMargin of exactly 5, used by showOffsetOnly (185) and
     * showAlongLabels (265), puts the collect caption on the first label. Any other value, such as
     * the 0 from clearLabels, blanks it and shows the second label.
     */
    private void setCollectLayout(int height, int topMargin) {
        // getResources needs an attached fragment, so nothing is resized while the activity is
        // null or the collect button is unbound.
        if (buttonCollect != null && getActivity() != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttonCollect.getLayoutParams();
            // Both layout-parameter casts assume the collect button and its label sit directly in
            // a RelativeLayout.
            params.height = (int) (height * getResources().getDisplayMetrics().density);
            buttonCollect.setLayoutParams(params);
            RelativeLayout.LayoutParams labelParams = (RelativeLayout.LayoutParams) labelCollect.getLayoutParams();
            labelParams.topMargin = topMargin;
            labelCollect.setLayoutParams(labelParams);
            if (topMargin == 5) {
                labelCollect.setText(R.string.collect);
                labelCollect2.setVisibility(View.GONE);
            }
            else {
                labelCollect.setText("");
                labelCollect2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Used in setup mode: hides every readout and shrinks the collect button to 60 dp with the
     * alternate caption.
     */
    private void clearLabels() {
        AppUtils.setGone(labelAway, labelLeft, labelZ, textAway, textLeft, textZ, labelOffset, labelAlong, textOffset, textAlong);
        // labelMove may still be unbound here, which is why it is the only view checked for null.
        if (labelMove != null) {
            setCollectLayout(60, 0);
            labelMove.setText("");
            labelMove.setBackgroundResource(R.drawable.robot_collect_top);
        }
    }

    private void setButtonIconText(Button b, int iconId, int textId) {
        b.setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0);
        b.setText(textId);
    }

    private void setButtonIconTextString(Button b, int iconId, String text) {
        b.setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0);
        b.setText(text);
    }

    /**
     * Changes the icon only in reflectorless mode; otherwise the guide button keeps the icon set
     * by resetGuideMode.
     */
    private void updateLaserIcon() {
        if (RobotPointController.reflectorless) {
            if (laserOn) {
                setButtonIconText(buttonGuide, R.drawable.laserdot, R.string.laser);
            }
            else {
                setButtonIconText(buttonGuide, R.drawable.laserdot_off, R.string.laser);
            }
        }
    }

    /**
     * Does nothing without a connection. Each device range gets its own command string and
     * pendingCommand value. Device types outside 1–3, 7–14 and 15–19 set guiding but send nothing.
     */
    private void startGuide() {
        if (!ViewerHolder.robotController.checkConnection()) return;
        RobotPointController.guiding = true;
        if (RobotPointController.deviceType >= 1 && RobotPointController.deviceType <=3 ) {
            showToast(R.string.guide_turning);
            ViewerHolder.robotController.sendCommand("@SFILD,\r@SMOTR,\r");
            RobotPointController.pendingCommand = 59;           //turn to guide immediately
        }
        else if (RobotPointController.deviceType >= 7 && RobotPointController.deviceType <= 14) {
            RobotPointController.pendingCommand = 43;
            ViewerHolder.robotController.sendCommand("*/PF 1,3\r\n*GLON\r");
        }
        else if (RobotPointController.deviceType >= 15 && RobotPointController.deviceType <= 19) {
            RobotPointController.pendingCommand = 42;
            ViewerHolder.robotController.sendCommand("%R1Q,1059:2\r\n");
        }
    }

    /**
     * Acts only for device types 15 to 19 outside reflectorless mode. When unlocked, it requests a
     * lock and measures. When locked, it stops any measurement and, after a 200 ms timer delivered
     * on the main thread, runs onLockTimeout to begin searching.
     */
    private void onLockDoubleTap() {
        if (RobotPointController.reflectorless) return;
        if (RobotPointController.deviceType >= 15 && RobotPointController.deviceType <= 19) {
            if (RobotPointController.noLock) {
                if (!ViewerHolder.robotController.checkConnection()) return;
                RobotPointController.lockRequested = true;
                ViewerHolder.robotController.measure();
            }
            else {
                if (RobotPointController.measuring) {
                    RobotPointController.suppressLocation = false;
                    ViewerHolder.robotController.stopMeasuring();              //stop transmitting
                }
                // start searching after a short delay
                rx.Observable.timer(200L, TimeUnit.MILLISECONDS)
                        .compose(AppUtils.getIoMainTransformer())
                        .first()
                        .subscribe(timeoutPass -> onLockTimeout(timeoutPass));
            }
        }
    }

    /**
     * Draws the green lock icon with the locked caption, and plays the up sound when sound is on.
     * lockTicks adds arrows: negative gives a leading <<, positive a trailing >>, and zero gives
     * none; for example, -1 gives << before the caption.
     */
    public void showUnlocked() {
        if (RobotPointController.reflectorless) return;
        if (getContext() != null) {
            setButtonIconTextString(buttonLock, R.drawable.green_lock, ((RobotPointController.lockTicks < 0) ? "<< " : "") + getString(R.string.locked) + ((RobotPointController.lockTicks > 0) ? " >>" : ""));
        }
        if (RobotPointController.soundOn) RobotPointController.playSound(getContext(), R.raw.up);
    }

    /**
     * Assumes the view is bound, since buttonPlumb is used without a null check.
     */
    public void setPlumbIcon(int imageId) {
        buttonPlumb.setCompoundDrawablesWithIntrinsicBounds(0, imageId, 0, 0);
    }

    /**
     * Reflectorless and GPS modes hide the lock button, so the connect prompt goes on the measure
     * button there. Otherwise it goes on the lock button.
     */
    public void showConnecting() {
        if (RobotPointController.reflectorless || RobotPointController.deviceType >= 20) {
            setButtonIconText(buttonMeasure, R.drawable.alert_orange, R.string.connect);
        }
        else {
            setButtonIconText(buttonLock, R.drawable.alert_orange, R.string.connect);
        }
    }

    /**
     * Sets noLock before drawing, so a single call both records and shows the lost lock, with
     * lockTicks arrows and the down sound.
     */
    public void showLocked() {
        if (RobotPointController.reflectorless) return;
        RobotPointController.noLock = true;
        if (getContext() != null) {
            setButtonIconTextString(buttonLock, R.drawable.red_lock, ((RobotPointController.lockTicks < 0) ? "<< " : "") + getString(R.string.no_lock) + ((RobotPointController.lockTicks > 0) ? " >>" : ""));
        }
        if (RobotPointController.soundOn) RobotPointController.playSound(getContext(), R.raw.down);
    }

    /**
     * Logs, toasts and relabels the lock button, leaving its icon as it was.
     */
    public void showSearching() {
        Timber.w("Searching");
        showToast(R.string.searching);
        buttonLock.setText(R.string.searching);
    }

    public void setToRobotDistance(double rdist) {
        RobotPointController.showDistance(toRobot, rdist);
    }

    /**
     * Hides the along and offset readouts and grows the collect button to 185 dp, with its caption
     * on the first label.
     */
    public void showOffsetOnly() {
        AppUtils.setGone(labelOffset, labelAlong, textOffset, textAlong);
        setCollectLayout(185, 5);
    }

    /**
     * prismImageShown makes both image methods idempotent: each swaps the drawables only when the
     * flag says the other state is showing.
     */
    public void resetPointImage() {
        if (RobotPointController.prismImageShown) {
            if (pointImage != null) {
                pointImage.setImageResource(R.drawable.point);
            }
            if (toRobotImage != null) {
                toRobotImage.setImageResource(R.drawable.robot_to_point);
            }
            RobotPointController.prismImageShown = false;
        }
    }

    public void showPrismImage() {
        if (!RobotPointController.prismImageShown) {
            pointImage.setImageResource(R.drawable.prism);
            toRobotImage.setImageResource(R.drawable.robot_to_prism);
            RobotPointController.prismImageShown = true;
        }
    }

    /**
     * Compares against the static last values, so the labels are rebuilt only when north, east or
     * elevation has changed since the last refresh.
     */
    public void refreshPointIfChanged() {
        //refresh numbers if the point changed
        if  ((RobotPointController.pointNorth != lastX) || (RobotPointController.pointEast != lastY) || (RobotPointController.pointElevation != lastZ)) {
            updatePointLabels();
            lastX = RobotPointController.pointNorth;
            lastY = RobotPointController.pointEast;
            lastZ = RobotPointController.pointElevation;
        }
    }

    /**
     * Turns the instrument toward the target angles. It first halts a running measurement, marks
     * turning, and forces the unlocked state. Types 1 to 3 and 4 to 14 get command strings, and
     * types 15 to 19 go through turnToTarget; other types send nothing.
     */
    public void startMeasure() {
        if (!ViewerHolder.robotController.checkConnection()) return;
        if (RobotPointController.measuring) {    //currently measuring, halt
            resetMeasureButton();
        }
        if (RobotPointController.autoQa) {
            showToast(R.string.auto_qa);
        }
        else {
            showToast(R.string.turning);
        }
        RobotPointController.measuring = false;
        RobotPointController.turning = true;
        // Checking noLock first avoids replaying the lock-lost sound when the state is already
        // unlocked.
        if (!RobotPointController.noLock) {
            RobotPointController.noLock = true;
            showLocked();
        }
        if (RobotPointController.deviceType >= 1 && RobotPointController.deviceType <= 3) {
            ViewerHolder.robotController.sendCommand("@SFILD,\r");
            RobotPointController.pendingCommand = 52;
        }
        else if (RobotPointController.deviceType >= 15 && RobotPointController.deviceType <= 19) {
            RobotPointController.turnRequested = true;
            ViewerHolder.robotController.turnToTarget();
        }
        else if (RobotPointController.deviceType >= 4 && RobotPointController.deviceType <= 14) {
            RobotPointController.pendingCommand = 41;
            RobotPointController.lastCommand = 41;
            // Each angle from decimalToDms is multiplied by 10000 and printed as seven zero-padded
            // digits without decimals. For example, 45.3 becomes 0453000.
            ViewerHolder.robotController.sendCommand(String.format(Locale.US, "*ST0\r*DHA%07.0fVA%07.0f\r", RobotPointController.decimalToDms(RobotPointController.targetHorizontalAngle) * 10000, RobotPointController.decimalToDms(RobotPointController.targetVerticalAngle) * 10000));
        }
    }

    /**
     * Brings the lock button in line with the shared flags. With a device chosen and a connection
     * wanted, it draws the red or green lock with lockTicks arrows, except in reflectorless mode.
     * Otherwise it shows the connect prompt and marks the instrument unlocked.
     */
    public void updateLockState() {
        if (RobotPointController.deviceType > 0) {
            ViewerHolder.robotController.checkConnection();
        }
        if (RobotPointController.measuring) { //show Stop while measuring
            showStopButton();
        }
        if (RobotPointController.deviceType != 0 && RobotPointController.connectionWanted) { //device selected, and we want connection
            if (RobotPointController.noLock) {  //no lock
                if (getContext() != null) {
                    if (!RobotPointController.reflectorless) {
                        setButtonIconTextString(buttonLock, R.drawable.red_lock, ((RobotPointController.lockTicks < 0) ? "<< " : "") + getString(R.string.no_lock) + ((RobotPointController.lockTicks > 0) ? " >>" : ""));
                    }
                }
            }
            else {
                if (getContext() != null) {
                    if (!RobotPointController.reflectorless) {
                        setButtonIconTextString(buttonLock, R.drawable.green_lock, ((RobotPointController.lockTicks < 0) ? "<< " : "") + getString(R.string.locked) + ((RobotPointController.lockTicks > 0) ? " >>" : ""));
                    }
                }
            }
        }
        else {
            showConnecting();
            RobotPointController.noLock = true;
        }
    }

    /**
     * The flag and icon change before any command is sent. Device types matching no branch, such
     * as 0 or 20 and up, update only the panel.
     */
    public void laserOff() {
        laserOn = false;
        updateLaserIcon();
        if (RobotPointController.deviceType >= 1 && RobotPointController.deviceType <= 3) {
            ViewerHolder.robotController.sendCommand("@LLPOF,\r"); //turn laser point off (LN-100)
        }
        else if (RobotPointController.deviceType >= 15 && RobotPointController.deviceType <= 19) {
            ViewerHolder.robotController.sendCommand("%R1Q,1004:0\r\n"); //turn laser off on Leica
        }
        else if (RobotPointController.deviceType >= 4 && RobotPointController.deviceType <= 14) {
            ViewerHolder.robotController.sendCommand("*GLOFF\r"); //turn laser off on Sokkia
            RobotPointController.guideLightOn = false;
        }
    }

    /**
     * As in laserOff, the flag and icon change even when the device type matches no branch and
     * nothing is sent.
     */
    public void laserOn() {
        laserOn = true;
        updateLaserIcon();
        if (RobotPointController.deviceType >= 1 && RobotPointController.deviceType <= 3) {
            ViewerHolder.robotController.sendCommand("@LLPON,1,1,\r"); //turn laser point on (LN-100)
        }
        else if (RobotPointController.deviceType >= 15 && RobotPointController.deviceType <= 19) {
            ViewerHolder.robotController.sendCommand("%R1Q,1004:1\r\n"); //turn laser on on Leica
        }
        else if (RobotPointController.deviceType >= 4 && RobotPointController.deviceType <= 14) {
            ViewerHolder.robotController.sendCommand("*/PF 2,1\r\n*GLON\r"); //turn laser on for Sokkia
            RobotPointController.guideLightOn = false;
        }
    }

    /**
     * Shows the along and offset readouts, labelling along as station in station mode, and grows
     * the collect button to 265 dp.
     */
    public void showAlongLabels() {
        AppUtils.setVisible(labelOffset, labelAlong, textOffset, textAlong);
        labelAlong.setText(RobotPointController.stationMode ? R.string.station : R.string.along);
        setCollectLayout(265, 5);
    }

    /**
     * A null context falls back to the fragment's own. The presenter's second argument is false
     * for a single tap here and true for the double tap in onCollectDoubleTap.
     */
    public void onCollectClick(Context context) {
        if (context == null) context = getContext();
        if (presenter != null) {
            presenter.collectPoint(context, false);
        }
        else
            Timber.e("Error, CollectClick, RobotPresenter is null");
    }

   public void onCollectDoubleTap(Context context) {
       if (context == null) context = getContext();
        if (presenter != null)
            presenter.collectPoint(context, true);
        else
            Timber.e("Error, CollectDoubleTap, RobotPresenter is null");
    }

    /**
     * Handler for the measure button. Device type 20 without a wanted connection only connects.
     * While measuring it stops, and in reflectorless mode the plumb button is brought back.
     */
    public void onNextClick() {
        if (RobotPointController.deviceType == 20 && !RobotPointController.connectionWanted) {
            ViewerHolder.robotController.connect(); //connect first
            return;
        }
        if (RobotPointController.deviceType > 0 && RobotPointController.measuring) { //stop clicked while measuring
            Timber.i("stop hit");
            RobotPointController.suppressLocation = false;
            ViewerHolder.robotController.stopMeasuring();              //stop measuring
            if (RobotPointController.reflectorless) {
                buttonPlumb.setVisibility(View.VISIBLE);
            }
        }
        else {
            if (RobotPointController.reflectorless) {
                showToast(R.string.waiting);
            }
            if (RobotPointController.deviceType >= 20) {
                toRobot.setText(getString(R.string.waiting_gps));
            }
            //reconnect or turn on
            if (RobotPointController.reflectorless || !RobotPointController.noLock || (RobotPointController.deviceType <= 0 || RobotPointController.deviceType >= 20)) {
                ViewerHolder.robotController.connectAndLock();
            }
            else {
                ViewerHolder.robotController.measure(); //or shoot now
            }
        }
    }

    /**
     * Brings the panel up to date after it was shown again (collect mode switched): the point,
     * the height, the lock state and the offset readouts.
     */
    public void refreshView() {
        if (buttonMeasure == null) return; // view not created yet
        refreshPointIfChanged();
        updateHeightButton();
        if (RobotPointController.connectionWanted) {
            updateLockState();
        }
        // Along labels take priority whenever an alignment exists. The offset-only layout is
        // skipped in setup mode, where updateMoveLabel uses clearLabels instead.
        if (RobotPointController.alignmentPoints.size() > 0) {
            showAlongLabels();
        }
        else if (!RobotPointController.setupMode) {
            showOffsetOnly();
        }
    }

    /** Shoots now: starts measuring on the instrument. */
    public void measure() {
        if (ViewerHolder.robotController != null) {
            ViewerHolder.robotController.measure();
        }
    }

    /**
     * Takes the points picked for line offsets (kept by the point list as east, north and
     * elevation lists) as the alignment, so every measured position shows its along and offset
     * distances to that line.
     */
    public void finishLineOffsets() {
        // Clearing first makes the alignment exactly the picked points, in order. Each entry is
        // {latitudeHistory, eastings, altitudeHistory} at the same index, so eastings and
        // altitudeHistory must be at least as long as latitudeHistory, or get(i) throws.
        RobotPointController.alignmentPoints.clear();
        for (int i = 0; i < RobotPointController.latitudeHistory.size(); i++) {
            RobotPointController.alignmentPoints.add(new double[] {RobotPointController.latitudeHistory.get(i),
                    RobotPointController.eastings.get(i), RobotPointController.altitudeHistory.get(i)});
        }
        if (ViewerHolder.robotController != null) {
            ViewerHolder.robotController.updateLineOffsets();
        }
        // The labels are updated only when the view is bound; the alignment itself is stored
        // either way.
        if (labelAlong != null) {
            showAlongLabels();
        }
    }

    /** Drops the alignment: the readouts go back to away, left and Z only. */
    public void clearLineOffsets() {
        // offsetDistance returns to -99999.0 and alongDistance to 0. The all-zero check in
        // updateReadouts looks at alongDistance, so a cleared alignment no longer keeps the
        // readouts filled.
        RobotPointController.alignmentPoints.clear();
        RobotPointController.alongDistance = 0;
        RobotPointController.offsetDistance = -99999.0;
        if (labelAlong != null && !RobotPointController.setupMode) {
            showOffsetOnly();
        }
    }

    /**
     * Stores the station found by resection (computedX/Y/Z and the bearing set by the point list)
     * as the current setup.
     */
    public void saveResection(Context context) {
        // Clearing setupMode here is what lets refreshView, onResume and updateMoveLabel show the
        // readouts again instead of the setup layout.
        RobotPointController.setupName = getString(R.string.resection);
        RobotPointController.hasBacksight = true;
        RobotPointController.setupMode = false;
        if (ViewerHolder.robotController != null) {
            ViewerHolder.robotController.saveSetup();
        }
        RobotPointController.showToastRes(context, R.string.setup_complete, Toast.LENGTH_LONG);
    }

    /**
     * Reverses setGuideMode. It forces the unlocked display, restores the guide icon, optionally
     * switches the laser off, and puts the lock button back in place of plumb.
     */
    public void resetGuideMode(boolean laserOff) {
        showLocked();
        setButtonIconText(buttonGuide, R.drawable.guide, R.string.guide);
        if (laserOff) {
            laserOff();
        }
        buttonPlumb.setVisibility(View.INVISIBLE);
        buttonLock.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection in onCreate runs before onCreateView, so presenter is set by the time any
        // listener wired there can fire.
        getActivityComponent().inject(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.robot_component, container, false);
        ButterKnife.bind(this, view);

        //pass this fragment to the controller for button updates
        if (ViewerHolder.robotController == null) {
            Timber.e("No B3layout found");
        }
        else {
            Timber.i("existing B3layout used");
            ViewerHolder.robotController.attachFragment(this, getContext());
        }

        // Type 21 only flashes the location. Other chosen types, except 22, reset the flash first
        // and then flash.
        if (RobotPointController.deviceType == 21 && ViewerHolder.robotController != null) {
            ViewerHolder.robotController.flashLocation();
        }
        else if (RobotPointController.deviceType > 0 && RobotPointController.deviceType != 22 && ViewerHolder.robotController != null) {
            ViewerHolder.robotController.resetLocationFlash();
            ViewerHolder.robotController.flashLocation();
        }
        // GPS layout: robot-only controls are hidden and the point image is moved below the
        // measure button. gpsReady and gpsStarted are cleared before collection may start for an
        // already selected point.
        if (RobotPointController.deviceType >= 20) {
            //GPS: hide the robot controls
            buttonLock.setVisibility(View.INVISIBLE);
            AppUtils.setGone(buttonGuide, buttonTurn, buttonPrism, buttonPlumb, buttonJoystick, buttonBattery, mSpinnerPrism);
            toRobotImage.setVisibility(View.INVISIBLE);
            buttonMeasure.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.saticon36, 0, 0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pointImage.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, buttonMeasure.getId());
            pointImage.setLayoutParams(params);

            RobotPointController.gpsReady = false;
            RobotPointController.gpsStarted = false;

            if (RobotPointController.selectedPointName.length() > 0) {
                //there is a point, so start collecting
                onNextClick(); //turn point collection on
            }
            if (RobotPointController.deviceType == 20) {
                updateLockState();
            }
        }
        else {
            toRobotImage.setVisibility(View.VISIBLE);
            buttonLock.setVisibility(View.VISIBLE);
            // Types 15 to 19 get a gesture detector, so the lock button handles a single tap (lock
            // action), a double tap (search) and a long press (flip the lockTicks sign).
            if (RobotPointController.deviceType >= 15 && RobotPointController.deviceType <= 19) {
                //lock button supports single, double and long tap
                buttonLock.setOnTouchListener(new View.OnTouchListener() {
                    private GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapConfirmed(MotionEvent e) {
                            onLockAction();
                            return true;
                        }

                        @Override
                        public boolean onDoubleTap(MotionEvent event) {
                            Timber.i("hit lock double tap");
                            onLockDoubleTap();
                            return super.onDoubleTap(event);
                        }

                        @Override
                        public void onLongPress(MotionEvent e) {
                            // When deviceType is still 15 to 19, a long press negates lockTicks;
                            // for example, 1 becomes -1 and the caption moves its arrows to a
                            // leading <<. Otherwise lockTicks is set to 1.
                            if (RobotPointController.deviceType >= 15 && RobotPointController.deviceType <= 19) {
                                RobotPointController.lockTicks = -RobotPointController.lockTicks;
                            }
                            else {
                                RobotPointController.lockTicks = 1;
                            }
                            updateLockState();
                        }

                        @Override
                        public boolean onDown(MotionEvent e) {
                            return true;
                        }
                    });

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Consuming every event means the button's own click handling never runs;
                        // the detector is the only input path.
                        gestureDetector.onTouchEvent(event);
                        return true;
                    }
                });
            }
            else {
                buttonLock.setOnClickListener(v -> onLockClick(v));
            }
            buttonGuide.setOnClickListener(v -> onGuideClick(v));
            buttonTurn.setOnClickListener(v -> onTurnClick(v));
            buttonPrism.setOnClickListener(v -> onPrismClick(v));
            buttonPlumb.setOnClickListener(v -> onPlumbClick(v));
            buttonJoystick.setOnClickListener(v -> onJoystickClick(v));
            buttonBattery.setOnClickListener(v -> onBatteryClick(v));

            //fill the prism spinner
            ArrayAdapter<CharSequence> adapter;
            // The prism list depends on the device range. Types 1 to 3 and 4 to 14 have their own
            // arrays, and every other type below 20 uses the third one.
            if (RobotPointController.deviceType >= 4 && RobotPointController.deviceType <= 14) {
                adapter = ArrayAdapter.createFromResource(getContext(),
                        R.array.sokkiaprisms, R.layout.spinner_item);
            }
            else if (RobotPointController.deviceType >= 1 && RobotPointController.deviceType <= 3) {
                adapter = ArrayAdapter.createFromResource(getContext(),
                        R.array.ln100prisms, R.layout.spinner_item);
            }
            else {
                adapter = ArrayAdapter.createFromResource(getContext(),
                        R.array.leicaprisms, R.layout.spinner_item);
            }
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            mSpinnerPrism.setAdapter(adapter);
            mSpinnerPrism.setVisibility(View.INVISIBLE);
            mSpinnerPrism.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Only a position that differs from currentPrism is forwarded. selectPrism
                    // updates currentPrism before its setSelection call, so that call does not
                    // pass the change back to the controller.
                    if (RobotPointController.currentPrism != position ) {
                        Timber.i("chose prism type:%d, was:%d", position, RobotPointController.currentPrism);
                        RobotPointController.selectedPrism = position;
                        if (ViewerHolder.robotController != null) {
                            ViewerHolder.robotController.changePrism(position);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            updateLockState();
        }
        //set up collect, support double tap and long tap
        buttonCollect.setOnTouchListener(new View.OnTouchListener() {

            // A single tap collects, a double tap collects with the presenter's true flag, and a
            // long press sets collectNext on instruments or is refused for GPS types.
            private GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    onCollectClick(getContext());
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent event) {
                    Timber.i("hit collect double tap");
                    onCollectDoubleTap(getContext());
                    return super.onDoubleTap(event);
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    if (RobotPointController.deviceType >= 20) {
                        //GPS mode, no Collect Next
                        Context ctx = getContext();
                        if (ctx != null) {
                            RobotPointController.showWarning(ctx, R.string.no_long_tap); //not supported
                        }
                    }
                    else {
                        showToast(R.string.collect_next);
                        RobotPointController.collectNext = true;
                    }
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
        buttonMeasure.setOnClickListener(v -> onMeasureClick(v));
        buttonHt.setOnClickListener(v -> onHeightClick(v));
        return view;
    }

    @Override
    public void onDestroy() {
        //remove GPS location updates
        if (RobotPointController.locationManager != null && ViewerHolder.robotController != null && ViewerHolder.robotController.locationListener != null) {
            Timber.i("Removed GPS location updates");
            try {
                RobotPointController.locationManager.removeUpdates(ViewerHolder.robotController.locationListener);
            }
            catch (SecurityException e) {
                Timber.e("error trying to removeUpdates on GPS");
            }
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // ceil(percent / 25) maps 1–25 to 1, 26–50 to 2, 51–75 to 3 and 76–100 to 4. For example,
        // 60 gives ceil(2.4) = 3, the 75 icon.
        if (RobotPointController.batteryPercent > 0) {
            lastBatteryLevel = -1; //force setting the icon again
            setBatteryIcon((int)Math.ceil(RobotPointController.batteryPercent / 25D));
        }
        updateHeightButton();
        // Types up to 3 reset any prism index above 5 to 0. A stored 6 therefore also ends
        // reflectorless mode.
        if (RobotPointController.deviceType <= 3 && RobotPointController.currentPrism > 5) {
            //change prism to valid number
            RobotPointController.currentPrism = 0;
            RobotPointController.reflectorless = false;
        }
        // -1 means no prism chosen yet and falls back to 0. selectPrism(false) then redraws the
        // panel without calling refreshMode or syncPrism.
        if (RobotPointController.deviceType < 20) {
            if (RobotPointController.currentPrism == -1) {
                RobotPointController.selectedPrism = 0;
            }
            else {
                RobotPointController.selectedPrism = RobotPointController.currentPrism;
            }
            selectPrism(false);
        }
        if (RobotPointController.connectionWanted) {              //we want the robot to be enabled now
            updateLockState();
        }
        // Reflectorless and GPS sessions that want a connection restart measuring on return unless
        // they are already measuring.
        if ((RobotPointController.reflectorless || RobotPointController.deviceType >= 20) && RobotPointController.connectionWanted && !RobotPointController.measuring) {
            onNextClick();
        }
        if (RobotPointController.alignmentPoints.size() > 0) {
            showAlongLabels();
        }
        else if (!RobotPointController.setupMode) {
            showOffsetOnly();
        }
        // startPending is a one-shot request, cleared first so a later resume does not repeat it.
        // Its connect-or-shoot choice uses the same condition as onNextClick.
        if (RobotPointController.startPending) { //time to start using the robot
            RobotPointController.startPending = false;
            if (RobotPointController.connectionWanted) {             //want robot on
                if (RobotPointController.reflectorless || !RobotPointController.noLock || (RobotPointController.deviceType <= 0 || RobotPointController.deviceType >= 20)) {
                    ViewerHolder.robotController.connectAndLock();
                }
                else {
                    ViewerHolder.robotController.measure(); //shoot now
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Applies selectedPrism and returns at once for -1. Index 6 means reflectorless: the target
     * height becomes 0, the lock is dropped, and the guide button turns into the laser control.
     * Leaving reflectorless restores savedTargetHeight and the guide button. Only jumpNow true
     * also calls refreshMode and syncPrism on the controller.
     */
    public void selectPrism(final boolean jumpNow) {
        if (RobotPointController.selectedPrism == -1) return;
        // Holds the reflectorless state from before this call, so the restore path runs only on a
        // switch away from index 6.
        final boolean wasGPS = RobotPointController.reflectorless;
        RobotPointController.reflectorless = (RobotPointController.selectedPrism == 6);
        if (RobotPointController.reflectorless) {
            RobotPointController.targetHeight = 0;
            if (jumpNow) {
                ViewerHolder.robotController.refreshMode();
            }
            RobotPointController.noLock = true;
            setGuideMode(jumpNow);
        }
        else {
            if (wasGPS) {
                RobotPointController.targetHeight = RobotPointController.savedTargetHeight;
                if (jumpNow) {
                    ViewerHolder.robotController.refreshMode();
                }
                resetGuideMode(jumpNow);
            }
        }
        updateHeightButton();
        RobotPointController.currentPrism = RobotPointController.selectedPrism;
        mSpinnerPrism.setSelection(RobotPointController.selectedPrism);
        Timber.i("changed prism to:%d", RobotPointController.selectedPrism);
        if (jumpNow) {
            if (ViewerHolder.robotController != null) {
                ViewerHolder.robotController.syncPrism();
            }
        }
        // Sets the button icon and caption per index. Indices 1, 4 and 5 show different captions
        // on types 15 to 19 than on other devices, and any index outside 0 to 6 leaves the button
        // as it was.
        switch (RobotPointController.selectedPrism) {
            case 0:
                setPrismButton(R.drawable.prism360, R.string.prism360);
                break;
            case 1:
                if (RobotPointController.deviceType >= 15 && RobotPointController.deviceType <= 19) {
                    setPrismButton(R.drawable.prism360, R.string.grz4);
                }
                else {
                    setPrismButton(R.drawable.prism_round, R.string.round);
                }
                break;
            case 2:
                setPrismButton(R.drawable.prism_round, R.string.leica);
                break;
            case 3:
                setPrismButton(R.drawable.prism_mini, R.string.mini);
                break;
            case 4:
                if (RobotPointController.deviceType >= 15 && RobotPointController.deviceType <= 19) {
                    setPrismButton(R.drawable.prism_round, R.string.zero);
                }
                else {
                    setPrismButton(R.drawable.prism_mini, R.string.mini);
                }
                break;
            case 5:
                if (RobotPointController.deviceType >= 15 && RobotPointController.deviceType <= 19) {
                    setPrismButton(R.drawable.prism_mini, R.string.mini360);
                }
                else {
                    setPrismButton(R.drawable.prism_round, R.string.zero);
                }
                break;
            case 6:
                setPrismButton(R.drawable.red_dot, R.string.prismless);
                break;
        }
    }

    /**
     * Counterpart of showStopButton: each sets measuring to match the label it draws, so the
     * measure button and the flag stay in step.
     */
    public void resetMeasureButton() {
        setButtonIconText(buttonMeasure, RobotPointController.deviceType < 20 ? R.drawable.measure: R.drawable.saticon36, R.string.measure);
        RobotPointController.measuring = false;
    }

    /**
     * Redraws only when the value differs from lastBatteryLevel. Values above 53 are first lowered
     * by 10. After that only 0 to 4 choose an icon, and 0 also shows a low-battery toast. Any
     * other value is still stored but leaves the icon unchanged.
     */
    public void setBatteryIcon(int displayLevel) {
        if (displayLevel != lastBatteryLevel) { //only change icon if the level is different from last time
            if (buttonBattery != null) {
                displayLevel = displayLevel > 53 ? (displayLevel - 10) : displayLevel;
                lastBatteryLevel = displayLevel;
                switch (displayLevel) {
                    case 0:
                        showToast(R.string.lowbat);
                        buttonBattery.setImageResource(R.drawable.battery0);
                        break;
                    case 1:
                        buttonBattery.setImageResource(R.drawable.battery25);
                        break;
                    case 2:
                        buttonBattery.setImageResource(R.drawable.battery50);
                        break;
                    case 3:
                        buttonBattery.setImageResource(R.drawable.battery75);
                        break;
                    case 4:
                        buttonBattery.setImageResource(R.drawable.battery100);
                        break;
                }
            }
        }
    }

    /**
     * Works whether or not a dialog is showing, and always clears the field so showEditDialog can
     * build the next dialog.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    // simple toast
    public void showToast(@StringRes int resId) {
        RobotPointController.showToastRes(getContext(), resId, Toast.LENGTH_LONG);
    }

    public void showStopButton() {
        setButtonIconText(buttonMeasure, RobotPointController.deviceType < 20 ? R.drawable.measure_stop : R.drawable.saticon36, R.string.stop);
        RobotPointController.measuring = true;
    }

    /**
     * Empties the readouts. A nonzero pointNorth counts as a point: it becomes the new target, and
     * instruments below type 20 are told through updateTarget. A zero north counts as no point and
     * resets the last shot's distances instead.
     */
    public void resetCoordinates() {
        textAway.setText("");
        textLeft.setText("");
        textZ.setText("");
        if (RobotPointController.pointNorth != 0) {
            RobotPointController.arrived = false;
            RobotPointController.targetNorth = RobotPointController.pointNorth;
            RobotPointController.targetEast = RobotPointController.pointEast;
            RobotPointController.targetElevation = RobotPointController.pointElevation;
            if (RobotPointController.deviceType < 20) {
                ViewerHolder.robotController.updateTarget();
            }
        }
        else {
            RobotPointController.shotDistance = 0;
            RobotPointController.shotHorizontal = 0;
            RobotPointController.shotVertical = 0;
        }
    }

    /**
     * Returns true only for a non-empty name, with a presenter, for a point the presenter finds;
     * that point becomes the target through setTargetPoint. An empty name or a missing presenter
     * returns false without logging.
     */
    public boolean selectPoint(String name) {
        PointEntity pointToUse;
        if (name.length() > 0) {
            if (presenter != null) {
                pointToUse = presenter.findPoint(name);
                if (pointToUse != null) {
                    RobotPointController.setTargetPoint(pointToUse);
                    return true;
                }
                else
                    Timber.e("Error, no point %s found", name);
            }
        }
        return false;
    }

    /**
     * Does nothing while updates are paused. The robot distance label changes only for a positive
     * rdist, and the readouts only while visible and outside setup mode.
     */
    public void updateReadouts(double away, double left, double zvalue, double rdist) {
        if (RobotPointController.updatesPaused) return;
        if (rdist > 0) {
            this.setToRobotDistance(rdist);
        }
        if (RobotPointController.readoutsVisible && !RobotPointController.setupMode) {
            String awayLabelString;
            String leftLabelString;
            String zLabelString;
            String alongString = "";
            String offsetString;
            // Slope mode changes only the captions. Away and left are still shown as absolute
            // values, and Z keeps its sign.
            if (RobotPointController.slopeMode) {
                awayLabelString = getString(R.string.slope);
                leftLabelString = getString(R.string.horizontal);
                zLabelString = getString(R.string.vertical);
            }
            else {
                // The sign chooses the caption and the value is shown unsigned. For example, away
                // -2.5 shows 2.5 under towards, or under south when compass labels or GPS are in
                // use.
                if (away < 0) {
                    away = -away;
                    awayLabelString = (RobotPointController.deviceType >= 20 || RobotPointController.compassLabels) ? getString(R.string.south) : getString(R.string.towards);
                }
                else {
                    awayLabelString = (RobotPointController.deviceType >= 20 || RobotPointController.compassLabels) ? getString(R.string.north) : getString(R.string.away);
                }
                if (left < 0) {
                    left = -left;
                    leftLabelString = (RobotPointController.deviceType >= 20 || RobotPointController.compassLabels) ? getString(R.string.west) : getString(R.string.right);
                }
                else {
                    leftLabelString = (RobotPointController.deviceType >= 20 || RobotPointController.compassLabels) ? getString(R.string.east) : getString(R.string.left);
                }
                // In station mode Z splits into cut (negative, shown positive) and fill. Otherwise
                // Z keeps its sign under the Z caption.
                if (RobotPointController.stationMode) {
                    if (zvalue < 0) {
                        zvalue = -zvalue;
                        zLabelString = getString(R.string.cut);
                    }
                    else {
                        zLabelString = getString(R.string.fill);
                    }
                }
                else {
                    zLabelString = getString(R.string.z);
                }
            }
            //clear the readouts when everything is zero
            if (away == 0 && left == 0 && zvalue == 0 && rdist == 0 && RobotPointController.alongDistance == 0) {
                textAway.setText("");
                textLeft.setText("");
                textZ.setText("");
                textAlong.setText("");
                textOffset.setText("");
            }
            else {
                String dist = RobotPointController.unitSuffix();
                labelAway.setText(awayLabelString);
                textAway.setText(RobotPointController.formatDistance(Math.abs(away)) + dist);
                labelLeft.setText(leftLabelString);
                textLeft.setText(RobotPointController.formatDistance(Math.abs(left)) + dist);
                labelZ.setText(zLabelString);
                textZ.setText(RobotPointController.formatDistance(zvalue) + dist);
                // Offset and along are filled only while an alignment exists; without one, both
                // fields end up blank.
                if (RobotPointController.alignmentPoints.size() > 0) {
                    offsetString = RobotPointController.formatDistance(RobotPointController.offsetDistance) + dist;
                    alongString = RobotPointController.formatDistance(RobotPointController.alongDistance) + dist;
                }
                else {
                    offsetString = "";
                }
                textAlong.setText(alongString);
                textOffset.setText(offsetString);
            }
        }
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        Timber.e("Error in robot frag");
        ErrorReporter.showErrorToast(getContext(), errorInfo);
    }

    public void setLabelColor(int color) {
        labelAway.setTextColor(color);
        labelLeft.setTextColor(color);
        labelZ.setTextColor(color);
    }

    public void hidePlumbButton() {
        if (buttonPlumb != null) {
            buttonPlumb.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * In setup mode the renderer receives the current, point and target coordinates only when the
     * point has a nonzero north or east, and the readouts are hidden behind the prism image.
     * Otherwise the readouts are shown with a move caption for GPS, for backsight deviation when
     * the target is the backsight point, or for moving the prism.
     */
    public void updateMoveLabel() {
        if (RobotPointController.setupMode) {
            if (RobotPointController.pointNorth != 0 || RobotPointController.pointEast != 0) {
                ViewerHolder.robotController.renderer.updateStakeout(RobotPointController.currentPointY, RobotPointController.currentPointX, RobotPointController.currentPointZ, RobotPointController.pointEast, RobotPointController.pointNorth, RobotPointController.pointElevation, RobotPointController.targetEast, RobotPointController.targetNorth, RobotPointController.targetElevation);
            }
            clearLabels();
            showPrismImage();
        }
        else {
            AppUtils.setVisible(labelMove, labelAway, labelLeft, labelZ, textAway, textLeft, textZ);
            if (labelMove != null) {
                if (RobotPointController.deviceType >= 20) {
                    labelMove.setText(R.string.movegps);
                }
                else {
                    if (RobotPointController.backsightPointName.equals(RobotPointController.targetPointName) ) {
                        labelMove.setText(R.string.bs_deviation);
                    }
                    else {
                        labelMove.setText(R.string.moveprism);
                    }
                }
                // Removes the collect-top background that clearLabels puts on this label in setup
                // mode.
                labelMove.setBackground(null);
                if (RobotPointController.alignmentPoints.size() > 0) { //show along and offset
                    showAlongLabels();
                }
                else {
                    showOffsetOnly();
                }
            }
        }

    }
}
