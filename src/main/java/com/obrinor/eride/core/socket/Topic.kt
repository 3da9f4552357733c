/*
 * Names each socket topic by its wire string. For topics that carry data, it keeps the most recent
 * payload in lastData, which only code in this module can set. parseByMessage reads the topic
 * field of a JSON message and returns the matching singleton.
 */
package com.obrinor.eride.core.socket

import com.obrinor.eride.domain.model.CarCheckedDataDto
import com.obrinor.eride.domain.model.CarSharedEventDto
import com.obrinor.eride.domain.model.CarStatusDto
import com.obrinor.eride.domain.model.CautionSystemDto
import com.obrinor.eride.domain.model.OfflineEventDto
import com.obrinor.eride.model.GPSResultDto

import org.json.JSONObject

sealed class Topic(val value: String) {

    data object Status : Topic("carstatus") {
        var lastData: CarStatusDto? = null
            internal set
    }

    data object Location : Topic("gps") {
        var lastData: GPSResultDto? = null
            internal set
    }

    data object Checked : Topic("check") {
        var lastData: CarCheckedDataDto? = null
            internal set
    }

    data object CautionSystem : Topic("alarm") {
        var lastData: CautionSystemDto? = null
            internal set
    }

    data object ShareCar : Topic("carShared") {
        var lastData: CarSharedEventDto? = null
            internal set
    }

    /**
     * AccountOffline and Unregister use the same payload type and differ only by topic string.
     */
    data object AccountOffline : Topic("accountEvict") {
        var lastData: OfflineEventDto? = null
            internal set
    }

    data object Unregister : Topic("unregister") {
        var lastData: OfflineEventDto? = null
            internal set

    }

    /**
     * Resp and SwitchCar have no lastData.
     */
    data object Resp : Topic("resp")

    data object SwitchCar : Topic("switchEBike")

    companion object {
        /**
         * Matches against the value of every sealed object instance. For example, {"topic":"gps"}
         * yields Location. It returns null for text that is not valid JSON, for a missing topic
         * field, or for an unknown topic.
         */
        inline fun parseByMessage(src: String) =
            try {
                val msg = JSONObject(src)
                if (msg.has("topic"))
                    msg.getString("topic").let { topic ->
                        Topic::class.sealedSubclasses.find { it.objectInstance?.value == topic }?.objectInstance
                    }
                else null
            } catch (e: Exception) {
                null
            }
    }
}
