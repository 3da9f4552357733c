/*
 * Cache contract for the current user's profile: read it (null when absent), change its avatar or
 * labels, or remove it.
 */
package com.obrinor.eride.domain.cache

import com.obrinor.eride.domain.model.UserProfile

interface UserCache : Cache {
    fun updateAvatar(url: String)
    fun updateLabels(labels: List<String>)
    fun get(): UserProfile?
    fun remove()
}
