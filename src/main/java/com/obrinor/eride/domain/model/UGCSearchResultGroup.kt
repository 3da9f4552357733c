/*
 * Groups search results of any type D under a type code, name and separate total size.
 */
package com.obrinor.eride.domain.model

data class UGCSearchResultGroup<D>(
    val type: Int,
    val name: String,
    val totalSize: Int,
    val results: List<D>
)
