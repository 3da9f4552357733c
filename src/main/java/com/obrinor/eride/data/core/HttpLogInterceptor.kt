/*
 * Decides whether a response carries a body: HEAD never does, while 1xx, 204 or 304 only do when
 * Content-Length or chunked Transfer-Encoding is declared.
 */
package com.obrinor.eride.data.core

import okhttp3.Response

internal val Response.hasBody: Boolean
    get() {
        if (request.method == "HEAD") {
            return false
        }

        val responseCode = code
        if (!(responseCode in 100..199 || responseCode == 204 || responseCode == 304)) {
            return true
        }

        val length = header(
                "Content-Length")?.toLongOrNull() ?: -1L

        return length != -1L || "chunked".equals(
                header("Transfer-Encoding"), true)
    }

/**
 * Logs each request and its answer (status, time taken and the body, when there is one) under the
 * tag "HttpLog"; the repositories add it in debug mode only.
 */
class HttpLogInterceptor : okhttp3.Interceptor {
    override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
        val request = chain.request()
        val startAt = System.nanoTime()
        android.util.Log.d(TAG, "--> ${request.method} ${request.url}")
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            android.util.Log.d(TAG, "<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = (System.nanoTime() - startAt) / 1_000_000
        val body = if (response.hasBody) response.peekBody(MAX_LOGGED_BODY).string() else ""
        android.util.Log.d(TAG, "<-- ${response.code} ${request.url} (${tookMs}ms)\n$body")
        return response
    }

    private companion object {
        const val TAG = "HttpLog"
        const val MAX_LOGGED_BODY = 64L * 1024
    }
}
