/*
 * Builds a FragmentTabHost's tabs from HostTab descriptions and keeps a handle on the
 * message-count badge. setupView attaches the host to the container, adds one tab per HostTab with
 * an inflated icon-and-title indicator, selects the initial tab, then registers the listener and
 * reports the initial tag to it. The MSG tab's indicator supplies the badge that setMessageCount
 * later updates, so that method does nothing until setupView has built that tab.
 */
package com.obrinor.eride.widget.tabhost

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TabHost
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTabHost
import com.obrinor.eride.R
import com.obrinor.eride.ui.main.Tabs

class TabsCreator {
  private var messageNumView: TextView? = null

  fun setupView(
    context: Context, tabHost: FragmentTabHost, tabs: Array<HostTab>, initialIndex: Int,
    containerId: Int, fragmentManager: FragmentManager, onTabChangeListener: ((tabId: String) -> Unit)? = null
  ) {
    tabHost.setup(context, fragmentManager, containerId)
    val w = tabHost.tabWidget
    w.dividerDrawable = null //setting divider as null will remove the divider
    for (tab in tabs) {
      tabHost.addTab(addNewTab(tabHost, tab), tab.cls, null)
    }
    // A negative index falls back to the first tab; an index at or past tabs.size throws at the
    // tabs lookup below.
    if (initialIndex < 0) {
      tabHost.setCurrentTab(0)
    } else {
      tabHost.currentTab = initialIndex
    }
    tabHost.setOnTabChangedListener(if (onTabChangeListener == null) null else TabHost.OnTabChangeListener { tableId ->
      onTabChangeListener.invoke(tableId)
    })
    // The listener is registered after the selection is made, so the initial tab is reported to it
    // here by hand.
    onTabChangeListener?.invoke(tabs[if (initialIndex < 0) 0 else initialIndex].tag)
  }

  private fun addDummyTab(
    context: Context, tabHost: TabHost, tag: String,
    label: Int, resId: Int
  ): TabHost.TabSpec {
    val spec = tabHost.newTabSpec(tag)
    val vw = LayoutInflater.from(context).inflate(resId, null)
    vw.id = View.generateViewId()
    spec.setIndicator(vw)
    spec.setContent(DummyTabFactory(context))
    return spec
  }

  private fun addNewTab(tabHost: TabHost, tab: HostTab): TabHost.TabSpec {
    val spec = tabHost.newTabSpec(tab.tag)
    val indicator = getTabIndicator(tabHost, tab)
    // Every indicator is inflated from the same layout, so each one gets a fresh id to keep them
    // distinct.
    indicator.id = View.generateViewId()
    spec.setIndicator(indicator)
    return spec
  }

  private fun getTabIndicator(tabHost: TabHost, tab: HostTab): View {
    val view = LayoutInflater.from(tabHost.context).inflate(R.layout.common_tab_indicator_holo, null)
    val icon = view.findViewById<ImageView>(R.id.lavIcon)
    icon.setImageResource(tab.icon)
    //      set message count view
    if (Tabs.MSG.tag == tab.tag) {
      messageNumView = view.findViewById(R.id.tv_msg_count)
    }
    val title = view.findViewById<TextView>(R.id.title)
    title.text = tab.tabName
    return view
  }

  fun setMessageCount(count: Int) {
    if (messageNumView != null) {
        var visible = View.VISIBLE
        if (count > 0) {
          // For example, 7 shows 7, 150 shows 99+, and zero or a negative count hides the badge.
          messageNumView!!.text =
            if (count > 99) "99+" else count.toString()
        } else {
          visible = View.GONE
        }
        messageNumView!!.visibility = visible
    }
  }

  /**
   * Supplies a blank View with zero minimum size as tab content.
   */
  class DummyTabFactory(private val mContext: Context) : TabHost.TabContentFactory {
    override fun createTabContent(tag: String): View {
      val v = View(mContext)
      v.minimumWidth = 0
      v.minimumHeight = 0
      return v
    }
  }
}
