package com.evrinex.bim.docs.ui.projects.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/** Job 3: signed in with no project chosen, the project list opens, lists the server's projects, selecting one opens the home page. */
@RunWith(RobolectricTestRunner.class)
public class ProjectListActivityTest {

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void mainOpensProjectListWhichSelectsTheChosenProject() throws Exception {
        AppComponent app = SignIn.as("ana@example.com");
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        Await.until(() -> (opened[0] = shadowOf(main).getNextStartedActivityForResult()) != null, 30000);
        assertEquals(1729, opened[0].requestCode);
        assertEquals(ProjectListActivity.class.getName(), opened[0].intent.getComponent().getClassName());

        mainController.pause().stop();
        ProjectListActivity list = Robolectric.buildActivity(ProjectListActivity.class, opened[0].intent).setup().get();
        View root = list.getWindow().getDecorView();
        Await.until(() -> withText(root, "Harbor Tower") != null && withText(root, "River Bridge") != null);
        View item = withText(root, "River Bridge");
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();

        Await.until(list::isFinishing, 30000);
        assertEquals("prj-beta", app.projectManager().getSelectedProjectId().toBlocking().first());
        mainController.restart().resume();
        Await.until(() -> main.findFragmentByClass(MainFragment.class)
                .getChildFragmentManager().findFragmentByTag(MainPageFragment.class.getName()) != null, 30000);
    }
}
