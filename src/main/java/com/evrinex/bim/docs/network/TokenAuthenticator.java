package com.evrinex.bim.docs.network;

import com.evrinex.bim.docs.data.model.auth.AuthTokenType;
import com.evrinex.bim.docs.sync.SessionManager;

import java.io.IOException;
import java.util.Objects;

import timber.log.Timber;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;

/**
 * Authenticator to request new tokens after Auth Token expires or fails for any other reason.
 */

public class TokenAuthenticator implements Authenticator {

    private SessionManager tokenManager;
    private AuthTokenType tokenType;

    public TokenAuthenticator(SessionManager tokenManager, AuthTokenType tokenType) {
        this.tokenManager = tokenManager;
        this.tokenType = tokenType;
    }

    private AuthTokenType getTokenType() {
        return tokenType;
    }

    /**
     * Reading the body consumes it, so the error text is only available here once.
     */
    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        ResponseBody errorBody = response.body();
        String errorMessage = errorBody != null ? errorBody.string() : "";
        int code = response.code();
        Timber.w("Authenticator intercepted invalid %s response from url %s , error is %s",
                code,
                response.request().url().toString(),
                errorMessage);

        // A 401 reporting an expired or invalid session token forces a refresh of all tokens.
        boolean forceRefresh = (code == 401
                && (errorMessage.contains("The token has expired or is invalid")
                || errorMessage.contains("Access token provided is invalid or expired"))
                && getTokenType() == AuthTokenType.SESSION);

        if (forceRefresh) {
            Timber.w("Authenticator Session Token error, force refreshing all tokens");
        }

        // Only refresh when the failed request still carried the current token.
        String header = response.request().header("Authorization");
        String failedToken = (header != null) ? header.trim() : null;
        // The current header value must not be null, or trim throws.
        if (Objects.equals(failedToken, currentToken().trim())) {
            // Blocks this network thread until the refresh finishes.
            tokenManager.refreshTokenForced(getTokenType(), forceRefresh).toBlocking().first();
        }

        Timber.d("Token refreshed for %s", getTokenType());

        // Retry the request with the current token.
        return response.request().newBuilder().header("Authorization", currentToken()).build();
    }

    private String currentToken() {
        return tokenManager.getAuthorizationHeaderValue(getTokenType());
    }
}
