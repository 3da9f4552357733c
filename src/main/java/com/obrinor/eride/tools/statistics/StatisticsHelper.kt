/*
 * Sends app analytics to two places. Some calls go through a StatisticsHandler that preInit
 * stores, and they do nothing until preInit runs. The rest call the Umeng MobclickAgent directly,
 * using AppModule's context for events. init(context) sets up Umeng and the WeChat platform keys
 * for the current environment, and runs only once per process. Start/end, resume/pause and page
 * start/end calls are meant to come in pairs.
 */
package com.obrinor.eride.tools.statistics

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.kelin.uikit.tools.statistics.StatisticsHandler
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.core.AppModule
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

/**
 * 统计工具类。
 */
object StatisticsHelper {
    /**
     * Guards only init(context), not init() or preInit.
     */
    private var hasInit = false

    /**
     * 统计的实际处理者，由[preInit]设置，[init]等统计交给它处理。
     */
    private var handler: StatisticsHandler? = null

    /**
     * 统计SDK预初始化，在用户同意隐私协议前调用。
     */
    fun preInit(handler: StatisticsHandler) {
        // The handler is stored before its own preInit runs, so the later forwarding calls can
        // reach it.
        this.handler = handler
        handler.preInit(handler)
    }

    /**
     * 用户同意隐私协议后初始化统计SDK。
     */
    fun init() {
        handler?.init()
    }

    /**
     * 没有页面统计的Activity可见与不可见时调用，成对出现。
     */
    fun onActivityStart(activity: Activity) {
        handler?.onActivityStart(activity)
    }

    fun onActivityEnd(activity: Activity) {
        handler?.onActivityEnd(activity)
    }

    /**
     * 以键值对作为参数记录事件。
     */
    fun onEvent(action: StatisticsEvents, vararg args: Pair<String, String>) {
        // When two pairs share a key, the later one wins. Passing no pairs sends an empty map.
        handler?.onEvent(action, args.toMap())
    }

    /**
     * 上报自定义的异常。
     */
    fun reportCustomException(throwable: Throwable, type: String, message: String? = null) {
        handler?.reportCustomException(throwable, type, message)
    }

    /**
     * 统计SDK初始化。
     */
    fun init(context: Context) {
        if (hasInit) return
        // The flag is set before the SDK calls, so if a call below throws, later calls still
        // return early.
        hasInit = true

        val env = EnvConfig.getEnv()

        // The app key comes from whichever environment EnvConfig.getEnv returns.
        UMConfigure.init(context, env.UM_APP_KEY, "pd-vivo", UMConfigure.DEVICE_TYPE_PHONE, "")
        UMConfigure.setLogEnabled(EnvConfig.IS_DEBUG)
        PlatformConfig.setWeixin(env.WX_APP_ID, env.WX_APP_SECRET)
        // The authority is built from the package name, so a package "a.b" gives
        // "a.b.fileProvider".
        PlatformConfig.setWXFileProvider("${context.packageName}.fileProvider")
    }

    /**
     * 记录登录事件。
     * @param context Context
     * @param userId 用户id
     * @param type 登录类型
     */
    fun onProfileSignIn(context: Context, userId: Long, type: SignInType) {
        MobclickAgent.onProfileSignIn(type.type, userId.toString())
    }

    /**
     * 记录登出事件。
     * @param context Context
     */
    fun onProfileSignOut(context: Context) {
        MobclickAgent.onProfileSignOff()
    }

    /**
     * 依赖与Activity生命周期，自动统计当前Activity。
     */
    fun onActivityResume(context: Activity) {
        MobclickAgent.onResume(context)
    }

    fun onActivityPause(context: Activity) {
        MobclickAgent.onPause(context)
    }

    /**
     * 统计当前Fragment，默认使用类名为页面名称。
     * 支持重写名称[pageName]。
     */
    fun onPageResume(fragment: Fragment, pageName: String = fragment.javaClass.simpleName) {
        // The end call must get the same name, or the page pair will not match.
        MobclickAgent.onPageStart(pageName)
    }

    fun onPagePause(fragment: Fragment, pageName: String = fragment.javaClass.simpleName) {
        MobclickAgent.onPageEnd(pageName)
    }

    /**
     * 以整数作为标签记录事件。
     */
    fun onEvent(action: StatisticsEvents, label: Int) {
        // The number goes in as a string, so 3 becomes the label "3".
        onEvent(action, label.toString())
    }

    fun onEvent(action: StatisticsEvents, label: String? = null) {
        // A null or empty label sends the event with no label.
        if (label.isNullOrEmpty()) {
            MobclickAgent.onEvent(AppModule.context, action.eventId)
        } else {
            MobclickAgent.onEvent(AppModule.context, action.eventId, label)
        }
    }

    /**
     * 按钮点击事件计时：结束时调用。
     */
    fun onEvent(action: StatisticsEvents, duration: Long) {
        // Integer division truncates, so 2500 is sent as 2 and anything under 1000 as 0.
        MobclickAgent.onEventValue(AppModule.context, action.eventId, null, (duration / 1000).toInt())
    }
}
