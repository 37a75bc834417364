/*
 * Token endpoints are declared without bodies or parameters; RefreshTokenNetworkConfig's
 * interceptor fills in the /oauth/token form body and the Authorization header for the others.
 */
package com.evrinex.bim.docs.network;

import com.evrinex.bim.docs.data.model.auth.LoginResponse;
import com.evrinex.bim.docs.data.model.auth.TokenRefreshResponse;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit API for requesting, revoking and refreshing tokens.
 */
public interface AuthApi {

    @POST("/oauth/token")
    Observable<LoginResponse> requestToken();

    @POST("/oauth/revoke")
    Observable<Object> revokeToken();

    @GET("/session/token?force_refresh=true")
    Observable<TokenRefreshResponse> refreshSessionToken();
}
