/*
 * Opens the photo or file viewer page for the image shown in the given ImageView when it is
 * clicked.
 */
package com.obrinor.eride.util

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.domain.model.SkuBaseInfo
import com.obrinor.eride.model.SpecificationAction
import com.obrinor.eride.model.SpecificationStyle

internal class PhotoPreviewClickListener<T>(
    private val imageView: ImageView,
    private val activity: FragmentActivity,
    private val skuInfo: SkuBaseInfo,
    private val onNextStep: (SpecificationAction?, Boolean, T?) -> Unit,
    private val tagData: T?,
    private val style: SpecificationStyle,
    private val pickWay: PickWay
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The tag under this key holds the URL of the image currently shown.
        val imageUrl = imageView.getTag(33554433) as String
        // The activity is passed along so the viewer page is started from it.
        Navigator.jumpToPhotoOrFileViewPage(activity, imageUrl)
    }
}
