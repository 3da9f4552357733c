package com.obrinor.eride

import android.app.Activity
import android.content.Intent
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.testing.Screen
import com.obrinor.eride.testing.waitUntil
import com.obrinor.eride.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The program's start (README: `mvn -B -q test -Dtest=StartApp`): with the backend stand-in running, the app
 * starts from its launcher, shows the first-run guide, opens the main activity, and once the terms are
 * accepted shows its bottom tabs. Each screen is printed as it shows.
 */
@RunWith(AppTestRunner::class)
class StartApp {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launcherOpensTheMainTabsOnceTheTermsAreAccepted() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = start(launch)
        waitUntil { splash.findViewById<android.view.View>(R.id.tvSkipGuide)?.isShown == true }
        println(Screen.describe(splash))
        splash.findViewById<android.view.View>(R.id.tvSkipGuide).performClick()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = start(next)
        println(Screen.describe(main))
        val agreement = ShadowDialog.getLatestDialog().window!!.decorView
        Screen.find(agreement, app.getString(R.string.agree))!!.performClick()
        waitUntil { AppModule.isAgreedAgreementAndPrivacy }

        // the tab bar shows each tab's name and nothing else (a guest has no unread messages)
        assertEquals(listOf("Posts", "Messages", "PAI", "Shop", "Me"), Screen.texts(main.findViewById(R.id.hvNavigation)))
        println(Screen.describe(main))
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}
