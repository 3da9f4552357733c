/*
 * Passes non-null checked car data to the fragment's view delegate; null data or a missing
 * delegate does nothing.
 */
package com.obrinor.eride.ui.car

import com.obrinor.eride.domain.model.CarCheckedDataDto

internal class InitialDataLambda12(private val fragment: SystemCheckerFragment) : Function1<CarCheckedDataDto?, Unit> {
    override fun invoke(it: CarCheckedDataDto?) {
        if (it != null) fragment.viewDelegate?.setInitialData(it)
    }
}
