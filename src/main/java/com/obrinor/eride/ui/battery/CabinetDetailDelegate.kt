/*
 * Fills and controls the cabinet detail screen, showing the photo, name, up to three tags,
 * business hours, address and distance. A click on the distance text asks the callback to
 * navigate, and the back icon finishes the page. setInitialData writes into the bound views, so it
 * needs bindView to have run first.
 */
package com.obrinor.eride.ui.battery

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentCabinetDetailBinding
import com.obrinor.eride.domain.model.BatteryCabinetMarked
import com.obrinor.eride.util.netWork

class CabinetDetailDelegate : BaseViewDelegate<CabinetDetailDelegate.Callback, FragmentCabinetDetailBinding>() {

    interface Callback : BaseViewDelegateCallback {

        fun onNavigation()
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        bindClickEvent(vb.ivNavigationBack, vb.tvDistance)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.tvDistance -> viewCallback.onNavigation()
            R.id.ivNavigationBack -> viewCallback.finish()
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun setInitialData(data: BatteryCabinetMarked) = vb.run {
        ivCabinetPhoto.netWork(data.imageUrl, R.drawable.bg_cabinet_info_photo)
        tvBatteryCabinetName.text = data.name
        val tags = data.tags
        // A single tag uses the separate tvCabinetTag view and hides the numbered ones. Any other
        // count hides tvCabinetTag instead.
        if (tags.size == 1) {
            tvCabinetTag.apply {
                visibility = View.VISIBLE
                text = tags.first().tag
                // A disabled tag stays visible, with its view disabled.
                isEnabled = !tags.first().disable
            }
            listOf(tvCabinetTag3, tvCabinetTag2, tvCabinetTag1).forEach {
                it.visibility = View.GONE
            }
        } else {
            tvCabinetTag.visibility = View.GONE
            // Fills the numbered views in order, and tags past the third are not shown. For
            // example, two tags show tvCabinetTag1 and tvCabinetTag2 and hide tvCabinetTag3, while
            // no tags leaves all four views hidden.
            listOf(tvCabinetTag1, tvCabinetTag2, tvCabinetTag3).forEachIndexed { index, textView ->
                textView.run {
                    if (index < tags.size) {
                        val tag = tags[index]
                        text = tag.tag
                        isEnabled = !tag.disable
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }
        tvBusinessHours.text = "营业时间：${data.businessHours}"
        tvCabinetAddress.text = data.address
        tvDistance.text = data.distance
    }
}
