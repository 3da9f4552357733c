/*
 * Builds MagicIndicator tab strips for a ViewPager: a CommonNavigator gets a PageNavigatorAdapter
 * carrying the colors, layout and touch settings, becomes the indicator's navigator, and the
 * indicator is then bound to the pager so tab state follows page scrolling.
 * createCommonToolbarTabLayout is a preset that creates the indicator itself and hands fixed
 * values to formatAndAttachToViewPager.
 */
package com.kelin.uikit.widget.tablayout.helper

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.kelin.uikit.R
import com.kelin.uikit.widget.tablayout.PageNavigatorAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

object ViewPagerTabLayoutHelper {

    /**
     * 创建通用的工具类tab
     *
     * @param viewPager
     */
    fun createCommonToolbarTabLayout(viewPager: ViewPager): MagicIndicator {
        val magicIndicator = MagicIndicator(viewPager.context)
        // Normal and selected text share the same dark gray, so only the accent-colored indicator
        // marks the current tab; adjust mode is off and no custom title creator is given.
        formatAndAttachToViewPager(
            magicIndicator, viewPager, Color.parseColor("#333333"),
            Color.parseColor("#333333"), ContextCompat.getColor(
                viewPager.context,
                R.color.colorAccent
            ), false, null
        )
        return magicIndicator
    }

    /**
     * 统一处理默认的配置
     * @param indicator
     * @param viewPager
     * @param normalTextColor
     * @param selectedTextColor
     * @param indicatorColor
     * @param isFillParent 指示器填充父布局
     * @param titleViewCreator
     * @param padding Tab 内边距
     * @param touchable 是否可以点击，默认为可以
     */
    fun formatAndAttachToViewPager(
        indicator: MagicIndicator,
        viewPager: ViewPager,
        normalTextColor: Int = ContextCompat.getColor(viewPager.context, R.color.common_text_black),
        selectedTextColor: Int = ContextCompat.getColor(viewPager.context, R.color.common_text_black),
        indicatorColor: Int = ContextCompat.getColor(viewPager.context, R.color.colorAccent),
        isFillParent: Boolean = true,
        titleViewCreator: PageNavigatorAdapter.TitleViewCreator? = null,
        padding: Int = 6,
        touchable: Boolean = true
    ) {
        val navigator = CommonNavigator(viewPager.context)

        // isFillParent goes both to the navigator's adjust mode and to the adapter, keeping the
        // two in agreement.
        navigator.setAdjustMode(isFillParent)

        // Arguments are passed by position, so their order must match the PageNavigatorAdapter
        // constructor.
        navigator.adapter =
            PageNavigatorAdapter(touchable,
                viewPager, normalTextColor, selectedTextColor, indicatorColor,
                2, isFillParent, titleViewCreator, padding
            )
        indicator.navigator = navigator
        // Registers a page-change listener on the pager that forwards scroll and selection events
        // to the indicator.
        ViewPagerHelper.bind(indicator, viewPager)
    }
}
