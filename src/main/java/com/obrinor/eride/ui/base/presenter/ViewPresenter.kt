package com.obrinor.eride.ui.base.presenter

import android.content.Context
import com.obrinor.eride.ui.base.delegate.ViewDelegate

/**
 * Covariant VC lets a presenter of a narrower callback pass as a broader one.
 */
interface ViewPresenter<out VC : ViewDelegate.ViewDelegateCallback> {
    val context: Context
    val viewCallback: VC
}
