/*
 * Time and text of one message, both kept as strings.
 */
package com.obrinor.eride.domain.model

data class LastMsg(
    val time: String,
    val content: String
)
