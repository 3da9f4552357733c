/*
 * Pairs a set of user images with a set of user videos, both shaped as UgcImagesBean.
 */
package com.obrinor.eride.data.apidata

data class PicturesCoverBean(
    val ugcImages: UgcImagesBean,
    val ugcVideos: UgcImagesBean
)
