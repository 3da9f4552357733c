/*
 * Hands non-null checked car data to the fragment's view delegate as initial data; null input is
 * ignored.
 */
package com.obrinor.eride.ui.car

import com.obrinor.eride.domain.model.CarCheckedDataDto

internal class InitialDataLambda2(private val fragment: SystemCheckerFragment) : Function1<CarCheckedDataDto?, Unit> {
    override fun invoke(it: CarCheckedDataDto?) {
        if (it != null) fragment.viewDelegate?.setInitialData(it)
    }
}
