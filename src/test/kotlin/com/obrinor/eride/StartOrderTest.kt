package com.obrinor.eride

import android.app.Application
import com.obrinor.eride.router.PathRouter
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.ui.main.Tabs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The start in a device's order: there the manifest's androidx.startup provider runs before the application's
 * onCreate (here a plain application stands for an App whose onCreate has not run yet).
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class StartOrderTest {

    @Test
    fun startupProviderRegistersThePageNamesBeforeTheAppIsCreated() {
        val app = RuntimeEnvironment.getApplication()
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close()
        assertEquals(Tabs.PAI, PathRouter.from("${app.packageName}.BindCar", null).createRouter()!!.provideDefHostTab())
    }
}
