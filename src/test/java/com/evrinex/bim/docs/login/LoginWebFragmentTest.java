/*
 * Robolectric tests drive sign-in from the welcome screen through the app's web login page and
 * check what the app stores and shows afterwards. openSignIn starts the welcome activity and
 * optionally presses the region switch. It then builds the MainActivity that the welcome screen
 * asked for and waits until the login fragment inside MainFragment has its web view. follow hands
 * a redirect to that web view's client, as the page would when sign-in finishes. Each test first
 * takes its AppComponent from SignIn and then reads the stores through it, so the app's screens
 * must be opened after that call.
 */
package com.evrinex.bim.docs.login;

import static com.evrinex.bim.docs.testing.Screens.drawerItem;
import static com.evrinex.bim.docs.testing.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.data.model.ServiceRegion;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.testing.Await;
import com.evrinex.bim.docs.testing.BackendStandIn;
import com.evrinex.bim.docs.testing.SignIn;
import com.evrinex.bim.docs.ui.launcher.LauncherActivity;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.main.MainFragment;
import com.evrinex.bim.docs.ui.mainpage.MainPageFragment;
import com.evrinex.bim.docs.ui.welcome.WelcomeActivity;
import com.evrinex.bim360.docs.layout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Region choice, web sign-in, tokens, user and entitlements; failure, session expiry, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class LoginWebFragmentTest {

    /** Opens the sign-in page the way the welcome screen does and returns the login fragment. */
    private static LoginWebFragment openSignIn(boolean switchRegion) throws Exception {
        // setupActivity runs the activity through create, start and resume, so its views exist
        // before they are clicked.
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        if (switchRegion) {
            // The first test expects ServiceRegion.EMEA after this click, so pressing the switch
            // line changes the stored region.
            welcome.findViewById(R.id.text_line_switch_data_center).performClick();
        }
        welcome.findViewById(R.id.btn_signin).performClick();
        // Robolectric records the intent instead of starting the activity, so the next screen is
        // built by hand from that intent.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The && short-circuits, so login is only called once MainFragment exists; otherwise its
        // getChildFragmentManager call would throw a NullPointerException.
        Await.until(() -> main.findFragmentByClass(MainFragment.class) != null
                && login(main) != null && login(main).getWebView() != null);
        return login(main);
    }

    /**
     * Searches only MainFragment's child fragments and returns the first LoginWebFragment among
     * them, or null if there is none.
     */
    private static LoginWebFragment login(MainActivity main) {
        for (Fragment f : main.findFragmentByClass(MainFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof LoginWebFragment) return (LoginWebFragment) f;
        }
        return null;
    }

    private static boolean follow(LoginWebFragment login, String redirect) {
        WebView web = login.getWebView();
        // A true result means the app's client took over the redirect URL instead of letting the
        // web view load it.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect);
    }

    @Test
    public void signInInChosenRegionStoresTokensUserAndEntitlements() throws Exception {
        AppComponent app = SignIn.afterMigration();
        LoginWebFragment login = openSignIn(true);
        assertEquals(ServiceRegion.EMEA, app.geoRegionStore().getGeoRegion());
        // Polls for up to 30000 ms until the web view's last loaded URL is the mobile sign-in page
        // on port 8360.
        Await.until(() -> "http://localhost:8360/signin?agent=mobile".equals(shadowOf(login.getWebView()).getLastLoadedUrl()), 30000);
        // The sign-in page's window is secure (kept off screenshots) until the user is signed in.
        Window window = login.requireActivity().getWindow();
        // Masks the window flags: a non-zero result means FLAG_SECURE is set.
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        assertTrue(follow(login, SignIn.redirectFor("ana@example.com")));
        // toBlocking().first() reads the current logged-in value, so Await keeps polling until it
        // turns true.
        Await.until(() -> app.loginSessionStore().observeLoggedIn().toBlocking().first(), 30000);
        // The same bit must be cleared once the user is signed in.
        Await.until(() -> (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0);

        assertEquals("usr-0001", app.loginManager().getLoggedInUserId().toBlocking().first());
        UserEntity user = app.databaseHelper().getUserById("usr-0001").toBlocking().first();
        assertEquals("ana@example.com", user.getEmail());
        // Sign-in also stored at least one project entitlement.
        assertFalse(app.databaseHelper().getProjectEntitlements().toBlocking().first().isEmpty());
    }

    @Test
    public void unknownUserGetsTheFailureDialog() throws Exception {
        AppComponent app = SignIn.afterMigration();
        LoginWebFragment login = openSignIn(false);
        // The redirect carries a user the backend does not know, so the app shows its failure
        // dialog instead of signing in.
        assertTrue(follow(login, SignIn.redirectFor("nobody@example.com")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .startsWith(login.getString(R.string.login_failed_body)));
        // After the failure, the session store still reports the user as signed out.
        assertFalse(app.loginSessionStore().observeLoggedIn().toBlocking().first());
    }

    @Test
    public void refusedRefreshShowsSessionExpiredAndSignInAgainRestarts() throws Exception {
        AppComponent app = SignIn.as("ben@example.com");
        // With every kind of token expired, the app's refresh is refused as soon as MainActivity
        // starts.
        BackendStandIn.expireTokens("all");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 30000);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.force_login_session_expired_description),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Pressing the positive button signs the user out and then starts LauncherActivity, as the
        // next two checks confirm.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Await.until(() -> !app.loginSessionStore().observeLoggedIn().toBlocking().first());
        assertEquals("com.evrinex.bim.docs.ui.launcher.LauncherActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signOutRevokesTheTokensAndShowsTheSignInPage() throws Exception {
        AppComponent app = SignIn.as("ben@example.com");
        // Choosing prj-alpha as the selected project lets MainActivity open on the main page,
        // whose drawer holds the sign-out item.
        for (ProjectEntity p : app.projectManager().fetchProjects().toBlocking().first()) {
            if ("prj-alpha".equals(p.getId())) app.projectManager().setSelectedProject(p);
        }
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The drawer item can only be pressed once both the main page fragment and the navigation
        // view exist.
        Await.until(() -> find(main.getSupportFragmentManager(), MainPageFragment.class) != null && main.findViewById(R.id.nav_view) != null, 30000);
        drawerItem(main, R.id.nav_sign_out);
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 30000);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.log_out_confirm_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(dialog.getButton(Dialog.BUTTON_POSITIVE).isShown());
        assertEquals(main.getString(R.string.sign_out), dialog.getButton(Dialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Await.until(() -> !app.loginSessionStore().observeLoggedIn().toBlocking().first());
        // the app restarts at the launcher, which opens the home screen on the sign-in page
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), restart.getComponent().getClassName());
        // The launcher finishes after asking for MainActivity, whose intent is taken and built by
        // hand below.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, restart).setup().get();
        Await.until(launcher::isFinishing, 30000);
        MainActivity again = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        // The old MainActivity must be finishing, and the new one must show the login fragment
        // with its web view.
        Await.until(() -> main.isFinishing() && again.findFragmentByClass(MainFragment.class) != null
                && login(again) != null && login(again).getWebView() != null, 30000);
        // Polls until syncCurrentUser throws: returning false while the call still succeeds makes
        // Await try again, and the refusal proves the server revoked the tokens.
        Await.until(() -> {
            try {
                app.loginManager().syncCurrentUser().toBlocking().first();
                return false;
            } catch (RuntimeException refused) {
                return true;
            }
        });
    }
}
