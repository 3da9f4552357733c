/*
 * Limits a repeatable action to five uses within a 30-minute window. It persists an "expiry-count"
 * string in shared preferences: `lashUp` increments the count, `canLashUp` checks both the expiry
 * and the count, and `reset` deletes the record.
 */
package com.obrinor.eride.core

import android.content.Context
import com.kelin.uikit.tools.sp.SpUtil

class LashUpStrategy private constructor() {
    private var isInLashUpMode = true

    fun canLashUp(context: Context): Boolean {
        getLastSettingOrDefault(context).run {
            return System.currentTimeMillis() < first && second < LASH_COUNT_MAX
        }
    }

    fun lashUp(context:Context) {
        isInLashUpMode = true
        getLastSettingOrDefault(context).run {
            SpUtil.putString(context, KEY_VALUE_FOR_LASH_UP, "$first-${second + 1}")
        }
    }

    /**
     * The flag starts as true, so the first `reset` always removes the stored record.
     */
    fun reset(context: Context) {
        if (isInLashUpMode) {
            isInLashUpMode = false
            SpUtil.remove(context, KEY_VALUE_FOR_LASH_UP)
        }
    }

    // Stored as "expiration-count"; missing or malformed parts fall back to defaults.
    private fun getLastSettingOrDefault(context: Context): Pair<Long, Int> {
        // Example: with no stored value, `split` yields one empty part, so the expiry becomes now
        // plus 1,800,000 ms and the count 0. A first `lashUp` stores that expiry with count 1, and
        // the expiry stays fixed until `reset`.
        var rst = SpUtil.getString(context, KEY_VALUE_FOR_LASH_UP).split("-")
        return (rst[0].toLongOrNull() ?: (System.currentTimeMillis() + EXPIRATION_DURATION)) to
                (rst.getOrNull(1)?.toIntOrNull() ?: 0)
    }

    companion object {
        private const val KEY_VALUE_FOR_LASH_UP = "key_value_for_lash_up"
        private const val EXPIRATION_DURATION = 30 * 60 * 1000
        private const val LASH_COUNT_MAX = 5

        val instance: LashUpStrategy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LashUpStrategy() }
    }
}
