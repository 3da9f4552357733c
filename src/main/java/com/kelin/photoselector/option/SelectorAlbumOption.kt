/*
 * Carries settings for the in-app album selector and derives its runtime permissions from the
 * Android version and album type.
 */
package com.kelin.photoselector.option

import android.content.Context
import android.os.Build
import com.kelin.okpermission.OkPermission
import com.kelin.photoselector.model.AlbumType

/*
 *  @描述：    选择器相册启动选项
 */
class SelectorAlbumOption(override val context: Context, override var album: AlbumType, var selectorId: Int = -1, var maxSize: Float = 0f, var maxDuration: Int = 0) : SelectorOption{

    override val permissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= 33) {
            // From API 33, only media-read permissions matching the album are requested;
            // PHOTO_VIDEO needs both.
            when (album) {
                AlbumType.PHOTO -> arrayOf("android.permission.READ_MEDIA_IMAGES")
                AlbumType.VIDEO -> arrayOf("android.permission.READ_MEDIA_VIDEO")
                AlbumType.PHOTO_VIDEO -> arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
            }
        } else {
            // Older versions use the storage permission group for every album type.
            OkPermission.permission_group.EXTERNAL_STORAGE
        }
}
