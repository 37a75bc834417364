package com.evrinex.bim.docs.network;

import android.content.Context;

import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.NetworkUtils;

import java.io.IOException;

import timber.log.Timber;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Helper class that checks if the network works fine.
 */
public class NetworkConnectivityChecker {

    /**
     * Built once and reused; only whether the request completes matters, not the response. The
     * address is a setting (system property app.online.check.url), so a host without internet
     * access can point it at this machine.
     */
    private static final Request bingRequest = new Request.Builder()
            .url(System.getProperty("app.online.check.url", "https://www.bing.com")).build();

    private final Context appContext;
    private final OkHttpClient httpClient;

    public NetworkConnectivityChecker(Context appContext, OkHttpClient httpClient) {
        this.appContext = appContext;
        this.httpClient = httpClient;
    }

    /**
     * Reports only whether the device has a connection, not whether the internet can be reached.
     */
    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkConnected(appContext);
    }

    /**
     * An unknown-host failure counts as a network error even when the device reports a connection.
     */
    public boolean isNetworkError(Throwable throwable) {
        return AppUtils.isUnknownHostError(throwable) || !isNetworkAvailable();
    }

    /**
     * Falls back to a request to bing.com when the Google ping fails; any HTTP response, including
     * an error status, counts as online. Blocks the calling thread, so it must not run on the main
     * thread.
     */
    public boolean validateConnection() {
        if (!NetworkUtils.canPingGoogle()) {
            try {
                // The response is never closed here.
                httpClient.newCall(bingRequest).execute();
            } catch (IOException e) {
                Timber.w("Network final validation failed. Device is offline");
                return false;
            }
        }
        // Reached when either the Google ping or the fallback request succeeds.
        return true;
    }
}
