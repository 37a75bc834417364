package com.evrinex.bim.docs.session.authorization;

import com.evrinex.bim.docs.data.model.auth.AuthTokenType;
import com.evrinex.bim.docs.ui.base.MvpView;

public interface AuthorizationHeaderView extends MvpView {

    /**
     * Set Authorization Header value
     *
     * @param authorizationHeader header value fetched for the current token
     */
    void setAuthorizationHeader(String authorizationHeader);

    /**
     * Token type used both to fetch the header and to choose which token gets refreshed after a
     * 401.
     */
    AuthTokenType getAuthToken();
}
