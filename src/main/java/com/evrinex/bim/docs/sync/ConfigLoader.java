/*
 * Seeds the remote preference store from a JSON file bundled as a raw resource, and the
 * constructor runs the load at once. It reads the last loaded config marker from the preferences;
 * unless that marker equals a fixed string, it reads the raw file and parses it into a map with a
 * custom map adapter. Each value is then checked and converted against its preference key, and the
 * whole map is written into the preferences. A value whose type disagrees with its key stops
 * construction with an IllegalStateException.
 */
package com.evrinex.bim.docs.sync;

import androidx.annotation.RawRes;

import com.evrinex.bim.docs.data.local.LaunchDarklyConfigurator;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.RemotePrefs;
import com.evrinex.bim.docs.data.local.prefs.keys.PrefType;
import com.evrinex.bim.docs.data.local.prefs.keys.RemotePrefKey;
import com.evrinex.bim.docs.data.manager.adapter.CustomizedObjectTypeAdapter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.google.common.base.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import timber.log.Timber;

public class ConfigLoader {

    private final ResourceProvider resourceProvider;
    private final RemotePrefs remotePrefs;

    public ConfigLoader(final ResourceProvider resourceProvider, final RemotePrefs remotePrefs) {
        this.resourceProvider = resourceProvider;
        this.remotePrefs = remotePrefs;
        loadConfig();
    }

    private void loadConfig() {
        final Map<String, Object> res;
        // toBlocking().first() waits on the preference observable, so the constructor blocks until
        // the stored value is emitted.
        final String lastLoadedConfig = (String) remotePrefs.observeStringFlag(RemotePrefKey.LAST_LOADED_REMOTE_CONFIG_VERSION).toBlocking().first();

        // A matching marker means this configuration is already in place, so the resource is not
        // read again.
        if (!"2.32.1 Layout".equals(lastLoadedConfig)) {
            final String localJson = readRawResource(R.raw.configuration);
            Timber.d("Local config: %s", localJson);

            // A read failure returns null and an empty file gives an empty string; both leave the
            // preferences untouched.
            if (localJson == null || AppUtils.isNullOrEmpty(localJson)) {
                return;
            }

            GsonBuilder gsonBuilder = new GsonBuilder();
            CustomizedObjectTypeAdapter mapDeserializer =
                    new CustomizedObjectTypeAdapter();
            // Registering the adapter for Map makes the top-level object be built by the custom
            // adapter instead of Gson's default map handling.
            gsonBuilder.registerTypeAdapter(Map.class, mapDeserializer);
            Gson gson = gsonBuilder.create();

            res = gson.fromJson(localJson, Map.class);

            // Values are converted in place inside res, and the returned map is the same object,
            // so the return value can be ignored.
            applyConfigTypes(res);

            Timber.d("Mapped json: %s", res);
            remotePrefs.putAll(res);
        }
    }

    /**
     * Returns the resource as UTF-8 text, or null when opening or reading throws. The stream is
     * closed in finally whatever happens, and a close failure is only logged.
     */
    private String readRawResource(@RawRes final int res) {
        String result = null;
        InputStream configStream = null;

        try {
            configStream = resourceProvider.openRawResource(res);
            int size = configStream.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            configStream.read(buffer);

            // Convert the buffer into a string.
            result = new String(buffer, "UTF-8");
        } catch (Exception e) {
            Timber.e(e,"Unable to read json from raw res");
        } finally {
            try {
                if (configStream != null) {
                    configStream.close();
                }
            } catch (IOException e) {
                Timber.e(e, "Unable to close file");
            }
        }

        return result;
    }

    private Map<String, Object>  applyConfigTypes(final Map<String, Object> values) {

        // put only replaces values of keys that already exist, which leaves the key set unchanged,
        // so writing while iterating over keySet is allowed here.
        for (final String configName : values.keySet()) {
            final Object obj = values.get(configName);

            // Nested objects are processed recursively with their own keys; no preference key is
            // looked up for the name of the object itself.
            if (obj instanceof Map) {
                final Map<String, Object> innerValues = (Map) obj;
                applyConfigTypes(innerValues);
                continue;
            }
            final RemotePrefKey prefKey =
                    RemotePrefKey.fromResourceString(
                            resourceProvider.getContext(),
                            configName
                    );
            // A null value skips both the type check and the conversion and is later stored as it
            // is.
            if (prefKey == null) {
                // Keys without a matching pref key are left unchanged.
            } else if (obj != null) {
                final PrefType objType = prefKey.getType().typeOf(obj);

                // typeOf classifies the actual value, and any mismatch with the declared type
                // aborts loading. Because this runs before putAll, nothing from the file is stored
                // in that case.
                if (!Objects.equal(objType, prefKey.getType())) {
                    throw new IllegalStateException(
                            String.format(
                                "You are using incorrect types!\n"
                                        + "Config name is %s\nValue type is %s\nConfig type is %s\nValue is %s",
                                prefKey,
                                objType,
                                prefKey.getType(),
                                obj
                            )
                    );
                } else {
                    // The value is turned into text and re-parsed for its key, so the stored form
                    // comes from the parser; a null result keeps the original JSON value in the
                    // map.
                    Object objT = LaunchDarklyConfigurator.RemotePrefParser.parseRemoteValue(
                                obj.toString(),
                                prefKey
                            );
                    if (objT != null) {
                        values.put(configName, objT);
                    }
                }
            }
        }

        return values;
    }
}
