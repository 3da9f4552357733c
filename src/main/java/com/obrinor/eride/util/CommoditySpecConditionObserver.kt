/*
 * Mirrors each Boolean LiveData emission onto the enabled state of two buttons; a null button is
 * simply skipped.
 */
package com.obrinor.eride.util

import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer

private class CommoditySpecConditionObserver<T>(
    private val btnOperation1: View?,
    private val btnOperation2: Button?
) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        btnOperation1?.isEnabled = t!!
        btnOperation2?.isEnabled = t!!
    }
}
