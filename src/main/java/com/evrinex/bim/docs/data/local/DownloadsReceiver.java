package com.evrinex.bim.docs.data.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered for download broadcasts but currently ignores every intent it receives.
 */
public class DownloadsReceiver extends BroadcastReceiver {

    /**
     * This is the method that will be called whenever the associated intent is sent.
     *
     * @param context The context in which the receiver is running.
     * @param intent  The Intent being received.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Empty method
    }
}
