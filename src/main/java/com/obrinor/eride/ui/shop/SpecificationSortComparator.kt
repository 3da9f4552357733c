/*
 * Orders specifications by ascending sort value. compareValues places a null value before any
 * non-null one.
 */
package com.obrinor.eride.ui.shop

import com.obrinor.eride.domain.model.Specification

class SpecificationSortComparator:Comparator<Specification> {
    override fun compare(first: Specification, second: Specification): Int {
        return compareValues(first.sort, second.sort)
    }
}
