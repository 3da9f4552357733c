/*
 * Enumerates OTA update states, each with an integer code.
 */
package com.obrinor.eride.domain.model

enum class OtaState(val code: Int) {
    Waiting(0),
    Verifying(1),
    Downloading(2),
    DownloadSuccess(3),
    Upgrading(4),
    Success(5),
    Failed(-999),
    Nothing(-998),
    Rebooting(-997);

    companion object {
        /**
         * An unmatched code falls back to Failed, so codeOf(7) returns Failed.
         */
        fun codeOf(code: Int) = entries.find { it.code == code } ?: Failed
    }
}
