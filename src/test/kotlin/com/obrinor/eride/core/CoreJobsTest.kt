package com.obrinor.eride.core

import android.Manifest
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import backend.TestBackend
import com.kelin.mapkit.GoActivity
import com.kelin.router.Router
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.SchemeHandlerActivity
import com.obrinor.eride.core.push.NotificationClickActivity
import com.obrinor.eride.core.socket.WsApi
import com.obrinor.eride.domain.model.MapPointImpl
import com.obrinor.eride.domainimpl.token.AppTokenManager
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.testing.latestToast
import com.obrinor.eride.testing.Screen
import com.obrinor.eride.testing.host
import com.obrinor.eride.testing.login
import com.obrinor.eride.testing.opened
import com.obrinor.eride.testing.page
import com.obrinor.eride.testing.texts
import com.obrinor.eride.testing.waitFor
import com.obrinor.eride.testing.waitUntil
import com.obrinor.eride.ui.CommonActivity
import com.obrinor.eride.ui.ImmersionActivity
import com.obrinor.eride.ui.auth.LoginFragment
import com.obrinor.eride.ui.common.WebViewActivity
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.ui.me.PersonalLabelsFragment
import com.obrinor.eride.ui.order.CouponListFragment
import com.obrinor.eride.ui.splash.Splash
import com.obrinor.eride.user.UserManager
import com.umeng.umverify.UMVerifyHelper
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.UUID
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app-level jobs: deep links, push and shortcut clicks, settings (update, logout, about), H5 pages, forced logout. */
@RunWith(AppTestRunner::class)
class CoreJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val state get() = TestBackend.server.state

    /** The main tabs, started as the app starts them once its terms are accepted. */
    private fun main(): MainActivity {
        AppModule.isAgreedAgreementAndPrivacy = true
        Navigator.jumpToMain(host())
        return opened(MainActivity::class.java)
    }

    private fun settings(): CommonActivity {
        Navigator.jumpToSettingsPage(host())
        return opened(CommonActivity::class.java)
    }

    /** The next activity started, once one is. */
    private fun nextStarted(): Intent {
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    private fun View.shown(): List<View> =
        if (!isShown) emptyList() else listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).shown() } } ?: emptyList())

    /** The app's pages of one test are gone before the next. */
    @After
    fun closePages() = AppModule.finishAllActivities()

    /** A deep link to the help centre, opened while the app is not running, starts the app, whose main page then opens it. */
    @Test
    fun deepLinkOpensItsPageOnceTheAppHasStarted() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${EnvConfig.env.SCHEME_PROTOCOL}://${EnvConfig.env.SCHEME_HOST}?page=com.obrinor.eride.HelpCenter"))
        Robolectric.buildActivity(SchemeHandlerActivity::class.java, link).setup()
        assertEquals(Splash::class.java.name, nextStarted().component!!.className)
        main()
        opened(CommonActivity::class.java).waitFor("用车指南")
    }

    /** A link of another host is not followed: the app starts on its own page. */
    @Test
    fun deepLinkOfAnotherHostIsNotFollowed() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://elsewhere.example?page=com.obrinor.eride.HelpCenter"))
        Robolectric.buildActivity(SchemeHandlerActivity::class.java, link).setup()
        assertEquals(Splash::class.java.name, nextStarted().component!!.className)
        main()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    /** Tapping a push opens the page it names, and the message is reported opened (read) to the backend. */
    @Test
    fun pushClickOpensItsPageAndReportsTheMessageOpened() {
        val message = state.userByAccount(login())!!.sysMsgs.first()
        main()
        val extras = JSONObject().put("page", "com.obrinor.eride.WebPage").put("url", "${EnvConfig.env.WEB_BASE_URL}/news/1.html")
        val push = JSONObject().put("msg_id", message["receiveId"].toString()).put("n_extras", extras)
        Robolectric.buildActivity(NotificationClickActivity::class.java, Intent(app, NotificationClickActivity::class.java)
            .putExtra("JMessageExtra", push.toString())).setup()
        assertEquals(extras.getString("url"), opened(WebViewActivity::class.java).intent.getStringExtra("key_intent_url"))
        waitUntil { message["receiveStatus"] == 1 }
    }

    /** "check for updates" in the settings offers the newer version the backend has, and "upgrade now" downloads it and hands it to the installer. */
    @Test
    fun checkForUpdatesOffersTheNewerVersion() {
        val latest = state.seed["app"] as MutableMap<String, Any?>
        val versionCode = latest["versionCode"]
        latest["versionCode"] = Int.MAX_VALUE
        try {
            val page = settings()
            page.findViewById<View>(R.id.fvCheckUpgrade).performClick()
            waitUntil { page.supportFragmentManager.findFragmentByTag("ApkUpdater")?.view != null }
            val dialog = page.supportFragmentManager.findFragmentByTag("ApkUpdater")!!.requireView()
            assertEquals(latest["versionName"], dialog.findViewById<TextView>(R.id.tvKelinApkUpdaterVersion).text.toString())
            dialog.findViewById<View>(R.id.tvKelinApkUpdaterSure).performClick()
            assertEquals("application/vnd.android.package-archive", nextStarted().type)
        } finally {
            latest["versionCode"] = versionCode
        }
    }

    /** A manual check with no newer version on the backend says the app is up to date. */
    @Test
    fun checkForUpdatesSaysWhenUpToDate() {
        settings().findViewById<View>(R.id.fvCheckUpgrade).performClick()
        waitUntil { latestToast() == app.getString(R.string.has_latest_version_now) }
    }

    /** Logging out from the settings, once confirmed, drops the app's account and token and returns to the main page. */
    @Test
    fun logoutEndsTheSession() {
        login()
        val page = settings()
        page.findViewById<View>(R.id.tvLogout).performClick()
        Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.sure1))!!.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertFalse(UserManager.instance.hasUser)
        assertEquals("", AppTokenManager.instance.getToken(app))
    }

    /** The settings open About, and the user agreement as a web page at its address. */
    @Test
    fun settingsOpenAboutAndTheUserAgreement() {
        val page = settings()
        page.findViewById<View>(R.id.fvAboutMe).performClick()
        opened(CommonActivity::class.java).waitFor(app.getString(R.string.about_me))
        page.findViewById<View>(R.id.fvUserAgreement).performClick()
        val agreement = opened(WebViewActivity::class.java)
        assertEquals(EnvConfig.env.USER_AGREEMENT_URL, shadowOf(agreement.webView).lastLoadedUrl)
        agreement.waitFor(app.getString(R.string.user_agreement))
    }

    /** The first start's terms dialog: its two links open the user agreement and the privacy policy. */
    @Test
    fun termsDialogLinksOpenTheirPages() {
        AppModule.isAgreedAgreementAndPrivacy = false
        Navigator.jumpToMain(host())
        opened(MainActivity::class.java)
        val terms = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMsg)
        val links = (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        val pages = links.map { it.onClick(terms); shadowOf(opened(WebViewActivity::class.java).webView).lastLoadedUrl }
        assertEquals(listOf(EnvConfig.env.USER_AGREEMENT_URL, EnvConfig.env.PRIVACY_POLICY_URL), pages)
        AppModule.isAgreedAgreementAndPrivacy = true
    }

    /** An H5 page reads the login token through its JS bridge and opens the native coupon list. */
    @Test
    fun webPageBridgeGivesTheTokenAndOpensNativePages() {
        login()
        Navigator.jumpToCommonWeb(host(), "${EnvConfig.env.WEB_BASE_URL}/activity/1.html")
        val page = opened(WebViewActivity::class.java)
        val bridge = shadowOf(page.webView).getJavascriptInterface("paiApp") as WebViewActivity
        assertEquals("Bearer " + state.sessions.keys.last(), bridge.getToken())
        bridge.callNative("CouponList")
        opened(CommonActivity::class.java).page<CouponListFragment>()
    }

    /** A page of another site, followed from an H5 page's link, gets no token through the bridge. */
    @Test
    fun linkedPageOfAnotherSiteGetsNoToken() {
        login()
        Navigator.jumpToCommonWeb(host(), "${EnvConfig.env.WEB_BASE_URL}/activity/1.html")
        val page = opened(WebViewActivity::class.java)
        val web = shadowOf(page.webView).apply { performSuccessfulPageLoadClientCallbacks() }
        web.webViewClient.shouldOverrideUrlLoading(page.webView, "https://elsewhere.example/news.html")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", (web.getJavascriptInterface("paiApp") as WebViewActivity).getToken())
    }

    /** A guest's H5 page that asks for the token with login is sent to the login page, which comes back to that page after. */
    @Test
    fun guestAskingForTheTokenIsSentToLogin() {
        val url = "${EnvConfig.env.WEB_BASE_URL}/activity/1.html"
        Navigator.jumpToCommonWeb(host(), url)
        val page = opened(WebViewActivity::class.java)
        assertEquals("", (shadowOf(page.webView).getJavascriptInterface("paiApp") as WebViewActivity).getTokenTryLogin())
        Robolectric.buildActivity(CommonActivity::class.java, nextStarted()).setup().get().page<LoginFragment>()
        assertTrue(page.isFinishing)
        Router.tryJumpToTarget(host())
        assertEquals(url, nextStarted().getStringExtra("key_intent_url"))
    }

    /** A login to the same account on another device ends this session: the app shows the backend's notice and offers the login again. */
    @Test
    fun loginElsewhereForcesALogout() {
        val account = login()
        val main = main()
        waitUntil { WsApi.instance.isRealConnected }
        // the other device's one-tap login
        (URL("${EnvConfig.env.API_BASE_URL}api/consumer/login/oneKeyLogin").openConnection() as HttpURLConnection).run {
            doOutput = true
            outputStream.write("token=standin:$account:${UUID.randomUUID()}".toByteArray())
            assertEquals(200, responseCode)
        }
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val notice = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(Screen.texts(notice).toString(), Screen.texts(notice).any { it.contains("其他设备登录") })
        Screen.find(notice, app.getString(R.string.log_back_in))!!.performClick()
        // the one-tap login page
        waitUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { Screen.find(it, app.getString(R.string.one_key_login)) } != null }
    }

    /** The one-tap login page logs in with the phone's number and goes on (a new account, to its interests). */
    @Test
    fun oneTapLoginSignsInWithThePhonesNumber() {
        val main = main()
        Navigator.jumpToAuth(main)
        waitUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.shown()?.any { it is CheckBox } == true }
        val page = ShadowDialog.getLatestDialog().window!!.decorView
        (page.shown().first { it is CheckBox } as CheckBox).isChecked = true
        Screen.find(page, app.getString(R.string.one_key_login))!!.performClick()
        // a new account is asked for its interests first
        Robolectric.buildActivity(CommonActivity::class.java, nextStarted()).setup().get().page<PersonalLabelsFragment>()
        assertTrue(UserManager.instance.hasUser)
        assertTrue(state.sessions.containsValue(state.userByAccount(UMVerifyHelper.phoneNumber)!!.id))
    }

    /** The launcher's "unlock" shortcut unlocks the rider's bike from the main page. */
    @Test
    fun unlockShortcutUnlocksTheBike() {
        val account = "139" + (10_000_000..99_999_999).random()
        val car = state.cars[101]!!.also { it.ownerId = state.newUser(account).id; it.on = false }
        login(account)
        main().waitFor("Car settings")
        val shortcut = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.first { it.id == "carUnlock" }
        Robolectric.buildActivity(NotificationClickActivity::class.java, shortcut.intent).setup()
        waitUntil { car.on }
    }

    /** A guest's lock shortcut is sent to the login page first. */
    @Test
    fun guestShortcutIsSentToLogin() {
        main()
        val shortcut = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.first { it.id == "carLock" }
        Robolectric.buildActivity(NotificationClickActivity::class.java, shortcut.intent).setup()
        Robolectric.buildActivity(CommonActivity::class.java, nextStarted()).setup().get().page<LoginFragment>()
    }

    /** In a debug build the login selector's logo opens the environment switcher, and the chosen environment is kept. */
    @Test
    fun debugBuildSwitchesTheBackendEnvironment() {
        System.setProperty("eride.debug", "true")
        try {
            Navigator.jumpToUserProfileEditorPage(host())
            opened(ImmersionActivity::class.java).findViewById<View>(R.id.ivAppLogo).performClick()
            Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, "测试环境")!!.performClick()
            EnvConfig.init(app)
            assertEquals(EnvConfig.Type.TEST, EnvConfig.envType)
        } finally {
            System.clearProperty("eride.debug")
            EnvConfig.changeEnv(EnvConfig.Type.RELEASE)
        }
    }

    /**
     * "navigate" to a destination opens the ride map, which plans the ride route from where the rider is and
     * switches to guidance; the guidance stays while the distance left counts down.
     */
    @Test
    fun navigatingToADestinationStartsRideGuidance() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        login()
        Navigator.jumpToMapNavigationPage(host(), MapPointImpl(31.2314, 121.4737)) // some 110 m from the stand-in location
        val go = opened(GoActivity::class.java)
        val guidance = go.findViewById<View>(R.id.llNavigationTitleBar)
        val distanceLeft = go.findViewById<TextView>(R.id.tvNextRoadDistance)
        waitUntil { guidance.isShown }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val earlier = distanceLeft.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(guidance.isShown)
        assertNotEquals(earlier, distanceLeft.text.toString())
    }
}
