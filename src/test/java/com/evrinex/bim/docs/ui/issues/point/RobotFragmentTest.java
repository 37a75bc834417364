package com.evrinex.bim.docs.ui.issues.point;

import static com.evrinex.bim.docs.testing.Screens.find;
import static com.evrinex.bim.docs.testing.Screens.withTextEnding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.Documents;
import com.evrinex.bim.docs.testing.Screens;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.testing.Viewer;
import com.evrinex.bim.docs.ui.issues.create.CreatePointFragment;
import com.evrinex.bim.docs.ui.issues.list.viewer.ViewerPointListFragment;
import com.evrinex.bim.docs.ui.settings.SettingsActivity;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.evrinex.bim.docs.ui.viewer.ViewerFragment;
import com.evrinex.bim.docs.ui.viewer.ViewerHolder;
import com.evrinex.bim360.docs.layout.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The robot: the robot panel, shown in the viewer's point list once it is switched to
 * Collect, dials the robot_host / robot_port settings (the robot stand-in, over Wi-Fi, the link's
 * default, still so once the settings page has been opened), locks on the prism, turns to the point
 * picked in the list (to its height, Z1), reads the prism's position as the away/left/height
 * readouts until Turn halts it, and collecting records the measured position as a new point.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Viewer.Page.class)
public class RobotFragmentTest {

    private Process robot;
    /** The robot stand-in's port. */
    private int port;

    @After
    public void stopRobot() {
        Viewer.close();
        if (ViewerHolder.robotController != null) ViewerHolder.robotController.resetRobot();
        if (robot != null) robot.destroy();
    }

    @Test
    public void connectsStakesOutMeasuresAndRecords() throws Exception {
        FileEntity file = robotAndProjectReady();

        // The point to stake out, 9107 at north 4, east 3 and height (Z1) 1.25: placed on the sheet from the viewer's point
        // list (Create point, a touch on the page, the form) and then picked in that list.
        ViewerActivity viewer = Viewer.open(file);
        FragmentManager fm = viewer.getSupportFragmentManager();
        WebView web = Viewer.page(viewer);
        Toolbar toolbar = find(fm, ViewerFragment.class).getView().findViewById(R.id.toolbar);
        com.evrinex.bim.docs.testing.Screens.menuItem(toolbar, R.id.menu_item_layout);   // in the toolbar's overflow
        Await.until(() -> find(fm, ViewerPointListFragment.class) != null && find(fm, ViewerPointListFragment.class).isVisible());
        View create = viewer.findViewById(R.id.create_point);
        Await.until(create::isShown);
        create.performClick();
        Await.until(() -> "true".equals(Viewer.run(web, "!!LMV.state.newPin")));
        Viewer.run(web, "LMV.tap({x: 4, y: 3, z: 1.25})");
        Await.until(() -> find(fm, CreatePointFragment.class) != null && find(fm, CreatePointFragment.class).getView() != null);
        View form = find(fm, CreatePointFragment.class).getView();
        ((EditText) form.findViewById(R.id.title)).setText("9107");
        ((TextView) form.findViewById(R.id.point_z)).setText("1.25");
        View drawer = viewer.findViewById(R.id.drawer_layout);
        Await.until(() -> {   // the drawer slides the form in (Robolectric draws no frames)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
            return form.isShown();
        }, 30000);
        com.evrinex.bim.docs.testing.Screens.menuItem(form, R.id.menu_create_item_done);   // the toolbar's Create
        Await.until(() -> {
            for (int frame = 0; frame < 30; frame++) {   // frames for the drawer's slide (Robolectric draws none)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                drawer.computeScroll();
            }
            return find(fm, ViewerPointListFragment.class) != null
                    && withTextEnding(find(fm, ViewerPointListFragment.class).getView(), "  9107") != null;
        }, 30000);
        Screens.click(withTextEnding(find(fm, ViewerPointListFragment.class).getView(), "  9107"));
        Await.until(() -> "9107".equals(RobotPointController.targetPointName));

        // The list's Layout button switches it to Collect, which shows the robot panel in the list.
        View list = find(fm, ViewerPointListFragment.class).getView();
        tap(Screens.withText(list, viewer.getString(R.string.layout)));
        View panel = find(fm, RobotFragment.class).getView();
        Await.until(() -> {   // a frame lays it out, as a phone's screen does (Robolectric draws none)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return Screens.withText(panel, viewer.getString(R.string.measure)) != null;
        });
        assertEquals(list.findViewById(R.id.robot_container), panel.getParent());
        // Its buttons read what they do, not their ids ("button turn").
        assertNull(Screens.withText(panel, text -> text.toString().startsWith("button")));

        // The panel dials the station as it opens; Measure locks on the prism.
        Screens.click(Screens.withText(panel, viewer.getString(R.string.measure)));
        TextView lock = panel.findViewById(R.id.button_lock);
        Await.until(() -> lock.getText().toString().contains(viewer.getString(R.string.locked)));
        assertEquals(viewer.getString(R.string.searching), ShadowToast.getTextOfLatestToast());   // it searched for it
        assertEquals("TS-STANDIN", RobotPointController.instrument);

        // Stake out 9107 from a station set up at the origin: Turn aims the station at it, down to its height.
        RobotPointController.computedX = RobotPointController.computedY = RobotPointController.computedZ = 0;
        Screens.click(Screens.withText(panel, viewer.getString(R.string.turn)));
        Await.until(() -> !RobotPointController.isTurning);   // the station answered the turn
        String[] angles = station(port, "%R1Q,2003:").split(":")[1].split(",");   // rc, horizontal, vertical (radians)
        assertEquals(Math.atan2(5, 1.25 + RobotPointController.targetHeight - RobotPointController.instrumentHeight),
                Double.parseDouble(angles[2]), 1e-5);

        // The rod stands 2 cm past the point and 1 cm right of it, 5 cm above it; Measure tracks it.
        station(port, "#PRISM 3.020,4.010,1.30");
        Screens.click(Screens.withText(panel, viewer.getString(R.string.measure)));
        TextView away = panel.findViewById(R.id.awayValue);
        Await.until(() -> "0.020m".equals(away.getText().toString()));
        assertEquals(viewer.getString(R.string.towards), text(panel, R.id.awayLabel));
        assertEquals("0.010m", text(panel, R.id.leftValue));
        assertEquals("-0.050m", text(panel, R.id.zValue));

        // Turn again halts the tracking: the rod moving on changes nothing.
        Screens.click(Screens.withText(panel, viewer.getString(R.string.turn)));
        Await.until(() -> !RobotPointController.isTurning);
        station(port, "#PRISM 3.500,4.500,1.30");
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals("0.020m", away.getText().toString());

        // Collect records the position measured last as a new point.
        tap(panel.findViewById(R.id.button_collect));   // the button under the "Collect" heading
        PointEntity point = (PointEntity) SignIn.component().issueFormState().currentItem();
        assertEquals(4.010, point.getAttributes().getPushpinAttributes().getLocation().getX(), 1e-6);
        assertEquals(3.020, point.getAttributes().getPushpinAttributes().getLocation().getY(), 1e-6);
    }

    /** On a phone without Bluetooth the panel still dials the station over Wi-Fi and locks on the prism. */
    @Test
    public void locksOverWifiOnAPhoneWithoutBluetooth() throws Exception {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        // The app starts afresh on that phone (these statics outlive a test).
        ViewerHolder.robotController = null;
        RobotPointController.isGpsMode = false;
        RobotPointController.noLock = false;
        RobotPointController.connectionWanted = RobotPointController.connecting = false;
        FileEntity file = robotAndProjectReady();

        ViewerActivity viewer = Viewer.open(file);
        FragmentManager fm = viewer.getSupportFragmentManager();
        Viewer.page(viewer);
        Toolbar toolbar = find(fm, ViewerFragment.class).getView().findViewById(R.id.toolbar);
        Screens.menuItem(toolbar, R.id.menu_item_layout);
        Await.until(() -> find(fm, ViewerPointListFragment.class) != null && find(fm, ViewerPointListFragment.class).isVisible());
        View list = find(fm, ViewerPointListFragment.class).getView();
        View drawer = viewer.findViewById(R.id.drawer_layout);
        Await.until(() -> {   // frames for the drawer's slide (Robolectric draws none)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
            View layout = Screens.withText(list, viewer.getString(R.string.layout));
            return layout != null && layout.isShown();
        }, 30000);
        tap(Screens.withText(list, viewer.getString(R.string.layout)));
        View panel = find(fm, RobotFragment.class).getView();
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return Screens.withText(panel, viewer.getString(R.string.measure)) != null;
        });

        Screens.click(Screens.withText(panel, viewer.getString(R.string.measure)));
        TextView lock = panel.findViewById(R.id.button_lock);
        Await.until(() -> lock.getText().toString().contains(viewer.getString(R.string.locked)));
    }

    /**
     * Starts the robot stand-in (prism at east 3, north 4) on a free port, points the robot settings at it, signs in (the robot
     * works inside a project's viewer), opens the settings page once so it stores its defaults, and syncs the project whose
     * model it returns.
     */
    private FileEntity robotAndProjectReady() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        robot = new ProcessBuilder("python3", "stubs/robot/server.py", "--port", "" + port, "--prism", "3,4,0")
                .redirectErrorStream(true).start();
        Await.until(() -> {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return true;
            } catch (java.io.IOException notYet) {
                return false;
            }
        });
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("robot_host", "127.0.0.1")
                .putString("robot_port", "" + port).putString("robot_type", "18")
                .putBoolean("robot_sound", false).commit();
        AppComponent app = SignIn.as("ana@example.com");
        Robolectric.setupActivity(SettingsActivity.class);
        FileEntity file = Documents.find(app, "Harbor Tower.nwd");
        app.projectSyncStatusManager().syncProject("prj-alpha").subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
        return file;
    }

    /** Taps a button that reads the touch itself (a single tap, told apart from a double one), as a finger does. */
    private static void tap(View button) {
        assertTrue(button.isShown() && button.isEnabled());
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, button.getWidth() / 2f, button.getHeight() / 2f, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, button.getWidth() / 2f, button.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 20));
    }

    /** Sends the robot stand-in one line and returns its answer. */
    private static String station(int port, String line) throws Exception {
        try (Socket s = new Socket("127.0.0.1", port); OutputStream out = s.getOutputStream()) {
            out.write((line + "\r\n").getBytes(StandardCharsets.US_ASCII));
            return new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII)).readLine();
        }
    }

    private static String text(View panel, int id) {
        return ((TextView) panel.findViewById(id)).getText().toString();
    }
}
