/*
 * Formats epoch-millisecond times and dates with a pattern, counts calendar days between a time
 * and today, and describes how long ago a time was.
 */
package com.kelin.uikit.tools

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

object DateHelper {

    fun formatData(pattern: String, time: Long): String = formatData(pattern, Date(time))

    fun formatData(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /**
     * 获取[time]所在的日期距今天相差的天数，同一天为0，昨天为1。
     */
    fun getDayOffset(time: Long): Int =
        ((startOfDay(System.currentTimeMillis()) - startOfDay(time)).toDouble() / DateUtils.DAY_IN_MILLIS).roundToInt()

    private fun startOfDay(time: Long): Long = Calendar.getInstance().run {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    /**
     * 将[time]格式化为距现在的时长，例如"5分钟前"、"昨天"。
     */
    fun formatDayOffsetCommon(time: Long): CharSequence =
        DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
}
