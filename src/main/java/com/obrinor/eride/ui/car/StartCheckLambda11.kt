/*
 * Fires the fragment's start-check proxy request only when given true; false does nothing.
 */
package com.obrinor.eride.ui.car

internal class StartCheckLambda11(private val fragment: SystemCheckerFragment) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) fragment.startCheckProxy.request()
    }
}
