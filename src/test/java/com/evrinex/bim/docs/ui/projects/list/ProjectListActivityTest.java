/*
 * A Robolectric test of project choice for a signed-in user with no selected project. MainActivity
 * starts ProjectListActivity for a result, and the test checks that intent. It then pauses main
 * and runs the list from that same intent. It clicks the River Bridge row and checks the selected
 * project id. Finally it brings main back and waits for MainFragment to add MainPageFragment.
 */
package com.evrinex.bim.docs.ui.projects.list;

import static com.evrinex.bim.docs.testing.Screens.withTextShownOrNot;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.main.MainFragment;
import com.evrinex.bim.docs.ui.mainpage.MainPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Signed in with no project chosen, the project list opens, lists the server's projects, selecting one opens the home page. */
@RunWith(RobolectricTestRunner.class)
public class ProjectListActivityTest {

    @Test
    public void mainOpensProjectListWhichSelectsTheChosenProject() throws Exception {
        AppComponent app = SignIn.as("ana@example.com");
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        // The result stores the started intent while the condition tests it, since the lambda can
        // only write through the array.
        Await.until(() -> (opened[0] = shadowOf(main).getNextStartedActivityForResult()) != null, 30000);
        assertEquals(1729, opened[0].requestCode);
        assertEquals(ProjectListActivity.class.getName(), opened[0].intent.getComponent().getClassName());

        // Main is paused and stopped, as when another activity covers it, and brought back at the
        // end.
        mainController.pause().stop();
        ProjectListActivity list = Robolectric.buildActivity(ProjectListActivity.class, opened[0].intent).setup().get();
        View root = list.getWindow().getDecorView();
        // Both project names must be present, showing the list holds the server's projects; they
        // need not be on screen.
        Await.until(() -> withTextShownOrNot(root, "Harbor Tower") != null && withTextShownOrNot(root, "River Bridge") != null);
        // The text view may not be clickable itself, so the loop climbs to the nearest parent that
        // has a click listener, the row.
        View item = withTextShownOrNot(root, "River Bridge");
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();

        // The list finishing is the sign that the selection was handled.
        Await.until(list::isFinishing, 30000);
        // prj-beta is River Bridge's id, so the row clicked decides the stored selection.
        assertEquals("prj-beta", app.projectManager().getSelectedProjectId().toBlocking().first());
        mainController.restart().resume();
        // MainFragment's child manager holds the home page under its class name as the tag.
        Await.until(() -> main.findFragmentByClass(MainFragment.class)
                .getChildFragmentManager().findFragmentByTag(MainPageFragment.class.getName()) != null, 30000);
    }
}
