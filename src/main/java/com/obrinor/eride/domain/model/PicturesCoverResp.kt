/*
 * Response holding lists of image and video strings, neither nullable.
 */
package com.obrinor.eride.domain.model

data class PicturesCoverResp(
        val images: List<String>,
        val videos: List<String>)
