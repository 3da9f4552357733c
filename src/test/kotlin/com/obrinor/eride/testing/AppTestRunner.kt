package com.obrinor.eride.testing

import android.os.Looper
import backend.TestBackend
import com.obrinor.eride.App
import org.junit.runners.model.FrameworkMethod
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.TestLifecycle
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import java.lang.reflect.Method
import java.time.Duration

/**
 * Robolectric with the backend stand-in started before the app is: the app's requests go to
 * TestBackend.server, whose state the tests read and change.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    init {
        TestBackend.server
    }

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = AppStartLifecycle::class.java

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("backend").build()
}

/**
 * The app's start: after the application, the manifest's androidx.startup provider, whose initializers register the
 * page names (a device runs it before the application's onCreate: StartOrderTest); Robolectric creates a provider only
 * when it is first asked for.
 */
class AppStartLifecycle : DefaultTestLifecycle() {
    override fun beforeTest(method: Method) {
        super.beforeTest(method)
        val app = RuntimeEnvironment.getApplication()
        // (not for a test that replaces the app's application: the initializers need the app set up)
        if (app is App) app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")?.close()
    }
}

/**
 * Runs the main looper, its clock moving on, until [done] holds: answers come back from the backend on
 * worker threads and reach the pages through the main thread. [done] is read while the backend's state is held
 * still (its handlers run under the same lock). Fails after [timeoutMillis].
 */
fun waitUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!synchronized(TestBackend.server.state) { done() }) {
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}
