/*
 * Builds the OkHttp and Retrofit setup for calls signed with the access token. ApiServiceFactory
 * reads the base URL once, when it creates a service. interceptAccessRequest resolves the URL
 * again for every request and also fetches the Authorization value fresh each time, so a changed
 * stored URL or a refreshed token applies to later calls without rebuilding the service. A 401
 * response goes to a TokenAuthenticator for the ACCESS type.
 */
package com.evrinex.bim.docs.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.model.ServiceRegion;
import com.evrinex.bim.docs.data.model.auth.AuthTokenType;
import com.evrinex.bim.docs.sync.SessionManager;
import com.evrinex.bim.docs.util.ServerUrls;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network configuration for calls authorized with the access token.
 */

public class AccessTokenNetworkConfig extends ApiServiceFactory.BaseNetworkConfig {
    private final SessionManager tokenSource;
    private final ServiceRegion region;
    private PreferenceAccessor localStore;

    public AccessTokenNetworkConfig(PreferenceAccessor localStore,
                                    SessionManager tokenSource,
                                    ServiceRegion region) {
        this.localStore = localStore;
        this.tokenSource = tokenSource;
        this.region = region;
    }

    @NonNull
    @Override
    public String getBaseUrl() {
        // This is the same lookup the interceptor repeats per request; here it fixes the URL that
        // Retrofit resolves endpoint paths against.
        return resolveBaseUrl();
    }

    @Nullable
    @Override
    public Authenticator createAuthenticator() {
        return new TokenAuthenticator(tokenSource, getTokenType());
    }


    @NonNull
    @Override
    public OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder()
                .addInterceptor(this::interceptAccessRequest);
    }

    private String resolveBaseUrl() {
        return ServerUrls.getBaseUrl(localStore, region);
    }

    private String getAuthorizationValue() {
        return tokenSource.getAuthorizationHeaderValue(getTokenType());
    }

    private AuthTokenType getTokenType() {
        return AuthTokenType.ACCESS;
    }

    private Response interceptAccessRequest(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any value the caller set, so these three headers always take the
        // values below, while the method and body are carried over unchanged.
        Request secureRequest = request.newBuilder()
                .url(ServerUrls.replaceHost(request.url(), resolveBaseUrl()))
                .header("Accept-Language", "en;q=1, de;q=0.9, pt;q=0.8, it;q=0.7, ja;q=0.6, fr;q=0.5")
                .header("User-Agent", "Neumann/1.5.0 (iPad;iOS 8.4.1; Scale/2.00)")
                .header("Authorization", getAuthorizationValue())
                .method(request.method(), request.body())
                .build();
        return chain.proceed(secureRequest);
    }
}
