/*
 * Gates an intent behind its account requirement before continuing with an action supplied by the
 * caller. Tab pages get the requirement from the tab options, and H5 pages have none. Other pages
 * read it from the AccountRequire annotation on the target fragment class stored in the intent.
 * The shared account detector then decides whether the continuation runs.
 */
package com.kelin.uikit.common

import android.content.Context
import android.content.Intent
import android.os.Build

import com.kelin.router.Router
import com.kelin.uikit.accountDetector

/**
 * done runs at once when no requirement is found; otherwise it runs only from the detector
 * callback, and never when login or availability fails.
 */
internal fun Intent.checkAccountRequire(context: Context, done: () -> Unit) {
    val tmpAnnotationWrapper = when (IOption.getPageMode(this)) {
        PageMode.TAB -> {
            TabOption.getAccountRequire(this)
        }

        PageMode.H5 -> {
            null
        }

        else -> {
            // From API 33 the typed getSerializableExtra is used; older versions use a safe cast,
            // so a missing or non-Class extra gives null and therefore no requirement.
            val key = if (Build.VERSION.SDK_INT >= 33) {
                getSerializableExtra(
                    "key_target_fragment_class",
                    Class::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                getSerializableExtra("key_target_fragment_class") as? Class<*>
            }
            key?.getAnnotation(AccountRequire::class.java)
        }
    }

    // also returns the annotation itself, so the elvis fallback fires only when no annotation was
    // found.
    tmpAnnotationWrapper?.also {
        when (it.status) {
            AccountStatus.Require -> {
                accountDetector.afterLogin(context) { success ->
                    when {
                        success -> {
                            done()
                        }

                        it.justLogin -> {
                            Router.currentHostTab
                        }

                        else -> {
                            IntentRouter(this)
                        }
                    }
                }
            }

            AccountStatus.Available -> {
                accountDetector.afterAvailable(context) { success, useful ->
                    when {
                        success -> {
                            // Logged in but not usable: nothing to route to.
                            if (useful) {
                                done()
                            } else {
                                null
                            }
                        }

                        it.justLogin -> {
                            Router.currentHostTab
                        }

                        else -> {
                            IntentRouter(this)
                        }
                    }
                }
            }
        }
    } ?: done()
}

private fun OnResultInfo<*>?.isNullOrEmpty(): Boolean {
    return null == this || this.isEmpty()
}

internal fun OnResultInfo<*>.isEmpty(): Boolean {
    return onResult1 == null && onResult2 == null
}
