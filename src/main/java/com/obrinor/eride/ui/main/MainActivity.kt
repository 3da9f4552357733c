/*
 * Hosts the app's bottom-tab home screen and feeds the HostActivity base its enabled tabs, its
 * default tab and the tab indicator views. On creation it waits for agreement to the terms and
 * privacy dialog before setting up the statistics, auth, push and map SDKs. It also loads adverts
 * into an activity-scoped AdvertisingManager that child fragments observe, and pauses or resumes
 * the WebSocket as connectivity changes. PaiFragment is only a container, so page lookups and
 * statistics unwrap it to its currentPage.
 */
package com.obrinor.eride.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import com.amap.api.maps.MapsInitializer
import com.kelin.proxyfactory.NetWorks
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.router.EmptyRouter
import com.kelin.router.HomeTab
import com.kelin.router.Router
import com.kelin.uikit.host.HostActivity
import com.kelin.uikit.host.HostNavigationItem
import com.kelin.uikit.host.HostTab
import com.kelin.uikit.start
import com.kelin.uikit.tools.statistics.Statistician
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.core.push.PushHelper
import com.obrinor.eride.core.socket.WsApi
import com.obrinor.eride.databinding.CommonTabIndicatorHoloBinding
import com.obrinor.eride.model.vm.AdvertisingManager
import com.obrinor.eride.tools.AuthHelper
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.AgreementDialogAction
import com.obrinor.eride.util.StyleHelper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class MainActivity : HostActivity() {

    /**
     * Scoped to this activity. Fragments that ask for AdvertisingManager through requireActivity()
     * get this same instance and see the data passed to init in onCreate.
     */
    private val advManager by lazy {
        ViewModelProvider(this)[AdvertisingManager::class.java]
    }

    override fun getCurrentPage(): Fragment? {
        // Unwraps PaiFragment so that callers get the child page actually shown, not the
        // container.
        return super.getCurrentPage()?.run {
            if (this is PaiFragment) {
                currentPage
            } else {
                this
            }
        }
    }

    override val hasLoggedIn: Boolean get() {
        return UserManager.instance.hasUser
    }

    override val hostTabs: Array<HostTab> get() {
        return Tabs.enables
    }

    override val defTabIndex: Int get() {
        // Picks the first enabled tab equal to Router.currentRouterTab. If no enabled tab matches,
        // -1 is returned.
        var defTabIndex = -1
        Tabs.enables.forEachIndexed { index, hostTab ->
            if (defTabIndex == -1 && hostTab == Router.currentRouterTab) {
                defTabIndex = index
            }
        }
        return defTabIndex
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the soft keyboard hidden when the screen opens, and leaves the layout unresized
        // when the keyboard does appear.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        processStatusBar(Color.TRANSPARENT, false)

        // SDK setup runs only once the user has agreed. Declining finishes the activity. Agreement
        // is stored, so later launches skip the dialog and go straight to setup.
        if (!AppModule.isAgreedAgreementAndPrivacy) {
            StyleHelper.showAgreementDialog(this, AgreementDialogAction(this) {
                if (it) {
                    onAgreeAgreement()
                    AppModule.isAgreedAgreementAndPrivacy = true
                } else {
                    finish()
                }
            })
        } else {
            onAgreeAgreement()
        }

        // A failed advert request shows no automatic error tip. A successful one hands its result
        // to advManager.
        ProxyFactory.createProxy { API.LOGIC.getAdvertising() }
                .failedAutoTipDisable()
                .onSuccess {
                    advManager.init(it)
                }
                .request()

        NetWorks.registerNetworkStateChangedListener(this) { isNetAble ->
            if (isNetAble) {
                WsApi.instance.resume()
            } else {
                WsApi.instance.pause()
            }
        }
    }

    override fun onNeedAuthForTab(index: Int, tab: HostTab) {
        // The tab that needed auth is wrapped in an EmptyRouter and passed to the auth page. The
        // cast throws if the tab is not a HomeTab.
        Navigator.jumpToAuth(this, EmptyRouter(tab as HomeTab))
    }

    override fun onTabChanged(index: Int, tab: HostTab, current: Fragment, last: Fragment?) {
        // Statistics are recorded only on a real switch: the first selection, with no previous
        // fragment, records nothing. PaiFragment is unwrapped so that the child page, not the
        // container, is tracked.
        if (last != null) {
            if (last is PaiFragment) {
                Statistician.onPagePause(last.currentPage)
            } else {
                Statistician.onPagePause(last)
            }
            if (current is PaiFragment) {
                Statistician.onPageResume(current.currentPage)
            } else {
                Statistician.onPageResume(current)
            }
        }
        // Stores the selected tab in Router. If the tab is not among Tabs.enables, the router's
        // default host tab is stored instead.
        Router.currentHostTab = (Tabs.enables.find { it == tab } as HomeTab?) ?: Router.getDefaultHostTab()
    }

    override fun onCreateHostNavigationItems(tab: HostTab): HostNavigationItem {
        return HostNavigationItem.create(CommonTabIndicatorHoloBinding.inflate(layoutInflater).run {
            lavIcon.setImageResource(tab.icon)
            title.text = tab.tabNameStr
            root
        })
    }

    companion object {

        fun start(context: Context) {
            Intent(context, MainActivity::class.java).apply {
                // Starting an activity from a non-Activity context, such as a service or the
                // application, requires FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }.start(context)
        }
    }

    private fun onAgreeAgreement() {
        Statistician.init()
        AuthHelper.init()
        PushHelper.init(application)

        // Tells the map SDK that its privacy notice was shown and accepted. This is reached only
        // on the consent path.
        MapsInitializer.updatePrivacyShow(applicationContext, true, true)
        MapsInitializer.updatePrivacyAgree(applicationContext, true)

        // Runs after the SDK setup above, so any routing it handles finds those services already
        // set up.
        tryHandRouter()
    }

    override fun onInterceptBackPressed() {
        // Back sends the user to the system home screen instead of finishing this activity. If
        // that jump throws, the base behaviour runs instead.
        try {
            Navigator.jumpToSystemHome(this)
        } catch (e: Exception) {
            super.onInterceptBackPressed()
        }
    }
}
