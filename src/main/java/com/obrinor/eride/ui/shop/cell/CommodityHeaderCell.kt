/*
 * Renders a product header made of a banner of product images, optionally preceded by a video
 * page, followed by the name, description and formatted price. The banner entries are built once,
 * lazily, from the item's image urls. When a player is supplied, an extra entry holding it is
 * inserted at index 0 and shows the first image url. Selecting a page pauses that shared player
 * when a page without a player comes up and resumes the video view when its page returns. Tapping
 * a page opens the image viewer at the matching image index.
 */
package com.obrinor.eride.ui.shop.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.exoplayer2.ExoPlayer
import com.kelin.banner.BannerEntry
import com.kelin.banner.SimpleBannerEntry
import com.kelin.banner.view.BannerView
import com.kelin.uikit.listcell.SimpleCell
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.model.CommodityDetailResp
import com.obrinor.eride.widget.CommodityVideoImageView
import androidx.viewbinding.ViewBinding

// 商品头（包含商品图片轮播器，及商品名，商品描述，起售价）
class CommodityHeaderCell(
    val item: CommodityDetailResp,
    // 用于在轮播首位播放商品视频
    private val exoPlayer: ExoPlayer? = null
): SimpleCell<ViewBinding>() {

    private val entries by lazy {
        val list = arrayListOf<CommodityImageBannerEntry>()
        item.imageUrls.forEach {
            list.add(CommodityImageBannerEntry(it))
        }
        if (exoPlayer != null)
            // When a player is given, imageUrls must not be empty, because first() throws on an
            // empty list.
            list.add(0, CommodityImageBannerEntry(item.imageUrls.first(), exoPlayer))
        return@lazy list
    }

    override fun onCreate(itemView: View) {
        super.onCreate(itemView)
        itemView.findViewById<BannerView>(R.id.bvCommodityBanner).let {
            it.setOnPageChangedListener(object : BannerView.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(entry: BannerEntry<*>, position: Int) {
                    (entry as? CommodityImageBannerEntry)?.let { entry ->
                        val exoPlayer = entry.exoPlayer
                        when {
                            // Only the entry at index 0 carries a player, so landing on any other
                            // page while playback is requested stops the video, and if it is not
                            // playing nothing changes.
                            exoPlayer == null && this@CommodityHeaderCell.exoPlayer != null && this@CommodityHeaderCell.exoPlayer.playWhenReady -> {
                                this@CommodityHeaderCell.exoPlayer.playWhenReady = false
                            }
                            exoPlayer != null -> entry.onResume()
                        }
                    }
                }
            })
            it.setOnPageClickListener(object : BannerView.OnPageClickListener {
                override fun onPageClick(entry: BannerEntry<Any>, position: Int) {
                    // The video page shifts image indices by one, so with a player, positions 0
                    // and 1 both open image 0 and position 3 opens image 2.
                    Navigator.jumpToPhotoOrFileViewPage(context, item.imageUrls, if (exoPlayer != null) (position - 1).coerceAtLeast(0) else position)
                }
            })
        }
        itemView.findViewById<RichTextView>(R.id.tvPrice).typeface = AppModule.FontFace.iconFont
    }

    override fun onBindData(iv: View) {
        iv.findViewById<BannerView>(R.id.bvCommodityBanner).setEntries(entries, false)
        iv.findViewById<TextView>(R.id.tvCommodityName).text = item.name
        iv.findViewById<TextView>(R.id.tvCommodityDesc).text = item.desc
        iv.findViewById<RichTextView>(R.id.tvPrice).text = item.getPriceFormatted()
    }

    override fun getItemLayoutRes(): Int = R.layout.cell_commodity_header

    private class CommodityImageBannerEntry(val url: String, val exoPlayer: ExoPlayer? = null): SimpleBannerEntry<String>() {

        private var videoImageView: CommodityVideoImageView? = null

        override fun onCreateView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(R.layout.layout_commodity_banner_image, parent, false).also {
                // Keeps the inflated view so that onResume can reach it, and the layout root must
                // be a CommodityVideoImageView or the cast throws.
                videoImageView = (it as CommodityVideoImageView)
                videoImageView?.setResource(url, exoPlayer)
            }
        }

        override fun getImageUrl(): String {
            return url
        }

        override fun getValue(): String = url

        fun onResume() {
            videoImageView?.onResume()
        }
    }
}
