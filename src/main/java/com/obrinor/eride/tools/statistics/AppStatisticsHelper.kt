/*
 * Forwards app analytics to two SDKs at once, Baidu statistics and Umeng, behind the
 * StatisticsHandler interface. preInit and init configure both from EnvConfig.env. The sign-in,
 * lifecycle and page hooks then send each callback to both SDKs. The onEvent overloads send a
 * StatisticsEvents id with an optional label, a duration or a key-value map. The Context given at
 * construction is used for setup and events, while hooks that receive their own Context, Activity
 * or Fragment use that instead.
 */
package com.obrinor.eride.tools.statistics

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.baidu.mobstat.StatService
import com.kelin.logger.Logger
import com.kelin.uikit.tools.statistics.SignInType
import com.kelin.uikit.tools.statistics.StatisticsHandler
import com.obrinor.eride.EnvConfig
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

class AppStatisticsHelper(private val context: Context) : StatisticsHandler {

    override fun preInit(handler: StatisticsHandler) {
        // Uses the same Umeng key and channel string as the UMConfigure.init call in init.
        UMConfigure.preInit(context, EnvConfig.env.UM_APP_KEY, "pd-360")
    }

    override fun init() {
        val env = EnvConfig.env
        /* 百度统计相关 */
        Logger.system("Statistics")?.i("初始化百度SDK  ")
        // 配置百度统计APPKey
        StatService.setAppKey(env.BAI_DU_APP_KEY)
        // 设置授权状态
        StatService.setAuthorizedState(context, true)
        // 配置渠道
        StatService.setAppChannel(context, "pd-360", true)
        // 设置开启的统计功能
        StatService.setOn(context, 16)
        // 设置开启调试模式
        StatService.setDebugOn(EnvConfig.IS_DEBUG)

        /* 友盟的配置 */
        Logger.system("Statistics")?.i("初始化友盟SDK")
        UMConfigure.init(context, env.UM_APP_KEY, "pd-360", UMConfigure.DEVICE_TYPE_PHONE, "")
        // 设置是否输出日志
        UMConfigure.setLogEnabled(EnvConfig.IS_DEBUG)
        // 配置微信的 id 和秘钥
        PlatformConfig.setWeixin(env.WX_APP_ID, env.WX_APP_SECRET)
        // The authority is the package name plus ".fileProvider", so a FileProvider must be
        // declared under exactly that authority for WeChat file sharing to resolve.
        PlatformConfig.setWXFileProvider(context.packageName + ".fileProvider")
    }

    override fun onProfileSignIn(context: Context, userId: Long, type: SignInType) {
        MobclickAgent.onProfileSignIn(type.type, userId.toString())
        // Umeng gets the sign-in type's type value with the id, while Baidu keeps only the id as a
        // decimal string, so 42 becomes "42".
        StatService.setUserId(context, userId.toString())
    }

    override fun onProfileSignOut(context: Context) {
        MobclickAgent.onProfileSignOff()
        // Passing null clears the Baidu user id set at sign-in.
        StatService.setUserId(context, null)
    }

    override fun onActivityStart(activity: Activity) {
        MobclickAgent.onPageStart(activity.javaClass.simpleName)
        // Start also runs the resume hook, so calling onActivityResume separately as well would
        // report the resume twice to both SDKs.
        onActivityResume(activity)
    }

    override fun onActivityEnd(activity: Activity) {
        MobclickAgent.onPageEnd(activity.javaClass.simpleName)
        // Mirrors onActivityStart: the Umeng page end is followed by the pause for both SDKs.
        onActivityPause(activity)
    }

    override fun onActivityResume(activity: Activity) {
        MobclickAgent.onResume(activity)
        StatService.onResume(activity)
    }

    override fun onActivityPause(activity: Activity) {
        MobclickAgent.onPause(activity)
        StatService.onPause(activity)
    }

    override fun onPageResume(fragment: Fragment, pageName: String) {
        MobclickAgent.onPageStart(pageName)
        // requireContext throws when the fragment is not attached, so this hook and onPagePause
        // only work while the fragment has a context.
        StatService.onPageStart(fragment.requireContext(), pageName)
    }

    override fun onPagePause(fragment: Fragment, pageName: String) {
        MobclickAgent.onPageEnd(pageName)
        StatService.onPageEnd(fragment.requireContext(), pageName)
    }

    fun onEvent(action: StatisticsEvents, label: String? = null) {
        Logger.system("Statistics")?.i("onEvent:action=$action|label=${label}")
        // A null or empty label sends the bare event to Umeng, and Baidu falls back to the event
        // name as its label. For example, BUY_COMMODITY with a null label gives Baidu "购买商品".
        if (label.isNullOrEmpty()) {
            MobclickAgent.onEvent(context, action.eventId)
        } else {
            MobclickAgent.onEvent(context, action.eventId, label)
        }
        StatService.onEvent(
                context,
                action.eventId, if (label.isNullOrEmpty()) action.eventName else label
        )
    }

    fun onEvent(action: StatisticsEvents, duration: Long) {
        Logger.system("Statistics")?.i("onEvent:action=$action|duration=${duration}")
        // Umeng gets the duration divided by 1000 and truncated to Int, so 2500 becomes 2. Baidu
        // receives the duration unchanged.
        MobclickAgent.onEventValue(context, action.eventId, null, (duration / 1000).toInt())
        StatService.onEventDuration(context, action.eventId, action.eventName, duration)
    }

    /**
     * The pairs become a map in which a repeated key keeps the later pair, so ("a","1") and
     * ("a","2") send {a=2}.
     */
    fun onEvent(action: StatisticsEvents, vararg args: Pair<String, String>) =
            onEvent(action, args.filterNotNull().toTypedArray().toMap())

    override fun onEvent(action: StatisticsEvents, args: Map<String, String>) {
        Logger.system("Statistics")?.i("onEvent:action=$action|args=${args}")
        MobclickAgent.onEvent(context, action.eventId, args)
        // Baidu receives the map with a fixed count of 1 and the event name as its label.
        StatService.onEvent(context, action.eventId, action.eventName, 1, args)
    }
}
