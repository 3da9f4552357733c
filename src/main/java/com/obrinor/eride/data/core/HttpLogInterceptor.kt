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
