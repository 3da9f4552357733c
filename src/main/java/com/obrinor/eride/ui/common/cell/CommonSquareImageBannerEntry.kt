/*
 * Turns one IBanner into a banner page. onCreateView inflates the square image layout, loads the
 * banner's image, and fills or hides the title row. The getters hand the same banner's title,
 * subtitle, image URL and the banner itself to the SimpleBannerEntry base.
 */
package com.obrinor.eride.ui.common.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.kelin.banner.SimpleBannerEntry
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.IBanner
import com.obrinor.eride.widget.VideoImageView

class CommonSquareImageBannerEntry(val banner: IBanner) : SimpleBannerEntry<IBanner>() {

    override fun onCreateView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.banner_common_square_image, parent, false)
        view.findViewById<VideoImageView>(R.id.ivBannerImage).loadImage(banner.imageUrl)
        with(view.findViewById<LinearLayout>(R.id.llTitle)) {
            // The row is hidden only when both texts are null or blank; if just one has text, both
            // fields are still set, so the other one shows empty.
            if (banner.title.isNullOrBlank() && banner.subTitle.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                view.findViewById<TextView>(R.id.tvTitle).text = banner.title
                view.findViewById<TextView>(R.id.tvSubTitle).text = banner.subTitle
                visibility =  View.VISIBLE
            }
        }
        return view
    }

    override fun getTitle(): CharSequence? = banner.title

    override fun getSubTitle(): CharSequence? = banner.subTitle

    override fun getImageUrl(): String? = banner.imageUrl

    override fun getValue() = banner
}
