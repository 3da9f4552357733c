/*
 * Supplies a view delegate that only inflates the def placeholder layout and declares an empty
 * callback interface for its presenter.
 */
package com.obrinor.eride.ui.main

import com.kelin.uikit.delegate.BaseViewDelegate
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class DefPlaceholderDelegate : BaseViewDelegate<DefPlaceholderDelegate.Callback, ViewBinding>() {
    override fun getRootLayoutId(): Int =
        R.layout.fragment_def_placeholder

    interface Callback: BaseViewDelegateCallback {
    }
}
