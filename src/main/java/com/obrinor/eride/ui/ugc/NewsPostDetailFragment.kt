/*
 * Turns NormalPostDetailData into an optional header image cell, a publisher cell and a content
 * cell. Clicks on the publisher row are sent to the delegate callback. The status bar mode follows
 * the delegate's dark flag: dark at start, switched by setMenuDark as the user scrolls.
 */
package com.obrinor.eride.ui.ugc

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.NormalPostDetailData
import com.obrinor.eride.ui.ugc.cell.NewsPostContentCell
import com.obrinor.eride.ui.ugc.cell.NewsPostHeaderImageCell
import com.obrinor.eride.ui.ugc.cell.PostPublisherCell

class NewsPostDetailFragment :
    BasePostDetailFragment<NewsPostDetailDelegate, NewsPostDetailDelegate.Callback>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarDarkMode(requireActivity())
    }

    override fun transformPostDetail(
        itemList: MutableList<Cell<out ViewBinding>>,
        detail: NormalPostDetailData
    ) {
        // The header cell is added only when there are images, so the publisher row is at position
        // 0 or 1.
        if (detail.images.isNotEmpty()) itemList.add(NewsPostHeaderImageCell(detail))
        itemList.add(PostPublisherCell(detail.publisher))
        itemList.add(NewsPostContentCell(detail.content))
    }

    override fun onInterceptListItemChildClick(
        iv: View,
        position: Int,
        v: View,
        item: Cell<out ViewBinding>
    ): Boolean {
        when (item) {
            is PostPublisherCell -> {
                // The follow button triggers onFollow, and any other child of the publisher row
                // opens the publisher's page; either tap is consumed.
                when (v.id) {
                    R.id.btnFollowButton -> {
                        viewCallback.onFollow()
                    }
                    else -> {
                        viewCallback.onJumpToPublishMainPage()
                    }
                }
                return true
            }
        }
        return super.onInterceptListItemChildClick(iv, position, v, item)
    }

    override val viewCallback: NewsPostDetailDelegate.Callback by lazy { NewsPostDetailDelegateCallback() }

    /**
     * The end-of-list style is always allowed on this screen.
     */
    override fun canShowNoMoreDataStyle(): Boolean {
        return true
    }

    private inner class NewsPostDetailDelegateCallback : BasePostDetailDelegateCallbackImpl(),
        NewsPostDetailDelegate.Callback {
        override fun setMenuDark(dark: Boolean) {
            // The delegate calls this only when its flag changes: true selects the dark status bar
            // mode and false the light one.
            if (dark) {
                StatusBarHelper.setStatusBarDarkMode(requireActivity())
            } else {
                StatusBarHelper.setStatusBarLightMode(requireActivity())
            }
        }

    }
}
