/*
 * Option for tab pages: stores a slide-enable flag as an extra on its intent.
 */
package com.kelin.uikit.common

import android.content.Context

class TabIntentOption(context: Context) : AbsOption(context), TabOption {

    fun setSlideEnable(slideEnable: Boolean) {
        val key = "key_inner_intent_is_for_tab_mode_slide_enable"
        intent.putExtra(key, slideEnable)
        // Setting the flag also sets the page mode to tab.
        setPageMode(PageMode.TAB)
    }
}
