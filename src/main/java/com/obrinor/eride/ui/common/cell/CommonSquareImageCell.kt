/*
 * A grid cell that shows the image or video thumbnail at position indexed in a list of URLs. On
 * click it either plays that video or opens a viewer over the whole list, starting at that
 * position.
 */
package com.obrinor.eride.ui.common.cell

import android.content.Context
import android.view.View

import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.tools.DeviceUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.IPostItem
import com.obrinor.eride.domain.model.IPostItemOwner
import com.obrinor.eride.domain.model.isVideoUrl
import com.obrinor.eride.widget.VideoImageView
import androidx.viewbinding.ViewBinding

class CommonSquareImageCell(private val all: List<String>,
                            private val indexed: Int,
                            override val spanSize: Int,
                            private val totalSpan: Int,
                            override val iPostItem: IPostItem? = null) : SimpleCell<ViewBinding>(), IPostItemOwner {

    /**
     * The fraction is computed in Double so that, for example, spanSize 1 of totalSpan 3 passes
     * 0.333 to DeviceUtil.getScreenWidth rather than the integer result 0.
     */
    override fun onBindData(iv: View) {
        (iv as VideoImageView).loadImage(all[indexed], DeviceUtil.getScreenWidth(context, spanSize.toDouble() / totalSpan))
    }

    override fun onItemClick(iv: View, context: Context, position: Int) {
        val url = all[indexed]
        // Only the video branch uses the single URL; the viewer branch receives the full list and
        // the index, so the other entries stay reachable from it.
        when (url.isVideoUrl()) {
            true -> Navigator.playVideo(context, url)
            false -> Navigator.jumpToPhotoOrFileViewPage(context, all, indexed)
        }
    }

    override fun getItemClickable() = true

    override fun getHaveItemClickBg() = false

    override fun getItemLayoutRes() = R.layout.cell_common_square_images
}
