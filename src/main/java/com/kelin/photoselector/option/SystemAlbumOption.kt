/*
 * Carries the settings for opening the system album and derives its permissions from the album
 * type alone.
 */
package com.kelin.photoselector.option

import android.content.Context
import com.kelin.photoselector.model.AlbumType

/*
 *  @描述：    系统相册启动选项
 */
class SystemAlbumOption(override val context: Context, override var album: AlbumType) : SelectorOption{

    /**
     * There is no Android version check, so the media-read permissions are returned on every
     * version.
     */
    override val permissions: Array<String>
        get() = when (album) {
            AlbumType.PHOTO -> arrayOf("android.permission.READ_MEDIA_IMAGES")
            AlbumType.VIDEO -> arrayOf("android.permission.READ_MEDIA_VIDEO")
            AlbumType.PHOTO_VIDEO -> arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        }
}
