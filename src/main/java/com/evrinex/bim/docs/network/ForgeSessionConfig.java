/*
 * Configures calls that carry the session token plus namespace headers and, when one is stored,
 * the selected project scope. Unlike the other configs, it does not extend BaseNetworkConfig. Its
 * converter decodes only String and byte[] responses and leaves other types to other converters.
 * Both the base URL and the project scope are read from preferences by blocking on the first value
 * emitted.
 */
package com.evrinex.bim.docs.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.local.prefs.keys.RemotePrefKey;
import com.evrinex.bim.docs.data.local.prefs.keys.SessionPrefKey;
import com.evrinex.bim.docs.data.model.ServiceRegion;
import com.evrinex.bim.docs.data.model.auth.AuthTokenType;
import com.evrinex.bim.docs.sync.SessionManager;
import com.evrinex.bim.docs.util.AppUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Network configuration for Forge api's
 */

public class ForgeSessionConfig implements ApiServiceFactory.NetworkConfig {
    private final PreferenceAccessor tokenStore;
    private final SessionManager authenticatorSource;
    private final ServiceRegion region;

    public ForgeSessionConfig(PreferenceAccessor tokenStore,
                              SessionManager authenticatorSource,
                              ServiceRegion region) {
        this.tokenStore = tokenStore;
        this.authenticatorSource = authenticatorSource;
        this.region = region;
    }

    private AuthTokenType getSessionType() {
        return AuthTokenType.SESSION;
    }

    @NonNull
    @Override
    public String getBaseUrl() {
        // Blocks the calling thread until the preference emits; an empty stream makes first()
        // throw.
        return tokenStore.getString(RemotePrefKey.BASE_URL_FORGE_API).toBlocking().first();
    }

    @Nullable
    @Override
    public Authenticator createAuthenticator() {
        return new TokenAuthenticator(authenticatorSource, getSessionType());
    }

    @Nullable
    @Override
    public Converter.Factory createConverterFactory() {
        return new Converter.Factory() {
            @Override
            public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                                    Annotation[] annotations,
                                                                    Retrofit retrofit) {
                // Reads the whole body into memory as text, decoded with the charset from its
                // Content-Type, or UTF-8 by default.
                if (String.class.equals(type)) {
                    return value -> value.string();
                }

                // The primitive byte array type (its text reads "class [B", not "byte[]").
                if (byte[].class.equals(type)) {
                    return value -> value.bytes();
                }
                // Null tells Retrofit that this factory can't handle the type; Retrofit checks its
                // built-in converters, such as the one for ResponseBody, before this one.
                return null;
            }
        };
    }

    @NonNull
    @Override
    public OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder()
                .addInterceptor(this::interceptForgeRequest);
    }

    private Response interceptForgeRequest(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The namespace depends on the region fixed at construction, and header() replaces any
        // value already set.
        Request.Builder requestBuilder = request.newBuilder()
                .header("x-ads-acm-namespace", ApiEnvironmentHolder.current.getAcmNamespace(region))
                .header("x-ads-acm-check-groups", "true")
                .header("Authorization", authenticatorSource.getAuthorizationHeaderValue(getSessionType()))
                .method(request.method(), request.body());

        // Read on every request, so a newly selected project applies to the next call; when
        // AppUtils.isNullOrEmpty reports the scope as empty, the header is left out.
        String projectScope = tokenStore.getString(SessionPrefKey.SELECTED_PROJECT_SCOPE).toBlocking().first();
        if (!AppUtils.isNullOrEmpty(projectScope)) {
            requestBuilder.header("x-ads-acm-scopes", projectScope);
        }

        return chain.proceed(requestBuilder.build());
    }
}
