/*
 * Stands in for the AMap SDK (com.amap.api.navi.view.NextTurnTipView): an ImageView that shows the
 * next turn; the turn type is kept as the image level, for a level-list drawable to pick from.
 */
package com.amap.api.navi.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class NextTurnTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ImageView(context, attrs, defStyleAttr) {

    fun setIconType(type: Int) {
        setImageLevel(type)
    }
}
