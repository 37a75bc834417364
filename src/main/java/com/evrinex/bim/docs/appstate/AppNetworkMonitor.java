package com.evrinex.bim.docs.appstate;

import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.concurrent.TimeUnit;

import n.e_2;
import n.l_2;
import n.u.a;
import n.u.b;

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
  private final n.u.a<Boolean> offlineSubject;
  private final a<NetworkType> networkTypeSubject;
  // emits whenever the app goes back online
  private final b<Boolean> reconnectedSubject;
  private l_2 subscription;

  public enum NetworkType {
    WIFI, MOBILE
  }

  public AppNetworkMonitor(final NetworkConnectivityChecker networkConnectivityChecker) {
    this.networkConnectivityChecker = networkConnectivityChecker;
    // Starts in the state the checker reports at construction, so the first observer sees a value
    // immediately.
    this.offlineSubject = n.u.a.W0(!isNetworkAvailable());
    // Has no initial value, so observeConnectionState emits nothing until setNetworkType is called
    // once.
    this.networkTypeSubject = n.u.a.V0();
    this.reconnectedSubject = b.V0();
    // Subscribing here makes an initially offline state start pinging straight away.
    subscribeOffline();
  }

  public e_2<ConnectionState> observeConnectionState() {
    // Offline wins over network type; a null or unknown type falls to MOBILE only when online.
    return e_2.j(
        observeOffline(),
        observeNetworkType(),
        (offline, type) -> {
          if (offline) return ConnectionState.OFFLINE;
          switch (type) {
            case WIFI: return ConnectionState.WIFI;
            case MOBILE:
            default: return ConnectionState.MOBILE;
          }
        }).u().a0();

  }

  public boolean validateConnection() {
    return networkConnectivityChecker.validateConnection();
  }

  public boolean isNetworkAvailable() {
    return networkConnectivityChecker.isNetworkAvailable();
  }

  public e_2<Boolean> observeOffline() {
    return offlineSubject.u().a0();
  }

  public boolean isOffline() {
    // Reads the latest offline flag held by the subject.
    return offlineSubject.Y0();
  }

  public e_2<Boolean> observeReconnected() {
    // Only emits after a switch back to online; it holds no prior value.
    return reconnectedSubject;
  }

  public void setNetworkType(final NetworkType networkType) {
    networkTypeSubject.onNext(networkType);
  }

  /**
   * Only going offline is set from outside; returning online is decided by pinging.
   */
  public void setOffline() {
    o.a.a.a("Setting app to offline mode");
    offlineSubject.onNext(true);
  }

  private e_2<NetworkType> observeNetworkType() {
    return networkTypeSubject.u().a0();
  }

  private void handleOfflineChange(final Boolean offline) {
    if (offline) {
      o.a.a.c("App is offline, start pinging for network status");
      // Each offline emission restarts pinging, replacing any running ping subscription.
      startPinging();
    } else {
      o.a.a.k("App is reconnected to online");
      reconnectedSubject.onNext(true);
    }
  }

  private void pingNetwork(final Long tick) {
    // Validation runs only when a network is reported available; otherwise the tick is skipped.
    if (isNetworkAvailable()) {
      o.a.a.a("Ping network status");
      if (networkConnectivityChecker.validateConnection()) {
        o.a.a.a("Ping success");
        // Emitting false also triggers the reconnected event via handleOfflineChange.
        offlineSubject.onNext(false);
        // Stops the ping timer once the connection is confirmed.
        AppUtils.unsubscribeQuietly(subscription);
      } else {
        o.a.a.a("Ping failed");
      }
    }
  }

  private void subscribeOffline() {
    AppUtils.incrementSubscriptions();
    offlineSubject.a0()
        .k(AppUtils.getIoTransformer())
        .u()
        .r0(this::handleOfflineChange);
  }

  private void startPinging() {
    // stop previous subscription
    AppUtils.unsubscribeQuietly(subscription);
    AppUtils.incrementSubscriptions();
    // Pings every 5000 ms until a check succeeds.
    this.subscription = e_2.J(5000L, TimeUnit.MILLISECONDS)
        .Z()
        .k(AppUtils.getIoTransformer())
        .r0(this::pingNetwork);
  }
}
