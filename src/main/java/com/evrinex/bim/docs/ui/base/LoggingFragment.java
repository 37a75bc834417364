/*
 * Fragment base class that logs every lifecycle callback it overrides through Timber at info
 * level, then hands on to the superclass. Logging stays off unless a subclass returns a non-null
 * tag from getLogTag. Each message reads "Lifecycle - " followed by the callback name, so a resume
 * logs "Lifecycle - onResume".
 */
package com.evrinex.bim.docs.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import timber.log.Timber;

public class LoggingFragment extends Fragment {

    /**
     * The default null turns all lifecycle logging off; a subclass overrides this to log under its
     * own tag.
     */
    @Nullable
    protected String getLogTag() {
        return null;
    }

    private void logLifecycle(String lifecycle) {
        if (getLogTag() != null) {
            // Timber.tag applies only to the next log call on the same thread, so it is set again
            // before every message.
            Timber.tag(getLogTag());
            Timber.i("Lifecycle - %s", lifecycle);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Every override logs before calling super, so the message comes before whatever the
        // superclass does in that callback.
        logLifecycle("onAttach");
        super.onAttach(context);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        logLifecycle("onAttachFragment");
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        logLifecycle("onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        logLifecycle("onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        logLifecycle("onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        logLifecycle("onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        logLifecycle("onDetach");
        super.onDetach();
    }

    @Override
    public void onPause() {
        logLifecycle("onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        logLifecycle("onResume");
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        logLifecycle("onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        logLifecycle("onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        logLifecycle("onStop");
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        logLifecycle("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
    }
}
