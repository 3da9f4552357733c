/*
 * Checks for notification permission from a Fragment and asks for it if needed. The result is
 * reported once, as (hasPermission, isRequest), through a stored callback. A confirm dialog comes
 * first: accepting triggers the system request, while declining saves a never-ask flag that later
 * calls obey unless forced.
 */
package com.obrinor.eride.core

import androidx.fragment.app.Fragment
import com.kelin.okpermission.OkPermission
import com.kelin.uikit.getString
import com.kelin.uikit.tools.sp.SpUtil
import com.obrinor.eride.R
import com.obrinor.eride.util.StyleHelper

object NotificationPermissionChecker {
    private const val KEY_DO_NOT_ASK_FOR_EVER = "key_do_not_ask_for_ever"

    /**
     * Only one pending callback is kept, so a new `checkAndApply` replaces one not yet reported.
     */
    private var resultCallback: ((Boolean, Boolean) -> Unit)? = null

    fun check(current: Fragment): Boolean {
        return OkPermission.with(current).addPermission()
            .isGranted
    }

    fun checkAndApply(current: Fragment, force: Boolean = false, callback: ((hasPermission: Boolean, isRequest: Boolean) -> Unit)? = null) {
        this.resultCallback = callback
        val hasPermission = check(current)
        // With the never-ask flag set and no force, the current state is reported without showing
        // any dialog.
        if (force || !SpUtil.getBoolean(AppModule.context, KEY_DO_NOT_ASK_FOR_EVER, false)) {
            if (hasPermission) {
                notifyCallback(true, false)
            } else {
                tryApplyPermission(
                    current,
                    getString(R.string.request_notification_permission_msg),
                    getString(R.string.not_agree_notification_permission),
                    getString(R.string.agree_notification_permission)
                )
            }
        } else {
            notifyCallback(hasPermission, false)
        }
    }

    private fun tryApplyPermission(current: Fragment, msg:String, negative:String, positive:String) {
        val activity = current.requireActivity()
        StyleHelper.showConfirmDialog(
            activity,
            getString(R.string.request_permission),
            msg,
            negative,
            positive
        ) {
            if (it) {
                OkPermission.with(current).addPermission()
                    .checkAndApply { isGranted, _ ->
                        if (!isGranted) {
                            // A denied system request brings the dialog back with other wording.
                            // This repeats until the user grants the permission or declines the
                            // dialog.
                            tryApplyPermission(
                                current,
                                getString(R.string.apply_notification_permission_tip),
                                getString(R.string.waive),
                                getString(R.string.turn_on2)
                            )
                        } else {
                            notifyCallback(true, true)
                        }
                    }
            } else {
                // The result is reported before the flag is saved; `isRequest` is true because a
                // dialog was shown.
                notifyCallback(false, true)
                SpUtil.putBoolean(AppModule.context, KEY_DO_NOT_ASK_FOR_EVER, true)
            }
        }
    }

    /**
     * Clearing the callback after the call makes each callback fire at most once.
     */
    private fun notifyCallback(hasPermission: Boolean, isRequest: Boolean) {
        resultCallback?.invoke(hasPermission, isRequest)
        resultCallback = null
    }
}

/**
 * Adds the notification permission to the request.
 */
internal fun OkPermission.addPermission(): OkPermission {
    return addNotificationPermission()
}
