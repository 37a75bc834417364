/*
 * Supplies BaseSharedPreferences with the app's resources and one private SharedPreferences file.
 * It also gives an RxSharedPreferences wrapper over that same instance, so values written through
 * either are seen by both.
 */
package com.evrinex.bim.docs.data.local.prefs

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import com.f2prateek.rx.preferences.RxSharedPreferences

/**
 * App persistent preferences
 */
class AppPreferences(context: Context) : BaseSharedPreferences() {
    private val res: Resources = context.resources

    override fun getResources(): Resources = res

    private val prefs: SharedPreferences = context.getSharedPreferences("BIM360_PERSISTENT_PREFERENCES", Context.MODE_PRIVATE)

    private val rxPrefs: RxSharedPreferences = RxSharedPreferences.create(prefs)

    override fun getSharedPreferences(): SharedPreferences = prefs

    override fun getRxPreferences(): RxSharedPreferences = rxPrefs
}
