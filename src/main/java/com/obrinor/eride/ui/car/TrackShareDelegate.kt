/*
 * Drives the track-share screen's view: a ViewPager of preview pages with neighbouring pages
 * peeking at the sides, a close button and two share buttons. The presenter hands over the pager
 * adapter through setInitialData. Clicks then become Callback calls that tell the host which page
 * is showing and where the picture should go.
 */
package com.obrinor.eride.ui.car

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.kelin.banner.page.CenterBigTransformer
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.getDp
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentTrackShareBinding

class TrackShareDelegate : CommonViewDelegate<TrackShareDelegate.Callback, FragmentTrackShareBinding,CommonFragmentStatePagerAdapter>() {

    interface Callback : CommonViewDelegateCallback{
        fun onShare(mapMode: Boolean,toPaiCircle: Boolean)
    }

    override fun bindView(
        viewPresenter: ViewPresenter<Callback>,
        savedInstanceState: Bundle?
    ) {
        super.bindView(viewPresenter, savedInstanceState)

        // Each of these views routes its clicks to onViewClick below.
        bindClickEvent(vb.ivCloser, vb.llToPaiCircle, vb.llDownload)

        vb.rlBannerParent.clipChildren = false

        vb.vpPages.apply {
            clipChildren = false
            offscreenPageLimit = 3
            (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                setMargins(getDp(26), topMargin, getDp(26), bottomMargin)
                layoutParams = this
            }
            setPageTransformer(true, CenterBigTransformer(0.9f))
        }
    }

    override fun onConfigurationLoadingOption(option: StateOption) {
        with(option){
            backgroundColor = Color.parseColor("#5D6170")
            titleColor = Color.WHITE
        }
    }

    override fun onConfigurationRetryOption(option: StateOption) {
        with(option){
            backgroundColor = Color.parseColor("#5D6170")
            titleColor = Color.WHITE
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when(v.id){
            R.id.ivCloser ->  viewCallback.finish()
            // Page 0 is the map page, so currentItem 0 gives mapMode true and any other page gives
            // the quotation picture. This button sends the picture to the circle; the next one
            // downloads it.
            R.id.llToPaiCircle -> viewCallback.onShare(vb.vpPages.currentItem == 0, true)
            R.id.llDownload -> viewCallback.onShare(vb.vpPages.currentItem == 0, false)
        }
    }

    override fun setInitialData(data: CommonFragmentStatePagerAdapter) {
        vb.vpPages.adapter = data
    }

}
