/*
 * Holds one page's selected pictures as a read-only list that each change replaces with a new
 * list, and tells its owner to drop this id when the observed lifecycle is destroyed.
 */
package com.kelin.photoselector.cache

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.kelin.photoselector.model.Picture

/**
 * The pictures selected under [id]; it detaches from its [owner] when the page it observes is
 * destroyed.
 */
internal class PictureCache(private val id: Int, private val owner: CacheOwner<List<Picture>>) :
    Cache<List<Picture>>, LifecycleEventObserver {

    override var cache: List<Picture>? = null
        private set

    override fun onCache(data: List<Picture>) {
        cache = data
    }

    override fun addCache(data: List<Picture>) {
        // A null cache counts as empty, so the first add gives just data.
        cache = (cache ?: emptyList()) + data
    }

    override fun remove(position: Int) {
        // An out-of-range position removes nothing, and a null cache stays null.
        cache = cache?.filterIndexed { index, _ -> index != position }
    }

    override fun remove(uri: String) {
        cache = cache?.filter { it.uri != uri }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Stops observing before detaching, so no later event reaches a dropped cache.
            source.lifecycle.removeObserver(this)
            owner.detach(id)
        }
    }
}
