/*
 * Shares page state between observers: the id of a wish being deleted and the current
 * CarOptionalData.
 */
package com.obrinor.eride.model.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrinor.eride.domain.model.CarOptionalData

class PAIPageStateViewModel : ViewModel() {
    var lastOptionalProductId: Long = -1

    private val onDeleteWish = MutableLiveData(-1L)
    private val currentWish = MutableLiveData<CarOptionalData>()

    fun onDeleteWish(id: Long) {
        onDeleteWish.value = id
    }
    /**
     * LiveData redelivers its last value to restarted observers, so setting -1 here stops them
     * from handling the same deletion twice.
     */
    fun onDeleteWishFinished() {
        onDeleteWish.value = -1L
    }


    fun observeDeleteWish(
        owner: LifecycleOwner,
        observer: (Long) -> Unit
    ) {
        onDeleteWish.observe(owner) {
            observer(it)
        }
    }

    fun observeWishChanged(
        owner: LifecycleOwner,
        observer: (CarOptionalData) -> Unit
    ) {
        currentWish.observe(owner) {
            observer(it)
        }
    }

    fun onWishChanged(wishInfo: CarOptionalData) {
        currentWish.value = wishInfo
    }
}
