/*
 * Moshi-based counterpart of GsonRetrofitFactory: it passes its three possibly null constructor
 * arguments unchanged to SessionNetworkConfig and overrides createConverterFactory to wrap the
 * Moshi instance from DocUtils.createMoshi.
 */
package com.evrinex.bim.docs.network;

import com.evrinex.bim.docs.sync.SessionManager;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.model.ServiceRegion;
import com.evrinex.bim.docs.util.DocUtils;

import org.jetbrains.annotations.Nullable;

import retrofit2.Converter;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class MoshiRetrofitFactory extends SessionNetworkConfig {

    public MoshiRetrofitFactory(@Nullable PreferenceAccessor preferenceAccessor, @Nullable SessionManager session, @Nullable ServiceRegion serviceRegion) {
        super(preferenceAccessor, session, serviceRegion);
    }

    /**
     * Each call creates a new converter factory.
     */
    @Nullable
    @Override
    public Converter.Factory createConverterFactory() {
        return MoshiConverterFactory.create(DocUtils.createMoshi());
    }
}
