/*
 * Chooses between the migration screen and the main screen for MainActivity. A BehaviorSubject
 * starts at MigrationScreen, each migration-finished emission pushes MainScreen, and a 500 ms
 * debounce passes to handleScreen only a value that stays unchanged that long. bindView subscribes
 * to screen changes before the migration signal, and both subscriptions go through
 * addSubscription.
 */
package com.evrinex.bim.docs.ui.main;

import timber.log.Timber;
import androidx.annotation.NonNull;

import com.evrinex.bim.docs.loader.DataMigrationManager;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.concurrent.TimeUnit;

import rx.subjects.BehaviorSubject;

/**
 * MainActivityPresenter handles main app screen type changes (Migration, Main screen)
 */
public class MainPresenter extends BasePresenter<MainActivityView> {

    private enum ScreenType {
        MainScreen, MigrationScreen
    }

    private final BehaviorSubject<ScreenType> screenSubject;

    private final DataMigrationManager migrationManager;

    MainPresenter(DataMigrationManager migrationManager) {
        this.migrationManager = migrationManager;
        screenSubject = BehaviorSubject.create(ScreenType.MigrationScreen);

    }

    private void handleScreen(@NonNull ScreenType screenType) {
        switch (screenType) {
            case MigrationScreen:
                if (isViewAttached()) {
                    getView().showMigrationScreen();
                }
                break;
            case MainScreen:
                if (isViewAttached()) {
                    getView().showMainScreen();
                }
                break;
            default:
                Timber.e("Screen %s isn't handled by MainActivityPresenter", screenType.toString());
                break;
        }
    }

    private void onLoginStateChanged(Boolean isLoggedIn) {
        // The Boolean is not read; any emission, true or false, selects the main screen.
        screenSubject.onNext(ScreenType.MainScreen);
    }

    private void observeLoginState() {
        addSubscription(migrationManager.observeMigrationFinished()
                .compose(AppUtils.getIoTransformer())
                .subscribe(this::onLoginStateChanged));
    }

    private void observeScreenChanges() {
        addSubscription(screenSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::handleScreen));
    }

    public void bindView(MainActivityView view) {
        super.attachView(view);
        observeScreenChanges();
        observeLoginState();
    }
}
