/*
 * Decides when the splash step is over and reports whether a label page is needed. With no network
 * the listener fires at once with false. Otherwise the flow may run an update check first, then
 * ends directly or refreshes the token, depending on agreement and user state. Every networked
 * path ends in onFinished, which pads the result to a minimum display time.
 */
package com.obrinor.eride.ui.splash

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import com.kelin.apkUpdater.util.NetWorkStateUtil
import com.kelin.proxyfactory.ProxyFactory
import com.obrinor.eride.tools.statistics.StatisticsHelper
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.core.push.PushHelper
import com.obrinor.eride.modeltype.AppSignInType
import com.obrinor.eride.tools.ApkUpdateHelper
import com.obrinor.eride.user.UserManager

class SplashHelper(val context: Context) {

    /**
     * Set only on the networked path. The offline branch calls the listener directly and never
     * reads it.
     */
    private var startTime: Long = 0
    private val DURATION: Long = 500

    /**
     * Read with !! in onFinished, so initAppSplash must store it before any path reaches
     * onFinished.
     */
    private var finish: ((needSetLabel: Boolean) -> Unit)? = null

    fun initAppSplash(finishListener: (needSetLabel: Boolean) -> Unit) {
        finish = finishListener
        val networkConnected = NetWorkStateUtil.isConnected(context.applicationContext)
        if (!networkConnected) {
            finishListener(false)
            return
        }
        startTime = System.currentTimeMillis()
        // Without agreement and without a stored user, statistics and push are not initialised and
        // no token refresh runs.
        if (!AppModule.isAgreedAgreementAndPrivacy && !UserManager.instance.hasUser) {
            if (EnvConfig.IS_RELEASE || EnvConfig.envType.alias == "测试") {
                checkUpdate {
                    onFinished()
                }
            } else {
                onFinished()
            }
        } else {
            StatisticsHelper.init()
            PushHelper.init(AppModule.context as Application)
            if (EnvConfig.IS_RELEASE || EnvConfig.envType.alias == "测试") {
                checkUpdate {
                    tryRefreshToken()
                }
            } else {
                tryRefreshToken()
            }
        }

    }

    private fun checkUpdate(done:()->Unit) {
        ApkUpdateHelper().checkUpdate(true, done)
    }

    private fun tryRefreshToken() {
        if (UserManager.instance.hasUser) {
            refreshToken()
        } else {
            onFinished()
        }
    }

    private fun refreshToken() {
        // On success, records the sign-in, binds push to the uid and forwards the server's
        // needSetLabel. On failure, clears the login locally and finishes with false.
        ProxyFactory.createProxy { API.AUTH.refreshToken() }.setNotToast().onSuccess {
            StatisticsHelper.onProfileSignIn(context, it.user.uid, AppSignInType.TOKEN)
            PushHelper.bindAccount(it.user.uid.toString())
            onFinished(it.needSetLabel)
        }.onFailed {
            AppModule.logoutOnly()
            onFinished()
        }.request()
    }

    private fun onFinished(needSetLabel: Boolean = false) {
        val d = System.currentTimeMillis() - startTime
        // The 100 ms slack lets slightly early results through. For example, at 450 ms elapsed 550
        // >= 500 finishes now, while at 200 ms it waits 300 ms.
        if (d + 100 >= DURATION) {
            finish!!(needSetLabel)
        } else {
            // The no-argument Handler binds to the calling thread's Looper.
            Handler().postDelayed({
                finish!!(needSetLabel)
            }, DURATION - d)
        }
    }

    companion object {

        /**
         * Opens the label page when needSetLabel is true, otherwise the main page.
         */
        fun handlerNextAction(activity: Activity, needSetLabel: Boolean = false) {
            if (needSetLabel) {
                Navigator.jumpToPersonalLabelsPage(activity, true)
            } else {
                Navigator.jumpToMain(activity)
            }
        }
    }
}
