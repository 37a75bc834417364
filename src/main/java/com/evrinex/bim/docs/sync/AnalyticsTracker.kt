package com.evrinex.bim.docs.sync

import com.evrinex.bim.docs.network.ApplicationContextHolder
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore

// The dependencies are accepted but not used.
open class AnalyticsTracker(
    newRelicService: ApplicationContextHolder,
    appPreferencesProvider: AppSettingsStore
)
