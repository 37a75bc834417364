package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.network.AuthenticationSelector;
import com.evrinex.bim.docs.data.local.AuthTokenStore;
import com.evrinex.bim.docs.data.local.LoginSessionStore;
import com.evrinex.bim.docs.data.model.auth.AuthTokenType;
import com.evrinex.bim.docs.data.model.auth.LoginResponse;
import com.evrinex.bim.docs.data.model.auth.TokenRefreshResponse;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import timber.log.Timber;

/**
 * Provides methods for managing auth-tokens against known expirations.
 * 
 * <p>
 * Token refresh is handled via the {@link AuthenticationSelector} piped through an observable
 * queue. This is to stagger refresh requests against access tokens so multiple parallel requests
 * do not each invoke a separate refresh request.
 * </p>
 * 
 * <p>
 * Access tokens must be refreshed to generate session tokens, so all requests will add the current
 * session token to the end of the auth token observable queue (when an expired session token
 * is utilized)
 * </p>
 */
public class SessionManager {
  // The refresh token lifetime is hard-coded to 7 days
  public static final Long REFRESH_TOKEN_TTL = 1000 * 60 * 60 * 24 * 7L;

  /**
   * Cached login state; a 400 in an access refresh failure marks the session as expired here.
   */
  private final AuthTokenStore tokenStore;
  private final AuthenticationSelector authClient;
  private final LoginSessionStore userStore;
  private final static TimeUnit DEBOUNCE_TIME_UNIT = TimeUnit.MILLISECONDS;

  // debounced refresh observables on each token type; request to refresh the token should be
  // piped to the correct queue observable to avoid parallel refresh requests
  private final PublishSubject<String> sessionRefreshSubject = PublishSubject.create();
  /**
   * Debounce queue for access refresh requests, kept apart from the session queue so the two token
   * types never cancel each other's pending request.
   */
  private final PublishSubject<String> accessRefreshSubject = PublishSubject.create();

  /**
   * Subject that emits the refreshed session token when a session refresh is in process. This
   * allows pending refresh requests to wait for the in-flight refresh request to finish.
   */
  private BehaviorSubject<String> sessionRefreshInFlight = null;

  /**
   * Subject that emits the refreshed access token when an access refresh is in process. This
   * allows pending refresh requests to wait for the in-flight refresh request to finish.
   */
  private BehaviorSubject<String> accessRefreshInFlight = null;

  public SessionManager(final AuthTokenStore tokenStore,
                        final AuthenticationSelector authClient,
                        final LoginSessionStore userStore) {
    this.tokenStore = tokenStore;
    this.authClient = authClient;
    this.userStore = userStore;

    // listen for debounce refresh requests on separate threads.
    scheduleTokenRefresh();
  }

  /**
   * Helper method to build the observable that refreshes the access token when the
   * in-flight refresh subject is not set.
   * 
   * @param data - any data emitted through the observable queue.
   * @return observable emitting the refreshed access token.
   */
  private Observable refreshAccessToken(final Boolean data) {
    // The check-and-set on the in-flight subject must be atomic, otherwise two callers could each
    // start a separate refresh call.
    synchronized (this) {
      if (accessRefreshInFlight == null) {
        Timber.d("Refreshing Access token");
        accessRefreshInFlight = BehaviorSubject.create();

        // the refresh token was requested, build the request observable
        final Observable<Boolean> accessChain =
            authClient.select().requestToken().map(this::onAccessTokenRefreshed)
                .onErrorResumeNext(this::onAccessTokenRefreshFailed);

        // wrap chain for session refresh in flight check, if set wait for result before kicking
        // off the refresh request
        final Observable<Boolean> dispatchChain;
        // A session refresh already running is waited on first, and its error is dropped, so an
        // access refresh never overlaps a session refresh.
        if (sessionRefreshInFlight != null) {
          dispatchChain = sessionRefreshInFlight.onErrorReturn(e -> null) // ignore error
              .first().switchMap(new ErrorMessageAction(accessChain));
        } else {
          dispatchChain = accessChain;
        }

        // fire off access token refresh on the background thread
        dispatchChain.subscribeOn(rx.schedulers.Schedulers.io()).subscribe();
      }

      // Every caller, whether it started the refresh or not, gets the same in-flight subject and
      // receives the one result or error.
      Timber.d("Returning wait for refresh observable");
      return accessRefreshInFlight.first();
    }
  }

  /**
   * Since the session refresh token can be DIRECTLY affected by the access refresh operation,
   * wait for the current session token to be refreshed AFTER the access token before utilizing it.
   * 
   * @param token the access token.
   * @return refreshed session token observable for API request.
   */
  private Observable getSessionTokenAfterWait(final String token) {
    // The access token argument is ignored; it only orders this call after the access refresh has
    // emitted.
    return getSessionTokenObservable();
  }

  /**
   * Helper method to refresh the session token.
   * 
   * @param data - any data emitted through the observable queue. Mostly used for multi-observable
   *        combining, ignored here.
   * @return - observable emitting the refreshed session token.
   */
  private Observable refreshSessionToken(final Boolean data) {
    // Same single-flight rule as the access refresh: only the first caller builds and starts the
    // request.
    synchronized (this) {
      if (sessionRefreshInFlight == null) {
        Timber.d("Refreshing Session token");
        sessionRefreshInFlight = BehaviorSubject.create();

        // the refresh token was requested, build the request observable
        final Observable<Boolean> sessionChain =
            authClient.select().refreshSessionToken().map(this::onSessionTokenRefreshed)
                .onErrorResumeNext(this::onSessionTokenRefreshFailed);

        // wrap chain for access refresh in flight check, if set wait for result before kicking
        // off the refresh request
        final Observable<Boolean> dispatchChain;
        // If an access refresh is running, the session request is chained after it, because
        // fetching a session token needs a fresh access token.
        if (accessRefreshInFlight != null) {
          dispatchChain = accessRefreshInFlight.onErrorReturn(e -> null) // ignore error
              .first().switchMap(ignored -> sessionChain);
        } else {
          dispatchChain = sessionChain;
        }

        // fire off session token refresh on the background thread
        dispatchChain.subscribeOn(rx.schedulers.Schedulers.io()).subscribe();
      }

      Timber.d("Returning wait for refresh observable");
      return sessionRefreshInFlight.first();
    }
  }

  /**
   * Helper method to build the access token refresh chain. This can be chained with further
   * calls, in this case we are waiting for an access token refresh before chaining refresh
   * request for the session call.
   * 
   * @return access token refresh request chain
   */
  private Observable<String> getAccessTokenObservable() {
    // Each subscription checks the in-flight state again, so the choice between joining and
    // starting a refresh happens at subscribe time, not build time.
    return Observable.just(true).switchMap(data -> refreshAccessToken(data));
  }

  /**
   * Helper method to build the session token refresh chain. If an access refresh is in flight,
   * the session refresh waits for it.
   * 
   * @return session token refresh request chain
   */
  private Observable<String> getSessionTokenObservable() {
    return Observable.just(true).switchMap(data -> refreshSessionToken(data));
  }

  /**
   * Listen for {@link #sessionRefreshSubject} and {@link #accessRefreshSubject} requests. Once
   * received, queue the API request for the refresh token. Publish the resulting access token to
   * the waiting refresh token observable. Requests are debounced.
   */
  private void scheduleTokenRefresh() {
    // Requests within 1000 ms of each other collapse into one refresh; only the last one in a
    // quiet second triggers refreshSession.
    sessionRefreshSubject.onBackpressureDrop().debounce(1000L, DEBOUNCE_TIME_UNIT).switchMap(this::refreshSession)
        .compose(AppUtils.getIoMainTransformer()).subscribe(token -> {
          Timber.d("Session token refreshed successfully");
        }, ex -> {
          Timber.w((Throwable) ex, "Failed to refresh session token");
        });
    AppUtils.incrementSubscriptions();

    // Same 1000 ms debounce, applied to access refresh requests.
    accessRefreshSubject.onBackpressureDrop().debounce(1000L, DEBOUNCE_TIME_UNIT).switchMap(this::refreshAccess)
        .compose(AppUtils.getIoMainTransformer()).subscribe(token -> {
          Timber.d("Access token refreshed successfully");
        }, ex -> {
          Timber.w((Throwable) ex, "Failed to refresh access token");
        });
    AppUtils.incrementSubscriptions();
  }

  /**
   * Checks whether the stored expiry time of the given token has passed.
   * 
   * @param type the token type.
   * @return true if the token has expired; else false.
   */
  private boolean isTokenExpired(final AuthTokenType type) {
    // Blocks the calling thread until the store emits the expiry.
    final Long timeExpire = tokenStore.getTokenExpiry(type).toBlocking().first();
    // An expiry of 0 or below counts as "unknown" and is never treated as expired.
    return System.currentTimeMillis() > timeExpire && timeExpire > 0;
  }

  /**
   * Start the refresh action for the session token.
   *
   * @param data not used anywhere, just to match the function signature.
   * @return the observable for the refreshed session token.
   */
  private Observable refreshSession(final String data) {
    return refreshToken(AuthTokenType.SESSION)
        .doOnError(ex -> Timber.w(ex, "Failed to refresh session token"))
        .onErrorResumeNext(Observable.empty());
  }

  /**
   * Start the refresh action for the access token.
   *
   * @param data not used anywhere, just to match the function signature.
   * @return the observable for the refreshed access token.
   */
  private Observable refreshAccess(final String data) {
    return refreshToken(AuthTokenType.ACCESS)
        .doOnError(ex -> Timber.w(ex, "Failed to refresh access token"))
        .onErrorResumeNext(Observable.empty());
  }

  /**
   * Called immediately after access token is refreshed from the API. Update references to
   * the refreshed access and refresh token.
   *
   * @param response the response returned by the API.
   * @return flag indicating successful refresh.
   */
  private Boolean onAccessTokenRefreshed(final LoginResponse response) {
    synchronized (this) {
      final long nowMillis = System.currentTimeMillis();
      Timber.d("Refreshing Access token succeeded");

      // persist new access / refresh tokens separately with their own life
      final String newAccessToken = response.getAccessToken();
      saveToken(AuthTokenType.ACCESS, newAccessToken);
      // expiresIn is in seconds; for example 3600 gives now plus 3,600,000 ms.
      saveTokenExpiry(AuthTokenType.ACCESS, nowMillis + response.getExpiresIn() * 1000L);

      final String newRefreshToken = response.getRefreshToken();
      saveToken(AuthTokenType.REFRESH, newRefreshToken);
      // The refresh token expiry is local and fixed: now plus 604,800,000 ms (7 days), whatever
      // the server says.
      saveTokenExpiry(AuthTokenType.REFRESH, nowMillis + REFRESH_TOKEN_TTL);

      // notify the ongoing refresh request with the newly created token
      BehaviorSubject<String> refreshDone = accessRefreshInFlight;
      // Clear the field before notifying, so a subscriber reacting to onNext starts a new refresh
      // instead of joining the finished one.
      accessRefreshInFlight = null;
      refreshDone.onNext(response.getAccessToken());

      return true;
    }
  }

  /**
   * Error occurred while refreshing the access token, pass in the error to relevant parties
   *
   * @param error the error thrown.
   * @return observable emitting true so the chain completes.
   */
  private Observable onAccessTokenRefreshFailed(final Throwable error) {
    synchronized (this) {
      Timber.d("Refreshing Access token failed: %s", error.getMessage());

      // Matching is done on the text of the message, so any message containing "400" sets the
      // flag.
      if ((error.getMessage() != null) && (error.getMessage().contains("400"))) {
        // a 400 response marks the session as expired
        userStore.setSessionExpired(true);
      }

      BehaviorSubject<String> refreshDone = accessRefreshInFlight;
      // Cleared before onError so the next request can retry instead of seeing a failed subject.
      accessRefreshInFlight = null;
      refreshDone.onError(error);

      // ALL requests for access refresh have the API call (or exception queued to occur) through
      // the refreshDone subject. send back a true observable to have the observable chain
      // complete.
      return Observable.just(true);
    }
  }

  /**
   * Called immediately after session token is refreshed from the API. Update references to
   * the refreshed session token.
   *
   * @param response the response returned by the API.
   * @return flag indicating successful refresh.
   */
  private Boolean onSessionTokenRefreshed(final TokenRefreshResponse response) {
    synchronized (this) {
      Timber.d("Refreshing Session token succeeded");

      // persist new expiry time and refreshed session token
      saveToken(AuthTokenType.SESSION, response.getToken());
      final long now = System.currentTimeMillis();
      // tokenExpiration is in seconds and is converted to epoch milliseconds.
      saveTokenExpiry(AuthTokenType.SESSION, now + response.getTokenExpiration() * 1000L);

      BehaviorSubject<String> refreshDone = sessionRefreshInFlight;
      // Cleared before notifying, for the same reason as the access handler.
      sessionRefreshInFlight = null;
      refreshDone.onNext(response.getToken());
      return true;
    }
  }

  /**
   * Error occurred while refreshing the session token, pass in the error to relevant parties
   *
   * @param error the error thrown.
   * @return observable emitting true so the chain completes.
   */
  private Observable onSessionTokenRefreshFailed(final Throwable error) {
    synchronized (this) {
      Timber.d("Refreshing Session token failed: %s", error.getMessage());

      BehaviorSubject<String> refreshDone = sessionRefreshInFlight;
      // Cleared before onError so a later call starts a new session refresh.
      sessionRefreshInFlight = null;
      refreshDone.onError(error);

      // ALL requests for session refresh have the API call (or exception queued to occur) through
      // the refreshDone subject. send back a true observable to have the observable chain
      // complete.
      return Observable.just(true);
    }
  }

  /**
   * Returns an observable that contains a valid session token. Refreshes the access token
   * before refreshing the session token.
   * 
   * @return observable containing session token.
   */
  public Observable<String> getSessionToken() {
    // Always refreshes access first, then session; getSessionTokenAfterWait discards the access
    // token value.
    return getAccessTokenObservable().switchMap(p -> getSessionTokenAfterWait(p));
  }

  /**
   * Refresh a given {@link AuthTokenType}.
   *
   * @param type the token type.
   */
  public Observable<String> refreshToken(final AuthTokenType type) {
    return refreshTokenForced(type, false);
  }

  /**
   * Refresh a given {@link AuthTokenType}.
   *
   * @param type - the token type.
   * @param forceRefresh - flag indicating if session token is invalid and needs to be forced.
   */
  public Observable<String> refreshTokenForced(final AuthTokenType type,
      final boolean forceRefresh) {
    switch (type) {
      case ACCESS:
        return getAccessTokenObservable();
      case SESSION:
        // A stale access token or a forced refresh sends the request through the access refresh
        // first.
        if (isTokenExpired(AuthTokenType.ACCESS) || forceRefresh) {
          // getSessionToken goes through access refresh before chaining session refresh
          return getSessionToken();
        } else {
          return getSessionTokenObservable();
        }
      default:
        Timber.e("refreshToken not implemented for given token: %s", type);
        // Token types not handled here emit null instead of an error.
        return Observable.just(null);
    }
  }

  /**
   * Save the token with the given value.
   *
   * @param type the token type.
   * @param token the token value.
   */
  public void saveToken(final AuthTokenType type, final String token) {
    tokenStore.setAuthToken(type, token);
  }

  /**
   * Update the save expiry time for the given type.
   * 
   * @param type the token type.
   * @param expiry the expiry time in milliseconds.
   */
  public void saveTokenExpiry(final AuthTokenType type, final long expiry) {
    tokenStore.setTokenExpiry(type, expiry);
  }

  /**
   * Queue a token for refresh after the appropriate refresh subject.
   * @param type the token type.
   */
  public void debounceTokenRefresh(AuthTokenType type) {
    String data = type.name();
    switch (type) {
      case ACCESS:
        accessRefreshSubject.onNext(data);
        break;
      case SESSION:
        sessionRefreshSubject.onNext(data);
        break;
      default:
        Timber.e("IGNORING unimplemented debounce token refresh for token: %s", type);
        break;
    }
  }

  /**
   * Returns the authorization header of the given type.
   *
   * @param type the desired token type.
   * @return the string of the requested auth header.
   */
  public Observable<String> getAuthorizationHeader(final AuthTokenType type) {
    switch (type) {
      case ACCESS:
      case SESSION:
        // Access and session tokens get the "Bearer " prefix; the refresh token is returned
        // without it.
        return tokenStore.getAuthToken(type).map(auth -> "Bearer " + auth);
      case REFRESH:
        return tokenStore.getAuthToken(type);
      default:
        Timber.e("getAuthorizationHeader not implemented for given token: %s", type);
        return Observable.just(null);
    }
  }

  public String getAuthorizationHeaderValue(final AuthTokenType type) {
    // Blocking read of the header; this waits on the caller's thread.
    return getAuthorizationHeader(type).toBlocking().first();
  }

  /**
   * Returns one of the types of token requested.
   * @param type the token type
   *
   * @return the observable that will emit the token
   */
  public Observable<String> getToken(final AuthTokenType type) {
    return tokenStore.getAuthToken(type);
  }
}
