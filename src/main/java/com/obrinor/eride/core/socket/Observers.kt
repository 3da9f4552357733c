/*
 * Holds one optional callback for each kind of socket push, each typed to that push's data object.
 * All callbacks start as null.
 */
package com.obrinor.eride.core.socket

import com.obrinor.eride.domain.model.CarCheckedDataDto
import com.obrinor.eride.domain.model.CarSharedEventDto
import com.obrinor.eride.domain.model.CarStatusDto
import com.obrinor.eride.domain.model.CautionSystemDto
import com.obrinor.eride.domain.model.OfflineEventDto
import com.obrinor.eride.model.GPSResultDto

@PublishedApi
internal class Observers {
    //整车状态
    var status: ((CarStatusDto) -> Unit)? = null

    //车辆的定位信息
    var location: ((GPSResultDto) -> Unit)? = null

    //车辆的检测数据
    var checked: ((CarCheckedDataDto) -> Unit)? = null

    //警报系统
    var cautionSystem: ((CautionSystemDto) -> Unit)? = null

    //车辆共享
    var shareCar: ((CarSharedEventDto) -> Unit)? = null

    //账号在其他地方登录
    var accountOffline: ((OfflineEventDto) -> Unit)? = null

    //解绑
    var unregister: ((OfflineEventDto) -> Unit)? = null
    /**
     * Nulls every callback so that nothing captured by the lambdas stays referenced; the same
     * instance can then be given new callbacks.
     */
    fun recycler() {
        status = null
        location = null
        checked = null
        cautionSystem = null
        shareCar = null
        accountOffline = null
        unregister = null
    }

}
