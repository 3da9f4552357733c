/*
 * Search page contract that extends LocationSearchablePage with a request for automatic
 * associations for a keyword.
 */
package com.obrinor.eride.ui.common.search

import com.yxholding.office.ui.common.search.LocationSearchablePage

interface AssociateSearchablePage : LocationSearchablePage {
    fun getAutomaticAssociations(keyword: String)
}
