/*
 * The host activity of the pages opened through Navigation and IntentOption. Its companion opens
 * a fragment class with an optional title and option block, or a page of tabs only. The activity
 * shows the target fragment (or, for a tab-only page, a pager of the tabs) and applies the page
 * style the option carries: title, navigation icon, status bar mode, immersion mode, backgrounds.
 */
package com.kelin.uikit.common

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.kelin.uikit.BaseFragmentActivity
import com.kelin.uikit.BasicFragment
import com.kelin.uikit.R
import com.kelin.uikit.UIKit
import com.kelin.uikit.databinding.FragmentBaseViewPagerWrapperBinding
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.kelin.uikit.widget.tablayout.helper.ViewPagerTabLayoutHelper

/**
 * Each page opened through IntentOption is a fresh instance of this activity. The activity chooses
 * its fragment from the intent and styles itself from the intent's extras.
 */
class Navigation : BaseFragmentActivity() {

    companion object {

        /**
         * 读取字符串资源，[resId]为0时返回null。
         */
        fun getString(@StringRes resId: Int): String? = if (resId == 0) null else UIKit.getContext().getString(resId)

        fun launch(
            context: Context,
            target: Class<out Fragment>,
            title: CharSequence? = null,
            option: (IntentOption.() -> Unit)? = null
        ) {
            // Order matters here. The title and the target are written before the option block
            // runs, so the block can override either of them.
            IntentOption(context).apply {
                title(title)
                setTarget(target)
                option?.invoke(this)
            }.start()
        }

        /**
         * A title of 0 becomes null, so no title is applied and the activity's default title
         * stays.
         */
        fun launch(context: Context, target: Class<out Fragment>, @StringRes title: Int, option: (IntentOption.() -> Unit)? = null) {
            launch(context, target, getString(title), option)
        }

        /**
         * 打开只包含若干Tab的页面，在[tabs]中用`Fragment::class to 标题`添加各个Tab。
         */
        fun launchTabOnly(context: Context, account: AccountRequire? = null, tabs: TabIntentOption.() -> Unit) {
            TabIntentOption(context).apply {
                // TAB mode makes getCurrentFragment show TabPagesFragment instead of a target
                // class; the tabs call sets no target.
                setPageMode(PageMode.TAB)
                // A null account is skipped, so a tab page without a requirement carries no
                // account extra.
                TabOption.setAccountRequire(intent, account)
                // Each `Fragment::class to title` inside the block adds one class name and one
                // title to two lists kept in step.
                tabs()
            }.start()
        }
    }

    /**
     * Returns null when a NORMAL or SEARCH intent names no target class.
     */
    override fun getCurrentFragment(targetPage: Int, intent: Intent): Fragment? =
        if (IOption.getPageMode(intent) == PageMode.TAB) {
            createFragmentByClass(TabPagesFragment::class.java, intent)
        } else {
            IOption.getTarget(intent)?.let { createFragmentByClass(it, intent) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a title that was given replaces the activity title.
        intent.getCharSequenceExtra(IntentOption.KEY_TITLE)?.let { title = it }
        intent.getCharSequenceExtra(IntentOption.KEY_SUB_TITLE)?.let { sub ->
            findViewById<TextView>(R.id.subTitle)?.apply {
                text = sub
                visibility = View.VISIBLE
            }
        }
        // hasExtra tells "not set" apart from an explicit 0, so the default icon is kept unless
        // the option set one.
        if (intent.hasExtra(IntentOption.KEY_NAVIGATION_ICON)) setNavigationIcon(intent.getIntExtra(IntentOption.KEY_NAVIGATION_ICON, 0))
        // If the toolbar's parent is a View, such as a wrapping app bar, the background and
        // immersion changes go to that parent. Otherwise they go to the toolbar itself.
        val toolbarParent = toolbar?.parent as? View ?: toolbar
        intent.getIntExtra(IntentOption.KEY_TOOLBAR_BACKGROUND, 0).takeIf { it != 0 }?.let { toolbarParent?.setBackgroundResource(it) }
        // The first child of android.R.id.content is the root of the activity's inflated layout.
        val content = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        intent.getIntExtra(IntentOption.KEY_PAGE_BACKGROUND, 0).takeIf { it != 0 }?.let { content.setBackgroundResource(it) }
        // The colour runs after the background drawable, so when both are set the colour wins.
        intent.getIntExtra(IntentOption.KEY_PAGE_COLOR, 0).takeIf { it != 0 }?.let { content.setBackgroundColor(getColor(it)) }
        // Immersion is applied before the status-bar mode below.
        applyImmersion(toolbarParent)
        // An unset extra reads as 0. A code that matches no mode falls to the else branch, light
        // mode.
        when (StatusBarMode.values.find { it.code == intent.getIntExtra(IntentOption.KEY_STATUS_BAR_MODE, 0) }) {
            StatusBarMode.Dark -> StatusBarHelper.setStatusBarDarkMode(this)
            // FLAG_FULLSCREEN hides the status bar for this window.
            StatusBarMode.Gone -> window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            else -> StatusBarHelper.setStatusBarLightMode(this)
        }
    }

    private fun applyImmersion(toolbarParent: View?) {
        // A missing extra means NONE. valueOf throws IllegalArgumentException on an unknown name.
        val mode = intent.getStringExtra(IntentOption.KEY_IMMERSION_MODE)?.let { ImmersionMode.valueOf(it) } ?: ImmersionMode.NONE
        // Layouts without flFragmentContainer skip immersion entirely, even when a mode was set.
        val container = findViewById<View>(R.id.flFragmentContainer) ?: return
        if (mode == ImmersionMode.NONE) return
        processStatusBar(Color.TRANSPARENT)
        // The status-bar height in pixels; the toolbar and the container are moved by this amount
        // below.
        val statusBar = StatusBarHelper.getStatusBarOffsetPx(this)
        val params = container.layoutParams as ViewGroup.MarginLayoutParams
        if (mode == ImmersionMode.NO_TOOLBAR) {
            toolbarParent?.visibility = View.GONE
            // NO_TOOLBAR hides the toolbar and sets the content's top margin to 0, so the content
            // starts behind the status bar.
            params.topMargin = 0
        } else {
            toolbarParent?.apply {
                // The transparent colour is set only when there is no background, so a
                // toolbarBackground from the option stays.
                if (background == null) setBackgroundColor(Color.TRANSPARENT)
                layoutParams.height += statusBar
                // Adding the status-bar height both to the height and to the top padding lets the
                // background fill behind the status bar. Example: height 150 px and a 60 px status
                // bar give height 210 px and 60 px more padding, so the toolbar's items keep their
                // place below the status bar.
                setPadding(paddingLeft, paddingTop + statusBar, paddingRight, paddingBottom)
            }
            // TOOLBAR_AUTO adds the status-bar height to the existing margin: 150 px becomes 210
            // px, so the content stays below the taller toolbar. HAVE_TOOLBAR sets the margin to
            // 0, so the content lies under the toolbar.
            params.topMargin = if (mode == ImmersionMode.TOOLBAR_AUTO) params.topMargin + statusBar else 0
        }
        // Assigning the params again makes the margin change take effect.
        container.layoutParams = params
    }
}

/**
 * The page of a tab-only option: one pager page per tab, with the tab indicator above.
 */
class TabPagesFragment : BasicFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // The arguments are copied into an Intent so that TabOption's Intent-based readers can be
        // reused.
        val intent = Intent().putExtras(args)
        return FragmentBaseViewPagerWrapperBinding.inflate(inflater, container, false).apply {
            val adapter = CommonFragmentStatePagerAdapter(childFragmentManager)
            // Tabs come in the order they were added. Each one is built from its class name
            // through the fragment factory.
            TabOption.getTabs(intent).forEach { (cls, title) ->
                adapter.addPager(getString(title), childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, cls).apply {
                    // Each tab gets its own copy of the page's arguments, so a change one tab
                    // makes does not reach the others.
                    arguments = Bundle(args)
                })
            }
            vpViewPage.adapter = adapter
            // A touch listener that returns true consumes every touch, so swiping between tabs is
            // blocked.
            if (!TabOption.isSlideEnable(intent)) vpViewPage.setOnTouchListener { _, _ -> true }
            // Called after the adapter is set, so the indicator is built from the pager's pages.
            ViewPagerTabLayoutHelper.formatAndAttachToViewPager(miIndicator, vpViewPage)
        }.root
    }
}
