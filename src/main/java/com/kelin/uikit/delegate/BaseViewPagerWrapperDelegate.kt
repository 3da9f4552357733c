/*
 * A delegate for a page of tabs: a ViewPager of fragments with a tab indicator over it. The
 * presenter fills the pager adapter; the delegate attaches the indicator with the tab style the
 * subclass asks for.
 */
package com.kelin.uikit.delegate

import androidx.annotation.ColorRes
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.kelin.uikit.R
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.widget.tablayout.helper.ViewPagerTabLayoutHelper
import net.lucode.hackware.magicindicator.MagicIndicator

abstract class BaseViewPagerWrapperDelegate<VC : BaseViewPagerWrapperDelegate.BaseViewPagerWrapperDelegateCallback> :
    BaseViewDelegate<VC, ViewBinding>() {

    override val defaultRootLayoutId: Int
        get() = R.layout.fragment_base_view_pager_wrapper

    /**
     * 未选中Tab的文字颜色。
     */
    @ColorRes
    protected open fun getDefaultNormalTextColor(): Int = R.color.common_text_black

    /**
     * Tab是否平分整个宽度。
     */
    protected open fun isTabFillParent(): Boolean = true

    /**
     * Tab的内边距(dp)。
     */
    protected open fun getIndicatorPadding(): Int = 6

    override fun getPageStateFlags(): Int = 0

    override fun bindView(viewPresenter: ViewPresenter<VC>) {
        super.bindView(viewPresenter)
        val viewPager = findViewById<ViewPager>(R.id.vpViewPage)
        viewPager.adapter = viewCallback.createPagerAdapter()
        ViewPagerTabLayoutHelper.formatAndAttachToViewPager(
            findViewById<MagicIndicator>(R.id.miIndicator),
            viewPager,
            normalTextColor = getColor(getDefaultNormalTextColor()),
            isFillParent = isTabFillParent(),
            padding = getIndicatorPadding()
        )
    }

    interface BaseViewPagerWrapperDelegateCallback : BaseViewDelegateCallback {
        /**
         * 创建并填充ViewPager的适配器。
         */
        fun createPagerAdapter(): CommonFragmentStatePagerAdapter
    }
}
