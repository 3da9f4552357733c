/*
 * Lays out a news post detail with an immersive toolbar placed below the status bar, whose
 * background fades in as the list scrolls vertically. The isDark flag selects the navigation icon.
 * Whenever the flag flips, it is sent to Callback.setMenuDark so that the fragment can switch the
 * status bar mode. The publisher info bar is shown once the second list item scrolls up under the
 * immersion area.
 */
package com.obrinor.eride.ui.ugc

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.mapkit.setMarginTop
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentNewsPostDetailBinding
import com.obrinor.eride.util.log.Dev
import com.obrinor.eride.util.log.log

class NewsPostDetailDelegate : BasePostDetailDelegate<NewsPostDetailDelegate.Callback, FragmentNewsPostDetailBinding>() {

    /**
     * When scrolling to comments, the base class uses the full immersion offset.
     */
    override val commentScrollOffset: Int by lazy {
        StatusBarHelper.getImmersionOffset(context)
    }

    override val navigationIconRes: Int
        get() = if (isDark) R.drawable.ic_navigation_light else R.drawable.ic_navigation_dark

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        vb.tlToolbar.run {
            // Pushes the toolbar down below the status bar.
            setMarginTop(StatusBarHelper.getStatusBarOffsetPx(context))
            setNavigationIcon(navigationIconRes)
        }
    }


    /**
     * The flag starts true, so the first icon is ic_navigation_light.
     */
    private var isDark = true

    override fun setFollowStatus(isFollowed: Boolean) {
        super.setFollowStatus(isFollowed)
        // Refreshes the first two positions so the publisher row's follow state is redrawn,
        // whether or not header images come before it.
        adapter.notifyItemRangeChanged(0, minOf(2, adapter.itemCount))
    }

    override fun onRecyclerViewScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
        curState: Int
    ) {
        // Events without any vertical movement leave the toolbar alone.
        if (dy != 0) {
            recyclerView.computeVerticalScrollOffset().apply {
                // At offsets above 255 the background is fully opaque. Below that, alpha is the
                // offset divided by 255, so 51 gives 0.2. The flag turns false at 120 or more and
                // true below 120, and setMenuDark is called only on a change.
                if (this > 255) {
                    vb.tvTitleBarBg.alpha = 1f
                    if (isDark) {
                        isDark = false
                        viewCallback.setMenuDark(isDark)
                    }
                } else {
                    vb.tvTitleBarBg.alpha = this / 255f
                    if (this < 120 && !isDark) {
                        isDark = true
                        viewCallback.setMenuDark(isDark)
                    } else if (this >= 120 && isDark) {
                        isDark = false
                        viewCallback.setMenuDark(isDark)
                    }
                }
            }
            // The icon is reset on every vertical scroll event so that it always follows isDark.
            vb.tlToolbar.setNavigationIcon(navigationIconRes)

            (recyclerView.layoutManager as? LinearLayoutManager)?.run {
                // Returns null while position 1 is not laid out; the bar's visibility then stays
                // unchanged.
                findViewByPosition(1)?.apply {
                    Dev.Kelin.log("==========")?.i("bottom:${this.bottom}")
                    // 发布者信息栏在第二项滚出沉浸区域后显示
                    vb.gPublisherInfo.setVisibleOrGone(this.bottom < StatusBarHelper.getImmersionOffset(this@NewsPostDetailDelegate.context))
                }
            }

        }
    }

    interface Callback : BasePostDetailDelegate.Callback {
        fun setMenuDark(dark: Boolean)
    }
}
