/*
 * Robolectric tests of where LauncherActivity sends the user: each test prepares the sign-in state
 * through SignIn, launches the activity, then inspects what it started. routeOf waits for the
 * launcher to finish and reads the one activity it started from its shadow. The force-update test
 * sets the remote FORCE_UPDATE preference before launch, so the launcher reads it at startup. It
 * then checks that the update dialog shows and that no routing happened.
 */
package com.evrinex.bim.docs.ui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.evrinex.bim.docs.data.local.prefs.keys.RemotePrefKey;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The launcher routes to the welcome or main screen, or shows the mandatory update. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * Returns the intent the launcher started; waiting for isFinishing first means routing is
     * complete before the shadow's queue of started intents is read.
     */
    private static Intent routeOf(LauncherActivity launcher) throws Exception {
        Await.until(() -> launcher.isFinishing());
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call would
        // see the next intent, not this one.
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void signedOutOpensWelcome() throws Exception {
        SignIn.afterMigration();
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        assertEquals(WelcomeActivity.class.getName(), routeOf(launcher).getComponent().getClassName());
    }

    @Test
    public void signedInOpensMain() throws Exception {
        SignIn.as("ben@example.com");
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        assertEquals(MainActivity.class.getName(), routeOf(launcher).getComponent().getClassName());
    }

    @Test
    public void forceUpdateShowsUpdateDialogEvenSignedIn() throws Exception {
        // The flag goes into the signed-in component's preferences before setupActivity, so the
        // launcher already sees it on its first read.
        SignIn.as("ben@example.com").preferenceAccessor().setBoolean(RemotePrefKey.FORCE_UPDATE, true);
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        // The dialog may appear only after setupActivity returns, so the test waits for it instead
        // of reading it at once.
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("A newer version of the app is required to go on.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // An empty queue shows the dialog stopped routing, even though the user is signed in.
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());
    }
}
