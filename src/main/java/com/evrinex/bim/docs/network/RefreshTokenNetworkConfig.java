/*
 * Configures the client that talks to the token endpoints. Its interceptor rewrites each request's
 * host to the current base URL and adds fixed language and user-agent headers. A call to
 * /oauth/token has its body replaced by a refresh-token form, and every other path gets the stored
 * access token as a bearer header. Its authenticator never retries: any authentication challenge
 * marks the login session as expired and returns the failed response to the caller.
 */
package com.evrinex.bim.docs.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.local.AuthTokenStore;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.model.ServiceRegion;
import com.evrinex.bim.docs.data.model.auth.AuthTokenType;
import com.evrinex.bim.docs.util.ServerUrls;

import java.io.IOException;

import timber.log.Timber;

import okhttp3.Authenticator;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;

/**
 * Generates retrofit service config for the refresh token endpoint
 */
public class RefreshTokenNetworkConfig extends ApiServiceFactory.BaseNetworkConfig {

    /**
     * Supplies the refresh token for the form body and the access token for the bearer header.
     */
    private AuthTokenStore sessionStore;
    private final LoginSessionStore loginStore;
    private final ServiceRegion region;
    private PreferenceAccessor localStore;

    public RefreshTokenNetworkConfig(PreferenceAccessor localStore,
                                     AuthTokenStore sessionStore,
                                     LoginSessionStore loginStore,
                                     ServiceRegion region) {
        this.localStore = localStore;
        this.sessionStore = sessionStore;
        this.loginStore = loginStore;
        this.region = region;
    }

    @NonNull
    @Override
    public String getBaseUrl() {
        return resolveBaseUrl();
    }

    @Nullable
    @Override
    public Authenticator createAuthenticator() {
        // Runs on any 401 from this client, whatever the endpoint, and returning null ends
        // OkHttp's retry loop.
        return (Route route, Response response) -> {
            // Peeked, not consumed: with null returned, this response goes back to the caller,
            // which still reads its error body.
            ResponseBody errorBody = response.body();
            String errorMessage = errorBody != null ? response.peekBody(Long.MAX_VALUE).string() : "";
            int code = response.code();
            Timber.w("Authenticator Definition intercepted invalid %s response from url %s , error is %s",
                    code,
                    response.request().url().toString(),
                    errorMessage);

            // Refreshing the token failed, so mark the session as expired to force a new login.
            Timber.w("Failed to refresh token, forcing login");
            loginStore.setSessionExpired(true);
            return null;
        };
    }

    @NonNull
    @Override
    public OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder()
                .addInterceptor(this::interceptRefreshRequest);
    }

    private String resolveBaseUrl() {
        return ServerUrls.getBaseUrl(localStore, region);
    }

    /**
     * Do any custom requests work necessary only for the refresh token endpoint
     */
    private Response interceptRefreshRequest(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder secureRequest = request.newBuilder()
                .header("Accept-Language", "en;q=1, de;q=0.9, pt;q=0.8, it;q=0.7, ja;q=0.6, fr;q=0.5")
                .header("User-Agent", "Neumann/1.5.0 (iPad;iOS 8.4.1; Scale/2.00)");

        // The token endpoint gets the refresh token as form body; every other request gets the bearer access token.
        RequestBody body;
        // encodedPath holds the path only, without the query, and any path other than /oauth/token
        // falls through to the bearer-token branch.
        switch (request.url().encodedPath()) {
            case "/oauth/token":
                // The original body is discarded; the form encodes as
                // grant_type=refresh_token&refresh_token=<stored refresh token>, read by blocking
                // on the token store.
                body = new FormBody.Builder()
                        .add("grant_type", "refresh_token")
                        .add("refresh_token", sessionStore.getAuthToken(AuthTokenType.REFRESH).toBlocking().first())
                        .build();
                break;
            case "/session/token?force_refresh=true":
            default:
                secureRequest.header("Authorization", getBearerToken());
                body = request.body();
        }
        // The original method is kept with the chosen body, and the URL goes through
        // ServerUrls.replaceHost with the base URL resolved now rather than at service creation.
        request = secureRequest
                .method(request.method(), body)
                .url(ServerUrls.replaceHost(request.url(), resolveBaseUrl()))
                .build();
        return chain.proceed(request);
    }

    /**
     * Public; it reads the ACCESS token from the token store by blocking on its first emission,
     * and the result is the literal prefix "Bearer " followed by that token.
     */
    public String getBearerToken() {
        return "Bearer " + sessionStore.getAuthToken(AuthTokenType.ACCESS).toBlocking().first();
    }

}
