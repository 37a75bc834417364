/*
 * Configures calls that carry the session token. Every request gets the ACM namespace for the
 * stored region, a groups check flag and the current session Authorization value, while 401
 * responses go to a TokenAuthenticator for the SESSION type. The base URL comes from the same
 * preference ForgeSessionConfig uses, but responses go through BaseNetworkConfig's Gson converter
 * and no project scope header is added.
 */
package com.evrinex.bim.docs.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.local.prefs.keys.RemotePrefKey;
import com.evrinex.bim.docs.data.model.ServiceRegion;
import com.evrinex.bim.docs.data.model.auth.AuthTokenType;
import com.evrinex.bim.docs.sync.SessionManager;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Network configuration for calls authorized with the session token.
 */

public class SessionNetworkConfig extends ApiServiceFactory.BaseNetworkConfig {
    private final PreferenceAccessor localStore;
    private final SessionManager tokenSource;
    private final ServiceRegion region;

    public SessionNetworkConfig(PreferenceAccessor localStore,
                                SessionManager tokenSource,
                                ServiceRegion region) {
        this.localStore = localStore;
        this.tokenSource = tokenSource;
        this.region = region;
    }

    @NonNull
    @Override
    public String getBaseUrl() {
        // Blocks until the preference emits, and is read only when a service is created.
        return localStore.getString(RemotePrefKey.BASE_URL_FORGE_API).toBlocking().first();
    }

    @Nullable
    @Override
    public Authenticator createAuthenticator() {
        return new TokenAuthenticator(tokenSource, getSessionType());
    }

    public static RequestBody createPlainTextBody(byte[] data) {
        // Wraps the given bytes unchanged in a request body with Content-Type text/plain and no
        // charset parameter.
        return RequestBody.create(MediaType.parse("text/plain"), data);
    }

    @NonNull
    @Override
    public OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder()
                .addInterceptor(this::interceptSessionRequest);
    }

    private AuthTokenType getSessionType() {
        return AuthTokenType.SESSION;
    }

    private Response interceptSessionRequest(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Resolved for each request from ApiEnvironmentHolder.current, which is fixed at
        // Production, and from the region passed in at construction.
        String namespace = ApiEnvironmentHolder.current.getAcmNamespace(region);
        Request secureRequest = request.newBuilder()
                .header("x-ads-acm-namespace", namespace)
                .header("x-ads-acm-check-groups", "true")
                .header("Authorization", tokenSource.getAuthorizationHeaderValue(getSessionType()))
                .method(request.method(), request.body())
                .build();
        return chain.proceed(secureRequest);
    }
}
