/*
 * Entry points for capturing and picking media. A capture asks for the camera permission, plus the
 * microphone for video, and points the system camera at a file in the cache named by the current
 * time. When the camera reports success and the file exists, the file is recorded under the
 * caller's id and handed back. A pick asks for the album's permissions, ties the id's cache to the
 * activity's lifecycle for ids of 0 or more, and saves what comes back under that id. init must
 * run before anything reads context or fileProviderAuthority.
 */
package com.kelin.photoselector

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.kelin.okpermission.OkActivityResult
import com.kelin.okpermission.OkPermission
import com.kelin.photoselector.cache.DistinctManager
import com.kelin.photoselector.callback.factory.Android12SelectPictureCallbackFactory
import com.kelin.photoselector.model.AlbumType
import com.kelin.photoselector.model.Photo
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.model.toUri
import com.kelin.photoselector.option.SelectorAlbumOption
import java.io.File

/**
 * Takes pictures and videos with the system camera, picks them from the device's media store,
 * previews them and plays videos. Pictures picked or taken under an id of 0 or more are kept under
 * that id while the calling page lives.
 */
object PhotoSelector {

    /**
     * Holds the application context rather than the caller's, so this object keeps no activity
     * alive.
     */
    internal lateinit var context: Context
    internal lateinit var fileProviderAuthority: String

    /**
     * [fileProviderAuthority] is that of the app's FileProvider, through which the camera writes.
     */
    fun init(context: Context, fileProviderAuthority: String, isDebugMode: Boolean = false) {
        this.context = context.applicationContext
        this.fileProviderAuthority = fileProviderAuthority
    }

    /**
     * requireActivity throws if the fragment is not attached.
     */
    fun takePhoto(fragment: Fragment, id: Int, onResult: (File?) -> Unit) = takePhoto(fragment.requireActivity(), id, onResult)

    fun takePhoto(activity: Activity, id: Int, onResult: (File?) -> Unit) = capture(activity, id, AlbumType.PHOTO, onResult)

    fun takeVideo(activity: Activity, id: Int, onResult: (File?) -> Unit) = capture(activity, id, AlbumType.VIDEO, onResult)

    private fun capture(activity: Activity, id: Int, type: AlbumType, onResult: (File?) -> Unit) {
        val isVideo = type == AlbumType.VIDEO
        val permissions = if (isVideo) arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO) else arrayOf(Manifest.permission.CAMERA)
        // A denial calls onResult(null) without opening the camera.
        OkPermission.with(activity).addDefaultPermissions(*permissions).checkAndApply { granted, _ ->
            if (!granted) return@checkAndApply onResult(null)
            // The file is named by the current millisecond with .mp4 or .jpg, and goes in the
            // external cache when there is one, else in the internal cache.
            val file = File(activity.externalCacheDir ?: activity.cacheDir, "${System.currentTimeMillis()}.${if (isVideo) "mp4" else "jpg"}")
            // FLAG_GRANT_WRITE_URI_PERMISSION lets the camera app write to the content URI passed
            // as EXTRA_OUTPUT.
            val intent = Intent(if (isVideo) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, file.toUri(activity))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            OkActivityResult.startActivity(activity, intent) { resultCode: Int ->
                val taken = file.takeIf { resultCode == Activity.RESULT_OK && it.exists() }
                // A cancelled capture, or a success that left no file, yields null and records
                // nothing; a kept capture is recorded with its byte length and a duration of 0.
                if (taken != null) DistinctManager.instance.addSelected(id, Picture(taken.absolutePath, type, taken.length(), 0))
                onResult(taken)
            }
        }
    }

    /**
     * Picks up to [maxLength] pictures and videos; videos longer than [maxDuration] seconds are
     * left out (0 for no limit).
     */
    fun openPictureSelector(activity: Activity, maxLength: Int, id: Int, maxDuration: Long, onResult: (List<Photo>?) -> Unit) =
        pick(activity, AlbumType.PHOTO_VIDEO, maxLength, id, maxDuration, onResult)

    fun openPhotoSelector(activity: Activity, maxLength: Int, id: Int, onResult: (List<Photo>?) -> Unit) =
        pick(activity, AlbumType.PHOTO, maxLength, id, 0, onResult)

    /**
     * Asks for at most one photo and hands back the first of the list, or null when the list is
     * null or empty.
     */
    fun openPhotoSelectorSingle(activity: Activity, onResult: (Photo?) -> Unit) =
        pick(activity, AlbumType.PHOTO, 1, -1, 0) { onResult(it?.firstOrNull()) }

    private fun pick(activity: Activity, album: AlbumType, maxLength: Int, id: Int, maxDuration: Long, onResult: (List<Photo>?) -> Unit) {
        val option = SelectorAlbumOption(activity, album, id, maxDuration = maxDuration.toInt())
        OkPermission.with(activity).addDefaultPermissions(*option.permissions).checkAndApply { granted, _ ->
            if (!granted) return@checkAndApply onResult(null)
            // Only ids of 0 or more, and only from an activity that is a LifecycleOwner, get a
            // cache observer; openPhotoSelectorSingle passes -1 and so gets none.
            if (id >= 0 && activity is LifecycleOwner) activity.lifecycle.addObserver(DistinctManager.instance.tryNewCache(id))
            Android12SelectPictureCallbackFactory<List<Picture>?>(album, id, maxLength).apply { this.maxDuration = maxDuration }
                .createCallback().createAndAttachTo(activity) { _, pictures ->
                    if (pictures != null) DistinctManager.instance.saveSelected(id, pictures)
                    // A null result is passed on as it is; only a non-null list was saved under
                    // the id.
                    onResult(pictures)
                }
        }
    }

    /**
     * Shows [photos] one by one, starting at [index].
     */
    fun openPicturePreviewPage(context: Context, photos: List<Photo>, index: Int) =
        PhotoSelectorActivity.start(context) { putExtra(PhotoSelectorActivity.KEY_PHOTOS, ArrayList(photos)).putExtra(PhotoSelectorActivity.KEY_INDEX, index) }

    /**
     * Opens the selector page in its video mode, which plays url in a VideoView.
     */
    fun playVideo(context: Context, url: String) =
        PhotoSelectorActivity.start(context) { putExtra(PhotoSelectorActivity.KEY_VIDEO, url) }

    /**
     * Drops the picture or video at [uri] from those kept under [id].
     */
    fun removeSelected(id: Int, uri: String) = DistinctManager.instance.remove(id, uri)
}
