/*
 * Pairs a label's id, held as a string, with its display name.
 */
package com.obrinor.eride.data.apidata

data class PostLabelBean(
    val id: String,
    val labelName: String
)
