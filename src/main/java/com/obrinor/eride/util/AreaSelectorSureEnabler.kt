/*
 * Ties a view's enabled state to the selector's completeness callback.
 */
package com.obrinor.eride.util

import android.view.View
import com.obrinor.eride.widget.addressSelector.OnLevelSelectedChangedListener

class AreaSelectorSureEnabler(
    private val tvSure: View
) : OnLevelSelectedChangedListener {
    override fun onSelectedChanged(isAllSelected: Boolean) {
        // The view is enabled only while every level is selected.
        tvSure.isEnabled = isAllSelected

    }
}
