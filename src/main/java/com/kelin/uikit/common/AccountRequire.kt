/*
 * Declares the account requirement a page class can carry, and rebuilds one from a Bundle.
 */
package com.kelin.uikit.common

import android.os.Build
import android.os.Bundle

@Target(AnnotationTarget.CLASS)
annotation class AccountRequire(
    val status: AccountStatus = AccountStatus.Require,
    val justLogin: Boolean = false
) {
    companion object {
        /**
         * Returns null when the status entry is missing or, before API 33, is not an
         * AccountStatus; a missing just-login flag reads as false.
         */
        fun from(bundle: Bundle): AccountRequire? {
            val status = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(
                    "ui-kit-key-account-require-status",
                    AccountStatus::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("ui-kit-key-account-require-status")?.run {
                    this as? AccountStatus
                }
            } ?: return null

            return AccountRequire(
                status,
                bundle.getBoolean("ui-kit-key-account-require-just-login", false)
            )
        }
    }
}
