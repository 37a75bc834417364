/*
 * Cancels all of the app's scheduled WorkManager work through the default WorkManager instance.
 */
package com.evrinex.bim.docs.work;

import androidx.work.WorkManager;

public class WorkCanceller {
    public WorkCanceller() {
    }

    public void cancelAll() {
        WorkManager.getInstance().cancelAllWork();
    }
}
