/*
 * Stores the refreshed token and its expiration, both required non-null, and defines text form,
 * equality and hashing from those two values.
 */
package com.evrinex.bim.docs.data.model.auth;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Token refresh response dto
 */
abstract class TokenRefreshResponseBase extends TokenRefreshResponse {
    private final String token;
    private final Long tokenExpiration;
    /**
     * token is checked before tokenExpiration, so if both are null the message reports the token.
     */
    TokenRefreshResponseBase(final String token, final Long tokenExpiration) {
        Objects.requireNonNull(token, "Null token");
        this.token = token;
        Objects.requireNonNull(tokenExpiration, "Null tokenExpiration");
        this.tokenExpiration = tokenExpiration;
    }

    @Override
    @SerializedName("token")
    public String getToken() {
        return token;
    }

    @Override
    @SerializedName("token_expiration")
    public Long getTokenExpiration() {
        return tokenExpiration;
    }

    @Override
    public String toString() {
        return "TokenRefreshResponse{"
                + "token=" + token
                + ", tokenExpiration=" + tokenExpiration
                + "}";
    }

    /**
     * Compares with any TokenRefreshResponse via its getters; null or another type yields false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TokenRefreshResponse) {
            TokenRefreshResponse that = (TokenRefreshResponse) o;
            return (this.token.equals(that.getToken()))
                    && (this.tokenExpiration.equals(that.getTokenExpiration()));
        }
        return false;
    }

    /**
     * Uses the same scheme as the login response, multiplying by 1000003 and then XORing each
     * field's hash, in the order token then expiration, matching the fields equals compares.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= token.hashCode();
        h$ *= 1000003;
        h$ ^= tokenExpiration.hashCode();
        return h$;
    }
}
