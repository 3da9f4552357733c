/*
 * Closed set of display layouts, each carrying an integer code, grouped into separate UGC and Shop
 * families.
 */
package com.obrinor.eride.domain.model

sealed class DisplayType(val code: Int) {
    sealed class UGC(code: Int) : DisplayType(code) {
        data object Banner : UGC(code = 1)
        data object AppLink : UGC(code = 2)
        data object PostList : UGC(code = 3)
        data object Category : UGC(code = 4)
        data object Tabs : UGC(code = 5)
    }

    /**
     * Codes overlap with UGC (1 and 4), so look a code up within one family only.
     */
    sealed class Shop(code: Int) : DisplayType(code) {
        data object Normal : Shop(code = 4)
        data object Horizontal : Shop(code = 3)
        data object Banner : Shop(code = 1)
    }
}
