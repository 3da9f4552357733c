/*
 * Declares the Android context and the typed view callback, covariant in the callback type.
 */
package com.kelin.uikit.presenter

import android.content.Context
import com.kelin.uikit.delegate.BaseViewDelegate

interface ViewPresenter<out VC : BaseViewDelegate.BaseViewDelegateCallback> {
    val context: Context
    val viewCallback: VC
}
