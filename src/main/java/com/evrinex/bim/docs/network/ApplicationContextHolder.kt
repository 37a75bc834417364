/*
 * Open class whose constructor accepts a Context but stores no field.
 */
package com.evrinex.bim.docs.network

import android.content.Context

open class ApplicationContextHolder(context: Context)
