/*
 * Pairs an image URL with an optional local path and derives a 0/1 type from the URL; equality
 * compares URL and path.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.Expose

import java.io.Serializable

data class TypedImage(
    val imageUrl: String,
    @Expose(deserialize = false, serialize = false)
    val localPath: String?,
) : Serializable {
    val imageType = if (imageUrl.isVideoUrl()) 1 else 0

    override fun equals(other: Any?): Boolean {
        val image = other as? TypedImage
        return image != null && image.imageUrl == imageUrl && image.localPath == localPath
    }

    override fun hashCode(): Int {
        // imageType depends only on imageUrl, so equal images still hash alike.
        return (imageUrl.hashCode() * 31 + (localPath?.hashCode() ?: 0)) * 31 + imageType
    }
}
