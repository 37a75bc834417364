package com.evrinex.bim.docs.sync;

import android.app.Application;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.network.AnalyticsReporter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ChangeEvents.ErrorEvent;
import com.evrinex.bim.docs.util.ErrorReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * A wrapper class for all crash reports to analytics services.
 */
public class CrashReporter {

  private final AnalyticsReporter reporter;
  private final AppSettingsStore preferences;

  public CrashReporter(AnalyticsReporter reporter, AppSettingsStore preferences) {
    this.reporter = reporter;
    this.preferences = preferences;
    // Subscriptions start in the constructor, so errors are logged even before setupCrashReports
    // is called; whether they are sent is checked again on each error.
    logHandledErrors();
    subscribeToInstallIdErrors();
  }

  /**
   * @return true if crash reports can be sent to reporting service
   */
  private boolean isEnabled() {
    // Both flags are read once, blocking on the first emitted value, so a call made before the
    // settings stream emits waits for it; reporting needs both flags true.
    return preferences.observeAnalyticsCrashReportsEnabled().toBlocking().first()
        && preferences.observeAnalyticsAppcenterEnabled().toBlocking().first();
  }

  /**
   * Subscribe to all errors in the app and record them if the crash reports are enabled
   */
  private void subscribeToInstallIdErrors() {
    AppUtils.incrementSubscriptions();
    // Each error is paired with the latest install id, so an error seen before the id stream emits
    // is not reported.
    rx.Observable
        .combineLatest(preferences.observeAppInstallUniqueId(), ErrorReporter.getErrorEventStream(), Pair::create)
        .compose(AppUtils.getIoTransformer())
        .subscribe(this::reportInstallIdError);
  }

  /**
   * Subscribe to all handled errors and log them.
   */
  private void logHandledErrors() {
    AppUtils.incrementSubscriptions();
    ErrorReporter.getErrorStream()
        .compose(AppUtils.getIoTransformer())
        .subscribe(error -> timber.log.Timber.e("Handled error:%s", "_HANDLED: " + error.getMessage()));
  }

  private void recordCrash(String className, String title, Throwable throwable, Map<String, String> properties) {
    if (isEnabled()) {
      // Stays null when properties is null or empty, and the original throwable is then sent
      // unchanged.
      String properties1 = null;
      if (properties != null && !properties.isEmpty()) {
        properties1 = properties.toString();
        // The properties are appended to the message because the reporter receives a new
        // Throwable; the original stack trace is not carried over. For example, message "timeout"
        // with one id becomes "timeout{App Install Unique Id=abc}".
        throwable = new Throwable(throwable.getMessage() + properties1);
      }
      reporter.logSaveException(className, title, throwable, properties1);
    }
  }

  /**
   * Sends report about error to reporting service
   *
   * @param event The install unique id paired with the error to report
   */
  private void reportInstallIdError(Pair<String, ErrorEvent> event) {
    final String uniqueId = event.first;
    final ErrorEvent error = event.second;
    // A pair with no error is skipped; the unique id may be null and is still put into the map.
    if (error != null) {
      Map<String, String> params = new HashMap<>();
      params.put("App Install Unique Id", uniqueId);
      recordCrash(error.getCodeLocation(), String.valueOf(error.getType()), error.getError(), params);
    }
  }

  /**
   * Setup crash reporting tool
   *
   * @param application Application instance
   */
  public void setupCrashReports(Application application) {
    timber.log.Timber.e("Set up AppCenter crash reports");
    // The API key is read only when reporting is enabled, so AppCenter is never started otherwise.
    if (isEnabled()) {
      String apiKey = preferences.observeAnalyticsAppcenterApiKey().toBlocking().first();
      reporter.startAppCenter(application, apiKey);
    }
  }
}
