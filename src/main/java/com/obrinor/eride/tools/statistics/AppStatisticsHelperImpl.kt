/*
 * Forwards the app's analytics calls to two SDKs at once: the Umeng agent (UMConfigure,
 * MobclickAgent, UMCrash) and Baidu StatService. preInit registers Umeng early, and init then
 * configures both SDKs and sets isInitial. Plain events, timed events and custom exceptions are
 * sent only after that, though they are always logged. Activity and fragment lifecycle calls are
 * passed to both SDKs as matching start/stop pairs, with some activity classes left out.
 * Exceptions and custom logs also go to the backend through a ProxyFactory request.
 */
package com.obrinor.eride.tools.statistics

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.baidu.mobstat.StatService
import com.kelin.logger.Logger
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.BasicActivity
import com.kelin.uikit.common.Navigation
import com.kelin.uikit.tools.statistics.SignInType
import com.kelin.uikit.tools.statistics.StatisticsEvents
import com.kelin.uikit.tools.statistics.StatisticsHandler
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.SchemeHandlerActivity
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.core.push.NotificationClickActivity
import com.obrinor.eride.domain.argument.CustomLog
import com.obrinor.eride.domain.isIn
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.ui.splash.Splash
import com.obrinor.eride.util.toCustomLog
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash

/**
 * The constructor context is used for SDK setup and events; the sign-in and sign-out methods use
 * their own context parameter instead.
 */
class AppStatisticsHelperImpl(private val context: Context) : StatisticsHandler {
    /**
     * Set only at the end of init and never cleared, so events sent before init are logged and
     * then dropped.
     */
    private var isInitial = false  //  初始化标记，用于控制统计信息是否SDK初始化

    override fun preInit(handler: StatisticsHandler) {
        // Only registers the Umeng key and channel early; the SDKs are not set up for collection
        // until init runs.
        UMConfigure.preInit(context, EnvConfig.env.UM_APP_KEY, "pd-HuaWei")
    }

    override fun init() {
        val env = EnvConfig.env
        Logger.system("Statistics")?.i("初始化百度SDK  ")
        StatService.setAppKey(env.BAI_DU_APP_KEY)                //  初始化w百度SDK
        StatService.setAuthorizedState(context, true)
        StatService.setAppChannel(context, "pd-HuaWei", true)
        StatService.setOn(context, 16)
        StatService.setDebugOn(EnvConfig.IS_DEBUG)                //  调试模式

        Logger.system("Statistics")?.i("初始化友盟SDK")
        UMConfigure.init(context, env.UM_APP_KEY, "pd-HuaWei", UMConfigure.DEVICE_TYPE_PHONE, "")
        UMConfigure.setLogEnabled(EnvConfig.IS_DEBUG)

        // Set last, so the gated methods start sending only after both SDKs have been configured.
        isInitial = true
    }

    override fun onProfileSignIn(context: Context, userId: Long, type: SignInType) {
        // The Long id is converted to a string for both SDKs; type.type is the sign-in kind Umeng
        // records with the user.
        MobclickAgent.onProfileSignIn(type.type, userId.toString())
        StatService.setUserId(context, userId.toString())
    }

    override fun onProfileSignOut(context: Context) {
        MobclickAgent.onProfileSignOff()
        // Passing null clears the user id that onProfileSignIn gave to Baidu.
        StatService.setUserId(context, null)
    }

    override fun onActivityResume(activity: Activity) {
        // Resume and pause test the same filter, so each SDK always gets matching onResume/onPause
        // pairs for the activities it sees.
        if (!activity::class.java.isIn(*activityFilters)) {
            Logger.system("Statistics")?.apply {
                i("onActivityResume:${activity::class.java.simpleName}")
            }
            MobclickAgent.onResume(activity)
            StatService.onResume(activity)
        }
    }

    override fun onActivityPause(activity: Activity) {
        if (!activity::class.java.isIn(*activityFilters)) {
            Logger.system("Statistics")?.apply {
                i("onActivityPause:${activity::class.java.simpleName}")
            }
            MobclickAgent.onPause(activity)
            StatService.onPause(activity)
        }
    }

    override fun onPageResume(fragment: Fragment, pageName: String) {
        Logger.system("Statistics")?.apply {
            i("onPageResume:$pageName")
        }
        MobclickAgent.onPageStart(pageName)
        // requireContext throws if the fragment is not attached, so this must be called while the
        // fragment is attached; onPagePause must pass the same pageName to close the page.
        StatService.onPageStart(fragment.requireContext(), pageName)
    }

    override fun onPagePause(fragment: Fragment, pageName: String) {
        Logger.system("Statistics")?.apply {
            i("onPageEnd:$pageName")
        }
        MobclickAgent.onPageEnd(pageName)
        StatService.onPageEnd(fragment.requireContext(), pageName)
    }

    override fun onEvent(action: StatisticsEvents, args: Map<String, String>) {
        Logger.system("Statistics")?.apply {
            i("onEvent:action=$action|args=$args")
        }
        if (isInitial) {
            MobclickAgent.onEvent(context, action.eventId, args)
            // Baidu gets the event name as a label and a count of 1 for each call.
            StatService.onEvent(context, action.eventId, action.eventName, 1, args)
        }
    }

    override fun onEventDuration(action: StatisticsEvents, duration: Long, args: Map<String, String>) {
        Logger.system("Statistics")?.apply {
            i("onEvent:action=$action|args=$args")
        }
        if (isInitial) {
            //  duration is in milliseconds, rounded up to whole seconds
            MobclickAgent.onEventValue(context, action.eventId, args, ((999 + duration) / 1000).toInt())
            StatService.onEventDuration(context, action.eventId, action.eventName, duration, args)
        }
    }

    override fun reportCustomException(throwable: Throwable, type: String, message: String?) {
        if (isInitial) {
            // Each exception goes to three places: a Umeng custom crash log, a Baidu exception
            // record and a backend request built from throwable.toCustomLog.
            UMCrash.generateCustomLog(throwable, type)
            StatService.recordException(context, throwable)
            ProxyFactory.createIdProxy { customLog: CustomLog -> API.COMMON.reportCustomException(customLog) }
                .failedAutoTipDisable()
                .request(throwable.toCustomLog(type, message))
        }
    }

    override fun reportCustomLog(type: String, log: String) {
        // Unlike the methods above, this does not check isInitial, so it runs even before init.
        UMCrash.generateCustomLog(log, type)
        ProxyFactory.createIdProxy { customLog: CustomLog -> API.COMMON.reportCustomException(customLog) }
            .failedAutoTipDisable()
            .request(log.toCustomLog(type))
    }

    companion object {
        /**
         * Built lazily on first use; the two lifecycle methods above skip these activity classes.
         */
        private val activityFilters: Array<Class<out BasicActivity>> by lazy {
            arrayOf(
                Navigation::class.java,
                MainActivity::class.java,
                Splash::class.java,
                SchemeHandlerActivity::class.java,
                NotificationClickActivity::class.java
            )
        }
    }
}
