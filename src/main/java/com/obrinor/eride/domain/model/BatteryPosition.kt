/*
 * Maps a numeric type code to a battery orientation.
 */
package com.obrinor.eride.domain.model

enum class BatteryPosition(val type: Int) {
    LANDSCAPE(9),
    PORTRAIT(10)
    ;
    companion object {
        /**
         * Checks both entries in turn; any code matching neither, e.g. 3, falls back to PORTRAIT.
         */
        fun typeOf(type: Int): BatteryPosition {
            for (e in values()) {
                if (e.type == type) {
                    return e
                }
            }
            return PORTRAIT
        }
    }
}
