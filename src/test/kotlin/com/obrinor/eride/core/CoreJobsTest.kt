package com.obrinor.eride.core

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.TestBackend
import com.kelin.apkUpdater.ApkUpdater
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.UIKit
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.R
import com.obrinor.eride.data.core.Application
import com.obrinor.eride.domain.model.NaviDestination
import com.obrinor.eride.model.NaviApp
import com.obrinor.eride.model.startNavigation
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.testing.Screen
import com.obrinor.eride.testing.waitUntil
import com.obrinor.eride.tools.ApkUpdateHelper
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.map.Locator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/** The app-level jobs of the core: switching the backend, navigating with a map app, checking for an update. */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class)
class CoreJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** What App.onCreate sets up for these jobs (App itself does not start here: its statistics SDK fails verification and the map kit's database has no Room implementation). */
    @Before
    fun setUp() {
        UIKit.init(app, null)
        ProxyFactory.init(app, AppMapEventHandler())
        AppModule::class.java.getDeclaredField("applicationContext").apply { isAccessible = true }.set(null, app)
        Application.init(app)
        EnvConfig.init(app)
        ApkUpdater.init(app, "${app.packageName}.fileProvider")
    }

    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** J10: the switcher's "测试环境" button switches the environment, and the choice survives a restart. */
    @Test
    fun envSwitcherSwitchesAndKeepsTheEnvironment() {
        val activity = activity()
        StyleHelper.showEnvSwitcherDialog(activity)
        Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, "测试环境")!!.performClick()
        assertEquals(EnvConfig.Type.TEST, EnvConfig.envType)
        EnvConfig.setEnvType(EnvConfig.Type.RELEASE).also { EnvConfig.init(app) }
        assertEquals(EnvConfig.Type.RELEASE, EnvConfig.envType)
    }

    private val destination = object : NaviDestination {
        override val destination = "西湖"
        override val address = "杭州"
        override val latitude = 30.25
        override val longitude = 120.15
    }

    private fun installBaiduMap(versionName: String) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = NaviApp.BaiDu.pkg
        this.versionName = versionName
        applicationInfo = ApplicationInfo().apply { packageName = NaviApp.BaiDu.pkg }
    })

    /** J51: Baidu Map is asked to navigate to the destination in its own (BD-09) coordinates; too old a Baidu Map is refused. */
    @Test
    fun baiduMapNavigatesToTheDestinationAndAnOldOneIsRefused() {
        Locator.lastLocation = null
        installBaiduMap("10.2.0")
        NaviApp.BaiDu.startNavigation(app, destination)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(NaviApp.BaiDu.pkg, started.`package`)
        val uri = started.data!!
        assertEquals("baidumap://map/navi", uri.toString().substringBefore('?'))
        val (lat, lng) = uri.getQueryParameter("location")!!.split(',').map { it.toDouble() }
        assertTrue(lat in 30.2551..30.2600 && lng in 120.1561..120.1620)

        installBaiduMap("8.2.0")
        NaviApp.BaiDu.startNavigation(app, destination)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** J7: a newer version on the backend is offered in the update dialog with its version name. */
    @Test
    fun newerVersionIsOffered() {
        val app = TestBackend.server.state.seed["app"] as MutableMap<String, Any?>
        val versionCode = app["versionCode"]
        app["versionCode"] = Int.MAX_VALUE
        try {
            val activity = activity()
            ApkUpdateHelper().checkUpdate(false)
            waitUntil { activity.supportFragmentManager.findFragmentByTag("ApkUpdater")?.view != null }
            val view = activity.supportFragmentManager.findFragmentByTag("ApkUpdater")!!.requireView()
            assertEquals("1.0.0", view.findViewById<TextView>(R.id.tvKelinApkUpdaterVersion).text.toString())
        } finally {
            app["versionCode"] = versionCode
        }
    }
}
