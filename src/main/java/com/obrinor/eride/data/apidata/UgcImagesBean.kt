/*
 * Wraps an optional list of image URL strings, which may be null.
 */
package com.obrinor.eride.data.apidata

data class UgcImagesBean(
    val imageUrl: List<String>?
)
