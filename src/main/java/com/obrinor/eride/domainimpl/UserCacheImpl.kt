/*
 * Reads and updates the single stored user profile through userDao, converting labels with a
 * lazily built UserLabelConverter.
 */
package com.obrinor.eride.domainimpl

import com.obrinor.eride.data.cache.dp.AppDatabase
import com.obrinor.eride.data.cache.dp.UserLabelConverter
import com.obrinor.eride.domain.cache.UserCache
import com.obrinor.eride.domain.model.UserProfile

internal class UserCacheImpl : UserCache {

    private val converter by lazy {
        UserLabelConverter()
    }

    override fun get(): UserProfile? {
        return AppDatabase.userDao.get()?.mapToUserProfile()
    }

    override fun updateAvatar(url: String) {
        AppDatabase.userDao.updateAvatar(url)
    }

    override fun updateLabels(labels: List<String>) {
        // Labels pass through the converter before they are stored.
        AppDatabase.userDao.updateLabels(converter.convert(labels))
    }

    override fun remove() {
        // Removing the user also clears all stored cars.
        AppDatabase.run {
            eBikeDao.clear()
            userDao.clear()
        }
    }
}
