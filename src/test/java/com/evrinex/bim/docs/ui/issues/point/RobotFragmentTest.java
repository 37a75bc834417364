package com.evrinex.bim.docs.ui.issues.point;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.ui.settings.SettingsActivity;
import com.evrinex.bim.docs.ui.viewer.ViewerHolder;
import com.evrinex.bim360.docs.layout.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Job 10, the robot: the robot screen dials the robot_host / robot_port settings (the robot
 * stand-in, over Wi-Fi, the link's default, still so once the settings page has been opened),
 * locks on the prism, turns to the point staked out, reads the prism's position as the
 * away/left/height readouts, and collecting records the measured position as a new point.
 */
@RunWith(RobolectricTestRunner.class)
public class RobotFragmentTest {

    private Process robot;

    @After
    public void stopRobot() {
        if (ViewerHolder.robotController != null) ViewerHolder.robotController.resetRobot();
        if (robot != null) robot.destroy();
    }

    @Test
    public void connectsStakesOutMeasuresAndRecords() throws Exception {
        int port;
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
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("robot_host", "127.0.0.1")
                .putString("robot_port", "" + port).putString("robot_type", "18")
                .putBoolean("robot_sound", false).commit();
        AppComponent app = SignIn.as("ana@example.com");   // the robot works inside a project's viewer
        Robolectric.setupActivity(SettingsActivity.class);   // opened once, the settings page stores its defaults
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        ViewerHolder.robotController = new RobotPointController();   // as the viewer does in layout mode
        RobotFragment fragment = new RobotFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Measure with no connection: connects to the station and locks on the prism.
        fragment.getView().findViewById(R.id.button_measure).performClick();
        TextView lock = fragment.getView().findViewById(R.id.button_lock);
        Await.until(() -> lock.getText().toString().contains(activity.getString(R.string.locked)));
        assertEquals("TS-STANDIN", RobotPointController.instrument);

        // Stake out P7 (north 4, east 3) from a station set up at the origin: the station turns to it.
        RobotPointController.computedX = RobotPointController.computedY = RobotPointController.computedZ = 0;
        RobotPointController.pointNorth = 4;
        RobotPointController.pointEast = 3;
        RobotPointController.targetPointName = "P7";
        RobotPointController.arrived = false;
        fragment.getView().findViewById(R.id.button_turn).performClick();
        Await.until(() -> RobotPointController.arrived);

        // The rod stands 2 cm past the point and 1 cm right of it, 5 cm high.
        try (Socket s = new Socket("127.0.0.1", port); OutputStream out = s.getOutputStream()) {
            out.write("#PRISM 3.020,4.010,0.05\r\n".getBytes(StandardCharsets.US_ASCII));
            s.getInputStream().read();
        }
        fragment.measure();
        TextView away = fragment.getView().findViewById(R.id.awayValue);
        Await.until(() -> "0.020m".equals(away.getText().toString()));
        assertEquals(activity.getString(R.string.towards), text(fragment, R.id.awayLabel));
        assertEquals("0.010m", text(fragment, R.id.leftValue));
        assertEquals("-0.050m", text(fragment, R.id.zValue));
        ViewerHolder.robotController.stopMeasuring();

        fragment.onCollectClick(activity);
        PointEntity point = (PointEntity) app.issueFormState().currentItem();
        assertEquals(4.010, point.getAttributes().getPushpinAttributes().getLocation().getX(), 1e-6);
        assertEquals(3.020, point.getAttributes().getPushpinAttributes().getLocation().getY(), 1e-6);
    }

    private static String text(RobotFragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }
}
