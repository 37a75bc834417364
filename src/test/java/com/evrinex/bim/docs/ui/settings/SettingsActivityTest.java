/*
 * Robolectric tests drive the settings screen as a signed-in user: the first reaches it from the
 * home page's drawer after sending logs, the second clears a stored preference and follows the
 * back press, and the third feeds a failed image load to the about page's web client. Each test
 * signs in first, then builds activities with Robolectric controllers. Intents an activity starts
 * are read from its shadow and, where the next screen matters, passed to a new controller by hand.
 * State outlives a test in the default SharedPreferences and in static fields of
 * RobotPointController, so the second test restores the host and error id before it ends.
 */
package com.evrinex.bim.docs.ui.settings;

import static com.evrinex.bim.docs.testing.Screens.find;
import static com.evrinex.bim.docs.testing.Screens.withTextShownOrNot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.preference.PreferenceManager;
import androidx.preference.TwoStatePreference;

import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.Screens;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.mainpage.MainPageFragment;
import com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriActivity;
import com.evrinex.bim360.docs.layout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Collections;
import java.util.Map;

/**
 * The home page's drawer sends the logs and opens the settings; the settings show their
 * preferences, keep a changed one (read back by the robot settings), and open the help page and the
 * about page from the configuration's URL.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Finds the fragment in the settings container by id; call it only after setup() has run, when
     * the fragment exists.
     */
    private static SettingsFragment settingsOf(SettingsActivity activity) {
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    @Test
    public void homePageSendsLogsAndOpensSettingsWhichKeepAChangeAndOpenTheirPages() throws Exception {
        // Signing in first supplies the component whose project manager picks the project below.
        AppComponent app = SignIn.as("ana@example.com");
        // The system creates the manifest's providers at the process start; Robolectric does not.
        Robolectric.buildContentProvider(FilesProvider.class).create();
        // Blocks for the first list of projects and selects only the one with the matching id; if
        // none matches, no project is selected.
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The drawer items can be picked only after both the home page fragment and the navigation
        // view exist, waited for up to 30 seconds.
        Await.until(() -> find(main.getSupportFragmentManager(), MainPageFragment.class) != null
                && main.findViewById(R.id.nav_view) != null, 30000);

        // Send logs starts a chooser wrapping the mail intent; the last segment of its stream URI
        // must name an existing file under files/logs in the app's files directory.
        Screens.drawerItem(main, R.id.nav_send_logs);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri log = email.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(main.getFilesDir(), "files/logs/" + log.getLastPathSegment()).isFile());

        // Robolectric does not launch started activities, so the intent is handed to buildActivity
        // and the settings get the same extras.
        Screens.drawerItem(main, R.id.nav_settings);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, opened).setup();
        SettingsActivity settings = controller.get();
        // Rows are found by their title text, shown or not, in the preference fragment's list
        // view.
        View list = settingsOf(settings).getListView();
        assertNotNull(withTextShownOrNot(list, settings.getString(R.string.preference_robot_host)));

        // The title text view has no click listener of its own; climbing parents reaches the row
        // that toggles the switch.
        View wifi = withTextShownOrNot(list, settings.getString(R.string.preference_robot_wifi));
        while (!wifi.hasOnClickListeners()) wifi = (View) wifi.getParent();
        wifi.performClick();
        // The activity is destroyed before the checks, so whatever it does on leaving has run
        // before the controller is read.
        controller.pause().stop().destroy();
        assertFalse(RobotPointController.isSecondModel());
        SettingsActivity again = Robolectric.setupActivity(SettingsActivity.class);
        TwoStatePreference kept = settingsOf(again).findPreference("robot_wifi");
        assertFalse(kept.isChecked());
        // The default of true makes this fail if the key was never written, so it proves that
        // false was stored.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(again).getBoolean("robot_wifi", true));

        // About starts SimpleUriActivity with its address in the "data" extra instead of loading
        // it here.
        settingsOf(again).findPreference(again.getString(R.string.pref_key_about)).performClick();
        Intent about = shadowOf(again).getNextStartedActivity();
        assertEquals(SimpleUriActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8360/help/about", about.getStringExtra("data"));

        // The help page is set up from the started intent; its web view should end on the bundled
        // English help asset.
        settingsOf(again).findPreference(again.getString(R.string.pref_key_help)).performClick();
        Intent help = shadowOf(again).getNextStartedActivity();
        SimpleUriActivity page = Robolectric.buildActivity(SimpleUriActivity.class, help).setup().get();
        WebView web = findWebView(page.getWindow().getDecorView());
        Await.until(() -> "file:///android_asset/en/help.html".equals(shadowOf(web).getLastLoadedUrl()));
    }

    /**
     * With the robot address cleared, leaving the settings reopens them once with the error;
     * turning that screen reopens nothing more, and Back there leaves the settings.
     */
    @Test
    public void clearedRobotAddressIsShownOnceAndTheSettingsCanBeLeft() throws Exception {
        SignIn.as("ana@example.com");
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        // The host is cleared after setup, so the activity sees the empty value only when it is
        // left.
        PreferenceManager.getDefaultSharedPreferences(controller.get()).edit().putString("robot_host", "").commit();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // The intent read from the destroyed activity's shadow is the reopen request.
        Intent reopened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), reopened.getComponent().getClassName());

        ActivityController<SettingsActivity> shown = Robolectric.buildActivity(SettingsActivity.class, reopened).setup();
        // The reopened settings show an alert whose message is the unable string.
        assertEquals(shown.get().getString(R.string.unable), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // recreate stands for a rotation; the two later null checks show that neither it nor Back
        // starts another settings screen.
        shown.recreate();   // a rotation
        assertNull(shadowOf(shown.get()).getNextStartedActivity());
        shown.get().onBackPressed();
        shown.pause().stop().destroy();
        assertNull(shadowOf(shown.get()).getNextStartedActivity());

        // These statics persist between tests in one process; restoring the host and zeroing the
        // error id keeps later robot tests from seeing this error.
        RobotPointController.robotHost = "127.0.0.1";   // the address is kept across tests
        RobotPointController.errorMessageResId = 0;
    }

    /**
     * The about page opened from the settings stays shown when one of its images fails to
     * load; only a failure of the page itself brings up the local fallback.
     */
    @Test
    public void aboutPageStaysWhenOneOfItsImagesFails() throws Exception {
        SignIn.as("ana@example.com");
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        settingsOf(settings).findPreference(settings.getString(R.string.pref_key_about)).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        SimpleUriActivity page = Robolectric.buildActivity(SimpleUriActivity.class, about).setup().get();
        WebView web = findWebView(page.getWindow().getDecorView());
        Await.until(() -> "http://127.0.0.1:8360/help/about".equals(shadowOf(web).getLastLoadedUrl()));

        // The page is in; one of its images cannot be loaded.
        shadowOf(web).getWebViewClient().onReceivedError(web, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse("http://127.0.0.1:8360/help/logo.png"); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }, null);
        assertEquals("http://127.0.0.1:8360/help/about", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Searches the view tree depth first and returns the first WebView in child order, or null if
     * there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
