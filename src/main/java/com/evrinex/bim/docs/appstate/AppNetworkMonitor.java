/*
 * Tracks whether the app is online and which network type it is on, using Rx subjects that callers
 * both feed and observe. The offline flag starts from the checker's availability check. Going
 * offline starts a ping loop that runs every five seconds. The loop sets the flag back to false
 * once the checker validates a connection, and that transition clears the project-users flag and
 * emits a reconnect event. observeConnectionState combines the flag with the type that callers
 * report through setNetworkType.
 */
package com.evrinex.bim.docs.appstate;

import timber.log.Timber;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * Handles
 * - online/offline mode & reconnection event handling
 * - network type monitoring
 */
public class AppNetworkMonitor {
  
  /**
   * WIFI - online on WiFi
   * MOBILE - online on a mobile data network
   * OFFLINE - no connection
   */
  public enum ConnectionState {
    WIFI, MOBILE, OFFLINE
  }

  private final NetworkConnectivityChecker networkConnectivityChecker;
  /**
   * Replays the latest offline flag and is seeded in the constructor, so getValue has a value from
   * construction on.
   */
  private final rx.subjects.BehaviorSubject<Boolean> offlineSubject;
  /**
   * Starts empty, so observeConnectionState emits nothing until setNetworkType has been called at
   * least once.
   */
  private final BehaviorSubject<NetworkType> networkTypeSubject;
  // emits whenever the app goes back online
  private final PublishSubject<Boolean> reconnectedSubject;
  // true once the project users sync is queued on the current connection
  private final BehaviorSubject<Boolean> projectUsersActiveSubject = BehaviorSubject.create(false);
  /**
   * The running ping loop; startPinging replaces it and the first successful ping ends it.
   */
  private Subscription subscription;

  public enum NetworkType {
    WIFI, MOBILE
  }

  public AppNetworkMonitor(final NetworkConnectivityChecker networkConnectivityChecker) {
    this.networkConnectivityChecker = networkConnectivityChecker;
    // The flag must be seeded before subscribeOffline runs, because the subscription receives the
    // current value straight away. Offline at construction starts pinging; online runs the
    // reconnect branch.
    this.offlineSubject = rx.subjects.BehaviorSubject.create(!isNetworkAvailable());
    this.networkTypeSubject = rx.subjects.BehaviorSubject.create();
    this.reconnectedSubject = PublishSubject.create();
    subscribeOffline();
  }

  public Observable<ConnectionState> observeConnectionState() {
    return Observable.combineLatest(
        observeOffline(),
        observeNetworkType(),
        (offline, type) -> {
          if (offline) return ConnectionState.OFFLINE;
          if (type == null) return ConnectionState.MOBILE;
          switch (type) {
            case WIFI: return ConnectionState.WIFI;
            case MOBILE:
            default: return ConnectionState.MOBILE;
          }
        }).distinctUntilChanged().onBackpressureDrop();

  }

  public boolean validateConnection() {
    return networkConnectivityChecker.validateConnection();
  }

  public boolean isNetworkAvailable() {
    return networkConnectivityChecker.isNetworkAvailable();
  }

  public Observable<Boolean> observeOffline() {
    return offlineSubject.distinctUntilChanged().onBackpressureDrop();
  }

  /**
   * True while online.
   */
  public Observable<Boolean> observeConnectivity() {
    return observeOffline().map(offline -> !offline);
  }

  public boolean isOffline() {
    return offlineSubject.getValue();
  }

  /**
   * True while the project's users, roles and companies sync is queued or done on this
   * connection; a reconnect clears it, so they are queued again.
   */
  public Observable<Boolean> observeProjectUsersActive() {
    return projectUsersActiveSubject.distinctUntilChanged().onBackpressureDrop();
  }

  public void setProjectUsersActive() {
    projectUsersActiveSubject.onNext(true);
  }

  public Observable<Boolean> observeReconnected() {
    // A PublishSubject, so only subscribers present at the moment of reconnect see the event;
    // nothing is replayed to later ones.
    return reconnectedSubject;
  }

  public void setNetworkType(final NetworkType networkType) {
    networkTypeSubject.onNext(networkType);
  }

  public void setOffline() {
    Timber.d("Setting app to offline mode");
    // If the flag is already true, the distinctUntilChanged in subscribeOffline drops this value
    // and no second ping loop starts.
    offlineSubject.onNext(true);
  }

  private Observable<NetworkType> observeNetworkType() {
    return networkTypeSubject.distinctUntilChanged().onBackpressureDrop();
  }

  private void handleOfflineChange(final Boolean offline) {
    if (offline) {
      Timber.e("App is offline, start pinging for network status");
      startPinging();
    } else {
      Timber.w("App is reconnected to online");
      // Clearing the project-users flag before announcing the reconnect lets reconnect listeners
      // find it false and queue that sync again.
      projectUsersActiveSubject.onNext(false);
      reconnectedSubject.onNext(true);
    }
  }

  private void pingNetwork(final Long tick) {
    // A ping runs only when the checker reports the network as available; otherwise the tick is
    // skipped and the loop keeps going.
    if (isNetworkAvailable()) {
      Timber.d("Ping network status");
      if (networkConnectivityChecker.validateConnection()) {
        Timber.d("Ping success");
        offlineSubject.onNext(false);
        // Ending the loop here means pinging happens only while offline; a later setOffline starts
        // a fresh loop.
        AppUtils.unsubscribeQuietly(subscription);
      } else {
        Timber.d("Ping failed");
      }
    }
  }

  private void subscribeOffline() {
    AppUtils.incrementSubscriptions();
    offlineSubject.onBackpressureDrop()
        .compose(AppUtils.getIoTransformer())
        .distinctUntilChanged()
        .subscribe(this::handleOfflineChange);
  }

  private void startPinging() {
    // stop previous subscription
    AppUtils.unsubscribeQuietly(subscription);
    AppUtils.incrementSubscriptions();
    this.subscription = Observable.interval(5000L, TimeUnit.MILLISECONDS)
        .onBackpressureBuffer()
        .compose(AppUtils.getIoTransformer())
        .subscribe(this::pingNetwork);
  }
}
