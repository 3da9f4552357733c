/*
 * Hosts a tabbed screen whose pages come from a serializable PageConfig carried in the launching
 * Intent. star and startForResult pack the title colour, the config and a starting index into
 * extras, which the lazy fields read back. onCreate inflates the config's layout and lets the
 * config fill a fragment pager adapter. It then binds a toolbar tab layout to the pager and
 * selects the starting page. Without a config it only prints a stack trace and sets no content.
 */
package com.obrinor.eride.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.kelin.okpermission.OkActivityResult
import com.kelin.uikit.BasicActivity
import com.kelin.uikit.dp2px
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.kelin.uikit.widget.tablayout.helper.ViewPagerTabLayoutHelper
import com.obrinor.eride.R
import com.obrinor.eride.widget.maxsizeview.MaxSizeRelativeLayout

import java.io.Serializable

class CommonTabActivity : BasicActivity() {

    private val titleBarColor: Int by lazy { intent.getIntExtra(KEY_TITLE_COLOR, Color.WHITE) }

    /**
     * The safe cast yields null when the extra is missing or is not a PageConfig, which sends
     * onCreate to its fallback branch.
     */
    private val config by lazy { intent.getSerializableExtra(KEY_PAGE_ADAPTER_CONFIG) as? PageConfig }

    private val defIndex: Int by lazy { intent.getIntExtra(KEY_DEFAULT_INDEX, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        config?.run {
            setContentView(contentLayoutRes)
            processStatusBar(titleBarColor)
            val toolbar = findViewById<Toolbar>(R.id.tbToolbar)
            toolbar.setBackgroundColor(titleBarColor)
            toolbar.setNavigationOnClickListener { finish() }
            val pager = findViewById<ViewPager>(R.id.vpPager)
            val adapter = CommonFragmentStatePagerAdapter(supportFragmentManager)
            // The config must add its fragments here, before count is read and the adapter is
            // attached, so the pager and the tab layout see every page.
            onConfigurationPageAdapter(this@CommonTabActivity, adapter)
            // Setting the limit to the page count keeps every page alive off screen, so switching
            // tabs does not recreate fragments.
            pager.offscreenPageLimit = adapter.count
            pager.adapter = adapter
            val tabLayout = ViewPagerTabLayoutHelper.createCommonToolbarTabLayout(pager)
            // The max width is set in a post callback because the container's left offset is known
            // only after layout; with a 1080px screen and left 120px, the max is 1080 - 240 =
            // 840px.
            val tabContainer = findViewById<MaxSizeRelativeLayout>(R.id.llCustomCenterView)
            // Keep the tab container centered: its width may not exceed the screen minus equal margins on both sides.
            tabContainer.post { tabContainer.setMaxWidth(DeviceUtil.getScreenWidth(applicationContext, 1.0) - (tabContainer.left shl 1)) }
            // The tab layout is 55dp high and pinned to the container's bottom.
            tabContainer.addView(tabLayout, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 55.dp2px).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            })
            // An index past the last page is clamped: with 3 pages and defIndex 5, page 2 is
            // shown.
            pager.currentItem = if (defIndex > adapter.size - 1) adapter.size - 1 else defIndex
            StatusBarHelper.setStatusBarLightMode(this@CommonTabActivity)
        } ?: NullPointerException("The pageConfig must not null!").printStackTrace()
    }

    /**
     * Looks up the pager on each call and returns the page now shown.
     */
    fun getCurrentPosition(): Int {
        val pager = findViewById<ViewPager>(R.id.vpPager)
        return pager.currentItem
    }

    companion object {

        private const val KEY_TITLE_COLOR = "key_title_color"

        private const val KEY_PAGE_ADAPTER_CONFIG = "key_page_adapter_config"

        private const val KEY_DEFAULT_INDEX = "key_default_index"

        fun star(context: Context, config: PageConfig, @ColorInt titleColor: Int = Color.WHITE, @IntRange(from = 0) index: Int = 0) {
            context.startActivity(Intent(context, CommonTabActivity::class.java).apply {
                putExtra(KEY_TITLE_COLOR, titleColor)
                putExtra(KEY_PAGE_ADAPTER_CONFIG, config)
                putExtra(KEY_DEFAULT_INDEX, index)
            })
        }

        /**
         * OkActivityResult delivers the result code and a value typed D to onResult.
         */
        fun <D> startForResult(activity: Activity, config: PageConfig, @ColorInt titleColor: Int = Color.WHITE, @IntRange(from = 0) index: Int = 0, onResult: (code: Int, result: D) -> Unit) {
            OkActivityResult.startActivity(activity, Intent(activity, CommonTabActivity::class.java).apply {
                putExtra(KEY_TITLE_COLOR, titleColor)
                putExtra(KEY_PAGE_ADAPTER_CONFIG, config)
                putExtra(KEY_DEFAULT_INDEX, index)
            }, null, onResult)
        }
    }

    /**
     * The config travels as a Serializable extra, so implementations and anything they hold must
     * be serializable.
     */
    interface PageConfig : Serializable {

        /**
         * A replacement layout must still contain tbToolbar, vpPager and llCustomCenterView, since
         * onCreate looks all three up.
         */
        @get:LayoutRes
        val contentLayoutRes: Int
            get() = R.layout.activity_common_tablayout_toolbar_layout

        fun onConfigurationPageAdapter(context: Context, adapter: CommonFragmentStatePagerAdapter)

    }
}
