/*
 * Starts App Center with analytics and crash reporting, then reports save failures as handled
 * errors carrying one description property; startAppCenter is meant to run once at startup, before
 * logSaveException.
 */
package com.evrinex.bim.docs.network

import android.app.Application

import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes

import timber.log.Timber

open class AnalyticsReporter() {
    /**
     * Initialize App Center SDK for usage analytics and crash reports.
     */
    fun startAppCenter(application: Application, appCenterAppId: String) {
        AppCenter.start(
            application, appCenterAppId,
            Analytics::class.java, Crashes::class.java
        )
    }

    open fun logSaveException(
        projectName: String?,
        fileName: String?,
        exception: Throwable?,
        localAttachId: String?
    ) {
        val properties = HashMap<String, String>()
        // Null names or ids are printed as "null", e.g. "null - plan.pdf - null".
        properties["Description"] = "$projectName - $fileName - $localAttachId"
        Timber.d("Save Exception: %s ", properties)
        // With a null exception the description is only logged, never tracked.
        exception?.let { Crashes.trackError(it, properties, null) }
    }
}
