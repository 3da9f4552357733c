package com.obrinor.eride.core.push.badgehandler

import android.net.Uri
import android.os.Bundle
import com.kelin.uikit.UIKit
import com.obrinor.eride.core.badge.BadgeHandler

/**
 * The launcher badge on Huawei phones: the launcher's badge provider takes the app's package, its
 * launch activity and the number.
 */
class HuaWeiBadgeHandler : BadgeHandler {
    override fun setBadgeNumber(number: Int) {
        val context = UIKit.getContext()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        val extras = Bundle().apply {
            putString("package", context.packageName)
            putString("class", launcher.className)
            putInt("badgenumber", number)
        }
        context.contentResolver.call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extras)
    }
}
