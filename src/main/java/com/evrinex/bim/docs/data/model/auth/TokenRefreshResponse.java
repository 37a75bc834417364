/*
 * Describes a token refresh result as two values, the new token and its expiration. Gson reads and
 * writes it with the keys "token" and "token_expiration" through the adapter returned by
 * typeAdapter.
 */
package com.evrinex.bim.docs.data.model.auth;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Token refresh  response dto
 */
@AutoValue
public abstract class  TokenRefreshResponse {

    public static TypeAdapter<TokenRefreshResponse> typeAdapter(final Gson gson) {
        return new AutoValue_TokenRefreshResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("token")
    public abstract String getToken();

    /**
     * Returns expiration of the refreshed token
     *
     * @return token expiration
     */
    @SerializedName("token_expiration")
    public abstract Long getTokenExpiration();

}
