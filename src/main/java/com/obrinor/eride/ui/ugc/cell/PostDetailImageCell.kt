/*
 * Shows one media entry from a post's list as a card as wide as the screen minus 32dp, with a
 * height that follows the entry's SizedImage scale. Tapping a video URL opens the player. Any
 * other entry opens the photo preview with the whole list and this index.
 */
package com.obrinor.eride.ui.ugc.cell

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.kelin.uikit.getDp
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.tools.DeviceUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.databinding.CellPostDetailImagesBinding
import com.obrinor.eride.domain.model.SizedImage
import com.obrinor.eride.domain.model.isVideoUrl

class PostDetailImageCell(private val all: List<String>, private val indexed: Int) : SimpleCell<CellPostDetailImagesBinding>() {

    override fun onBindData(vb: CellPostDetailImagesBinding) {
        val image = SizedImage.from(all[indexed], 0.787172F)
        vb.cdImageContainer.run {
            (layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.width = DeviceUtil.getScreenWidth(this@PostDetailImageCell.context) - getDp(32)
                // For example, a 1080px screen with 32dp equal to 96px gives a width of 984px, and
                // a heightScale of 0.5 then gives a height of 492px.
                it.height = (it.width * image.heightScale).toInt()
                layoutParams = it
            }
        }
        vb.ivImage.loadImage(
            all[indexed],
            width = image.width,
            height = image.height
        )
    }

    override val haveItemClickBg: Boolean = false

    override val itemClickable: Boolean = true

    override fun onItemClick(vb: CellPostDetailImagesBinding, context: Context, position: Int) {
        val url = all[indexed]
        if (url.isVideoUrl()) {
            Navigator.playVideo(context, url)
        } else {
            Navigator.jumpToPhotoPreviewPage(context, all, indexed)
        }
    }
}
