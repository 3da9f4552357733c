/*
 * Builds a tabbed message screen: a ViewPager holds one MessageListFragment per message type of
 * the app flavor, and tab views stay in step with the current page. The Callback supplies the
 * pager adapter and the initially selected page. bindView fills the adapter, wires the page
 * listener and tab clicks, and places the top tab below the action bar. setInitialData fills the
 * per-tab badges from a MessageCount and hides badges with no count.
 */
package com.obrinor.eride.ui.common

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.kelin.uikit.BasicFragment
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.mapkit.setMarginTop
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.R
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.domain.model.MessageCount
import com.obrinor.eride.domain.typemodel.MessageType
import com.obrinor.eride.util.default
import com.obrinor.eride.util.isChinaFlavor
import androidx.viewbinding.ViewBinding

class MessagesWrapperDelegate : BaseViewDelegate<MessagesWrapperDelegate.Callback, ViewBinding>() {

    /**
     * A null MessageCount, or a null field, hides that badge the same way a zero count does.
     */
    internal fun setInitialData(data: MessageCount?) {
        val tvUgcNum = getContainerView().findViewById<TextView>(R.id.tvUgcNum)
        setNumber(tvUgcNum, data?.ugcCount)
        val tvSystemNum = getContainerView().findViewById<TextView>(R.id.tvSystemNum)
        setNumber(tvSystemNum, data?.systemCount)
        val tvCarNum = getContainerView().findViewById<TextView>(R.id.tvCarNum)
        setNumber(tvCarNum, data?.carAlarmCount)
    }

    /**
     * Counts are capped for display: 7 shows "7", 150 shows "99+", and 0 or null hides the view.
     */
    private fun setNumber(v: TextView, number: Int?) {
        if (number == null || number == 0) {
            v.visibility = View.GONE
        } else {
            v.visibility = View.VISIBLE
            v.text = when {
                number > 99 -> "99+"
                else -> number.toString()
            }
        }
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_messages_wrapper
    }

    /**
     * The position in this array is used as the pager position by onPageSelected and onViewClick.
     * With the China flavor there are three tabs, UGC first; otherwise there are only the system
     * and car tabs.
     */
    private val tabs: Array<View> by lazy {
        when (AppFlavors.isChinaFlavor()) {
            true -> arrayOf(
                    getContainerView().findViewById<TextView>(R.id.tvUgcMessage),
                    getContainerView().findViewById<TextView>(R.id.tvSystemMessage),
                    getContainerView().findViewById<TextView>(R.id.tvCarMessage))
            else -> arrayOf(
                    getContainerView().findViewById<TextView>(R.id.tvSystemMessage),
                    getContainerView().findViewById<TextView>(R.id.tvCarMessage))
        }
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        // Whether UGC is among these types decides which tab sits at the top and gets the margin.
        val msgTypes = MessageType.getFlavorValues(AppFlavors.getDefault())
        val ugcTab = getContainerView().findViewById<TextView>(R.id.tvUgcMessage)
        if (msgTypes.contains(MessageType.UGC)) {
            // Top margin is the action bar height plus the status bar offset, applied only when
            // the height is positive; for example 168 px plus 63 px gives 231 px.
            DeviceUtil.getActionBarHeight(ugcTab.context)
                    .takeIf { it > 0 }
                    ?.let { ugcTab.setMarginTop(it + StatusBarHelper.getStatusBarOffsetPx(ugcTab.context)) }

            getContainerView().findViewById<TextView>(R.id.tvUgcNum).visibility = View.VISIBLE
            ugcTab.visibility = View.VISIBLE
        } else {
            // Without UGC, the system tab is the first visible tab, so it takes the margin
            // instead.
            DeviceUtil.getActionBarHeight(ugcTab.context)
                    .takeIf { it > 0 }
                    ?.let { getContainerView().findViewById<TextView>(R.id.tvSystemMessage).setMarginTop(it + StatusBarHelper.getStatusBarOffsetPx(ugcTab.context)) }
            getContainerView().findViewById<TextView>(R.id.tvUgcNum).visibility = View.GONE
            ugcTab.visibility = View.GONE
        }
        val mpMessageList = getContainerView().findViewById<ViewPager>(R.id.vpMessageListPage)

        val adapter = getViewCallback().pageAdapter
        // Sorts in place by index, so pages are added in ascending index order, which tab
        // positions rely on.
        msgTypes.sortBy { it.index }
        msgTypes.forEach {
            adapter.addPager(MessageListFragment::class.java.simpleName, MessageListFragment.createInstance(it) as BasicFragment)
        }
        mpMessageList.adapter = adapter
        mpMessageList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Exactly the tab at the new position is selected, and every other tab is cleared.
                tabs.forEachIndexed { index, view -> view.isSelected = (index == position) }
            }
        })
        // This index must be within the tabs array, or the next line throws.
        val selectedPageIndex = getViewCallback().defSelectedPageIndex
        tabs[selectedPageIndex].isSelected = true
        mpMessageList.currentItem = selectedPageIndex

        // Routes clicks on every tab to onViewClick.
        bindClickEvent(*tabs)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.tvCarMessage, R.id.tvSystemMessage, R.id.tvUgcMessage -> {
                // The tab's index in the array is its page; the resulting page change then updates
                // tab selection through the listener.
                val index = tabs.indexOf(v)
                getContainerView().findViewById<ViewPager>(R.id.vpMessageListPage).setCurrentItem(index, true)
            }
        }
    }

    /**
     * Implemented by the presenter; bindView adds the pages to pageAdapter before attaching it to
     * the ViewPager.
     */
    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {

        val defSelectedPageIndex: Int

        val pageAdapter: CommonFragmentStatePagerAdapter
    }
}
