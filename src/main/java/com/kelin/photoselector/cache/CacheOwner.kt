package com.kelin.photoselector.cache

import androidx.lifecycle.LifecycleObserver

/**
 * Keeps caches by id, each dropped by [detach].
 */
interface CacheOwner<T> {
    fun detach(id: Int)
}

/**
 * One cache of a [CacheOwner], kept while the page it belongs to lives.
 */
interface Cache<T> : LifecycleObserver {
    val cache: T?

    fun onCache(data: T)

    fun addCache(data: T)

    fun remove(position: Int)

    fun remove(uri: String)
}
