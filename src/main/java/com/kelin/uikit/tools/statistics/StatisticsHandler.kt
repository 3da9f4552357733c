/*
 * What does the statistics work for the page framework: the app hands an implementation to
 * StatisticsHelper.preInit, and the framework's page, event and sign-in reports go on to it.
 * Handlers that don't report timed events, exceptions or logs leave those defaults empty.
 */
package com.kelin.uikit.tools.statistics

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

interface StatisticsHandler {

    fun preInit(handler: StatisticsHandler)

    fun init()

    fun onProfileSignIn(context: Context, userId: Long, type: SignInType)

    fun onProfileSignOut(context: Context)

    /**
     * 没有页面（Fragment）统计的Activity可见时调用，默认同[onActivityResume]。
     */
    fun onActivityStart(activity: Activity) = onActivityResume(activity)

    /**
     * 与[onActivityStart]成对调用，默认同[onActivityPause]。
     */
    fun onActivityEnd(activity: Activity) = onActivityPause(activity)

    fun onActivityResume(activity: Activity)

    fun onActivityPause(activity: Activity)

    fun onPageResume(fragment: Fragment, pageName: String)

    fun onPagePause(fragment: Fragment, pageName: String)

    fun onEvent(action: StatisticsEvents, args: Map<String, String>)

    fun onEventDuration(action: StatisticsEvents, duration: Long, args: Map<String, String>) {}

    fun reportCustomException(throwable: Throwable, type: String, message: String?) {}

    fun reportCustomLog(type: String, log: String) {}
}
