package com.evrinex.bim.docs.data.local.prefs

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import com.f2prateek.rx.preferences.RxSharedPreferences

/**
 * App persistent preferences
 */
class AppPreferences(context: Context) : BaseSharedPreferences() {
    override val resources: Resources = context.resources

    /**
     * Private file; the name must not change or existing values are lost.
     */
    override val sharedPreferences: SharedPreferences = context.getSharedPreferences("BIM360_PERSISTENT_PREFERENCES", Context.MODE_PRIVATE)

    /**
     * Wraps the same SharedPreferences, so Rx and direct reads see the same values.
     */
    override val rxPreferences: RxSharedPreferences = RxSharedPreferences.create(sharedPreferences)
}
