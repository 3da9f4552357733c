/*
 * Forwards checked car data to the fragment's view delegate, skipping null data and skipping when
 * no delegate exists.
 */
package com.obrinor.eride.ui.car

import com.obrinor.eride.domain.model.CarCheckedDataDto

internal class InitialDataLambda6(private val fragment: SystemCheckerFragment) : Function1<CarCheckedDataDto?, Unit> {
    override fun invoke(it: CarCheckedDataDto?) {
        if (it != null) fragment.viewDelegate?.setInitialData(it)
    }
}
