/*
 * Triggers the start-check proxy request when the flag is true; false is ignored.
 */
package com.obrinor.eride.ui.car

internal class StartCheckLambda5(private val fragment: SystemCheckerFragment) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) fragment.startCheckProxy.request()
    }
}
