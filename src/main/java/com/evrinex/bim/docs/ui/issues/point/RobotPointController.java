/*
 * Keeps the layout state that the point screens read and write through static fields, and drives a
 * total station over a BluetoothService. Requests go out through sendCommand, which queues each
 * request code. The service's messages come back on the main-thread handler, where onStateChanged
 * follows the link and onData splits replies into lines and pairs each line with the oldest queued
 * code. A coordinate reply updates the current position, and while measuring, onPosition asks for
 * the next one, so tracking runs as a request-reply loop until stopMeasuring clears the flags. The
 * static helpers convert angles, units and typed text, and show messages against whatever context
 * is attached.
 */
package com.evrinex.bim.docs.ui.issues.point;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerPointListFragment;
import com.evrinex.bim.docs.ui.viewer.ViewerMarkupPresenter;
import com.evrinex.bim360.docs.layout.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Layout state shared by the point screens (static fields, as the screens read them directly) and
 * the link to the robotic total station: one instance, kept in ViewerHolder.robotController,
 * owns the BluetoothService and turns the station's replies into positions. The station talks
 * GeoCOM ("%R1Q,code:args" requests, "%R1P,0,0:rc,values" replies). All lengths are metres inside;
 * conversionFactor turns them into display units. The robot's network address is a setting
 * (robot_host, robot_port), never a fixed address.
 */
public class RobotPointController {

    /** Value of the point table's from_pt column for points created from another point. */
    public static final String FROM_POINT = "1";
    /**
     * Marks "no value yet": positions and several offsets start at it, and recordShot,
     * checkAngleTolerance, refreshGps and updateLineOffsets compare against it with == before
     * using a position.
     */
    private static final double INVALID = -99999.0;

    // connection and device
    public static int robotType = 18;
    public static int deviceType;
    public static String bluetoothName = "";
    public static String lastBluetoothName = "";
    public static String deviceAddress = "";
    /**
     * loadSettings keeps the current value when "robot_host" is unset, and reports R.string.unable
     * only when the stored host is empty.
     */
    public static String robotHost = "127.0.0.1";
    public static int robotPort;
    /**
     * True by default, so connect() calls service.connect(null) with no Bluetooth device unless
     * the "robot_wifi" setting turns it off.
     */
    public static boolean wifiMode = true;
    public static boolean usingPin;
    /**
     * connectionWanted outlives a dropped link so that resume() reconnects, and startPending holds
     * a Measure tapped before the link was up.
     */
    public static boolean deviceConnected, connecting, connectionWanted, startPending, isStarted, isReady, isActive, active;
    /**
     * pendingCommand is the code onData falls back to when no queued code is left for a reply
     * line; 0 matches no reply branch, so such a reply is ignored.
     */
    public static int connectAttempts, batteryPercent, authStatus, commandCode, pendingCommand, lastCommand;
    public static boolean authPending, hasError, errorShown, robotSetupDone, isRobotActive;
    public static String deviceId = "", instrument = "", robotModel = "", log = "";
    public static int errorMessageResId;

    // measuring and tracking
    public static boolean isMeasuring, measuring, reflectorless, noLock, lockRequested, searchHit, turning, isTurning, turnRequested;
    public static boolean trackingActive, trackingStarted, trackingStopped, guiding, guideLightOn, reflectorOn, arrived, spiralStarted;
    public static boolean autoShotEnabled, autoRecordEnabled, autoQa, collectPoint, collectNext, collectStarted, plumbing, levelIdle;
    /**
     * currentPrism stays -1 until changePrism runs; syncPrism resends selectedPrism, which is 0 by
     * default, after each connection.
     */
    public static int lockTicks, currentPrism = -1, selectedPrism, qaPassed, qaTotal;
    public static double slopeDistance, horizontalDist, horizontalDistance, horizontalAngle, horizontalAngleDms, meanVerticalAngle;
    /**
     * A zenith of 90 degrees is horizontal; turnToTarget overwrites both target angles before each
     * positioning request.
     */
    public static double targetHorizontalAngle, targetVerticalAngle = 90.0, plumbAngle, plumbHorizontal, plumbVertical;
    public static double shotDistance, shotHorizontal, shotVertical, verticalSpeed, pressure, lastSpeed, lastAngle;
    /**
     * angleTolerance2 is read twice: checkAngleTolerance compares it with an angle in degrees, and
     * recordShot compares it with north and east differences.
     */
    public static double minRange, maxRange = 1000.0, minShotDistance, farDistance, angleDiff, angleTolerance2 = 0.01;

    // positions (northing, easting, elevation)
    public static double currentNorthing = INVALID, currentEasting = INVALID, altitude, altitude2, cachedDistance, cachedSeparation;
    public static double currentPointX, currentPointY, currentPointZ, lastPointX, lastPointY, lastPointZ;
    /**
     * -9999 means no station setup; computedXOrZero then uses 0 as the station's north, while
     * computedY is used as it stands.
     */
    public static double computedX = -9999.0, computedY, computedZ, lineEasting, lastLineEasting, nearestNorthing;
    public static double northing, easting, elevation, originNorthing, originEasting, originElevation;
    public static double previousNorthing, previousEasting, distanceToPrevious, latitude, longitude, gpsQuality, gpsOffset;
    public static double pointNorth, pointEast, pointElevation, targetNorth, targetEast, targetElevation;
    public static double azimuth, azimuth2, bearingAngle, bearingOffset, lastBearing2, alongDistance;
    public static int lastBearing;
    public static double instrumentHeight, targetHeight, savedTargetHeight, defaultDistance = -9999;
    /**
     * These start as INVALID so that an unset offset can be told from an entered one.
     */
    public static double northOffset = INVALID, northOffset2, eastOffset, distanceCap = INVALID, distanceOffset, offsetDistance = INVALID;
    public static double offsetAzimuth, horizontalOffset, storedOffset = INVALID, invalidValue = INVALID, setupDistance, backsightDistance;
    public static double xOffset, yOffset, zOffset, sectionAboveHeight, sectionBelowHeight, parsedPointNumber;
    /**
     * fullCircle and maxAngle drive normalizeAngleDiff and the shifts into 0..360.
     * conversionFactor turns metres into display units (1.0 for metres, 3.280839895 for feet) and
     * is set only by loadSettings.
     */
    public static double fullCircle = 360.0, maxAngle = 180.0, conversionFactor = 1.0;
    /**
     * updateLineOffsets reads the first two entries of latitudeHistory as east and of eastings as
     * north, matched by index. alignmentPoints entries are cast to double[] {east, north, ...}.
     */
    public static List<Double> altitudeHistory = new ArrayList<>(), latitudeHistory = new ArrayList<>(), eastings = new ArrayList<>();
    public static List<Object> alignmentPoints = new ArrayList<>();

    // point being created, staked or set up on
    public static String pendingPointName = "", pointTitle = "", pointDescription = "", pointNote = "", pointType = "", pointRole = "";
    public static String pointPrefix = "", prefix = "", defaultPrefix = "P", pointNumber = "", description = "", notes = "", category = "";
    public static String targetPointName = "", selectedPointName = "", previousPointName = "", originalPointId = "", newPointId = "";
    public static String setupName = "", setupNotes = "", setupValue = "", lastSetupKey, backsightLabel = "", backsightPointName = "";
    public static String heightDisplay = " ", targetHeightDisplay = " ", locationText = "", lbsId, lbsLocationName = "", dueDate = "";
    public static String assigneeCode, assigneeName = "", lastPickId = "", lastPayload = "", selectedRole = "", pendingNote = "";
    public static String modelUnits = "m", unitsLabel = "m", firstLoadMessage = "", captureMethod = "robot";
    public static List<String> pointTypes = new ArrayList<>(), pointRoles = new ArrayList<>();

    // modes and flags of the screens
    public static boolean setupMode, isSetupMode, setupRunning, backsightPending, hasBacksight, hasHeading, hasTarget, hasGps;
    public static boolean isGpsMode, gpsWasUsed, gpsDisabled, gpsGround, gpsReady, gpsStarted, locationUpdatesEnabled;
    public static boolean editMode, offViewMode, is2dMode, auto2D, slopeMode, stationMode, sectionActive, compassLabels;
    public static boolean isShowingPoint, previousShowingPoint, markOriginalPoint, rememberLastPoint, saveRequired, suppressLocation;
    public static boolean inputError, inputInvalid, invalidNumber, hasInputError, distanceInvalid, needsReset, farAwayFlag, zoneChanged;
    public static boolean pickPointEnabled, pickPending, pickIgnored, pushpinSelectionActive, firstPointSelected, pointListActive;
    public static boolean pendingFirstLoad, pendingIssueNotify, prismImageShown, readoutsVisible = true, renderPending, updateView;
    public static boolean updatesPaused, planViewActive, levelFilterEnabled, offsetButtonEnabled, twoDSheets, soundOn = true;
    public static boolean sortDescending, answered, flipped;
    public static int annotationMode, selectionMode, sortMode, offsetMode, coordinateOrder, gridZone, pointIndex, pointLimit;
    public static int maxPoints = 500, inchMode, inchPrecision, positioningMode, backgroundAlpha = 25;

    public static LocationManager locationManager;
    public static InputMethodManager inputMethodManager;
    /**
     * The single alert sound now playing; playSound replaces it and AlertPlayer.stop clears it.
     */
    public static AlertPlayer alertPlayer;

    /** Draws the stake-out guide; set by the viewer when one is shown. */
    public interface StakeoutRenderer {
        void updateStakeout(double y, double x, double z, double pointEast, double pointNorth, double pointElevation,
                            double targetEast, double targetNorth, double targetElevation);
    }

    /** Plays an alert sound until stopped. */
    public static class AlertPlayer {
        /**
         * MediaPlayer.create returns null when the sound can't be prepared, which is why start and
         * stop both check it.
         */
        private final MediaPlayer player;

        AlertPlayer(Context context, int resId) {
            player = MediaPlayer.create(context, resId);
        }

        void start() {
            if (player != null) player.start();
        }

        /**
         * Releases the player, so an AlertPlayer can't be started again; playSound makes a new one
         * for each sound.
         */
        public void stop() {
            if (player != null) {
                player.stop();
                player.release();
            }
            // Clears the shared field only if it still points here, so stopping an older player
            // never drops a newer one.
            if (alertPlayer == this) alertPlayer = null;
        }
    }

    public ViewerMarkupPresenter viewer;
    public StakeoutRenderer renderer;
    public LocationListener locationListener;
    /**
     * Made on the first connect() and reused. isConnected and sendCommand check it for null, so
     * commands sent before any connect are dropped.
     */
    private BluetoothService service;
    /**
     * Null until attachFragment or initRobot. While it is null, onStateChanged skips all its
     * screen steps, including the info request and a pending Measure.
     */
    private RobotFragment fragment;
    private ViewerPointListFragment pointListFragment;
    private Context context;
    /**
     * flashLocation toggles this and resetLocationFlash puts it back to false.
     */
    private boolean locationFlash;
    /**
     * A FIFO of the request codes sent while connected; onData takes one per reply line. It is
     * cleared when the link drops, so codes of unanswered requests can't pair with replies on the
     * next link.
     */
    private final java.util.Queue<Integer> sentCodes = new java.util.concurrent.ConcurrentLinkedQueue<>();
    /**
     * Holds the unfinished tail of the reply stream between onData calls.
     */
    private final StringBuilder received = new StringBuilder();
    /**
     * Runs on the main looper, so the service's messages, and every field change they cause,
     * happen on one thread in the order they were posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the service state in arg1, what 2 a chunk of reply text, and what 5 a
            // toast whose string id is stored under "toast".
            if (msg.what == 1) onStateChanged(msg.arg1);
            else if (msg.what == 2) onData((String) msg.obj);
            else if (msg.what == 5 && context != null) showToastRes(context, msg.getData().getInt("toast"), Toast.LENGTH_LONG);
        }
    };

    // ---- connection --------------------------------------------------------------------------

    /** Starts a connection unless one is open or under way. */
    public void connect() {
        // Set before the early return, so resume() knows to reconnect even when this call starts
        // nothing.
        connectionWanted = true;
        // isConnected means service state 3. The connecting flag, set below and reset by
        // onStateChanged, keeps two taps from starting two connections.
        if (isConnected() || connecting) return;
        // Settings are read again on each attempt, so a changed host, port, mode or address takes
        // effect.
        if (context != null) loadSettings(context);
        if (service == null) service = new BluetoothService(handler);
        connecting = true;
        connectAttempts++;
        // isSecondModel returns wifiMode. That link is started without a device, while the
        // Bluetooth link needs the stored address.
        if (isSecondModel()) {
            service.connect(null);
        } else {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // Without an adapter or an address nothing is started, so connecting is cleared again;
            // a flag left set would make every later connect() return early.
            if (adapter == null || deviceAddress.isEmpty()) {
                connecting = false;
                if (context != null) showToastRes(context, R.string.unable, Toast.LENGTH_LONG);
                return;
            }
            service.connect(adapter.getRemoteDevice(deviceAddress));
        }
    }

    /**
     * lockRequested stays set, so when a connection must be made first, onStateChanged starts the
     * search once state 3 arrives.
     */
    public void connectAndLock() {
        lockRequested = true;
        if (isConnected()) searchPrism();
        else connect();
    }

    public boolean isConnected() {
        return service != null && service.getState() == 3;
    }

    /**
     * Tracking is stopped first, so the stop command can still go out over the open link before
     * the service is cancelled.
     */
    public void resetRobot() {
        stopMeasuring();
        if (service != null) service.cancel();
        deviceConnected = false;
        connecting = false;
        isReady = false;
    }

    private void onStateChanged(int state) {
        Timber.i("robot state %d", state);
        // The shared flags follow the link before the fragment check, so they stay current even
        // without a screen.
        connecting = state == 2;
        deviceConnected = state == 3;
        if (fragment == null) return;
        // On connect, the station is asked for its name and battery, the chosen prism is sent
        // again, and then the prism search starts or the lock state is shown.
        if (state == 3) {
            isReady = true;
            requestRobotInfo();
            syncPrism();
            if (lockRequested) searchPrism();
            else fragment.updateLockState();   // shows the lock state again, unchanged: Measure locks or shoots by it
            if (startPending) {   // a Measure tapped while connecting runs now (RobotFragment.onResume runs it only when the screen comes back)
                startPending = false;
                measure();
            }
        } else if (state == 2) {
            fragment.showConnecting();
        } else {
            // Any state other than 2 or 3 counts as no link: queued codes are dropped and the
            // screen shows no lock.
            isReady = false;
            sentCodes.clear();
            fragment.showLocked();
        }
    }

    public void sendCommand(String command) {
        lastPayload = command;
        // GeoCOM answers each request in order: the codes sent wait here for their replies
        int colon = command.indexOf(':');
        // Example: in "%R1Q,5003:\r\n" the colon is at 9, so characters 5..8 give code 5003, which
        // is queued. Text without the request prefix, or sent while not connected, isn't queued
        // but is still written if a service exists.
        if (command.startsWith("%R1Q,") && colon > 5 && isConnected()) sentCodes.add((int) parseDoubleOrZero(command.substring(5, colon)));
        // Written as US-ASCII bytes.
        if (service != null) service.write(command.getBytes(StandardCharsets.US_ASCII));
    }

    public void requestRobotInfo() {
        // This is the fallback for the first reply; the 5003 reply handler then moves it on to
        // 5039.
        pendingCommand = 5003;
        sendCommand("%R1Q,5003:\r\n");   // CSV_GetInstrumentName
        sendCommand("%R1Q,5039:\r\n");   // CSV_CheckPower: battery
    }

    // ---- measuring ---------------------------------------------------------------------------

    /** Starts tracking measurements; each reply asks for the next until stopMeasuring(). */
    public void measure() {
        // While not connected, the request is kept in startPending and onStateChanged runs it when
        // state 3 arrives.
        if (!isConnected()) {
            startPending = true;
            connect();
            return;
        }
        // Both flags are set: the panel and the point list each clear one of them, and onPosition
        // keeps asking only while both stay true.
        isMeasuring = measuring = true;
        if (fragment != null) fragment.showStopButton();
        sendCommand("%R1Q,2008:1,1\r\n");   // TMC_DoMeasure, default distance, automatic inclination
        // This is the first coordinate request; after that, each coordinate reply leads onPosition
        // to send the next one while measuring.
        requestCoordinate();
    }

    private void requestCoordinate() {
        pendingCommand = 2082;
        sendCommand("%R1Q,2082:1000,1\r\n");   // TMC_GetSimpleCoord
    }

    public void stopMeasuring() {
        isMeasuring = measuring = false;
        // Clearing pendingCommand makes a late reply with no queued code match nothing.
        pendingCommand = 0;
        // The stop command goes out only on a live link, but the flags are cleared either way, so
        // onPosition stops asking for more.
        if (isConnected()) sendCommand("%R1Q,2008:0,1\r\n");   // TMC_DoMeasure stop
        if (fragment != null) fragment.resetMeasureButton();
    }

    public void searchPrism() {
        if (fragment != null) fragment.showSearching();
        pendingCommand = 9013;
        sendCommand("%R1Q,9013:\r\n");   // AUT_LockIn
    }

    /** Warns when the shot lies off the direction to the staked target by more than the tolerance (degrees). */
    public void checkAngleTolerance(Context context) {
        // Needs a named target and a measured position; the station is taken at (computedX or 0,
        // computedY).
        if (!hasTarget || targetPointName.isEmpty() || currentNorthing == INVALID) return;
        double toTarget = Math.atan2(targetEast - computedY, targetNorth - computedXOrZero());
        double toShot = Math.atan2(currentEasting - computedY, currentNorthing - computedXOrZero());
        // Example: with the target at 45.00° and the shot at 45.02° from the station, the
        // difference is 0.02°, above the default 0.01°, so the warning shows. Normalizing makes
        // 359.99° against 0.01° count as 0.02°, not 359.98°.
        if (Math.abs(normalizeAngleDiff(radiansToDegrees(toShot - toTarget))) > angleTolerance2) {
            showMessageRes(context, R.string.exceed_tolerance);
        }
    }

    /** Records the current measured position as a shot of the pending point. */
    public void recordShot(Context context) {
        if (currentNorthing == INVALID || currentEasting == INVALID) {
            showMessageRes(context, R.string.unable);
            return;
        }
        lastPointX = currentNorthing;
        lastPointY = currentEasting;
        lastPointZ = altitude;
        // qaTotal counts every recorded shot, and qaPassed only those within angleTolerance2 of
        // pointNorth and pointEast on both axes; loadStatsMonitor zeroes both.
        qaTotal++;
        if (Math.abs(currentNorthing - pointNorth) <= angleTolerance2 && Math.abs(currentEasting - pointEast) <= angleTolerance2) qaPassed++;
    }

    /** Turns the station to the target point (AUT_MakePositioning, radians). */
    public void turnToTarget() {
        double dn = pointNorth - computedXOrZero();
        double de = pointEast - computedY;
        // The height difference adds the target height at the point and the instrument height at
        // the station.
        double dz = pointElevation + targetHeight - (computedZ + instrumentHeight);
        double horizontal = Math.sqrt(dn * dn + de * de);
        // The bearing to the point is moved onto the instrument's horizontal circle by subtracting
        // lastBearing2 and adding azimuth2, brought into -180..180, and then into 0..360. Example:
        // bearing 30, lastBearing2 40 and azimuth2 0 give -10, which becomes 350.
        targetHorizontalAngle = normalizeAngleDiff(radiansToDegrees(Math.atan2(de, dn)) - lastBearing2 + azimuth2);
        if (targetHorizontalAngle < 0) targetHorizontalAngle += fullCircle;
        // atan2(horizontal, dz) gives a zenith angle: a level target gives 90, a higher one less.
        // Example: 10 m away and 10 m up gives 45.
        targetVerticalAngle = radiansToDegrees(Math.atan2(horizontal, dz));
        isTurning = turning = true;
        pendingCommand = 9027;
        // Both angles are sent in radians with six decimals, so 90° goes out as 1.570796.
        sendCommand(String.format(Locale.US, "%%R1Q,9027:%.6f,%.6f,0,0,0\r\n",
                degreesToRadians(targetHorizontalAngle), degreesToRadians(targetVerticalAngle)));
    }

    private static double computedXOrZero() {
        return computedX == -9999.0 ? 0 : computedX;
    }

    public void updateTarget() {
        targetNorth = pointNorth;
        targetEast = pointEast;
        targetElevation = pointElevation;
        hasTarget = true;
        // The target is always copied, but the station turns only when connected and not in GPS
        // mode.
        if (isConnected() && !isGpsMode) turnToTarget();
    }

    public void changePrism(int position) {
        // Both fields are set before sending, so syncPrism resends the same prism after a
        // reconnect.
        currentPrism = selectedPrism = position;
        sendCommand(String.format(Locale.US, "%%R1Q,17008:%d\r\n", position));   // BAP_SetPrismType
    }

    public void syncPrism() {
        if (selectedPrism >= 0 && isConnected()) changePrism(selectedPrism);
    }

    public void refreshMode() {
        sendCommand(reflectorless ? "%R1Q,17021:0\r\n" : "%R1Q,17021:1\r\n");   // BAP_SetTargetType
    }

    private void onData(String data) {
        // a reply may come split over reads: only whole lines are handled, the rest waits
        received.append(data);
        // Example: "%R1P,0,0:0,1" followed by ",2,3\r\n". The first call finds no line end and
        // keeps the text, and the second completes the line and handles it. The last CR or LF
        // found is consumed along with everything before it.
        int end = Math.max(received.lastIndexOf("\r"), received.lastIndexOf("\n"));
        if (end < 0) return;
        String lines = received.substring(0, end);
        received.delete(0, end + 1);
        // The split drops blank lines from CR LF pairs. Lines without the reply prefix or a colon
        // are skipped without taking a queued code.
        for (String line : lines.split("[\r\n]+")) {
            if (!line.startsWith("%R1P,")) continue;
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            // Each line pairs with the oldest queued request, and pendingCommand decides only when
            // none is queued.
            Integer sent = sentCodes.poll();
            int code = sent != null ? sent : pendingCommand;   // the request this line answers
            String[] values = line.substring(colon + 1).split(",");
            // The first field after the colon is the return code; text that doesn't parse reads as
            // 0.
            int rc = (int) parseDoubleOrZero(values[0]);
            hasError = rc != 0;
            // Example: "%R1P,0,0:0,100.5,200.25,10" gives easting 100.5, northing 200.25 and
            // elevation 10, each plus its global offset. Only this branch calls onPosition, so a
            // coordinate reply with a non-zero code sends no next request.
            if (code == 2082 && rc == 0 && values.length >= 4) {
                currentEasting = parseDoubleOrZero(values[1]) + yOffset;
                currentNorthing = parseDoubleOrZero(values[2]) + xOffset;
                altitude = parseDoubleOrZero(values[3]) + zOffset;
                onPosition();
            } else if (code == 9027) {
                isTurning = turning = false;
                // arrived is true only when the positioning returned 0.
                arrived = rc == 0;
                pendingCommand = 0;
            } else if (code == 9013) {
                pendingCommand = 0;
                noLock = rc != 0;
                if (fragment != null) {
                    // the fragment's showUnlocked shows "Locked", its showLocked "No lock"
                    if (rc == 0) fragment.showUnlocked();
                    else fragment.showLocked();
                }
            } else if (code == 5003 && values.length > 1) {
                // The name arrives in quotes, which are stripped.
                instrument = values[1].replace("\"", "");
                pendingCommand = 5039;
            } else if (code == 5039 && values.length > 1) {
                batteryPercent = (int) parseDoubleOrZero(values[1]);
                pendingCommand = 0;
                // The icon level is the battery in quarters, rounded up: 60% gives ceil(2.4) = 3,
                // 100% gives 4 and 0% gives 0.
                if (fragment != null) fragment.setBatteryIcon((int) Math.ceil(batteryPercent / 25D));
            }
        }
    }

    /** A new measured position: updates the readouts and asks for the next while tracking. */
    private void onPosition() {
        // The reading also becomes the current point, in the same way sendPickPoint stores a
        // picked one.
        currentPointX = currentNorthing;
        currentPointY = currentEasting;
        currentPointZ = altitude;
        double dn = pointNorth - currentNorthing;
        double de = pointEast - currentEasting;
        double dz = pointElevation - altitude;
        // dist is the plan distance only; the height difference is reported separately as dz.
        double dist = Math.sqrt(dn * dn + de * de);
        if (fragment != null) {
            // away and left are measured along the line from the station to the prism
            double bearing = Math.atan2(currentEasting - computedY, currentNorthing - computedXOrZero());
            // Example: with the prism due north of the station (bearing 0), a point 2 m north and
            // 1 m east of the prism gives away = 2 and left = 1.
            double away = dn * Math.cos(bearing) + de * Math.sin(bearing);
            double left = de * Math.cos(bearing) - dn * Math.sin(bearing);
            // From here the line offsets are refreshed only when alignment points exist, even
            // though updateLineOffsets can also work from picked points.
            if (alignmentPoints.size() > 0) updateLineOffsets();
            fragment.updateReadouts(away, left, dz, dist);
            fragment.setToRobotDistance(dist);
        }
        isMeasuring = measuring = isMeasuring && measuring;   // one state: the panel (Turn, Stop) clears measuring, the point list isMeasuring
        // This keeps the loop going, since each reply triggers one new request; clearing
        // pendingCommand ends it.
        if (isMeasuring) requestCoordinate();
        else pendingCommand = 0;
    }

    // ---- screens -----------------------------------------------------------------------------

    public void attachFragment(RobotFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
        // The settings are read as soon as a screen attaches, so units and the link mode follow
        // the stored choice.
        if (context != null) loadSettings(context);
    }

    /**
     * True when the station is connected, so a command can be sent now; otherwise starts
     * connecting and tells the user, and the command is not sent.
     */
    public boolean checkConnection() {
        if (isConnected()) return true;
        if (fragment != null) fragment.showConnecting();
        // Returning false tells the caller to drop the command; the connection is only started
        // here.
        connect();
        return false;
    }

    /** Starts a prism search, or stops the one under way. */
    public void toggleSearch() {
        // Stopping the search goes through stopMeasuring, which also ends any tracking.
        lockRequested = !lockRequested;
        if (lockRequested) searchPrism();
        else stopMeasuring();
    }

    public void setPointListFragment(ViewerPointListFragment fragment) {
        pointListFragment = fragment;
    }

    public void resume(Context context) {
        this.context = context;
        loadSettings(context);
        // Reconnects only if a connection was asked for earlier and the link has since dropped.
        if (connectionWanted && !isConnected()) connect();
    }

    public void initRobot(RobotFragment fragment, Context context) {
        if (fragment != null) attachFragment(fragment, context);
        isRobotActive = true;
        // isReady mirrors the link at this moment; onStateChanged keeps it current afterwards.
        isReady = isConnected();
    }

    public void flashLocation() {
        locationFlash = !locationFlash;
        if (fragment != null) fragment.refreshPointIfChanged();
    }

    public void resetLocationFlash() {
        locationFlash = false;
    }

    public void refreshGps() {
        // GPS counts as ready once any position has been measured.
        gpsReady = currentNorthing != INVALID;
    }

    public void applyGpsSetup() {
        gpsWasUsed = true;
        // The station and the from-point used by computeVector (lastSpeed, lineEasting, lastAngle)
        // all take the current reading, so later vectors are measured from here.
        computedX = lastSpeed = currentNorthing;
        computedY = lineEasting = currentEasting;
        computedZ = lastAngle = altitude;
    }

    public void removeGpsSetup() {
        gpsWasUsed = false;
        // Only computedX is reset. Its sentinel makes computedXOrZero return 0, while computedY
        // and computedZ keep their values.
        computedX = -9999.0;
    }

    /** Stores the station setup in the settings so a later session starts from it. */
    public void saveSetup() {
        if (context == null) return;
        // Stored as the name plus "x,y,z,bearing" with six decimals in US format, for example
        // "1.000000,2.000000,0.000000,90.000000".
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("robot_setup_name", setupName)
                .putString("robot_setup", String.format(Locale.US, "%f,%f,%f,%f", computedX, computedY, computedZ, lastBearing2))
                .apply();
        // Without a context, the early return skips this too, so robotSetupDone stays as it was.
        robotSetupDone = true;
    }

    public void finishBacksight() {
        backsightPending = false;
        hasBacksight = true;
        // The bearing is taken before saving, so the stored setup holds the new value.
        lastBearing2 = azimuth2;
        saveSetup();
    }

    /**
     * Along and offset of the current position from the line of the line-offset points: the
     * alignment once finished, else the points picked so far (east, north and elevation lists).
     * Along runs from the first point towards the second; offset is positive to the right.
     */
    public void updateLineOffsets() {
        double e1, n1, e2, n2;
        if (alignmentPoints.size() >= 2) {
            double[] a = (double[]) alignmentPoints.get(0), b = (double[]) alignmentPoints.get(1);
            e1 = a[0]; n1 = a[1]; e2 = b[0]; n2 = b[1];
        } else if (latitudeHistory.size() >= 2) {
            e1 = latitudeHistory.get(0); n1 = eastings.get(0); e2 = latitudeHistory.get(1); n2 = eastings.get(1);
        } else {
            return;
        }
        double length = Math.hypot(e2 - e1, n2 - n1);
        // With a zero-length line (two equal points) or no position, the earlier along and offset
        // values are left unchanged.
        if (length == 0 || currentNorthing == INVALID) return;
        // Example: with points at (E0, N0) and (E0, N10) and the position at E2, N5, the unit
        // vector is (0, 1), along is 5 and offset is 2, to the right of a line heading north.
        double ue = (e2 - e1) / length, un = (n2 - n1) / length;
        double de = currentEasting - e1, dn = currentNorthing - n1;
        alongDistance = de * ue + dn * un;
        offsetDistance = de * un - dn * ue;
    }

    public void startLevelMonitor() {
        levelIdle = false;
        sendCommand("%R1Q,2003:0\r\n");   // TMC_GetAngle with inclination
    }

    // ---- settings ----------------------------------------------------------------------------

    /** Reads the layout settings; returns a message id when a setting is unusable, else 0. */
    public static int loadSettings(Context context) {
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
        robotHost = p.getString("robot_host", robotHost);
        // The port and type are stored as strings; an entry that isn't a number reads as 0.
        robotPort = (int) parseDoubleOrZero(p.getString("robot_port", String.valueOf(robotPort)));
        robotType = (int) parseDoubleOrZero(p.getString("robot_type", String.valueOf(robotType)));
        wifiMode = p.getBoolean("robot_wifi", wifiMode);
        deviceAddress = p.getString("robot_bt_address", deviceAddress);
        usingPin = p.getBoolean("robot_pin", usingPin);
        soundOn = p.getBoolean("robot_sound", soundOn);
        boolean feet = "ft".equals(p.getString("layout_units", "m"));
        // Feet per metre: formatDistance multiplies by it and toMeters divides, so 2 m shows as
        // "6.562" in feet.
        conversionFactor = feet ? 3.280839895 : 1.0;
        unitsLabel = feet ? "ft" : "m";
        // deviceType is taken from robotType only once, while it is still 0.
        if (deviceType == 0) deviceType = robotType;
        // Only an empty host is reported; a port of 0 passes.
        return robotHost.isEmpty() ? R.string.unable : 0;
    }

    public static boolean isSecondModel() {
        return wifiMode;
    }

    public static boolean isBluetoothRequired() {
        // With the default robotType of 18 and Wi-Fi off, this gives true.
        return !wifiMode && deviceType > 0 && deviceType < 20;
    }

    public static void loadStatsMonitor() {
        // Starts a new tally: recordShot adds to both counters from zero.
        qaPassed = qaTotal = 0;
        autoQa = true;
    }

    public static void stopAutoQa() {
        autoQa = false;
    }

    // ---- geometry ----------------------------------------------------------------------------

    public static double degreesToRadians(double degrees) {
        return degrees * Math.PI / 180.0;
    }

    public static double radiansToDegrees(double radians) {
        return radians * 180.0 / Math.PI;
    }

    /** Brings an angle in degrees into -180..180. */
    public static double normalizeAngleDiff(double angle) {
        while (angle > maxAngle) angle -= fullCircle;
        while (angle < -maxAngle) angle += fullCircle;
        // Example: 270 becomes -90 and -190 becomes 170; the bounds come from maxAngle and
        // fullCircle, read on each call.
        return angle;
    }

    /** Decimal degrees to DDD.MMSS. */
    public static double decimalToDms(double degrees) {
        // Example: 10.2625° has a fraction of 15.75 minutes, giving m = 15 and s = 45, so the
        // result is 10.1545.
        double d = Math.floor(degrees);
        double m = Math.floor((degrees - d) * 60.0);
        double s = ((degrees - d) * 60.0 - m) * 60.0;
        return d + m / 100.0 + s / 10000.0;
    }

    /** An angle read as DDD.MMSS, as the station shows it, to decimal degrees. */
    public static double toDegreeMinuteSecond(double dms) {
        // The sign is taken off and put back at the end. Example: 10.1545 gives 10 + 15/60 +
        // 45/3600 = 10.2625.
        double d = Math.floor(Math.abs(dms));
        double rest = (Math.abs(dms) - d) * 100.0;
        double m = Math.floor(rest);
        double s = (rest - m) * 100.0;
        return Math.signum(dms) * (d + m / 60.0 + s / 3600.0);
    }

    /** A zenith angle in degrees to radians; a zero distance gives the horizontal 90 degrees. */
    public static double toGridAngle(double zenith, double distance) {
        // Example: a zenith of 45 with distance 0 gives π/2, and with distance 3 gives π/4.
        return degreesToRadians(distance == 0 ? 90.0 : zenith);
    }

    /** Bearing (azimuth2, degrees) and distance (slopeDistance) from the from-point to the current position. */
    public static void computeVector() {
        // The from-point is (lastSpeed, lineEasting), which applyGpsSetup sets. Example: a
        // position 5 m due west gives atan2(-5, 0) = -90, which becomes 270, and slopeDistance 5.
        double dn = currentNorthing - lastSpeed;
        double de = currentEasting - lineEasting;
        azimuth2 = radiansToDegrees(Math.atan2(de, dn));
        if (azimuth2 < 0) azimuth2 += fullCircle;
        // Elevation is not included, so the distance is horizontal.
        slopeDistance = Math.sqrt(dn * dn + de * de);
    }

    /** The current position from the occupied point along azimuth2 at slopeDistance. */
    public static void updatePoint() {
        double a = degreesToRadians(azimuth2);
        // Runs computeVector backwards from (computedX, computedY); it changes neither elevation
        // nor the stored vector.
        currentNorthing = computedX + slopeDistance * Math.cos(a);
        currentEasting = computedY + slopeDistance * Math.sin(a);
    }

    public static void updateBearing(double x, double y) {
        // The bearing is left in -180..180, with no shift into 0..360.
        bearingAngle = radiansToDegrees(Math.atan2(pointEast - y, pointNorth - x));
        azimuth = bearingAngle;
    }

    public static void saveBaseline() {
        previousNorthing = currentNorthing;
        previousEasting = currentEasting;
        lastLineEasting = currentEasting;
    }

    public static void applyOffsets(double invalid, double north, double cap) {
        // offsetAzimuth is stored only when the value passed isn't INVALID; the north and height
        // shifts always apply.
        if (invalid != INVALID) offsetAzimuth = invalid;
        currentNorthing += north;
        altitude += cap;
    }

    public static void applyNote(String text) {
        pendingNote = text;
        pointNote = text;
    }

    /** Loads a point's position as the stake-out target; false for a missing point. */
    public static boolean loadPointEntity(PointEntity point) {
        // A null point or null attributes leave all target fields unchanged.
        if (point == null || point.getAttributes() == null) return false;
        pointEast = point.getAttributes().getNorth();
        pointNorth = point.getAttributes().getEast();
        pointElevation = point.getAttributes().getZ1();   // z1 (getPoint returns the point field)
        targetPointName = point.getAttributes().getPointNumber() != null ? point.getAttributes().getPointNumber() : "";   // the title (getPointRole is the point role)
        return true;
    }

    public static void setTargetPoint(PointEntity point) {
        // The target fields and hasTarget change only when the point loaded, so a null point keeps
        // the previous target.
        if (loadPointEntity(point)) {
            targetNorth = pointNorth;
            targetEast = pointEast;
            targetElevation = pointElevation;
            hasTarget = true;
        }
    }

    public static String globalOffsetJson() {
        // The doubles are inserted with %s, so they appear in Double.toString form, for example
        // 1.5 as "1.5".
        return String.format(Locale.US, "{\"x\":%s,\"y\":%s,\"z\":%s}", xOffset, yOffset, zOffset);
    }

    public static String buildViewerState() {
        return String.format(Locale.US, "{\"station\":\"%s\",\"x\":%s,\"y\":%s,\"z\":%s,\"bearing\":%s}",
                setupName, computedX, computedY, computedZ, lastBearing2);
    }

    public static void sendPickPoint(double x, double y, double z) {
        currentPointX = x;
        currentPointY = y;
        currentPointZ = z;
        // The picked point replaces the current point and ends the pick that was waiting.
        pickPending = false;
    }

    public static void onRenderingCompleted() {
        renderPending = false;
    }

    public static void hideLines() {
        sectionActive = false;
    }

    public static void updatePushpinScale() {
        updateView = true;
    }

    public static void toggleHiddenNodes() {
        offViewMode = !offViewMode;
    }

    // ---- numbers and text --------------------------------------------------------------------

    public static String unitSuffix() {
        return unitsLabel;
    }

    public static String formatDistance(double metres) {
        // Converted with conversionFactor, then rounded to three decimals with a US decimal point.
        return String.format(Locale.US, "%.3f", metres * conversionFactor);
    }

    public static String formatWithSuffix(double metres, String suffix) {
        return formatDistance(metres) + suffix;
    }

    public static String formatCoordinates() {
        return String.format(Locale.US, "N %s, E %s, Z %s", formatDistance(currentNorthing), formatDistance(currentEasting), formatDistance(altitude));
    }

    /** Display units to metres. */
    public static double toMeters(double value) {
        // Example: 6.562 entered in feet gives about 2.000 m.
        return value / conversionFactor;
    }

    public static double toMeters(String value) {
        return toMeters(parseDoubleOrZero(value));
    }

    public static double parseDoubleOrZero(String value) {
        try {
            // Null, blank or non-numeric text gives 0; surrounding spaces are trimmed first.
            return value == null ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A typed length in display units to metres; 0 for an empty or bad entry. */
    public static double parseLength(String value) {
        return toMeters(parseDoubleOrZero(value));
    }

    /** Like parseLength, but -99999 for an entry that is not a number. */
    public static double parseDistance(String value) {
        // Lets a caller tell a bad entry from a real 0; a null value is caught as well and also
        // gives INVALID.
        try {
            return toMeters(Double.parseDouble(value.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return INVALID;
        }
    }

    public static void setDistanceText(TextView view, double metres) {
        view.setText(formatDistance(metres));
    }

    public static void showDistance(TextView view, double metres) {
        view.setText(formatWithSuffix(metres, " " + unitSuffix()));
    }

    private static String tokenSource = "";
    private static int tokenPosition;

    /** Splits text one token at a time: a text starts a new split, null continues the last one. */
    public static String nextToken(String text, String separator) {
        // The split state is static and shared, so a call with new text from anywhere restarts it
        // for every caller.
        if (text != null) {
            tokenSource = text;
            tokenPosition = 0;
        }
        // Example: "a,b" with "," gives "a", then "b", and "" on every later call once the
        // position passes the end; "a," gives "a", then "", then "" again.
        if (tokenPosition > tokenSource.length()) return "";
        int end = tokenSource.indexOf(separator, tokenPosition);
        if (end < 0) end = tokenSource.length();
        String token = tokenSource.substring(tokenPosition, end);
        tokenPosition = end + separator.length();
        return token;
    }

    /** Splits a point name into its prefix and number, e.g. "P12" gives "P" and 12. */
    public static void parsePointString(String name) {
        // Digits are peeled off the end: "P12" gives "P" and 12, "12" gives "" and 12, "P" gives
        // "P" and 0, and null gives "" and 0.
        int i = name == null ? 0 : name.length();
        while (i > 0 && Character.isDigit(name.charAt(i - 1))) i--;
        prefix = name == null ? "" : name.substring(0, i);
        parsedPointNumber = name == null || i == name.length() ? 0 : parseDoubleOrZero(name.substring(i));
    }

    // ---- messages ----------------------------------------------------------------------------

    public static void showMessage(Context context, String message) {
        // A null context shows nothing; the OK button only closes the dialog.
        if (context != null) new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showMessageRes(Context context, int resId) {
        if (context != null) showMessage(context, context.getString(resId));
    }

    public static void showWarning(Context context, int resId) {
        showMessageRes(context, resId);
    }

    public static void showAlert(Context context, int resId, int length) {
        showToastRes(context, resId, length);
    }

    public static void showToastText(Context context, String text, int length) {
        if (context != null) Toast.makeText(context, text, length).show();
    }

    public static void showToastRes(Context context, int resId, int length) {
        if (context != null) Toast.makeText(context, resId, length).show();
    }

    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener onYes) {
        if (context != null) new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(android.R.string.yes, onYes).setNegativeButton(android.R.string.no, null).show();
    }

    public static void playSound(Context context, int resId) {
        if (context == null || !soundOn) return;
        // Stops any earlier sound first, so only one alert plays at a time.
        if (alertPlayer != null) alertPlayer.stop();
        alertPlayer = new AlertPlayer(context, resId);
        alertPlayer.start();
    }

    public static void delayMs(int ms) {
        try {
            // Blocks the calling thread; on interruption the thread's interrupt flag is set again.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- viewer ------------------------------------------------------------------------------

    /**
     * The viewer hands over its context while it is shown (and null when it goes), so that the
     * messages and settings of the station follow the screen.
     */
    public void attach(Context context, DatabaseHelper database) {
        this.context = context;
        // Settings are read only for a real context; a null context stops messages until a screen
        // attaches again.
        if (context != null) loadSettings(context);
    }

    /** Ends the tracking measurements under way. */
    public void stopTracking() {
        // trackingStopped stays set, and stopMeasuring also sends the stop command and resets the
        // button.
        trackingActive = false;
        trackingStopped = true;
        stopMeasuring();
    }

    /** Drops a tracking start that still waits for the connection, and any measuring begun. */
    public void cancelTracking() {
        // Clearing startPending keeps a Measure that waited for the link from starting when state
        // 3 arrives.
        startPending = false;
        trackingStopped = true;
        if (isMeasuring) stopMeasuring();
    }
}
