/*
 * Factory that returns a new LabelSearchDeCoupler on each invocation.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.decoupler.LabelSearchDeCoupler

object LabelDeCouplerInitializer : () -> LabelSearchDeCoupler {

    override fun invoke(): LabelSearchDeCoupler = LabelSearchDeCoupler()
}
