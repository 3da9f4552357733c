/*
 * Paged search contract keyed by a String id that yields lists of Text items and supplies a hint.
 */
package com.obrinor.eride.decoupler.base

import com.obrinor.eride.domain.model.Text

interface SearchPageDeCoupler<DATA : Text> : IdPageDeCoupler<String, List<DATA>> {

    val searchHint: String

}
