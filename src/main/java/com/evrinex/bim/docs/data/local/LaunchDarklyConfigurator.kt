/*
 * Turns remote preference strings into typed values by each key's PrefType and, on construction,
 * assembles an anonymous LDUser from the package hash and fixed custom attributes. The parser
 * lives in the companion object, so it needs no instance.
 */
package com.evrinex.bim.docs.data.local

import android.app.Application
import com.evrinex.bim.docs.sync.ProjectManager
import com.evrinex.bim.docs.appstate.AppNetworkMonitor
import com.evrinex.bim.docs.data.local.prefs.RemotePrefs
import com.evrinex.bim.docs.data.local.prefs.keys.PrefType
import com.evrinex.bim.docs.data.local.prefs.keys.RemotePrefKey
import com.evrinex.bim.docs.util.DocUtils
import timber.log.Timber
import com.launchdarkly.android.LDUser

open class LaunchDarklyConfigurator(
    private val application: Application,
    private val remotePreferenceHelper: RemotePrefs,
    appContextProvider: ResourceProvider,
    networkStateManager: AppNetworkMonitor,
    projectDataManager: ProjectManager
) {

    open fun getApplication() = application
    companion object RemotePrefParser {

        /**
         * Returns null instead of throwing: a value that fails to convert is logged as a warning,
         * and a type with no branch is logged at debug level.
         */
        fun parseRemoteValue(value: String, remotePrefsKey: RemotePrefKey): Any? {
            return try {
                when (remotePrefsKey.getType()) {
                    PrefType.FLOAT -> value.toFloat()
                    PrefType.DOUBLE -> value.toDouble()
                    // Parsed as a double first so that "3.0" is accepted; "3.7" becomes 3 because
                    // toInt drops the fraction.
                    PrefType.INTEGER -> value.toDouble().toInt()
                    PrefType.STRING -> value
                    // Never fails: only "true" in any letter case gives true, so "yes" or "1" give
                    // false.
                    PrefType.BOOLEAN -> value.toBoolean()
                    else -> {
                        Timber.d("Remote key type is missing for $remotePrefsKey")
                        null
                    }
                }
            } catch (e: Exception) {
                Timber.w(e, "Remote Key wrong casting for key $remotePrefsKey")
                null
            }
        }
    }

    init {
        rx.subjects.BehaviorSubject.create(false)

        // The user is built but not handed to any client.
        LDUser.Builder(DocUtils.getPackageHash(getApplication())).apply {
            custom("app_ver", 1000203211)
            custom("build_type", "release")
            custom("flavor", "bim360DocsProduction")
            anonymous(true)
        }.build()
    }
}
