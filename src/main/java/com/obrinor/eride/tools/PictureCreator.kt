/*
 * Draws a view binding's root into a bitmap and saves it as a JPEG in the app image cache and the
 * system image store, after a storage permission check. The companion offers static helpers for
 * any view or bitmap. PictureCreatorImpl wraps one binding, draws it on demand and runs an
 * optional cleared callback after each bitmap or save. The root must already be measured and laid
 * out, because its width and height set the bitmap size.
 */
package com.obrinor.eride.tools

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import androidx.viewbinding.ViewBinding
import com.kelin.okpermission.OkPermission
import com.kelin.uikit.getString
import com.kelin.uikit.writeToFile
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.util.StyleHelper

interface PictureCreator<VB: ViewBinding> {

    companion object {

        fun <VB : ViewBinding> get(binding: VB, bgColor: Int = Color.WHITE): PictureCreator<VB> = PictureCreatorImpl(binding, bgColor)

        /**
         * Draws at the view's current size on a software layer, filling the background first so
         * the view paints over it. A view not yet laid out has zero width or height, and
         * Bitmap.createBitmap throws for that.
         */
        fun createBitmap(root: View, bg: Int): Bitmap {
            return Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).apply {
                root.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                eraseColor(bg)
                val canvas = Canvas(this)
                root.draw(canvas)
            }
        }

        fun save(context: Context, view: View, name: String = System.currentTimeMillis().toString(), bg: Int = Color.WHITE) {
            save(context, createBitmap(view, bg), name)
        }

        /**
         * The save runs only when the check reports authorized. If a dialog is needed, it is shown
         * on the given context when that is an Activity, otherwise on the top activity from
         * AppModule.
         */
        fun save(context: Context, bitmap: Bitmap, name: String = System.currentTimeMillis().toString()) {
            OkPermission.with(context)
                .addWeakPermissions(*OkPermission.permission_group.EXTERNAL_STORAGE)
                .setPermissionApplicationDialog { biPermissionList, renewable ->
                    val activity = if (context is Activity) context else AppModule.requireStackTopActivity()
                    StyleHelper.showMissPermissionDialog(activity, "保存图片") { renewable.continueWorking(it) }
                }.checkAndApply { authorized, permissionMap -> if (authorized) onCreateSharedBitmapFinish(context, bitmap, name) }
        }

        private fun onCreateSharedBitmapFinish(context: Context, bitmap: Bitmap?, bgName: String) {
            var name: String = bgName
            if (bitmap != null) {
                // The suffix check ignores case, so "a" becomes "a.jpg" and "b.JPG" stays as it
                // is.
                if (!name.endsWith(".jpg", true))
                    name = "$name.jpg"
                val path = "${AppModule.getImageCacheDir()}/$name"
                if (bitmap.writeToFile(path)) {
                    MediaStore.Images.Media.insertImage(context.contentResolver, path, name, null)
                    ToastUtil.showLongToast(this.getString(R.string.saved_to_album_s, path))
                } else {
                    ToastUtil.showShortToast(context.getString(R.string.image_save_failed))
                }
            } else {
                ToastUtil.showShortToast(context.getString(R.string.image_save_failed))
            }
        }
    }

    class PictureCreatorImpl<VB: ViewBinding>(override val binding: VB, private val bg: Int): PictureCreator<VB> {

        /**
         * Each read draws a new bitmap and then runs the cleared callback.
         */
        override val bitmap: Bitmap
            get() {
                val bitmap = createBitmap(binding.root, bg)
                clearedCallback?.invoke(binding)
                return bitmap
            }

        override fun save(name: String) {
            onCreateSharedBitmapFinish(binding.root.context, createBitmap(binding.root, bg), name)
            clearedCallback?.invoke(binding)
        }

        internal var clearedCallback: ((binding: VB) -> Unit)? = null
    }

    val binding: VB

    val bitmap: Bitmap

    fun save(name: String = System.currentTimeMillis().toString())
}
