/*
 * Sets up the Mixpanel client during construction. The constructor blocks to read the API key from
 * preferences and passes it with the app context to MixpanelAPI.getInstance. It keeps the
 * preference accessor, reads two string resources, and then starts watching the user-identified
 * flag. That flag is read once synchronously and then observed asynchronously through the app's
 * io-to-main transformer, so construction has side effects and should happen once per tracker
 * wanted.
 */
package com.evrinex.bim.docs.injection;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.local.prefs.keys.RemotePrefKey;
import com.evrinex.bim.docs.data.local.prefs.keys.SessionPrefKey;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.HashMap;

public class MixpanelTracker  {

    private final PreferenceAccessor dataStore;

    // Reserved Mixpanel people property keys.
    static {
        // Anonymous HashMap subclass filled in its instance initialiser, pairing each of the five
        // PeopleProperty values with a reserved-key string resource.
        new HashMap<PeopleProperty, Integer>() {{
            put(PeopleProperty.NAME, R.string.analytics_reserved_people_property_key_mixpanel_name);
            put(PeopleProperty.FIRST_NAME, R.string.analytics_reserved_people_property_key_mixpanel_first_name);
            put(PeopleProperty.LAST_NAME, R.string.analytics_reserved_people_property_key_mixpanel_last_name);
            put(PeopleProperty.EMAIL, R.string.analytics_reserved_people_property_key_mixpanel_email);
            put(PeopleProperty.IDENTITY, R.string.analytics_reserved_people_property_key_mixpanel_identity);
        }};
    }

    public MixpanelTracker(ResourceProvider resourceProvider, PreferenceAccessor prefs) {
        // toBlocking().first() holds the calling thread until the preference stream emits. In
        // RxJava 1 it throws if the stream completes empty.
        final String mixpanelApiKey = prefs.getString(RemotePrefKey.ANALYTICS_MIXPANEL_API_KEY).toBlocking().first();
        MixpanelAPI.getInstance(resourceProvider.getContext(), mixpanelApiKey);

        this.dataStore = prefs;

        resourceProvider.getString(R.string.analytics_mixpanel_event_parameters_prefix);
        // A single space is appended after the module prefix.
        String featurePrefix = resourceProvider.getString(R.string.analytics_feature_module_prefix) + " ";

        initialize();
    }

    private void initialize() {
        observeIdentity();
    }

    /**
     * The Boolean is unboxed by the if test, so a null emission would throw a
     * NullPointerException.
     */
    private void handleIdentified(final Boolean identified) {
        if (identified) {
        }
    }

    private void observeIdentity() {
        final rx.Observable<Boolean> isIdentifiedObservable =
                dataStore.getBoolean(SessionPrefKey.ANALYTICS_IS_USER_IDENTIFIED, false);

        // Blocks until the flag's first value arrives, which defaults to false when the preference
        // is unset. The result is then discarded.
        isIdentifiedObservable.toBlocking().first().booleanValue();

        // The app-wide subscription counter is raised before subscribing. The flag observable
        // re-emits into handleIdentified on the main thread after io-side work.
        AppUtils.incrementSubscriptions();
        isIdentifiedObservable.compose(AppUtils.getIoMainTransformer())
                .subscribe(this::handleIdentified)
        ;
    }
}
