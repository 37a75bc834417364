/*
 * Holds the six login response values as final fields, checked non-null at construction, and
 * defines equals, hashCode and toString from them. Equality reads the other side through the
 * LoginResponse getters, so it accepts any LoginResponse, not only this class.
 */
package com.evrinex.bim.docs.data.model.auth;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Login response dto, holds data from login api
 */
abstract class LoginResponseBase extends LoginResponse {
    private final String accessToken;

    private final Long createdAt;

    private final Long expiresIn;

    private final String mobileEnv;

    private final String refreshToken;

    private final String tokenType;

    /**
     * Fields are checked in declaration order, so when several are null the exception message
     * names the first, for example "Null accessToken".
     */
    LoginResponseBase(
            final String accessToken,
            final Long createdAt,
            final Long expiresIn,
            final String mobileEnv,
            final String refreshToken,
            final String tokenType) {
        Objects.requireNonNull(accessToken, "Null accessToken");
        this.accessToken = accessToken;
        Objects.requireNonNull(createdAt, "Null createdAt");
        this.createdAt = createdAt;
        Objects.requireNonNull(expiresIn, "Null expiresIn");
        this.expiresIn = expiresIn;
        Objects.requireNonNull(mobileEnv, "Null mobileEnv");
        this.mobileEnv = mobileEnv;
        Objects.requireNonNull(refreshToken, "Null refreshToken");
        this.refreshToken = refreshToken;
        Objects.requireNonNull(tokenType, "Null tokenType");
        this.tokenType = tokenType;
    }

    @Override
    @SerializedName("access_token")
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    @SerializedName("created_at")
    public Long getCreatedAt() {
        return createdAt;
    }

    @Override
    @SerializedName("expires_in")
    public Long getExpiresIn() {
        return expiresIn;
    }

    @Override
    @SerializedName("mobile_env")
    public String getMobileEnv() {
        return mobileEnv;
    }

    @Override
    @SerializedName("refresh_token")
    public String getRefreshToken() {
        return refreshToken;
    }

    @Override
    @SerializedName("token_type")
    public String getTokenType() {
        return tokenType;
    }

    /**
     * Prints every field by name, in declaration order, including both token strings.
     */
    @Override
    public String toString() {
        return "LoginResponse{"
                + "accessToken=" + accessToken
                + ", createdAt=" + createdAt
                + ", expiresIn=" + expiresIn
                + ", mobileEnv=" + mobileEnv
                + ", refreshToken=" + refreshToken
                + ", tokenType=" + tokenType
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so a null argument falls through to false; the field
        // dereferences are fine because the constructor guarantees they are non-null.
        if (o instanceof LoginResponse) {
            LoginResponse that = (LoginResponse) o;
            return (this.accessToken.equals(that.getAccessToken()))
                    && (this.createdAt.equals(that.getCreatedAt()))
                    && (this.expiresIn.equals(that.getExpiresIn()))
                    && (this.mobileEnv.equals(that.getMobileEnv()))
                    && (this.refreshToken.equals(that.getRefreshToken()))
                    && (this.tokenType.equals(that.getTokenType()));
        }
        return false;
    }

    /**
     * Starts at 1 and, for each field in order, multiplies by 1000003 then XORs in that field's
     * hash, so field order changes the result. Overflow wraps, which is harmless for hashing. It
     * uses the same six fields as equals, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= accessToken.hashCode();
        h$ *= 1000003;
        h$ ^= createdAt.hashCode();
        h$ *= 1000003;
        h$ ^= expiresIn.hashCode();
        h$ *= 1000003;
        h$ ^= mobileEnv.hashCode();
        h$ *= 1000003;
        h$ ^= refreshToken.hashCode();
        h$ *= 1000003;
        h$ ^= tokenType.hashCode();
        return h$;
    }
}
