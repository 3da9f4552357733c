/*
 * Calls request on the fragment's start-check proxy only for a true value.
 */
package com.obrinor.eride.ui.car

internal class StartCheckLambda9(private val fragment: SystemCheckerFragment) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) fragment.startCheckProxy.request()
    }
}
