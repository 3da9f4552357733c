/*
 * Immutable dictionary entry whose id, code, label, name, icon and describe fields are all
 * non-null.
 */
package com.obrinor.eride.data.apidata

data class DictBean(
    val id: Long,
    val code: String,
    val describe: String,
    val icon: String,
    val label: String,
    val name: String
)
