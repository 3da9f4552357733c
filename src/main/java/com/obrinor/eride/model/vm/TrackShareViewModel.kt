/*
 * Connects a screenshot request to its delivery. getMapShot stores a callback and fires an event,
 * an observer captures the map and calls setMapShot, and that passes the bitmap to the callback.
 */
package com.obrinor.eride.model.vm

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TrackShareViewModel : ViewModel() {

    private val onMapShotEvent by lazy {
        MutableLiveData<Boolean>(null)
    }
    fun observerMapShot(owner: LifecycleOwner, observer: () -> Unit) {
        // The initial null is skipped, so observers run only after a request.
        onMapShotEvent.observe(owner) { b ->
            b?.let { observer() }
        }
    }

    private var onMapShotListener : ((Bitmap) -> Unit)? = null

    fun setMapShot(mapShot: Bitmap) {
        onMapShotListener?.invoke(mapShot)
        // Cleared so each request gets at most one bitmap.
        onMapShotListener = null
    }
    fun getMapShot(onMapShot: (Bitmap) -> Unit) {
        onMapShotListener = onMapShot
        // Flip the value so every request triggers a new non-null event.
        onMapShotEvent.value = onMapShotEvent.value == false
    }

}
