package com.evrinex.bim.docs.data.model.auth;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Login api response dto
 */
@AutoValue
public abstract class LoginResponse {
    /**
     * These JSON keys must match the literals written by the generated Gson adapter and by
     * fromMap.
     */
    private static final String ACCESS_TOKEN = "access_token";
    private static final String CREATED_AT = "created_at";
    private static final String EXPIRES_IN = "expires_in";
    private static final String MOBILE_ENV = "mobile_env";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String TOKEN_TYPE = "token_type";

    /**
     * Builds a response from a map of string values. A missing created_at or expires_in key makes
     * Long.parseLong throw NumberFormatException, and any other missing key makes the constructor
     * throw NullPointerException.
     */
    public static LoginResponse fromMap(final Map<String, String> m) {
        return new AutoValue_LoginResponse(
                m.get(ACCESS_TOKEN),
                Long.parseLong(m.get(CREATED_AT)),
                Long.parseLong(m.get(EXPIRES_IN)),
                m.get(MOBILE_ENV),
                m.get(REFRESH_TOKEN),
                m.get(TOKEN_TYPE)
        );
    }

    /**
     * Register this with Gson so that LoginResponse is parsed by the generated adapter.
     */
    public static TypeAdapter<LoginResponse> typeAdapter(final Gson gson) {
        return new AutoValue_LoginResponse.GsonTypeAdapter(gson);
    }

    /**
     * Returns access token received from login api call
     *
     * @return access token
     */
    @SerializedName(ACCESS_TOKEN)
    public abstract String getAccessToken();

    /**
     * Returns creation time of access token received from login call
     *
     * @return creation time
     */
    @SerializedName(CREATED_AT)
    public abstract Long getCreatedAt();

    /**
     * Returns expiry time of access token received from login call
     *
     * @return expiry time
     */
    @SerializedName(EXPIRES_IN)
    public abstract Long getExpiresIn();

    /**
     * Returns mobile env received from login api call
     *
     * @return mobile env
     */
    @SerializedName(MOBILE_ENV)
    public abstract String getMobileEnv();

    /**
     * Returns refresh token received from login call
     *
     * @return refresh token
     */
    @SerializedName(REFRESH_TOKEN)
    public abstract String getRefreshToken();

    /**
     * Return type for the token received from login api call
     *
     * @return token type
     */
    @SerializedName(TOKEN_TYPE)
    public abstract String getTokenType();
}
