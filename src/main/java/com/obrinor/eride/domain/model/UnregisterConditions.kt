/*
 * Names numeric unregister condition codes: 100 and 200.
 */
package com.obrinor.eride.domain.model

enum class UnregisterConditions(val code: Int) {
    UNBIND_CAR(100),
    UNFINISHED_ORDER(200);

    companion object {
        /**
         * Scans every case in turn; an unknown code yields null instead of throwing.
         */
        fun codeOfOrNull(code: Int): UnregisterConditions? =
            values().find { it.code == code }
    }
}
