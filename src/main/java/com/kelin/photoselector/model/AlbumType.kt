package com.kelin.photoselector.model

import android.provider.MediaStore.Files.FileColumns

/**
 * What an album shows. [type] is the media store's media type (0 for both), [query] the media
 * store selection that finds the album's files.
 */
enum class AlbumType(val type: Int, internal val query: String) {
    PHOTO(FileColumns.MEDIA_TYPE_IMAGE, "${FileColumns.MEDIA_TYPE}=${FileColumns.MEDIA_TYPE_IMAGE}"),
    VIDEO(FileColumns.MEDIA_TYPE_VIDEO, "${FileColumns.MEDIA_TYPE}=${FileColumns.MEDIA_TYPE_VIDEO}"),
    PHOTO_VIDEO(0, "(${FileColumns.MEDIA_TYPE}=${FileColumns.MEDIA_TYPE_IMAGE} OR ${FileColumns.MEDIA_TYPE}=${FileColumns.MEDIA_TYPE_VIDEO})");

    companion object {
        fun typeOf(type: Int): AlbumType = values().first { it.type == type }
    }
}
