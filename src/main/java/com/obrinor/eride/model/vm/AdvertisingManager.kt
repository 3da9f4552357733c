/*
 * Holds three optional advertisement slots as LiveData, so screens sharing this ViewModel can each
 * observe one slot. A caller pushes an AdvertisingData through init, which notifies current
 * observers. Observers registered later still get the last value once their owner is active.
 */
package com.obrinor.eride.model.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.obrinor.eride.domain.model.Advertising
import com.obrinor.eride.domain.model.AdvertisingData

class AdvertisingManager : ViewModel() {

    private val ugcMiddleAdv = MutableLiveData<Advertising?>()
    private val ugcFootAdv = MutableLiveData<Advertising?>()
    private val paiFloatAdv = MutableLiveData<Advertising?>()

    /**
     * Replaces all three slots on every call. It assigns value directly, so it must run on the
     * main thread.
     */
    fun init(advertising: AdvertisingData) {
        ugcMiddleAdv.value = advertising.middleAdv
        ugcFootAdv.value = advertising.footAdv
        paiFloatAdv.value = advertising.floatAdv
    }

    fun observerUgcMiddleAdv(owner: LifecycleOwner, observer: (Advertising?) -> Unit) {
        ugcMiddleAdv.observe(owner, Observer(observer))
    }

    fun observerUgcFootAdv(owner: LifecycleOwner, observer: (Advertising?) -> Unit) {
        ugcFootAdv.observe(owner, Observer(observer))
    }

    fun observerPaiFloatAdv(owner: LifecycleOwner, observer: (Advertising?) -> Unit) {
        paiFloatAdv.observe(owner, Observer(observer))
    }

}
