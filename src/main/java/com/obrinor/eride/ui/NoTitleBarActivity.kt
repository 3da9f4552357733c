/*
 * Hosts several full-screen pages in one activity with no title bar, choosing the fragment from a
 * page code carried in the launch intent. Each companion start method builds an intent with
 * getJumpIntent, lets the target fragment store its own arguments on it where needed, and launches
 * it with start. getCurrentFragment turns the code back into a fragment created with that same
 * intent, so the stored values reach the fragment, and onStart sets the status bar for the page.
 */
package com.obrinor.eride.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.obrinor.eride.R
import com.kelin.uikit.core.SystemError
import com.obrinor.eride.domain.isIn
import com.obrinor.eride.domain.model.GPSLocation
import com.obrinor.eride.ui.auth.BetweenFragment
import com.kelin.uikit.BaseFragmentActivity
import com.kelin.uikit.start
import com.obrinor.eride.ui.bindcar.BindCarVideoFragment
import com.obrinor.eride.ui.main.MyCarOptionalFragment
import com.obrinor.eride.ui.map.CarLocationMapFragment
import com.obrinor.eride.ui.map.TrackDetailFragment
import com.obrinor.eride.ui.map.go.GoTrackDetailFragment

/**
 * 无标题栏页面
 */
class NoTitleBarActivity : BaseFragmentActivity() {
    /**
     * Page codes carried in the jump intent; each one needs a matching branch in
     * getCurrentFragment, or the page falls through to onJumpError.
     */
    companion object {
        //车子位置地图
        private const val PAGE_CAR_LOCATION_MAP = 1
        //绑定车辆扫描视频
        private const val PAGE_BIND_CAR_VIDEO = 2
        //轨迹详情
        private const val PAGE_TRACK_DETAIL = 3

        //go骑行轨迹
        private const val PAGE_GO_TRACK_DETAIL = 4

        //在还车和继续骑行之间选择还车界面
        private const val PAGE_BETWEEN = 5

        //体验界面
        private const val PAGE_EXPERIENCE = 6

        /**
         * Every start method goes through here, so all pages open this same activity class.
         */
        private fun getJumpIntent(context: Context, pageType: Int): Intent {
            return getJumpIntent(context, NoTitleBarActivity::class.java, pageType)
        }

        /**
         * 跳转到车子的地图界面
         * @param context 上下文对象
         * @param gpsLocation 车子坐标
         */
        fun startCarLocationMapPage(context: Context, gpsLocation: GPSLocation) {
            val intent = getJumpIntent(context, PAGE_CAR_LOCATION_MAP)
            // The car page receives an empty alias and false for the last argument, together with
            // the coordinates.
            CarLocationMapFragment.setGpsLocationAndCarAlias(intent, "", gpsLocation, false)
            start(intent, context)
        }

        /**
         * 跳转到绑定车辆视频扫码页面
         * @param context 上下文对象
         */
        fun startBindCarVideoPage(context: Context) {
            // This page needs no extra values, so only the page code is set on the intent.
            val intent = getJumpIntent(context, PAGE_BIND_CAR_VIDEO)
            start(intent, context)
        }

        /**
         * 跳转到轨迹详情页面
         * @param context 上下文对象
         */
        fun startTrackDetailPage(context: Context, trackId: String) {
            val intent = getJumpIntent(context, PAGE_TRACK_DETAIL)
            // The track id is written onto the intent that later creates TrackDetailFragment.
            TrackDetailFragment.setTrackId(intent, trackId)
            start(intent, context)
        }

        /**
         * 跳转到go骑行轨迹页面
         * @param context 上下文对象
         */
        fun startGoTrackDetailPage(context: Context, trackId: String) {
            val intent = getJumpIntent(context, PAGE_GO_TRACK_DETAIL)
            // Works like the track detail page, but GoTrackDetailFragment stores the id in its own
            // way.
            GoTrackDetailFragment.setTrackId(intent, trackId)
            start(intent, context)
        }

        /**
         * 跳转到在还车和继续骑行之间选择还车界面
         * @param context 上下文对象
         */
        fun startBetweenPage(context: Context) {
            val intent = getJumpIntent(context, PAGE_BETWEEN)
            start(intent, context)
        }


        /**
         * 跳转到在体验页面
         * @param context 上下文对象
         */
        fun startExperiencePage(context: Context) {
            val intent = getJumpIntent(context, PAGE_EXPERIENCE)
            start(intent, context)
        }
    }

    /**
     * Maps the page code back to a fragment, passing the launching intent so values set by the
     * start methods reach it; any unknown code goes to onJumpError, and its result is cast to
     * Fragment.
     */
    override fun getCurrentFragment(targetPage: Int, intent: Intent): Fragment {
        return when (targetPage) {
            PAGE_CAR_LOCATION_MAP -> createFragmentByClass(CarLocationMapFragment::class.java, intent)
            PAGE_BIND_CAR_VIDEO -> createFragmentByClass(BindCarVideoFragment::class.java, intent)
            PAGE_TRACK_DETAIL -> createFragmentByClass(TrackDetailFragment::class.java, intent)
            PAGE_GO_TRACK_DETAIL -> createFragmentByClass(GoTrackDetailFragment::class.java, intent)
            PAGE_BETWEEN -> createFragmentByClass(BetweenFragment::class.java, intent)
            // The experience page is shown by MyCarOptionalFragment.
            PAGE_EXPERIENCE -> createFragmentByClass(MyCarOptionalFragment::class.java, intent)
            else -> onJumpError(SystemError.TARGET_PAGE_TYPE_NOT_HANDLER) as Fragment
        }
    }

    /**
     * Every page shares this layout, which has no title bar.
     */
    override fun getActivityRootLayout(): Int {
        return R.layout.activity_no_titlebar_layout
    }

    /**
     * This runs on each start, so the transparent status bar is applied again whenever the page
     * comes back to the foreground; the second argument comes from isIn over curTarget and the
     * bind-car-video and between page codes.
     */
    override fun onStart() {
        super.onStart()
        // 状态栏设为透明
        processStatusBar(Color.TRANSPARENT, isIn(curTarget, intArrayOf(PAGE_BIND_CAR_VIDEO, PAGE_BETWEEN)))
    }
}
