package com.evrinex.bim.docs.interceptor

import okhttp3.Interceptor
import timber.log.Timber

object LogInterceptorProvider {

    /**
     * Builds the OkHttp interceptor shared by clients that need request logging.
     */
    fun createLogInterceptor(): Interceptor = Interceptor { chain ->
        // Every host and path is logged: the method and URL of the request, then the code of the
        // answer and how long it took.
        val request = chain.request()
        val start = System.nanoTime()
        Timber.d("--> %s %s", request.method(), request.url())
        val response = chain.proceed(request)
        Timber.d("<-- %d %s (%d ms)", response.code(), request.url(), (System.nanoTime() - start) / 1_000_000)
        response
    }
}
