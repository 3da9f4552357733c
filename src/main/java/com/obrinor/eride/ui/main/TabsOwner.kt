/*
 * Defines the owner's host tabs, each pairing an index, a special flag, a label, a fragment class
 * and a JSON icon asset name.
 */
package com.obrinor.eride.ui.main

import androidx.fragment.app.Fragment
import com.obrinor.eride.widget.tabhost.HostTab

enum class TabsOwner(
        val index: Int,
        override val isSpecial: Boolean,
        override val tabLabel: String,
        override val cls: Class<out Fragment>,
        override val icon: String
) : HostTab {
    /**
     * index is separate from ordinal: the ordinals run 0, 1, 2 while the indexes are 0, 2, 4.
     */
    CONDITION(0, false, "车况", HomeOwnerFragment::class.java, "lottie_anim_main_tab_car.json"),
    GO(2, false, "", DefPlaceholderFragment::class.java, ""),
    ME(4, false, "我的", MeFragment::class.java, "lottie_anim_main_tab_me.json");
}
