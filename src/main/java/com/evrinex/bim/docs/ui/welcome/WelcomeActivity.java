/*
 * Hosts the entry screen: it locks portrait when a resource flag asks for it, injects
 * dependencies, then adds a WelcomeFragment unless recreation has already restored one.
 */
package com.evrinex.bim.docs.ui.welcome;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim360.docs.layout.R;

public class WelcomeActivity extends TopFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag comes from a boolean resource, so device configurations can differ in whether
        // this screen may rotate.
        if (getResources().getBoolean(R.bool.welcome_screen_portrait_only)) {
            // Disable portrait->landscape on welcome screen.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        getActivityComponent().injectWelcomeActivity(this);

        setContentView(R.layout.welcome_activity);
        if (findFragmentByClass(WelcomeFragment.class) == null) {
            showFragment(R.id.main_app_hook, new WelcomeFragment());
        }
    }
}
