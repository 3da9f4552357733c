/*
 * Describes one bottom tab: its label and icon resources, the Fragment class it shows, a special
 * flag, and a tag that defaults to toString. In debug builds the tab_me label gets a hyphen and
 * the environment alias appended.
 */
package com.obrinor.eride.widget.tabhost

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.kelin.router.HomeTab
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.R
import com.obrinor.eride.util.getString

interface HostTab : HomeTab {
    @get:StringRes
    val tabLabel: Int

    val tag: String
        get() = toString()

    val tabName: String
        get() = if (EnvConfig.IS_DEBUG && tabLabel == R.string.tab_me) {
            getString(tabLabel) + "-" + EnvConfig.envType.alias
        } else getString(tabLabel)

    @get:DrawableRes
    val icon: Int

    val cls: Class<out Fragment?>
    val isSpecial: Boolean
}
