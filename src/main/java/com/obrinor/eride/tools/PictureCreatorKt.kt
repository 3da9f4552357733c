/*
 * Extension functions that get a PictureCreator's binding ready for offscreen drawing. They run
 * the caller's setup block on the views, then measure and lay out the root so it has a size before
 * bitmap or save draws it. A third function attaches the cleared callback.
 */
@file:JvmName("PictureCreatorKt")

package com.obrinor.eride.tools

import android.view.View
import androidx.viewbinding.ViewBinding
import com.kelin.uikit.context
import com.kelin.uikit.tools.DeviceUtil

fun <VB : ViewBinding> PictureCreator<VB>.init(
    widthMode: Int = View.MeasureSpec.EXACTLY,
    heightMode: Int = View.MeasureSpec.UNSPECIFIED,
    onInit: (VB) -> Unit
): PictureCreator<VB> {
    onInit(binding)
    // With the default modes the width is fixed to the screen width and the height is unbounded,
    // so a tall layout keeps its full content height.
    binding.root.measure(
        View.MeasureSpec.makeMeasureSpec(
            DeviceUtil.getScreenWidth(binding.root.context),
            widthMode
        ),
        View.MeasureSpec.makeMeasureSpec(
            DeviceUtil.getScreenHeight(binding.root.context),
            heightMode
        )
    )
    binding.root.layout(0, 0, binding.root.measuredWidth, binding.root.measuredHeight)
    return this
}

fun <VB : ViewBinding> PictureCreator<VB>.initBySize(
    width: Int = DeviceUtil.getScreenWidth(binding.context),
    height: Int = DeviceUtil.getScreenHeight(binding.context),
    onInit: (VB) -> Unit
): PictureCreator<VB> {
    onInit(binding)
    // Both sides use EXACTLY, so the root takes exactly the given width and height whatever its
    // content needs.
    binding.root.measure(
        View.MeasureSpec.makeMeasureSpec(
            width,
            View.MeasureSpec.EXACTLY
        ),
        View.MeasureSpec.makeMeasureSpec(
            height,
            View.MeasureSpec.EXACTLY
        )
    )
    binding.root.layout(0, 0, binding.root.measuredWidth, binding.root.measuredHeight)
    return this
}

fun <VB: ViewBinding> PictureCreator<VB>.onCleared(callback: (binding: VB) -> Unit): PictureCreator<VB> {
    // The callback field exists only on PictureCreatorImpl, the type that get returns.
    this as PictureCreator.PictureCreatorImpl
    clearedCallback = callback
    return this
}
