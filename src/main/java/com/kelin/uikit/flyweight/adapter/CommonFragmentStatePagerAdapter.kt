/*
 * A ViewPager adapter over a list of titled fragment pages: pages are added with addPager, the
 * page titles feed a tab indicator, and clear empties the list. Only the current page is resumed.
 */
package com.kelin.uikit.flyweight.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CommonFragmentStatePagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages = ArrayList<Pair<CharSequence?, Fragment>>()

    /**
     * 当前的页面数量。
     */
    val size: Int
        get() = pages.size

    /**
     * 添加一个标题为[title]的页面。
     */
    fun addPager(title: CharSequence?, fragment: Fragment) {
        pages.add(title to fragment)
        notifyDataSetChanged()
    }

    /**
     * 清空所有页面，[notify]为true时立即刷新ViewPager。
     */
    fun clear(notify: Boolean = true) {
        pages.clear()
        if (notify) notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = pages[position].second

    override fun getCount(): Int = pages.size

    override fun getItemPosition(`object`: Any): Int =
        if (pages.any { it.second === `object` }) POSITION_UNCHANGED else POSITION_NONE

    override fun getPageTitle(position: Int): CharSequence? = pages[position].first
}
