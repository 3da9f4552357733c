/*
 * Reads and changes stored e-bikes through the database's eBikeDao and maps rows to domain models.
 * The default car is a per-row flag that switchDefCar rewrites and observeDefCarChanged watches.
 */
package com.obrinor.eride.domainimpl

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.obrinor.eride.data.cache.dp.AppDatabase
import com.obrinor.eride.domain.cache.CarCache
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.EBikeCar

internal class CarCacheImpl : CarCache {

    override fun getCars(): List<EBikeCar> {
        val carList = AppDatabase.eBikeDao.get()
        return carList.map { entity ->
            entity.mapToEBikeCar()
        }
    }

    override fun observeDefCarChanged(owner: Any, observer: (EBike?) -> Unit) {
        // owner must be a LifecycleOwner or the cast throws. If getDefCar returns null, nothing is
        // observed.
        AppDatabase.eBikeDao.getDefCar()?.observe(owner as LifecycleOwner, Observer(observer))
    }

    override fun deleteCar(id: Long): Boolean {
        return AppDatabase.eBikeDao.run {
            // Success is reported by reading the id back after removal.
            remove(id)
            get(id) == null
        }
    }

    override fun switchDefCar(id: Long) {
        AppDatabase.eBikeDao.run {
            // All flags are cleared before one is set, which leaves a single default. In the
            // reverse order the new flag would be cleared too.
            setAllToNotDefault()
            setDefault(id)
        }
    }

    override fun findCarByImei(imei: String): EBike? {
        return imei?.let { AppDatabase.eBikeDao.findCarByImei(it) }
    }

    override fun findCarById(id: Long): EBike? {
        return AppDatabase.eBikeDao.findCarById(id)
    }
}
