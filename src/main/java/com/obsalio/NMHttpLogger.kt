/*
 * Forwards each OkHttp logging-interceptor line to the SDK logger at info level, and reports
 * whether that logger is enabled.
 */
package com.obsalio

import okhttp3.logging.HttpLoggingInterceptor

class NMHttpLogger : HttpLoggingInterceptor.Logger {
    private val logger = NMSDKModule.getLogger()

    override fun log(message: String) {
        logger.i(message)
    }

    fun isLoggingEnabled(): Boolean {
        return this.logger.loggingEnabled()
    }
}
