/*
 * Hosts one SimpleUriFragment that shows a URL or HTML string, with an optional local fallback and
 * a toolbar title. The static starters pack these into intent extras, which onCreate hands to the
 * fragment.
 */
package com.evrinex.bim.docs.ui.web.simpleuri;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim360.docs.layout.R;

public class SimpleUriActivity extends TopFragmentActivity {

    public static void start(Context context, String data, String title) {
        startWithFallback(context, data, null, title);
    }

    public static void startWithFallback(Context context, String data, String localFallbackData,
                                         String title) {
        final Intent intent = new Intent(context, SimpleUriActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("fallback_data", localFallbackData);
        intent.putExtra("title", title);
        // NEW_TASK lets callers start this activity from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_uri_activity);
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation. The extras must be the ones set by startWithFallback.
        if (findFragmentByClass(SimpleUriFragment.class) == null) {
            showFragment(R.id.simple_uri_activity_main_container,
                    SimpleUriFragment.newInstance(getIntent().getExtras().getString("data"),
                            getIntent().getExtras().getString("fallback_data"),
                            getIntent().getExtras().getString("title")));
        }
    }


}
