/*
 * Decides where the app goes at launch and runs launch-time setup. attachLauncherView attaches the
 * view, starts an attachment cleanup, enables screen tracking, starts the user check, sets up
 * crash reports and notifies the screen listener. The user check combines the stored forced-update
 * flag with the logged-in user id and routes to a mandatory update dialog, the main screen or the
 * welcome screen. The live check is held in subscription, which is replaced on each new check and
 * cancelled in detachView.
 */
package com.evrinex.bim.docs.ui.launcher;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.LaunchDarklyConfigurator;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.local.prefs.keys.RemotePrefKey;
import com.evrinex.bim.docs.data.worker.storage.DownloadManager2;
import com.evrinex.bim.docs.sync.CrashReporter;
import com.evrinex.bim.docs.sync.AttachmentCleaner;
import com.evrinex.bim.docs.sync.OfflineDownloadManager;
import com.evrinex.bim.docs.sync.ConfigLoader;
import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

/**
 * Presenter for {@link LauncherActivity}.
 */

public class LauncherPresenter extends BasePresenter<LauncherView> {

    private final ScreenListener screenListener;
    private final CrashReporter crashReporter;
    private final LoginManager userRepository;
    private final PreferenceAccessor localStore;
    private final AttachmentCleaner attachmentsCleaner;

    /**
     * Holds the current user-check subscription; loadCurrentUser unsubscribes the old one before
     * replacing it and detachView unsubscribes it.
     */
    private Subscription subscription;

    public LauncherPresenter(ConfigLoader updateManager,
                             ScreenListener screenListener,
                             CrashReporter crashReporter,
                             LoginManager userRepository,
                             PreferenceAccessor localStore,
                             AttachmentCleaner attachmentsCleaner,
                             LaunchDarklyConfigurator configurator,
                             OfflineDownloadManager offlineDownloadManager,
                             DownloadManager2 storageWorkerManager) {
        this.screenListener = screenListener;
        this.crashReporter = crashReporter;
        this.userRepository = userRepository;
        this.localStore = localStore;
        this.attachmentsCleaner = attachmentsCleaner;
    }

    /**
     * The forced update flag wins over login state: flag true shows the dialog whatever the user
     * id, flag false with id "u1" goes to main, and flag false with a null id goes to welcome.
     * Navigation is skipped when no view is attached.
     */
    private void onUserChecked(Pair<Boolean, String> mandatoryUpdateAndLoggedInUser) {
        boolean mandatoryUpdate = mandatoryUpdateAndLoggedInUser.first;
        String loggedInUserId = mandatoryUpdateAndLoggedInUser.second;

        if (mandatoryUpdate) {
            promptMandatoryUpdate();
        } else {
            Timber.d("Checking user");
            if (isViewAttached()) {
                if (loggedInUserId != null) {
                    Timber.d("User is logged in");
                    getView().navigateToMain();
                } else {
                    Timber.d("No user is logged in");
                    getView().navigateToWelcome();
                }
            }
        }
    }

    /**
     * Combines the forced update flag with the locally stored logged in user id
     * and routes the view accordingly.
     */
    private void loadCurrentUser() {
        AppUtils.unsubscribeQuietly(subscription);
        AppUtils.incrementSubscriptions();
        // combineLatest emits once both sources have produced a value and again whenever either
        // emits later, so a later change to the flag or the user id reruns the routing.
        subscription = Observable.combineLatest(
                localStore.getBoolean(RemotePrefKey.FORCE_UPDATE, false),
                userRepository.getLoggedInUserId(),
                Pair::new)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(
                        this::onUserChecked,
                        // error getting the logged in user
                        t -> Timber.e(t, "Failed to get local logged in user")
                );
    }

    private void promptMandatoryUpdate() {
        // Each value is read with toBlocking().first(), which blocks the calling thread until the
        // preference observable emits; stored remote values override the defaults, and the text
        // defaults come from the view's string resources.
        String landingUrlPrefix =
                localStore.getStringWithDefault(
                        RemotePrefKey.ANALYTICS_GOOGLE_PLAY_DIRECT_LINK_PREFIX,
                        "https://play.google.com/store/apps/details?id="
                ).toBlocking().first();

        String title = localStore.getStringWithDefault(
                RemotePrefKey.MANDATORY_UPDATE_TITLE,
                getView().getStringResource(R.string.mandatory_update_dialog_title)
        ).toBlocking().first();
        String text = localStore.getStringWithDefault(
                RemotePrefKey.MANDATORY_UPDATE_TEXT,
                getView().getStringResource(R.string.mandatory_update_dialog_text)
        ).toBlocking().first();
        String button = localStore.getStringWithDefault(
                RemotePrefKey.MANDATORY_UPDATE_BUTTON,
                getView().getStringResource(R.string.mandatory_update_button)
        ).toBlocking().first();
        if (isViewAttached()) {
            getView().showMandatoryUpdateDialog(title, text, button, landingUrlPrefix);
        }
    }

    @Override
    public void detachView() {
        AppUtils.unsubscribeQuietly(subscription);
        super.detachView();
    }

    /**
     * attachView comes first so that isViewAttached holds when the user-check result arrives.
     */
    public void attachLauncherView(LauncherView view) {
        super.attachView(view);
        // first() takes only the cleanup's first result, which is logged as success or failure.
        attachmentsCleaner.createCleanupObservable()
                .compose(AppUtils.getIoMainTransformer())
                .first()
                .subscribe(deleted -> Timber.i("Zombie attachments cleanup %s",
                        deleted ? "success" : "failure"));

        screenListener.enableTracking();
        loadCurrentUser();
        crashReporter.setupCrashReports(view.getHostApplication());

        screenListener.onDataCleared();
    }
}
