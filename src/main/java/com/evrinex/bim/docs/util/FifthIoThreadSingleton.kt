/*
 * An empty internal object; SchedulersKt keeps a private reference to it.
 */
package com.evrinex.bim.docs.util

internal object FifthIoThreadSingleton
