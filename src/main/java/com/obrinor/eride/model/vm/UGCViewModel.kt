/*
 * Holds the foot advertisement's visibility as LiveData, starting visible, and updates it from
 * scroll events.
 */
package com.obrinor.eride.model.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class UGCViewModel : ViewModel() {

    private val showFootAdv = MutableLiveData(true)

    // Hiding works in either scroll direction; showing again only while scrolling up (dy < 0).
    fun showFootAdv(show: Boolean, dy: Int) {
        // A zero dy is ignored. For example, when hidden with show=true, dy=5 keeps it hidden
        // while dy=-5 shows it.
        if (dy != 0 && showFootAdv.value != show && (dy < 0 || showFootAdv.value == true)) {
            showFootAdv.value = show
        }
    }

    fun observerFootAdvStatusChanged(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
        showFootAdv.observe(owner, Observer(observer))
    }

}
