/*
 * Keeps app-wide state and helpers: init wires statistics, routing, UI kit, map, domain and
 * account services, then registers two activity lifecycle listeners. The first listener forces the
 * flavor locale on each activity and keeps the activities list, which the stack-top queries and
 * the finish helpers read. TopActivityWatchers tracks the resumed activity and runs the queued
 * watchers. Any member that touches context needs init to have run first. Logout clears
 * statistics, push, API and account-security state before the app returns to the main page.
 */
package com.obrinor.eride.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.LocaleList
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.kelin.apkUpdater.exception.IllegalCallException
import com.kelin.mapkit.MapKit
import com.kelin.okat.AtMapper
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.router.Router
import com.kelin.uikit.BaseFragmentActivity
import com.kelin.uikit.BasicActivity
import com.kelin.uikit.UIKit
import com.obrinor.eride.user.UserManager
import com.kelin.uikit.common.setRouter
import com.kelin.uikit.common.AccountDetector
import com.kelin.uikit.accountDetector
import com.kelin.uikit.search.SearchActivity
import com.kelin.uikit.tools.sp.SpUtil
import com.obrinor.eride.tools.statistics.StatisticsHelper
import com.obrinor.eride.EnvConfig.IS_DEBUG
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.core.push.NotificationClickActivity
import com.obrinor.eride.core.push.PushHelper
import com.obrinor.eride.domain.SysTimer
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.domainimpl.Domain
import com.obrinor.eride.router.ReLoginRouter
import com.obrinor.eride.tools.statistics.AppStatisticsHelper
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.default
import java.util.Locale

object AppModule {

    private const val KEY_HAS_AGREED_AGREEMENT_AND_PRIVACY = "key_has_agreed_agreement_and_privacy"

    /**
     * Stays null until init runs, so the context getter throws before then.
     */
    private var applicationContext: Context? = null

    val context: Context get() = applicationContext ?: throw RuntimeException("you must call the init method!")

    fun getImageCacheDir(): String {
        // Prefers the app's own pictures directory and falls back to the public one when it is
        // unavailable; either way the result ends in "/images".
        val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return (externalFilesDir?.absolutePath ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath) + "/images"
    }

    /**
     * Assigned inside init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var statistics: AppStatisticsHelper

    var isAgreedAgreementAndPrivacy: Boolean
        get() = SpUtil.getBoolean(context, KEY_HAS_AGREED_AGREEMENT_AND_PRIVACY, false)
        set(value) {
            SpUtil.putBooleanAsync(context, KEY_HAS_AGREED_AGREEMENT_AND_PRIVACY, value)
        }

    fun init(context: Application) {
        applicationContext = context
        // 先初始化统计
        StatisticsHelper.preInit(AppStatisticsHelper(context).also { statistics = it })
        Router.init(context, Tabs.PAI)
        val appMapEventHandler = AppMapEventHandler()
        UIKit.init(context, appMapEventHandler, IS_DEBUG)
        accountDetector = AppAccountDetector
        MapKit.init(context, appMapEventHandler, AppAuthChecker(), "3.2.0", "zh-CN", IS_DEBUG)
        MapKit.setBaseUrl(API.baseUrl)
        Domain.init(context, "kelin", IS_DEBUG)
        AccountSecurityManager.init()
        // Registered before TopActivityWatchers, so each new activity is already in activities
        // when the watchers run for that creation.
        context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityPaused(activity: Activity) {
                // BaseFragmentActivity, SearchActivity and MainActivity are reported as page pause
                // and resume; every other activity is reported as start and end.
                when (activity) {
                    is BaseFragmentActivity, is SearchActivity, is MainActivity -> StatisticsHelper.onActivityPause(activity)
                    else -> StatisticsHelper.onActivityEnd(activity)
                }
            }

            override fun onActivityResumed(activity: Activity) {
                SysTimer.checkCurrentTimeMillis()
                when (activity) {
                    is BaseFragmentActivity, is SearchActivity, is MainActivity -> StatisticsHelper.onActivityResume(activity)
                    else -> StatisticsHelper.onActivityStart(activity)
                }
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // If a finish helper has already removed the activity, this remove does nothing.
                activities.remove(activity)
                StyleHelper.hideProgress(activity)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                val resources = activity.resources
                val configuration = resources.configuration
                // Every new activity gets the flavor's locale on its resources; on API 24 and
                // above the locale list is also replaced, so it cannot keep other locales.
                val locale = AppFlavors.getDefault().locale
                Locale.setDefault(locale)
                configuration.setLocale(locale)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    configuration.setLocales(LocaleList(locale))
                resources.updateConfiguration(configuration, resources.displayMetrics)
                // Notification-click activities are never tracked, so the stack-top queries skip
                // over them.
                if (activity !is NotificationClickActivity)
                    activities.add(activity)
            }
        })
        context.registerActivityLifecycleCallbacks(TopActivityWatchers)
        CarManager.init()
    }

    // App中所有的activity集合, 除去消息通知类型activity(NotificationClickActivity)的加入堆栈
    internal val activities = arrayListOf<Activity>()

    /**
     * 获取当前堆栈中的顶部Activity
     */
    fun stackTopActivity() = activities.findLast { it !is BasicActivity || !it.isActivityDestroyed }

    /**
     * 获取当前堆栈中的顶部Activity，如果没有直接抛异常
     */
    fun requireStackTopActivity() = stackTopActivity() ?: throw IllegalCallException("No Activity is currently started！")

    /**
     * 获取当前堆栈中的顶部Activity，[resumed]为true时仅在它处于前台时返回
     */
    fun stackTopActivity(resumed: Boolean) = stackTopActivity()?.takeIf { !resumed || it == TopActivityWatchers.resumed }

    /**
     * Throws when there is no usable top activity or, if resumed is true, when that top activity
     * is not the one in the foreground.
     */
    fun requireStackTopActivity(resumed: Boolean) = stackTopActivity(resumed) ?: throw IllegalCallException("No Activity is currently started！")

    /**
     * Hands the stack-top activity to [watcher] now and each new one after it, until [watcher]
     * returns true.
     */
    fun watchStackTopActivity(watcher: (Activity) -> Boolean) = TopActivityWatchers.watch(false, true, watcher)

    /**
     * Hands the stack-top activity to [watcher] each time it is resumed, until [watcher] returns
     * true; with [immediately] the current one is tried first when it is in the foreground.
     */
    fun watchStackTopActivityAndResumed(immediately: Boolean = false, watcher: (Activity) -> Boolean) =
        TopActivityWatchers.watch(true, immediately, watcher)

    private object TopActivityWatchers : Application.ActivityLifecycleCallbacks {
        // Set on each resume and cleared only when that same activity pauses, so a late pause from
        // another activity leaves it in place.
        var resumed: Activity? = null
        // Each pair holds the onResumed flag the watcher was registered with and the watcher
        // itself; a watcher stays until it returns true.
        private val watchers = arrayListOf<Pair<Boolean, (Activity) -> Boolean>>()

        fun watch(onResumed: Boolean, immediately: Boolean, watcher: (Activity) -> Boolean) {
            // Example: watchStackTopActivity passes onResumed false and immediately true, so the
            // current top is tried at once. The watcher is queued only if there is no top or it
            // returns false.
            val top = if (immediately) stackTopActivity(onResumed) else null
            if (top == null || !watcher(top)) watchers.add(onResumed to watcher)
        }

        private fun dispatch(onResumed: Boolean) {
            val top = stackTopActivity(onResumed) ?: return
            // filter copies the matching pairs, so removing from watchers inside forEach does not
            // disturb the loop.
            watchers.filter { it.first == onResumed }.forEach { if (it.second(top)) watchers.remove(it) }
        }

        // Fires on every creation, including notification-click activities, but the watchers still
        // get the tracked stack top.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = dispatch(false)
        override fun onActivityResumed(activity: Activity) {
            resumed = activity
            // resumed must be set first so that stackTopActivity(true) can match this activity.
            dispatch(true)
        }
        override fun onActivityPaused(activity: Activity) {
            if (resumed == activity) resumed = null
        }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * 检查特定页面是否处于堆栈中
     */
    fun hasActivityStarted(target: Class<*>) = activities.any { it.javaClass == target }

    /**
     * Compares simple names rather than classes and returns the oldest match.
     */
    fun findActivityByClass(clazz: Class<out Activity>) = activities.find { it.javaClass.simpleName == clazz.simpleName }

    /**
     * 清除除了指定页面的所有页面
     *
     * @param target 需要保留的页面类型
     */
    fun finishActivitiesBeside(target: Class<*>) {
        // The iterator's remove keeps the loop valid while it edits the list. Activities are kept
        // when their simple name matches target's, even if the class is in another package.
        val i = activities.iterator()
        while (i.hasNext()) {
            val activity = i.next()
            if (target.simpleName != activity.javaClass.simpleName) {
                activity.finish()
                i.remove()
            }
        }
    }

    /**
     * 清除指定Activity实类的页面
     *
     * @param target 需要清除的页面类型
     */
    fun finishActivities(target: Class<*>) {
        // Matches are collected first and removed afterwards, because removing from activities
        // during iteration would break the iterator.
        val list = arrayListOf<Activity>()
        val i = activities.iterator()
        while (i.hasNext()) {
            val activity = i.next()
            if (target == activity.javaClass) list.add(activity)
        }
        list.forEach {
            it.finish()
            activities.remove(it)
        }
    }

    /**
     * 销毁所有包含指定Fragment类型的Activity。
     */
    fun finishActivityByFragment(fragment: Class<out Fragment>) {
        val list = arrayListOf<Activity>()
        activities.forEach {
            // Only checks the fragments directly in each activity's supportFragmentManager and
            // needs an exact class match; subclasses and nested fragments are not counted.
            if (it is FragmentActivity && it.supportFragmentManager.fragments.any { f -> f.javaClass == fragment }) {
                list.add(it)
            }
        }

        list.forEach {
            it.finish()
            activities.remove(it)
        }
    }

    /**
     * 清除所有页面
     */
    fun finishAllActivities() {
        val i = activities.iterator()
        while (i.hasNext()) {
            val activity = i.next()
            activity.finish()
        }
        // Clears the list at once instead of waiting for each onActivityDestroyed.
        activities.clear()
    }

    /**
     * 获取所有页面的数量
     */
    fun getActivityCount() = activities.size

    /**
     * Built on first use.
     */
    val atMapper: AtMapper by lazy { AtMapper("#", "\u22d6\u229e\u22d7") }

    /**
     * 退出登录, 成功后重新登录, 并回到首页
     */
    fun logOut(reLogin: Boolean = true, router: Router? = null) {
        // reLogin comes back as id, so logOut() adds a ReLoginRouter wrapping router to the
        // main-page jump, while logOut(false) jumps with no router. Local state is cleared only in
        // onSuccess.
        ProxyFactory.createIdProxy { _: Boolean -> API.AUTH.logout() }
                .onSuccess { id, _ -> clearByLogout(); Navigator.jumpToMain(context, if (id) ReLoginRouter(router = router) else null) }
                .request(reLogin)
    }

    /**
     * Clears the same state as logOut but does not navigate anywhere.
     */
    fun logoutOnly() {
        ProxyFactory.createProxy { API.AUTH.logout() }
                .onSuccess { clearByLogout() }
                .request()
    }

    internal fun clearByLogout() {
        // Also called directly from inside the module when a session must be dropped without the
        // logout request.
        StatisticsHelper.onProfileSignOut(context)
        PushHelper.unbindAccount()
        API.clear()
        AccountSecurityManager.reset()
    }

    /**
     * Read by AppAccountDetector, which reports a signed-in account as unusable while this is
     * true.
     */
    var isExperienceMode = false

    object FontFace {
        /**
         * Each typeface is loaded from assets on first access, which needs init to have set the
         * context.
         */
        val iconFont: Typeface by lazy { Typeface.createFromAsset(AppModule.context.assets, "iconfont/iconfont.ttf") }
        val impact: Typeface by lazy { Typeface.createFromAsset(AppModule.context.assets, "iconfont/font_impact.ttf") }
    }
}

/**
 * The app's account detector for the UI kit: pages and actions that need an account ask it first.
 * With no signed-in user it opens the login page and keeps the route the caller returns, so the
 * app goes on to it after login; an account is usable unless it is the experience mode's.
 */
internal object AppAccountDetector : AccountDetector {

    override fun afterLogin(context: Context, result: (Boolean) -> Any?) {
        // result(false) runs before the login page opens, and its return value becomes the route
        // handed to Router.setRouter.
        if (UserManager.instance.hasUser) result(true) else toLogin(context, result(false))
    }

    override fun afterAvailable(context: Context, result: (Boolean, Boolean) -> Any?) {
        // The second flag is true only when there is a user and experience mode is off.
        if (UserManager.instance.hasUser) result(true, !AppModule.isExperienceMode) else toLogin(context, result(false, false))
    }

    private fun toLogin(context: Context, next: Any?) {
        // The login page is opened before the pending route is stored.
        Navigator.jumpToAuthSMS(context)
        Router.setRouter(next)
    }
}
