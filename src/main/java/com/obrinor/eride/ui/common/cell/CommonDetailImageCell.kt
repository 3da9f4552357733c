/*
 * Shows one image or video of a detail page as a full-width list cell and opens the matching
 * viewer on tap. onBindData sizes the view from the screen width and the item's heightScale before
 * loading the URL. onItemClick uses all and indexed so the photo viewer can page through every
 * image, starting at this one.
 */
package com.obrinor.eride.ui.common.cell

import android.content.Context
import android.view.View
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.tools.DeviceUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.domain.model.SizedImage
import com.obrinor.eride.domain.model.isVideoUrl
import com.obrinor.eride.widget.VideoImageView
import androidx.viewbinding.ViewBinding

class CommonDetailImageCell(private val all: List<SizedImage>, private val indexed: Int, private val item: SizedImage) : SimpleCell<ViewBinding>() {

    override val itemLayoutRes: Int
        get() = R.layout.cell_commodity_detail_images

    override fun onBindData(iv: View) {
        // The layout root must be a VideoImageView, or this cast throws ClassCastException.
        val imageView = iv as VideoImageView
        val layoutParams = imageView.layoutParams
        layoutParams.width = DeviceUtil.getScreenWidth(imageView.context) + 2
        layoutParams.height = DeviceUtil.getScreenWidth(imageView.context, item.heightScale)
        imageView.loadImage(item.url, imageView.layoutParams.width, imageView.layoutParams.height, 0)
    }

    override fun onItemClick(iv: View, context: Context, position: Int) {
        if (item.url.isVideoUrl()) {
            Navigator.playVideo(context, item.url.toNoNull())
        } else {
            Navigator.jumpToPhotoOrFileViewPage(context, all.map { it.url.toNoNull() }, indexed)
        }
    }

    override val itemClickable: Boolean
        get() = true

    override val haveItemClickBg: Boolean
        get() = false
}
