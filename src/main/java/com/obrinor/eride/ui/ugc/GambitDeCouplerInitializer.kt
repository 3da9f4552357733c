/*
 * Factory that creates a GambitSearchDeCoupler fixed to PostType.NORMAL on each invocation.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.decoupler.GambitSearchDeCoupler
import com.obrinor.eride.domain.typemodel.PostType

object GambitDeCouplerInitializer : () -> GambitSearchDeCoupler {

    override fun invoke(): GambitSearchDeCoupler = GambitSearchDeCoupler(PostType.NORMAL)

}
