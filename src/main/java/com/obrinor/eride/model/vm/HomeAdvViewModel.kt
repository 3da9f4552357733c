/*
 * Holds one show/hide flag for the home page's bottom ad, set from scroll deltas and observed
 * through a lifecycle owner.
 */
package com.obrinor.eride.model.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeAdvViewModel : ViewModel() {

    private val showFootAdv = MutableLiveData(true)

    /***
     * 首页底部广告
     * 首页滚动联动底部广告显示
     */
    fun showFootAdv(show: Boolean, dy: Int) {
        // A zero delta or an unchanged value is ignored; with dy > 0 the flag changes only while
        // shown, so forward scrolling can only hide.
        if (dy != 0 && showFootAdv.value != show) {
            if (dy > 0) {
                if (showFootAdv.value == true) {
                    showFootAdv.value = show
                }
            } else {
                showFootAdv.value = show
            }
        }
    }


    fun observerFootAdvStatusChanged(
        owner: LifecycleOwner,
        observer: (Boolean) -> Unit
    ) {
        showFootAdv.observe(owner) { observer(it) }
    }
}
