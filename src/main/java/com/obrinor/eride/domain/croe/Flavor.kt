/*
 * Two fixed Flavor cases, CN and OVERSEA, each carrying its string value.
 */
package com.obrinor.eride.domain.croe

sealed class Flavor(internal  val value:String) {
    data object CN : Flavor("CN")
    data object OVERSEA : Flavor("OVERSEA")
}
