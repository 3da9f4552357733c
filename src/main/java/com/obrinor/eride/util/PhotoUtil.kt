/*
 * Supports three image tasks: taking a photo with the camera, picking an image from the gallery,
 * and cropping an image to a square. Each task first checks runtime permissions through
 * OkPermission. It then starts an activity through OkActivityResult and passes the result to a
 * callback. A callback runs only when the step succeeds. A denied permission or a cancelled
 * activity does nothing, except that a crop with no output shows a toast.
 */
package com.obrinor.eride.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.kelin.okpermission.OkActivityResult
import com.kelin.okpermission.OkPermission
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.yalantis.ucrop.UCrop

import java.io.File

object PhotoUtil {

    /**
     * Every capture uses this one fixed name, so a new photo replaces the last one. A caller must
     * use the returned Uri before taking another photo.
     */
    private const val IMAGE_FILE_NAME = "temp_photo_image.jpg"

    fun takePhoto(activity: FragmentActivity, onResult: (Uri) -> Unit) {
        OkPermission.with(activity)
                .interceptMissingPermissionDialog { renewable ->
                    StyleHelper.showMissCameraDialog(activity) {
                        renewable.continueWorking(it)
                    }
                }
                .addDefaultPermissions(Manifest.permission.CAMERA)
                .checkAndApply { allGranted, _ ->
                    if (allGranted) {
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // The grant flags let the camera app read and write the content Uri that
                        // is passed in EXTRA_OUTPUT.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        val imageFile = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), IMAGE_FILE_NAME)
                        // The old file is deleted first so that the exists() check on the result
                        // means the camera wrote a file this time.
                        if (imageFile.exists()) {
                            imageFile.delete()
                        }
                        val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(activity, "${activity.packageName}.fileProvider", imageFile)
                        } else {
                            Uri.fromFile(imageFile)
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                        // onResult runs only when the result is RESULT_OK and the file is present.
                        // If the user cancels, nothing is called.
                        OkActivityResult.startActivity(activity, intent) { resultCode ->
                            if (resultCode == Activity.RESULT_OK && imageFile.exists()) {
                                onResult(imageUri)
                            }
                        }
                    }
                }
    }

    /**
     * If the storage permission is denied, onResult is never called.
     */
    fun pickImage(activity: Activity, onResult: (Uri?) -> Unit) {
        OkPermission.with(activity)
                .addDefaultPermissions(*OkPermission.permission_group.EXTERNAL_STORAGE)
                .checkAndApply { allGranted, _ ->
                    if (allGranted) {
                        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        pickIntent.type = "vnd.android.cursor.dir/image"
                        OkActivityResult.startActivity(activity, pickIntent) { resultCode, data ->
                            if (resultCode == Activity.RESULT_OK && data != null) {
                                // data.data can be null even on RESULT_OK, which is why the
                                // callback takes a Uri?.
                                onResult(data.data)
                            }
                        }
                    }
                }
    }

    fun startCrop(context: Activity, uri: Uri, onSuccess: (File) -> Unit) {
        // The millisecond timestamp gives each crop its own file name, so earlier crops in the
        // external cache are not overwritten.
        val destinationUri = Uri.fromFile(File(context.externalCacheDir, "${System.currentTimeMillis()}user_avatar_crop.jpg"))
        // A 1:1 ratio forces a square crop.
        val uCrop = UCrop.of(uri, destinationUri).withAspectRatio(1F, 1F)
        val options = UCrop.Options()
        options.setAllowedGestures(1, 1, 1)
        options.setToolbarTitle(context.getString(R.string.move_and_scale))
        options.setShowCropGrid(true)
        options.setCropGridStrokeWidth(1)
        options.setCropFrameStrokeWidth(10)
        // The user can zoom in up to 3 times.
        options.setMaxScaleMultiplier(3F)
        options.setHideBottomControls(true)
        options.setShowCropFrame(true)
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"))
        // #99000000 is black with alpha 0x99, which gives a see-through dark overlay and toolbar.
        options.setDimmedLayerColor(Color.parseColor("#99000000"))
        options.setToolbarColor(Color.parseColor("#99000000"))
        options.setStatusBarColor(Color.parseColor("#99000000"))
        options.setCropGridColor(Color.parseColor("#666666"))
        options.setCropFrameColor(Color.parseColor("#666666"))
        options.setAllowedGestures(1, 1, 1)
        uCrop.withOptions(options)
        val intent = uCrop.getIntent(context)
        // The result code is ignored; only the returned data is checked. If data is null, neither
        // the callback nor the toast runs.
        OkActivityResult.startActivity(context, intent) { _, data ->
            if (data != null) {
                // `also` returns the Uri it was given, so the elvis toast runs only when getOutput
                // returns null.
                UCrop.getOutput(data)
                        ?.also {
                            // The callback gets a File built from the path of the file Uri that
                            // the crop wrote to.
                            onSuccess(File(it.encodedPath ?: ""))
                        }
                        ?: ToastUtil.showShortToast(getString(R.string.select_avatar_failed))
            }
        }
    }
}
