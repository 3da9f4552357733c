/*
 * Provides a single lazily created, synchronized UserManager that delegates CarCache to a
 * CarCacheImpl and reads the current user from a lazily built UserCacheImpl. Observer methods
 * attach to a lifecycle owner when given, otherwise forever. The derived user and car properties
 * all start from userOrNull or getCars.
 */
package com.obrinor.eride.user

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.obrinor.eride.data.cache.dp.AppDatabase
import com.obrinor.eride.data.cache.dp.UserInfoEntity
import com.obrinor.eride.domain.cache.CarCache
import com.obrinor.eride.domain.cache.UserCache
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.UserProfile
import com.obrinor.eride.domainimpl.CarCacheImpl
import com.obrinor.eride.domainimpl.UserCacheImpl

class UserManager private constructor(private val carCache: CarCache) : CarCache by carCache {

    companion object {
        /**
         * Renames the Java getter so it does not clash with the explicit getInstance() below.
         */
        @get:JvmName("requireInstance")
        val instance: UserManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserManager(CarCacheImpl())
        }

        fun getInstance(): UserManager = instance
    }

    private val cache: UserCache by lazy { UserCacheImpl() }

    fun observeDefCarChanged(owner: LifecycleOwner?, observer: (EBike?) -> Unit) {
        // With no owner the observer stays for the app's lifetime.
        if (owner != null) carCache.observeDefCarChanged(owner, observer)
        else AppDatabase.eBikeDao.getDefCar()?.observeForever(Observer(observer))
    }

    /** Tells [observer] the cached user (null once logged out) now and after every change. */
    fun observeUserChanged(owner: LifecycleOwner?, observer: (UserProfile?) -> Unit) {
        // The emitted entity is ignored and the profile is re-read from the cache on each change.
        val onChanged = Observer<UserInfoEntity?> { observer(userOrNull) }
        if (owner != null) AppDatabase.userDao.observer().observe(owner, onChanged)
        else AppDatabase.userDao.observer().observeForever(onChanged)
    }

    val hasUser: Boolean
        get() = userOrNull != null

    val hasCars: Boolean
        get() = userOrNull?.cars.let { it != null && it.isNotEmpty() }

    val hasSmartCars: Boolean
        get() = userOrNull?.cars?.any { it.isSmartCar } ?: false

    val user: UserProfile
        get() = userOrNull ?: UserProfile.emptyInstance

    val defCar: EBike
        get() = defCarOrNull!!

    val defCarOrNull: EBike?
        get() = getCars()?.firstOrNull { it.isDefault } as EBike?

    val userOrNull: UserProfile?
        get() = cache.get()

    fun updateAvatar(data: String) {
        cache.updateAvatar(data)
    }

    fun removeUser() {
        cache.remove()
    }
}
