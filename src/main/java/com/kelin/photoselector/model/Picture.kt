package com.kelin.photoselector.model

/**
 * A file of the device's media store: its path, type, size in bytes and, for a video, its length
 * in milliseconds.
 */
data class Picture(override val uri: String, val type: AlbumType, val size: Long, val duration: Long) : Photo {
    override val isVideo: Boolean
        get() = type == AlbumType.VIDEO
}
