/*
 * Turns a NetworkConfig into a Retrofit service. The config supplies its own client builder with
 * interceptors, a base URL, an optional converter and an optional authenticator. createService
 * then adds logging, a read timeout and an RxJava call adapter on top. Each call builds a new
 * OkHttpClient and a new Retrofit instance.
 */
package com.evrinex.bim.docs.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.interceptor.LogInterceptorProvider;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates Retrofit services from a network configuration.
 */
public class ApiServiceFactory<T> {
    /**
     * This is the base network config for handling request
     */
    public abstract static class BaseNetworkConfig implements NetworkConfig {

        @Nullable
        @Override
        public Converter.Factory createConverterFactory() {
            // Uses the shared Gson instance from AppUtils for configs that don't supply their own
            // converter.
            return GsonConverterFactory.create(AppUtils.getGson());
        }
    }

    /**
     * Network configuration for handling request
     */
    public interface NetworkConfig {
        @NonNull
        String getBaseUrl();

        @Nullable
        Authenticator createAuthenticator();

        @Nullable
        Converter.Factory createConverterFactory();

        @NonNull
        OkHttpClient.Builder createClientBuilder();
    }

    public T createService(Class<T> serviceDefinition, @NonNull NetworkConfig networkConfig) {
        OkHttpClient.Builder clientBuilder = networkConfig.createClientBuilder();
        // Added as a network interceptor, so it runs after the config's application interceptors
        // and logs the headers they set.
        clientBuilder.addNetworkInterceptor(LogInterceptorProvider.INSTANCE.createLogInterceptor());

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(networkConfig.getBaseUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        Converter.Factory converter = networkConfig.createConverterFactory();
        // With no converter, only Retrofit's built-in body types work.
        if (converter != null) {
            builder.addConverterFactory(converter);
        }

        // Applied after the config built its client, so it overrides any read timeout the config
        // set on its builder.
        clientBuilder.readTimeout(40, TimeUnit.SECONDS);

        Authenticator authenticator = networkConfig.createAuthenticator();
        if (authenticator != null) {
            clientBuilder.authenticator(authenticator);
        }

        builder.client(clientBuilder.build());
        Retrofit retrofit = builder.build();
        return retrofit.create(serviceDefinition);
    }
}
