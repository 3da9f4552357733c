/*
 * Supplies the About Me view inflated from its layout, with a callback that adds nothing to the
 * base delegate callback.
 */
package com.obrinor.eride.ui.me

import com.kelin.uikit.delegate.BaseViewDelegate
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class AboutMeDelegate : BaseViewDelegate<AboutMeDelegate.Callback, ViewBinding>() {

    interface Callback : BaseViewDelegateCallback

    override val rootLayoutId = R.layout.fragment_about_me

}
