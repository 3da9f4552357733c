/*
 * Binds the home placeholder layout and types its data as OptionalCarShopResp, so its presenter
 * can pass each loaded shop response in through setInitialData.
 */
package com.obrinor.eride.ui.main

import com.kelin.uikit.delegate.CommonViewDelegate
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.OptionalCarShopResp
import androidx.viewbinding.ViewBinding

class HomePlaceholderDelegate: CommonViewDelegate<HomePlaceholderDelegate.Callback, ViewBinding, OptionalCarShopResp>() {

    override fun getRootLayoutId(): Int = R.layout.fragment_home_placeholder
    override fun setInitialData(data: OptionalCarShopResp) {

    }



    interface Callback : CommonViewDelegateCallback {
    }

}
