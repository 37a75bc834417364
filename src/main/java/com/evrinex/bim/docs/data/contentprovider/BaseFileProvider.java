package com.evrinex.bim.docs.data.contentprovider;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;

import timber.log.Timber;

public class BaseFileProvider extends FileProvider {
    /**
     * Reads the authority from the provider's meta-data in the AndroidManifest. Should only be called from one of the subclasses.
     * @param context the context
     * @return The authority from the manifest, or an empty string if the provider isn't found.
     */
    protected String readAuthority(Context context) {
        // Stays empty when the provider is not registered or has no "authority" meta-data key;
        // getString may still return null if the key is missing.
        String authority = "";
        try {
            PackageManager pm = context.getPackageManager();
            // Looks up the runtime subclass, so each subclass must declare its own provider entry
            // with the meta-data.
            ComponentName cn = new ComponentName(context.getPackageName(), getClass().getName());
            if (pm != null) {
                ProviderInfo pi = pm.getProviderInfo(cn, PackageManager.GET_META_DATA);
                if (pi != null && pi.metaData != null) {
                    final String key = "authority";
                    authority = pi.metaData.getString(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "App not found in package manager");
        }
        return authority;
    }
}
