package com.obrinor.eride.user

import androidx.lifecycle.LifecycleOwner
import com.obrinor.eride.domain.cache.CarCache
import com.obrinor.eride.domain.cache.UserCache
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.UserProfile
import com.obrinor.eride.domainimpl.CarCacheImpl
import com.obrinor.eride.domainimpl.UserCacheImpl

class UserManager private constructor(private val carCache: CarCache) : CarCache by carCache {

    companion object {
        val instance: UserManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserManager(CarCacheImpl())
        }
    }

    private val cache: UserCache by lazy { UserCacheImpl() }

    fun observeDefCarChanged(owner: LifecycleOwner, observer: (EBike) -> Unit) {
        carCache.observeDefCarChanged(owner, observer)
    }

    val hasUser: Boolean
        get() = userOrNull != null

    val hasCars: Boolean
        get() = userOrNull?.cars.let { it != null && it.isNotEmpty() }

    val hasSmartCars: Boolean
        get() = userOrNull?.cars?.any { it.isSmartCar() } ?: false

    /**
     * Never null: with no cached user this returns the empty profile.
     */
    val user: UserProfile
        get() = userOrNull ?: UserProfile.getEmptyInstance()

    /**
     * Throws NullPointerException when no car is flagged default, so check hasCars or defCarOrNull
     * first.
     */
    val defCar: EBike
        get() = defCarOrNull!!

    /**
     * Takes the first car flagged default, so later default flags are ignored; null when there is
     * none.
     */
    val defCarOrNull: EBike?
        get() = cars.firstOrNull { it.isDefault() } as EBike?

    val userOrNull: UserProfile?
        get() = cache.get()

    fun updateAvatar(data: String) {
        cache.updateAvatar(data)
    }

    fun removeUser() {
        cache.remove()
    }
}
