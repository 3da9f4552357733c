/*
 * Declares the main host tabs, each with an id, a name string, a fragment class and an icon
 * selector, and chooses which tabs appear for the app flavor.
 */
package com.obrinor.eride.ui.main

import androidx.fragment.app.Fragment

import com.obrinor.eride.R
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.ui.common.MessageFragment
import com.obrinor.eride.ui.shop.ShopCategoryWrapperFragment
import com.obrinor.eride.util.isChinaFlavor
import com.kelin.uikit.host.HostTab

/**
 * isSpecial is false for every tab here and, unlike the other constructor values, does not
 * override a HostTab member.
 */
enum class Tabs(override val id: Int, val isSpecial: Boolean, override val tabName: Int, override val cls: Class<out Fragment>, override val icon: Int) : HostTab {
    UGC  (0, false, R.string.ugc, UGCHomeFragment::class.java, R.drawable.selector_tab_main_ugc),
    MSG  (1, false, R.string.message, MessageFragment::class.java, R.drawable.selector_tab_main_msg),
    PAI  (2, false, R.string.pai, HomePlaceholderFragment::class.java, R.drawable.selector_tab_main_car_condition),
    SHOP (3, false, R.string.shop_name, ShopCategoryWrapperFragment::class.java, R.drawable.selector_tab_main_shop),
    ME   (4, false, R.string.tab_me, MeFragment::class.java, R.drawable.selector_tab_main_me );

    /** Every tab opens for guests too; each page asks for a login where it needs one. */
    override val needAuth: Boolean get() = false

    companion object {
        /**
         * Looks up a tab by its id field, not its ordinal; an unknown id gives null.
         */
        fun idOf(id: Int): Tabs? = values().find { it.id == id }

        /**
         * Recomputed on each read: the China flavor gets all five tabs, and other flavors get only
         * MSG, PAI and ME.
         */
        val enables get() = if (AppFlavors.isChinaFlavor) arrayOf<HostTab>(UGC, MSG, PAI, SHOP, ME) else arrayOf<HostTab>(MSG, PAI, ME)
    }
}
