/*
 * Predicate that keeps only cells whose item's keyType is CarKeys.PASSWORD; every other key type
 * gives false.
 */
package com.obrinor.eride.ui.car

import com.obrinor.eride.domain.model.CarKeys
import com.obrinor.eride.ui.car.cell.MyKeysItemCell

internal object PasswordKeyFilter : (MyKeysItemCell) -> Boolean {

    override fun invoke(it: MyKeysItemCell): Boolean {
        return it.item.keyType == CarKeys.PASSWORD
    }
}
