package com.evrinex.bim.docs.interceptor

import e.b.a.b
import okhttp3.Interceptor

object LogInterceptorProvider {

    /**
     * Builds the OkHttp interceptor shared by clients that need request logging.
     */
    fun createLogInterceptor(): Interceptor = b.a {
        // The wildcard pattern matches every host and path, so no request is filtered out.
        c("*.*")
    }
}
