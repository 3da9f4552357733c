/*
 * Common type for the car function enums, each identified by an integer code.
 */
package com.obrinor.eride.domain.model

interface CarFunctions {

    val code: Int

    companion object {

        fun codeOfOrNull(code: Int): CarFunctions? {
            // Checked in order: codes below 100 go to CarOperation, then the hundreds,
            // ten-thousands and millions digit pairs. For example, 20000 gives 200 % 100 = 0 and 2
            // ten-thousands, so it resolves to CarKeys.BLE.
            val hundreds = code / 100
            return if (hundreds == 0) CarOperation.codeOfOrNull(code)
            else when {
                hundreds % 100 > 0 -> CarMenu.codeOfOrNull(code)
                code / 10000 % 100 > 0 -> CarKeys.codeOfOrNull(code)
                code / 1000000 % 100 > 0 -> CarFunction.codeOfOrNull(code)
                else -> null
            }
        }

    }

}
