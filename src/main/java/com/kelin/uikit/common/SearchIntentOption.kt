/*
 * Switches the page mode to SEARCH whenever a target fragment is set, after the base class handles
 * it.
 */
package com.kelin.uikit.common

import android.content.Context

import androidx.fragment.app.Fragment

internal class SearchIntentOption(context: Context) : AbsOption(context), SearchOption {

    override fun setTarget(target: Class<out Fragment>) {
        super.setTarget(target)
        setPageMode(PageMode.SEARCH)
    }
}
