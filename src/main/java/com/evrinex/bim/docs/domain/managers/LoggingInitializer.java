package com.evrinex.bim.docs.domain.managers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import timber.log.Timber;

/**
 * Writes the start entry of the log: app version and device, so a shared log tells what it came
 * from. Called once by the application after the logging tree is planted.
 */
public class LoggingInitializer {

    private final Context context;

    public LoggingInitializer(Context context) {
        this.context = context;
    }

    public void initialize() {
        // Stays "unknown" if the package cannot be found.
        String version = "unknown";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName can itself be null, which is then logged as null.
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Only a warning: the start entry is still written below.
            Timber.w(e, "Package info not found");
        }
        Timber.i("App %s started, version %s, Android %s, device %s %s", context.getPackageName(), version,
                Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL);
    }
}
