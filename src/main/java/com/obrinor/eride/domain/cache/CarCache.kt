/*
 * Cache contract for the user's vehicles: look one up by id or IMEI, switch or delete it, list
 * them all, and get a callback with the default vehicle, which may be null.
 */
package com.obrinor.eride.domain.cache

import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.EBikeCar

interface CarCache : Cache {
    fun observeDefCarChanged(owner: Any, observer: (EBike?) -> Unit)
    fun findCarById(id: Long): EBike?
    fun findCarByImei(imei: String): EBike?
    fun switchDefCar(id: Long)
    fun deleteCar(id:Long) : Boolean

    /** 车辆列表 **/
    fun getCars(): List<EBikeCar>?
}
