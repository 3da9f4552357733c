/*
 * Describes one host tab: title resource, icon, fragment class, and whether login is required. The
 * fragment tag defaults to toString, so tags are only as distinct as those strings.
 */
package com.kelin.uikit.host

import androidx.fragment.app.Fragment
import com.kelin.router.HomeTab
import com.kelin.uikit.getString

interface HostTab : HomeTab {

    /**
     * 底部Title。
     */
    val tabName: Int

    val icon: Int

    val cls: Class<out Fragment>

    val tabNameStr: String get() = getString(tabName)

    val tag: String get() = toString()

    /**
     * 决定tab是否需要登录才能使用。
     */
    val needAuth: Boolean
}
