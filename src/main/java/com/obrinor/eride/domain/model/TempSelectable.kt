/*
 * Gives an item one mutable flag, isSelectedTemp, for temporary selection.
 */
package com.obrinor.eride.domain.model

interface TempSelectable {
    var isSelectedTemp: Boolean
}
