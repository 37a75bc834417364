package com.evrinex.bim.docs;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.evrinex.bim.docs.di.component.AppComponent;
import com.evrinex.bim.docs.di.component.DaggerAppComponent;
import com.evrinex.bim.docs.di.module.AppModule;
import com.evrinex.bim.docs.appstate.AppStateManager;
import com.evrinex.bim.docs.util.DocUtils;
import com.evrinex.bim360.docs.layout.R;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import io.github.inflationx.viewpump.ViewPump;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

/**
 * Log.v calls in this class go straight to Logcat instead of through the tree, which is why the
 * lint check is suppressed.
 */
@SuppressLint("LogNotTimber")
public class BimLayoutApplication extends Application implements Configuration.Provider {
    public AppComponent appComponent;

    /**
     * Only valid while the application object is this class; any other application context makes
     * the cast throw ClassCastException.
     */
    public static BimLayoutApplication from(Context context) {
        return  (BimLayoutApplication) context.getApplicationContext();
    }

    // Plants the release logging tree.
    private void setupLogging() {
            Log.v(
                    BimLayoutApplication.class.getSimpleName(),
                    "Setup release logging api");
            timber.log.Timber.plant(new ReleaseTree());
    }

    /**
     * Built lazily on first call and cached afterwards. The check is not synchronized, so two
     * threads calling at once could each build a component.
     */
    public AppComponent getAppComponent() {
        if (appComponent == null) {
            DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
            builder.appModule(new AppModule(this));
            appComponent = builder.build();
        }
        return appComponent;
    }

    /**
     * WorkManager's configuration: the default worker factory builds the storage workers, which
     * inject themselves from the component (BaseWorker). Also used by WorkManager's on-demand init.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    //One time inits
    @Override
    public void onCreate() {
        // Setup order matters: logging first so later steps can log, then fonts, then the Rx error
        // handler, and only then the component whose initializers may emit errors.
        super.onCreate();

        setupLogging();

        final ViewPump.Builder calligraphy = ViewPump.builder();
        final CalligraphyConfig config =
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/ArtifaktElementBook.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build();
        calligraphy.addInterceptor(new CalligraphyInterceptor(config));
        // The builder needs the Calligraphy interceptor before it is built and installed;
        // otherwise default font inflation does not apply.
        ViewPump.init(calligraphy.build());

        DocUtils.setupRxErrorHandler();

        // No manifest merge runs the library's own initializer, so WorkManager is set up here.
        try {
            WorkManager.initialize(this, getWorkManagerConfiguration());
        } catch (IllegalStateException alreadyInitialized) {
            timber.log.Timber.w(alreadyInitialized);
        }

        // This creates the component on first use, so the lazy getter runs here during startup.
        getAppComponent().loggingInitializer().initialize();

        getAppComponent().appStatusManager().loadStatuses();

        // The one-time local data migrations; MainActivity shows their progress until they finish
        // and SyncService waits for them.
        getAppComponent().dataMigrationManager().startDataMigration();
    }

    @Override
    public void onLowMemory() {
        timber.log.Timber.e(getString(R.string.low_memory));
        Toast.makeText(this, R.string.low_memory, Toast.LENGTH_LONG).show();
        // Static flag shared across the app, set here and in onTrimMemory; nothing in this class
        // ever resets it.
        AppStateManager.lowMemory = true;
        super.onLowMemory();
    }

    //Called at levels specified by the system.
    @Override
    public void onTrimMemory(int level) {
        // Only levels above TRIM_MEMORY_BACKGROUND warn the user and set the low-memory flag.
        // UI_HIDDEN is expected whenever the app goes to the background, so it is not logged.
        if (level > TRIM_MEMORY_BACKGROUND) {
            timber.log.Timber.e(getString(R.string.trim_memory, level));
            Toast.makeText(this, R.string.low_memory, Toast.LENGTH_LONG).show();
            AppStateManager.lowMemory = true;
        } else if (level != TRIM_MEMORY_UI_HIDDEN) {
            timber.log.Timber.w(getString(R.string.trim_memory, level));
        }

        super.onTrimMemory(level);
    }

    /**
     * Forwards only WARN, ERROR and ASSERT messages to Logcat and splits long ones so none exceed
     * the per-call length limit.
     */
    public class ReleaseTree extends timber.log.Timber.Tree {
        private static final int MAX_LOG_MESSAGE_LENGTH = 4000;

        /**
         * Sends a message to Logcat, splitting messages greater than
         * {@code MAX_LOG_MESSAGE_LENGTH} that need to be split into smaller chunks.
         *
         * @param message The message you would like logged.
         */
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            if (!isLoggable(tag, priority)) {
                // Skip the message if this priority is not loggable
                return;
            }

            // A message of exactly 4000 characters goes through the splitting path, which still
            // emits it as a single part.
            if (message.length() < MAX_LOG_MESSAGE_LENGTH) {
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, message);
                } else if (priority == Log.ERROR) {
                    Log.e(tag, message);
                } else if (priority == Log.WARN) {
                    Log.w(tag, message);
                }
                return;
            }

            // Split by line, then ensure each line can fit into Log's maximum length.
            for (int i = 0, length = message.length(); i < length; i++) {
                int newline = message.indexOf('\n', i);
                newline = newline != -1 ? newline : length;
                do {
                    int end = Math.min(newline, i + MAX_LOG_MESSAGE_LENGTH);
                    String part = message.substring(i, end);
                    if (priority == Log.ASSERT) {
                        Log.wtf(tag, part);
                    } else if (priority == Log.ERROR) {
                        Log.e(tag, part);
                    } else if (priority == Log.WARN) {
                        Log.w(tag, part);
                    }
                    i = end;
                } while (i < newline);
            }
        }

        @Override
        protected boolean isLoggable(String tag, int priority) {
            // Any priority other than VERBOSE, INFO or DEBUG counts as loggable, but only WARN,
            // ERROR and ASSERT are actually written by m.
            return priority != Log.VERBOSE &&
                    priority != Log.INFO &&
                    priority != Log.DEBUG;
        }
    }
}
