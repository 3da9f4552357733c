/*
 * Turns a MenuItem's icon into a count badge by drawing an inflated layout, holding an icon
 * ImageView and a count TextView, into a transparent bitmap and setting that bitmap as the item's
 * icon. Before each draw the layout is measured to at most 32 dp square and laid out at the
 * origin. The constructor first redraws the extra items in the same layout with the count hidden,
 * then draws the main item. setNum changes the count and redraws only the main item.
 */
package com.obrinor.eride.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.kelin.uikit.dp2px
import com.obrinor.eride.R

class MenuNumHelper private constructor(
    private val menu: MenuItem,
    private val layout: View,
    private val iconView: ImageView,
    private val numView: TextView,
    others: Array<out MenuItem>
) {
  private val menuSize: Int by lazy { 32.dp2px }

  init {
    numView.visibility = View.GONE
    measureAndLayout(menuSize, menuSize)
    others.forEach {
      iconView.setImageDrawable(it.icon)
      it.refreshMenuIcon()
    }
    // This must come after the loop and before the refresh, because menu.icon is still the
    // original drawable here. setNum later redraws with whatever iconView holds.
    iconView.setImageDrawable(menu.icon)
    menu.refreshMenuIcon()
  }

  fun setNum(num: Int) {
    if (num == 0) {
      numView.visibility = View.GONE
    } else {
      // For example, 7 shows "7" and 120 shows "99+".
      numView.text = if (num > 99) "99+" else num.toString()
      numView.visibility = View.VISIBLE
    }
    measureAndLayout(menuSize, menuSize)
    menu.refreshMenuIcon()
  }

  private fun MenuItem.refreshMenuIcon() {
    this@refreshMenuIcon.icon = layout.createDrawable()
  }

  /**
   * AT_MOST lets the layout be smaller than the bound. A zero measured size would make the
   * Bitmap.createBitmap call in createDrawable throw.
   */
  private fun measureAndLayout(width: Int, height: Int) {
    layout.measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
    )
    layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
  }

  private fun View.createDrawable(): Drawable {
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(Color.TRANSPARENT)
    this.draw(Canvas(bitmap))
    return BitmapDrawable(this.resources, bitmap)
  }

  companion object {

    fun bindItemMenu(
        context: Context,
        menu: MenuItem,
        @LayoutRes iconLayout: Int = R.layout.layout_common_num_menu,
        @IdRes iconViewId: Int = R.id.ivMenuIcon,
        @IdRes numViewId: Int = R.id.tvMenuNum,
        vararg others: MenuItem
    ): MenuNumHelper {
      val view = LayoutInflater.from(context).inflate(iconLayout, null)
      val iconView = view.findViewById<ImageView>(iconViewId)
      val numView = view.findViewById<TextView>(numViewId)

      return MenuNumHelper(menu, view, iconView, numView, others)
    }
  }

}
