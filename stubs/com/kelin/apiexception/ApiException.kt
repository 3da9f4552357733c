// Stand-in for the com.kelin apiexception library (not served by the registry).
package com.kelin.apiexception

/**
 * A failure reported to the user: [errCode] tells callers what went wrong and [displayMessage] is
 * the text to show. It is built from a code and message, or from an [ApiError] and the cause.
 */
class ApiException(val errCode: Int, message: String?, cause: Throwable? = null) : RuntimeException(message, cause) {

    @JvmOverloads
    constructor(error: ApiError, cause: Throwable? = null) : this(error.code, error.msg, cause)

    /** The message to show; falls back to the cause's message, then to the code. */
    val displayMessage: String
        get() = message?.takeIf { it.isNotBlank() } ?: cause?.message ?: "Error $errCode"

    override fun toString(): String = "ApiException(errCode=$errCode, message=$message)"

    /** A known error: its code and the message shown for it. */
    interface ApiError {
        val code: Int
        val msg: String
    }
}
