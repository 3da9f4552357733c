/*
 * A full-screen activity that hosts one of many pages, chosen by an integer page type carried in
 * the launch intent. Each companion start function builds an intent that targets this activity,
 * carrying the page type and a title. Most of them then let the target fragment's static setter
 * write its arguments into that intent before starting it. The getCurrentFragment override maps
 * the page type to a fragment class and, for some pages, sets a navigation icon or window
 * transitions as a side effect. onCreate shows the toolbar container only for the page types
 * listed in getImmersionTarget.
 */
package com.obrinor.eride.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.transition.Explode
import android.view.View
import androidx.fragment.app.Fragment
import com.kelin.uikit.BaseFragmentActivity
import com.kelin.uikit.core.SystemError
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.start
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.CarOptionalData
import com.obrinor.eride.domain.model.ICar
import com.obrinor.eride.domain.model.PayForSmartServiceInfo
import com.obrinor.eride.domain.model.Specification
import com.obrinor.eride.domain.typemodel.MessageType
import com.obrinor.eride.ui.auth.BetweenFragment
import com.obrinor.eride.ui.car.CarSelectorFragment2
import com.obrinor.eride.ui.car.PayForSmartServiceFragment
import com.obrinor.eride.ui.car.SmartServiceCenterFragment
import com.obrinor.eride.ui.common.MessageListFragment
import com.obrinor.eride.ui.main.HomePlaceholderFragment
import com.obrinor.eride.ui.main.MyCarOptionalFragment
import com.obrinor.eride.ui.me.ApplyUnregisterFragment
import com.obrinor.eride.ui.optional.CarDetailFragment
import com.obrinor.eride.ui.optional.OptionalPreviewFragment
import com.obrinor.eride.ui.points.DailySignFragment
import com.obrinor.eride.ui.points.PointsCenterFragment
import com.obrinor.eride.ui.shop.CommodityDetailFragment
import com.obrinor.eride.ui.shop.TestDriveApplyFragment
import com.obrinor.eride.ui.ugc.NormalPostDetailFragment
import com.obrinor.eride.ui.ugc.PublisherHomePageFragment
import com.obrinor.eride.util.getString
import com.obrinor.eride.util.typeName
import com.obrinor.eride.util.startForResult
import com.obrinor.eride.util.toColorSpan

/**
 * 独立的沉浸式主题(全屏)
 */
class ImmersionActivity : BaseFragmentActivity() {
    /**
     * Page type codes carried in the jump intent. Each value must be unique, because
     * getCurrentFragment matches on them and a duplicate would make the later branch unreachable.
     * The values are not contiguous, for example 25 and then 32 and 33.
     */
    companion object {
        private const val PAGE_EXPERIENCE = 6//体验车主
        private const val PAGE_CAR_OPTIONAL_SHOP = 32//选配商城
        private const val PAGE_COMMODITY_DETAIL = 7//商品详情
        private const val PAGE_CAR_DETAIL = 8//C端添加爱车
        private const val PAGE_NORMAL_POST_DETAIL = 9//普通主贴详情
        private const val PAGE_OPTIONAL_PREVIEW = 16//选配预览
        private const val PAGE_LOGIN_SELECTOR = 17//登录页中转区(强制登录/游客模式)
        private const val PAGE_TEST_DRIVE_APPLY = 18//试驾申请
        private const val PAGE_PUBLISHER_HOME = 19//用户主页
        private const val PAGE_APPLY_UNREGISTER = 20//注销申请
        private const val PAGE_MESSAGES_LIST = 21//消息列表
        private const val PAGE_SMART_SERVICE_CENTER = 22//智能服务中心
        private const val PAGE_PAY_FOR_SMART_SERVICE = 23//定制智能服务
        private const val PAGE_CAR_SELECTOR = 24//爱车选择器
        private const val PAGE_MALL_POINTS_CENTER = 25//积分商城
        private const val PAGE_DAILY_SIGN = 33//签到

        /**
         * A title id of 0 means no title and becomes an empty string; any other id is looked up as
         * a string resource, for example R.string.smart_service becomes its text.
         */
        private fun getJumpIntent(context: Context, pageType: Int, pageTitle: Int = 0) =
            getJumpIntent(context, pageType, if (pageTitle == 0) "" else getString(pageTitle))

        /**
         * Passes this activity's class, so every intent built here opens ImmersionActivity with
         * the given page type and title.
         */
        private fun getJumpIntent(context: Context, pageType: Int, pageTitle: CharSequence) = getJumpIntent(context, ImmersionActivity::class.java, pageType, pageTitle)

        fun startExperiencePage(context: Context) = getJumpIntent(context, PAGE_EXPERIENCE).start(context)

        /**
         * The shop page reuses HomePlaceholderFragment, so the intent is flagged for shop-only
         * mode before it starts.
         */
        fun startCarOptionalShopPage(context: Context) = getJumpIntent(context, PAGE_CAR_OPTIONAL_SHOP).apply { HomePlaceholderFragment.setOnlyShopMode(this) }.start(context)

        /**
         * Uses the CharSequence overload, so the title keeps the white color span instead of being
         * read from a resource id.
         */
        fun startDailySignPage(context: Context) = getJumpIntent(context, PAGE_DAILY_SIGN, getString(R.string.daily_sign).toColorSpan(Color.WHITE)).start(context)

        /**
         * selectedSku may be null; it is handed to CommodityDetailFragment together with the id.
         */
        fun startCommodityDetailPage(context: Context, commodityId: Long, selectedSku: List<Specification>? = null) {
            getJumpIntent(context, PAGE_COMMODITY_DETAIL).apply { CommodityDetailFragment.setCommodityId(this, commodityId, selectedSku) }.start(context)
        }

        fun startCarDetailPage(context: Context, productId: Long) = getJumpIntent(context, PAGE_CAR_DETAIL).apply { CarDetailFragment.setProduct(this, productId) }.start(context)

        /**
         * forComment is stored with the post id for NormalPostDetailFragment to read.
         */
        fun startNormalPostDetailPage(context: Context, postId: Long, forComment: Boolean) {
            getJumpIntent(context, PAGE_NORMAL_POST_DETAIL).apply { NormalPostDetailFragment.setInitData(this, postId, forComment) }.start(context)
        }

        /**
         * The fragment's init data is written into the intent before either launch path runs.
         */
        fun startOptionalPreviewPage(context: Context, optionalData: CarOptionalData, options: Bundle? = null, onResult: ((resultCode: Int, data: CarOptionalData?) -> Unit)? = null) {
            getJumpIntent(context, PAGE_OPTIONAL_PREVIEW).apply {
                OptionalPreviewFragment.setInitData(this, optionalData)
                // A result is only awaited when the context is an Activity and a callback is
                // given. Otherwise the page starts normally with the same options, and onResult is
                // never called.
                if (context is Activity && onResult != null) startForResult(context, options, onResult as (Int, CarOptionalData?) -> Unit)
                else start(context, options)
            }
        }

        /**
         * Opens the login transfer page with no title and no extra data.
         */
        fun startLoginSelectorPage(context: Context) = getJumpIntent(context, PAGE_LOGIN_SELECTOR).start(context)

        /**
         * A null productId is still passed to TestDriveApplyFragment.setProductId.
         */
        fun startTestDriveApplyPage(context: Context, productId: Long?) = getJumpIntent(context, PAGE_TEST_DRIVE_APPLY).apply { TestDriveApplyFragment.setProductId(this, productId) }.start(context)

        fun startPublisherHomePage(
            context: Context,
            publisherId: Long,
            onFollowedChanged: ((resultCode: Int, followed: Boolean) -> Unit)?
        ) {
            // Unlike the preview page, neither launch path here passes an options bundle.
            getJumpIntent(context, PAGE_PUBLISHER_HOME).apply {
                PublisherHomePageFragment.setPublisherId(this, publisherId)
                // The callback only runs on the result path. A non-Activity context or a null
                // callback starts the page without it.
                if (context is Activity && onFollowedChanged != null) startForResult(context, onFollowedChanged as (Int, Boolean?) -> Unit)
                else start(context)
            }
        }

        fun startApplyUnregisterPage(context: Context) = getJumpIntent(context, PAGE_APPLY_UNREGISTER).start(context)

        /**
         * This page and the pay-for-smart-service page both use R.string.smart_service as their
         * title.
         */
        fun startSmartServiceCenterPage(context: Context, car: ICar) = getJumpIntent(context, PAGE_SMART_SERVICE_CENTER, R.string.smart_service).apply { SmartServiceCenterFragment.setInitData(this, car) }.start(context)

        fun startPayForSmartServicePage(context: Context, car: ICar, packages: List<PayForSmartServiceInfo>) = getJumpIntent(context, PAGE_PAY_FOR_SMART_SERVICE, R.string.smart_service).apply { PayForSmartServiceFragment.setInitData(this, car, packages) }.start(context)

        /**
         * The option bundle is forwarded unchanged to start.
         */
        fun startCarSelectorPage(context: Context, option: Bundle? = null) = getJumpIntent(context, PAGE_CAR_SELECTOR, R.string.my_cars).start(context, option)

        fun startPointsCenterPage(context: Context, signEnable: Boolean) = getJumpIntent(context, PAGE_MALL_POINTS_CENTER).apply { PointsCenterFragment.setSignEnable(this, signEnable) }.start(context)

        /**
         * The title comes from the message type's typeName, not from a string resource.
         */
        fun startMessageListPageByGroup(context: Context, type: MessageType) = getJumpIntent(context, PAGE_MESSAGES_LIST, type.typeName).apply { MessageListFragment.setMessageType(this, type) }.start(context)
    }

    /**
     * Page types whose toolbar container stays visible; every other page hides it. A new array is
     * built on each call.
     */
    private fun getImmersionTarget(): IntArray = intArrayOf(
        PAGE_CAR_DETAIL,//C端添加爱车
        PAGE_OPTIONAL_PREVIEW,//选配预览
        PAGE_TEST_DRIVE_APPLY,//试驾申请
        PAGE_MESSAGES_LIST,//消息列表
        PAGE_SMART_SERVICE_CENTER,//智能服务中心
        PAGE_PAY_FOR_SMART_SERVICE,//定制智能服务
        PAGE_CAR_SELECTOR,//爱车选择器
        PAGE_DAILY_SIGN//签到
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For example, curTarget 8 (PAGE_CAR_DETAIL) keeps the toolbar container visible, while 6
        // (PAGE_EXPERIENCE) sets it to GONE.
        findViewById<View>(R.id.rlToolbarParent).setVisibleOrGone(curTarget in getImmersionTarget())
        processStatusBar(0)
    }

    /**
     * Each branch returns a fragment built from the intent, so the arguments written by the start
     * functions reach it. Some branches first change the activity's navigation icon or window. An
     * unknown page type falls to onJumpError with TARGET_PAGE_TYPE_NOT_HANDLER.
     */
    override fun getCurrentFragment(targetPage: Int, intent: Intent): Fragment = when (targetPage) {
        PAGE_EXPERIENCE -> createFragmentByClass(MyCarOptionalFragment::class.java, intent)
        PAGE_CAR_OPTIONAL_SHOP -> createFragmentByClass(HomePlaceholderFragment::class.java, intent)
        PAGE_DAILY_SIGN -> {
            // The icon is set before the fragment is created. The daily sign page is also in the
            // toolbar-visible list.
            setNavigationIcon(R.drawable.ic_navigation_light)
            createFragmentByClass(DailySignFragment::class.java, intent)
        }
        PAGE_COMMODITY_DETAIL -> createFragmentByClass(CommodityDetailFragment::class.java, intent)
        PAGE_CAR_DETAIL -> {
            // Car detail uses a different back icon than the light icon used by the daily sign and
            // test drive pages.
            setNavigationIcon(R.drawable.ic_navigation_back3)
            createFragmentByClass(CarDetailFragment::class.java, intent)
        }
        PAGE_NORMAL_POST_DETAIL -> createFragmentByClass(NormalPostDetailFragment::class.java, intent)
        PAGE_OPTIONAL_PREVIEW -> createFragmentByClass(OptionalPreviewFragment::class.java, intent)
        PAGE_LOGIN_SELECTOR -> createFragmentByClass(BetweenFragment::class.java, intent)
        PAGE_TEST_DRIVE_APPLY -> {
            setNavigationIcon(R.drawable.ic_navigation_light)
            createFragmentByClass(TestDriveApplyFragment::class.java, intent)
        }
        PAGE_PUBLISHER_HOME -> createFragmentByClass(PublisherHomePageFragment::class.java, intent)
        PAGE_APPLY_UNREGISTER -> createFragmentByClass(ApplyUnregisterFragment::class.java, intent)
        PAGE_MESSAGES_LIST -> createFragmentByClass(MessageListFragment::class.java, intent)
        PAGE_SMART_SERVICE_CENTER -> createFragmentByClass(SmartServiceCenterFragment::class.java, intent)
        PAGE_PAY_FOR_SMART_SERVICE -> createFragmentByClass(PayForSmartServiceFragment::class.java, intent)
        PAGE_CAR_SELECTOR -> {
            // Only the car selector page sets Explode as both the enter and the exit transition on
            // this activity's window.
            window.run {
                enterTransition = Explode()
                exitTransition = Explode()
            }
            createFragmentByClass(CarSelectorFragment2::class.java, intent)
        }
        PAGE_MALL_POINTS_CENTER -> createFragmentByClass(PointsCenterFragment::class.java, intent)
        else -> onJumpError(SystemError.TARGET_PAGE_TYPE_NOT_HANDLER)
    }

    /**
     * The root layout used for every page type that this activity hosts.
     */
    override fun getActivityRootLayout(): Int = R.layout.activity_immersion_layout
}
