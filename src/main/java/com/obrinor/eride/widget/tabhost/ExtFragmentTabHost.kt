/*
 * A FragmentTabHost that records each added tab's tag and keeps its own copy of the change
 * listener. Selecting the MSG tab while UserManager has no user skips the fragment switch and only
 * notifies that listener. Every other switch goes through the normal path, and any exception it
 * throws is printed instead of propagated.
 */
package com.obrinor.eride.widget.tabhost

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.TabHost
import androidx.fragment.app.FragmentTabHost
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.user.UserManager

class ExtFragmentTabHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FragmentTabHost(context, attrs) {
  private val mTabs = ArrayList<String>()
  private var tabChangedListener: TabHost.OnTabChangeListener? = null

  override fun addTab(tabSpec: TabHost.TabSpec) {
    super.addTab(tabSpec)
    mTabs.add(tabSpec.tag)
  }

  override fun addTab(
    tabSpec: TabHost.TabSpec,
    clss: Class<*>,
    args: Bundle?
  ) {
    super.addTab(tabSpec, clss, args)
    mTabs.add(tabSpec.tag)
  }

  override fun setOnTabChangedListener(l: TabHost.OnTabChangeListener?) {
    super.setOnTabChangedListener(l)
    // The parent keeps its listener privately, so this copy is the one the bypass branch can call.
    tabChangedListener = l
  }

  override fun onTabChanged(tabId: String?) {
    if (tabId == Tabs.MSG.tag && !UserManager.instance.hasUser) {
      tabChangedListener?.onTabChanged(tabId)
    } else {
      try {
        super.onTabChanged(tabId)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }
}
