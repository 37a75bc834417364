/*
 * Gives SessionNetworkConfig a Gson-based body converter. The constructor only forwards the
 * preference accessor, session and service region to the superclass, and createConverterFactory
 * wraps the Gson instance returned by AppUtils.getGsonWithNaming.
 */
package com.evrinex.bim.docs.network;

import com.evrinex.bim.docs.sync.SessionManager;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.model.ServiceRegion;
import com.evrinex.bim.docs.util.AppUtils;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * {@link SessionNetworkConfig} using {@link GsonConverterFactory}.
 */
public class GsonRetrofitFactory extends SessionNetworkConfig {
    public GsonRetrofitFactory(PreferenceAccessor accessor, SessionManager session,
                               ServiceRegion serviceRegion) {
        super(accessor, session, serviceRegion);
    }

    /**
     * Builds a new converter factory on each call.
     */
    @Override
    public Converter.Factory createConverterFactory() {
        return GsonConverterFactory.create(AppUtils.getGsonWithNaming());
    }
}
