/*
 * A temporary car user whose remaining-time text and expiry date are computed once at construction
 * from lostAt and SysTimer, so they do not change afterwards. isNotUsed, by contrast, reads the
 * clock each time it is checked.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.SysTimer
import com.kelin.uikit.formatDate
import com.squareup.moshi.Json

/**
 * 临时用户
 * */
data class CarTimeMember(override val id: Long, val name: String, override val mobile: String, val avatar: String?, @Json(name = "status") val used: Boolean, @Json(name = "endTimestamp") val lostAt: Long) :
        CarMember {
    override var isFamilyMember = false
        private set

    /**
     * 是否未使用且未过期
     * */
    val isNotUsed: Boolean
        get() = !used && lostAt >= SysTimer.currentTimeMillis()

    /**
     * 可用的时间长度
     * 时间格式：剩余1天1小时30分钟
     * */
    val availableDuration: String
    /**
     * 失效日期
     * */
    val lostDate: String

    init {
        // Whole minutes left, truncated: 90,061,000 ms gives 1501 minutes, which is 1 day, 1 hour
        // and 1 minute.
        val times = ((lostAt - SysTimer.currentTimeMillis()) / 60000).coerceAtLeast(0L)
        val minute = (times % 60)
        val hour = (times / 60) % 24
        val day = times / 60 / 24
        val minuteStr = if (minute == 0L) "" else "${minute}分钟"
        availableDuration = if (day > 0) {
            "剩余${day}天${hour}小时$minuteStr"
        } else if (hour > 0) {
            "剩余${hour}小时$minuteStr"
        } else {
            // Zero whole minutes left still shows as 1 minute.
            if (minuteStr.isBlank()) {
                "剩余1分钟"
            } else {
                "剩余$minuteStr"
            }
        }
        lostDate = lostAt.formatDate()
    }
}
