/*
 * Pairs a Long id with a remark that may be omitted when constructing.
 */
package com.obrinor.eride.domain.argument

data class IdAndRemark(val id: Long, val remark: String = "")
