/*
 * Simulates Wi-Fi connecting or dropping for Robolectric tests by driving the application's
 * shadowed ConnectivityManager. set first replaces the active NetworkInfo, then gives the active
 * network either Wi-Fi capabilities with internet and validated, or none at all. It then notifies
 * each registered network callback and finally sends the connectivity broadcast.
 */
package com.evrinex.bim.docs.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;

/**
 * Plays the system's part when the Wi-Fi network comes or goes: the active network and its
 * capabilities, the network callbacks (WorkManager's constraint tracker) and the sticky
 * CONNECTIVITY_ACTION (the app's receivers).
 */
public final class Connectivity {

    private Connectivity() {
    }

    public static void set(boolean connected) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected
                        ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected));
        Network network = cm.getActiveNetwork();
        // When disconnected, this stays empty, so any later capabilities lookup finds neither
        // internet nor validated.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (connected) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // With no active network, no capabilities are stored and no callbacks run; only the
        // broadcast goes out.
        if (network != null) {
            shadowOf(cm).setNetworkCapabilities(network, capabilities);
            // Iterates over a copy, so a callback that registers or unregisters during the call
            // cannot break the loop.
            for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
                if (connected) {
                    callback.onAvailable(network);
                    callback.onCapabilitiesChanged(network, capabilities);
                } else {
                    callback.onLost(network);
                }
            }
        }
        // Sticky, so a receiver registered after this call still gets the latest change at
        // registration.
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
