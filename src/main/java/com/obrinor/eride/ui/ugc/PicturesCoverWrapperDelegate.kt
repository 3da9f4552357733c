/*
 * Fills the wrapper layout's view pager with one cover page per model and attaches the tab
 * indicator. The adapter comes from the callback, so the presenter creates and owns it while this
 * delegate only fills it.
 */
package com.obrinor.eride.ui.ugc

import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.widget.tablayout.helper.ViewPagerTabLayoutHelper
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.PicturesModel
import kotlinx.android.synthetic.main.fragment_pictures_cover_wrapper.*
import androidx.viewbinding.ViewBinding

class PicturesCoverWrapperDelegate : BaseViewDelegate<PicturesCoverWrapperDelegate.Callback, ViewBinding>() {

    override val rootLayoutId: Int = R.layout.fragment_pictures_cover_wrapper

    internal fun setInitialData(data: List<PicturesModel>) {
        // The limit equals the page count, so every cover page stays alive; three models keep all
        // three pages.
        vpViewPage.offscreenPageLimit = data.size
        vpViewPage.adapter = viewCallback.viewPageAdapter.apply {
            // The adapter is emptied first, so calling this again replaces the pages instead of
            // adding to them.
            clear(false)
            data.forEach { addPager(it.name, PicturesCoverFragment.createInstance(it.id, it.name)) }
        }
        // This runs after the adapter is set, so the tabs take their titles from the model names
        // given to addPager.
        ViewPagerTabLayoutHelper.formatAndAttachToViewPager(miIndicator, vpViewPage, getColor(R.color.grey_999))
    }

    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {

        val viewPageAdapter: CommonFragmentStatePagerAdapter

    }

}
