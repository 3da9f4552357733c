/*
 * Stands in for the AMap SDK (com.amap.api.maps.MapView): a plain FrameLayout that hosts an AMap,
 * draws it, hands it its touches and keeps its camera across a saved state.
 */
package com.amap.api.maps

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val map = AMap(this)

    init {
        setWillNotDraw(false)
    }

    fun onCreate(savedInstanceState: Bundle?) = map.restore(savedInstanceState)

    /** Nothing renders in the background, so resuming and pausing have nothing to switch. */
    fun onResume() {}

    fun onPause() {}

    fun onDestroy() = map.destroy()

    fun onSaveInstanceState(outState: Bundle) = map.save(outState)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        map.onLayout()
    }

    override fun onDraw(canvas: Canvas) = map.draw(canvas)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        map.onTouch(event)
        return true
    }
}

/** Stands in for the AMap SDK's TextureMapView: the same map view. */
class TextureMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MapView(context, attrs, defStyleAttr)
