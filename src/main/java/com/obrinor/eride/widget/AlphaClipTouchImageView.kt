/*
 * Image view that takes touches only on pixels of its drawable that are not transparent, so taps
 * on transparent areas are not consumed here.
 */
package com.obrinor.eride.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap

/**
 * 根据图片字母是否透明，判断点击事件是在字母上还是图片上。点击非字母图片区域，触摸无效
 */
class AlphaClipTouchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // On each down event the drawable is drawn to a bitmap and stretched to the view size,
            // so view coordinates map straight to pixels; with no drawable the default handling
            // applies.
            val bm = (drawable ?: return super.onTouchEvent(event)).toBitmap().newBitmap(width, height)
            val x = event.x.toInt()
            val y = event.y.toInt()
            // Only a pixel exactly equal to Color.TRANSPARENT is rejected, so partly transparent
            // pixels still count as hits; returning false on the down event means this view gets
            // no later events of the gesture.
            if (x >= bm.width
                    || x < 0
                    || y >= bm.height
                    || y < 0 || bm.getPixel(x, y) == Color.TRANSPARENT)
                return false
        }
        return super.onTouchEvent(event)
    }

    /**
     * 将普通bitmap实现拉伸效果，根据控件的大小，重新生成一个bitmap
     */
    private fun Bitmap.newBitmap(vw: Int, wh: Int): Bitmap = Bitmap.createBitmap(
            this,
            0,
            0,
            width,
            height,
            Matrix().apply { postScale(vw.toFloat() / width, wh.toFloat() / height) },
            true
    )

}
