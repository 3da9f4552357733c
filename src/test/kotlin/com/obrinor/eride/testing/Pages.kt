package com.obrinor.eride.testing

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obrinor.eride.core.proxy.API
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** Signs in to the backend stand-in (one-tap login with its operator token) as [account], a new one unless given. */
fun login(account: String = "139" + (10_000_000..99_999_999).random()): String {
    API.AUTH.loginByOneKey("standin:$account:${UUID.randomUUID()}").blockingFirst()
    return account
}

/** A plain activity to start pages from, as the app's own pages do. */
fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

/** The activity that the last start (a Navigator call, a click) asked for, created and shown. */
fun <A : Activity> opened(type: Class<A>): A =
    Robolectric.buildActivity(type, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()

fun Activity.texts(): List<String> = Screen.texts(window.decorView)

/** Waits until a shown text holds [text]; the failure names what shows. */
fun Activity.waitFor(text: String) = try {
    waitUntil { texts().any { it.contains(text) } }
} catch (e: IllegalStateException) {
    throw AssertionError("\"$text\" never showed:\n" + Screen.describe(this))
}

/** The list row (a RecyclerView item) that shows [text]. */
fun Activity.row(text: String): View {
    var v: View = Screen.find(window.decorView, text) ?: throw AssertionError("\"$text\" never showed:\n" + Screen.describe(this))
    while (v.parent !is RecyclerView) v = v.parent as View
    return v
}

fun pages(m: FragmentManager): List<Fragment> = m.fragments.flatMap { listOf(it) + pages(it.childFragmentManager) }

/** The first page (fragment, nested at any depth) of type [F] on this activity. */
inline fun <reified F : Fragment> Activity.page(): F =
    pages((this as FragmentActivity).supportFragmentManager).filterIsInstance<F>().first()
