/*
 * A plain Photo from a path or URL; it is not a video unless told.
 */
package com.kelin.photoselector.model

data class PhotoImpl(override val uri: String, override val isVideo: Boolean = false) : Photo
