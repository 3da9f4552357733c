/*
 * Keeps one selection cache per integer id in a shared singleton pool, so pictures picked under
 * the same id can be read back later. tryNewCache must run first to register a cache; every other
 * call silently does nothing for an id with no cache or an id below zero.
 */
package com.kelin.photoselector.cache

import android.util.SparseArray

import androidx.lifecycle.LifecycleObserver

import com.kelin.photoselector.model.AlbumType
import com.kelin.photoselector.model.Picture

import kotlin.LazyThreadSafetyMode

class DistinctManager private constructor(): CacheOwner<List<Picture>> {

    private val pool by lazy { SparseArray<Cache<List<Picture>>>() }

    /**
     * Returns the already registered cache for this id, or creates a PictureCache, stores it under
     * the id and returns it.
     */
    internal fun tryNewCache(id: Int): LifecycleObserver = pool.get(id)
        ?: (PictureCache(id, this).also { pool.put(id, it) })

    internal fun getSelected(id: Int, albumType: AlbumType): List<Picture>? {
        return if (id < 0) null
        else pool.get(id)?.cache?.let {
            // PHOTO_VIDEO returns the cached list itself. Any other type gets a new list holding
            // only pictures whose type code matches, so a VIDEO request on a mixed cache drops the
            // photos.
            if (albumType == AlbumType.PHOTO_VIDEO) it
            else ArrayList(it.filter { pic -> pic.type.type == albumType.type })
        }
    }

    internal fun saveSelected(id: Int, selected: List<Picture>) {
        if (id < 0) return
        pool.get(id)?.onCache(selected)
    }

    internal fun addSelected(id: Int, selected: Picture) {
        if (id < 0) return
        pool.get(id)?.addCache(listOf(selected))
    }

    internal fun remove(id: Int, position: Int) {
        if (id < 0) return
        pool.get(id)?.remove(position)
    }

    internal fun remove(id: Int, uri: String) {
        if (id < 0) return
        pool.get(id)?.remove(uri)
    }

    override fun detach(id: Int) {
        if (id < 0) return
        pool.remove(id)
    }

    companion object {
        internal val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DistinctManager() }
    }
}
