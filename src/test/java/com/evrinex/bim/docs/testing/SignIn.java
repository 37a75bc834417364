package com.evrinex.bim.docs.testing;

import com.evrinex.bim.docs.BimLayoutApplication;
import com.evrinex.bim.docs.di.component.AppComponent;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Brings the app built from the real BimLayoutApplication to a signed-in state the way the
 * program gets there: the first-run data migration is let finish (it clears the session), the
 * stand-in's sign-in page issues the b3docsoauth redirect, and LoginManager.refreshSession takes it.
 */
public final class SignIn {

    private SignIn() {
    }

    public static AppComponent component() {
        // The component that the real application built in onCreate.
        return ((BimLayoutApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    /** Waits for the data migration that BimLayoutApplication.onCreate started. */
    public static AppComponent afterMigration() throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        // Any emission marks the migration done. The wait gives up after 30 s.
        component().dataMigrationManager().observeMigrationFinished().subscribe(v -> done.set(true));
        Await.until(done::get, 30000);
        return component();
    }

    /** The redirect the stand-in's sign-in form sends for this e-mail (login_success or login_failed). */
    public static String redirectFor(String email) throws IOException, InterruptedException {
        // Makes sure the backend is running before the first request.
        BackendStandIn.start();
        HttpURLConnection c = (HttpURLConnection) new URL(BackendStandIn.BASE_URL
                + "/signin/submit?agent=mobile&email=" + email).openConnection();
        // Not following the redirect keeps its Location header readable here.
        c.setInstanceFollowRedirects(false);
        // This call sends the request. Its status is not checked.
        c.getResponseCode();
        return c.getHeaderField("Location");
    }

    /** Signs the user in through LoginManager.refreshSession and waits until the app marks it signed in. */
    public static AppComponent as(String email) throws Exception {
        AppComponent app = afterMigration();
        // Blocks until refreshSession emits once.
        app.loginManager().refreshSession(redirectFor(email)).toBlocking().first();
        return app;
    }
}
