/*
 * Maps a specification to its group name, returned as a CharSequence.
 */
package com.obrinor.eride.ui.shop

import com.obrinor.eride.domain.model.Specification

object SpecificationGroupNameSelector:(Specification)->CharSequence{
    override fun invoke(specification: Specification):CharSequence{
        return specification.groupName
    }
}
