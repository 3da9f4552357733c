/*
 * Shows a list of IBanner items in a BannerView inside one list cell and routes a page tap by
 * banner type. Image banners open the video player for video URLs, or else the photo viewer over
 * all banner image URLs at the tapped index. Any other banner is handed to startJump with its
 * image URL.
 */
package com.obrinor.eride.ui.common.cell

import android.view.View
import com.kelin.banner.view.BannerView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.ApiJumper
import com.obrinor.eride.domain.model.IBanner
import com.obrinor.eride.domain.model.isVideoUrl
import com.obrinor.eride.model.ImageBanner
import com.obrinor.eride.util.startJump
import androidx.viewbinding.ViewBinding

class CommonSquareImageBannerCell(private val banners: List<IBanner>) : SimpleCell<ViewBinding>() {

    /**
     * Only delegates to the superclass; all setup happens in onBindData.
     */
    override fun onCreate(itemView: View) {
        super.onCreate(itemView)
    }

    override fun onBindData(iv: View) {
        iv.findViewById<BannerView>(R.id.bvImageBanner).run {
            setEntries(banners.map { CommonSquareImageBannerEntry(it) })
            // The click listener and entries are replaced on every bind. Every
            // IBanner that is not an ImageBanner must be an ApiJumper, or the cast throws.
            setOnPageClickListener { e, index ->
                (e.value as? IBanner)?.let {
                    if (it is ImageBanner) {
                        if (it.imageUrl.isVideoUrl()) {
                            Navigator.playVideo(this@CommonSquareImageBannerCell.context, it.imageUrl)
                        } else {
                            Navigator.jumpToPhotoOrFileViewPage(this@CommonSquareImageBannerCell.context, banners.map { it.imageUrl }, index)
                        }
                    } else {
                        (it as ApiJumper).startJump(this@CommonSquareImageBannerCell.context, it.imageUrl)
                    }
                }
            }
        }
    }

    override val itemLayoutRes: Int
        get() = R.layout.cell_common_square_image_banner

}
