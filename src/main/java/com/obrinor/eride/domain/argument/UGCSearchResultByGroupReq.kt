/*
 * Carries an integer type and a keywords string for a grouped search.
 */
package com.obrinor.eride.domain.argument

data class UGCSearchResultByGroupReq(val type: Int, val keywords: String)
