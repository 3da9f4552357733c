/*
 * Renders an inflated layout to a white-backed bitmap, saves it as a JPEG in the app's image
 * cache, adds it to the device image gallery and toasts the result. Callers get an instance with
 * get, fill and size the view with init, then call getBitmap or save. init must come first because
 * createBitmap sizes the bitmap from the view's laid-out width and height, and a zero size makes
 * Bitmap.createBitmap throw. The companion save overloads request storage permissions first, while
 * the instance save writes straight away.
 */
package com.obrinor.eride.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import com.kelin.okpermission.OkPermission
import com.kelin.uikit.getString
import com.kelin.uikit.writeToFile
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule

class CommonPictureCreator private constructor(private val context: Context, private val view: View) {

  /**
   * Runs onInit before measuring so that content set there decides the height. Width is fixed to
   * the screen and height is left free, e.g. a 1080 px wide screen gives an image 1080 px wide and
   * as tall as its content.
   */
  fun init(onInit: (View) -> Unit): CommonPictureCreator {
    onInit(view)

    val widthSpec = View.MeasureSpec.makeMeasureSpec(DeviceUtil.getScreenWidth(context), View.MeasureSpec.EXACTLY)
    val heightSpec = View.MeasureSpec.makeMeasureSpec(DeviceUtil.getScreenHeight(context), View.MeasureSpec.UNSPECIFIED)
    view.measure(widthSpec, heightSpec)
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    return this
  }

  fun getBitmap() = createBitmap(view)

  fun save(name: String = System.currentTimeMillis().toString()) =
      onCreateSharedBitmapFinish(context, createBitmap(view), name)

  companion object {

    operator fun get(context: Context, @LayoutRes layout: Int): CommonPictureCreator {
      val view = LayoutInflater.from(context).inflate(layout, null)
      return CommonPictureCreator(context, view)
    }

    fun createBitmap(root: View): Bitmap {
      // Filling with white first makes transparent areas of the layout come out white.
      val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
      bitmap.eraseColor(Color.WHITE)
      root.draw(Canvas(bitmap))
      return bitmap
    }

    fun save(context: Context, view: View, name: String = System.currentTimeMillis().toString()) =
        save(context, createBitmap(view), name)

    // The permission callback ignores both of its arguments and goes on to the save either way.
    fun save(context: Context, bitmap: Bitmap, name: String = System.currentTimeMillis().toString()) {
      /**
       * 检查读写权限
       */
      OkPermission.with(context)
          .addWeakPermissions(*OkPermission.permission_group.EXTERNAL_STORAGE)
          .checkAndApply { _, _ -> onCreateSharedBitmapFinish(context, bitmap, name) }
    }

    private fun onCreateSharedBitmapFinish(context: Context, bitmap: Bitmap?, bgName: String) {
      if (bitmap != null) {
        // The check ignores case: "trip" becomes "trip.jpg", while "trip.JPG" is kept as it is.
        val newBgName: String = if (bgName.endsWith(".jpg", true)) {
          bgName
        } else {
          "$bgName.jpg"
        }
        val imagePath = AppModule.getImageCacheDir() + "/" + newBgName
        val
            isSuccess: Boolean = bitmap.writeToFile(imagePath)
        if (isSuccess) {
          MediaStore.Images.Media.insertImage(context.contentResolver, imagePath, newBgName, null)
          ToastUtil.showLongToast(getString(R.string.saved_to_album_s, imagePath))
        } else
          ToastUtil.showShortToast(context.getString(R.string.image_save_failed))

      } else
        ToastUtil.showShortToast(context.getString(R.string.image_save_failed))
    }
  }
}
