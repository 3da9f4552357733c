/*
 * Converts an HTTP result holding device message beans into message notifications, mapping each
 * bean with mapToDeviceMessage.
 */
package com.obrinor.eride.domainimpl.repoimpl

import com.obrinor.eride.data.apidata.DeviceMessageBean
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.model.MessageNotification
import com.obrinor.eride.domainimpl.mapToDeviceMessage

import io.reactivex.functions.Function

internal object DeviceMessagesMapper :
    Function<HttpResult<List<DeviceMessageBean>>, List<MessageNotification>?> {
    override fun apply(data: HttpResult<List<DeviceMessageBean>>): List<MessageNotification>? {
        // A null payload gives null rather than an empty list, and the beans keep their order.
        return data.data?.map { it.mapToDeviceMessage() }
    }
}
