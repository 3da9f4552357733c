/*
 * Receives four kinds of car messages: status, check data, caution-system data and GPS location.
 * Each kind arrives through its own callback.
 */
package com.obrinor.eride.core.carmanager

import com.obrinor.eride.domain.model.CarCheckedDataDto
import com.obrinor.eride.domain.model.CarStatusDto
import com.obrinor.eride.domain.model.CautionSystemDto
import com.obrinor.eride.model.GPSResultDto

interface CarMessageHandler {

    fun onCarStatusMessage(status: CarStatusDto)

    fun onCheckedDataMessage(data: CarCheckedDataDto)

    fun onCautionSystemDataMessage(data: CautionSystemDto)

    fun onLocationMessage(location: GPSResultDto)

}
