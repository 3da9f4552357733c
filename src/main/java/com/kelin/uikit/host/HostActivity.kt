/*
 * Runs a tabbed screen where each HostTab is a fragment in one container, switched by hiding and
 * showing fragments. Subclasses supply the tabs, the login state, the default index and callbacks.
 * onCreate adds a fragment for every tab the user may open and shows only the default one. Tabs
 * that need auth get their fragment on first selection. The navigation view's current tab is the
 * only record of the selection. Resume and pause report the visible fragment to Statistician.
 */
package com.kelin.uikit.host

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.kelin.router.Router
import com.kelin.uikit.BasicActivity
import com.kelin.uikit.R
import com.kelin.uikit.databinding.KelinUiKitActivityHostBinding
import com.kelin.uikit.tools.statistics.Statistician

abstract class HostActivity : BasicActivity() {

    /**
     * The default tab index, falling back to the router's default host tab when the
     * configured index is out of range or needs auth while not logged in.
     */
    private val fixedDefTabIndex get() = if (defTabIndex in hostTabs.indices) {
        // indexOf yields -1 when Router.defaultHostTab is not among hostTabs, which is why callers
        // check for >= 0.
        if (hostTabs[defTabIndex].needAuth && !hasLoggedIn) hostTabs.indexOf(Router.defaultHostTab)
        else defTabIndex
    } else hostTabs.indexOf(Router.defaultHostTab)

    private var viewBind: KelinUiKitActivityHostBinding? = null

    /**
     * Reads -1 once the binding is cleared, so currentTab's getter would then index out of bounds.
     */
    private var currentTabIndex: Int
        set(value) { viewBind?.hvNavigation?.currentTab = value }
        get() = viewBind?.hvNavigation?.currentTab ?: -1
    abstract val hasLoggedIn: Boolean

    abstract fun onNeedAuthForTab(index: Int, tab: HostTab)

    abstract fun onCreateHostNavigationItems(tab: HostTab): HostNavigationItem
    abstract val hostTabs: Array<HostTab>

    abstract fun onTabChanged(index: Int, tab: HostTab, current: Fragment, last: Fragment?)

    abstract val defTabIndex: Int

    protected var currentTab: HostTab
        set(value) {
            currentTabIndex = hostTabs.indexOf(value)
        }
        get() = hostTabs[currentTabIndex]

    protected open fun getCurrentPage(): Fragment? {
        // The selected tab's fragment is the only one left unhidden, so the first visible fragment
        // is the current page.
        return supportFragmentManager.fragments.firstOrNull { !it.isHidden }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent first returns to the default tab, then lets the router jump elsewhere.
        if (fixedDefTabIndex >= 0) currentTabIndex = fixedDefTabIndex
        tryHandRouter()
    }

    private fun createFragment(fragmentClass: Class<out Fragment>, args: Bundle? = null): Fragment {
        return try {
            // Each tab class needs a no-argument constructor; failures are printed and rethrown,
            // so onCreate fails too.
            fragmentClass.getDeclaredConstructor().newInstance().apply {
                if (args != null) arguments = args
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops fragments restored from saved state so the loop below adds each tab once without
        // duplicates.
        supportFragmentManager.beginTransaction().apply {
            supportFragmentManager.fragments.forEach { remove(it) }
        }.commitAllowingStateLoss()
        val binding = KelinUiKitActivityHostBinding.inflate(layoutInflater)
        viewBind = binding
        setContentView(binding.root)
        val hvNavigation = binding.hvNavigation
        hvNavigation.setOnTabChangedListener { next ->
            val tab = hostTabs[next]
            if (tab.needAuth && !hasLoggedIn) {
                onNeedAuthForTab(next, tab)
                // On this path the fragments stay as they are and the subclass handles login; a
                // real switch returns false.
                return@setOnTabChangedListener true
            }
            supportFragmentManager.run {
                // Still holds the outgoing tab here, whose fragment must already exist.
                val currentFragment = findFragmentByTag(hostTabs[hvNavigation.currentTab].tag)!!
                currentFragment.setMenuVisibility(false)
                var nextFragment = findFragmentByTag(tab.tag)
                beginTransaction().hide(currentFragment).apply {
                    if (nextFragment == null) {
                        // Tabs skipped in onCreate because of auth are built the first time they
                        // are chosen.
                        nextFragment = createFragment(tab.cls)
                        add(R.id.flHostContainer, nextFragment!!, tab.tag)
                    } else {
                        nextFragment?.setMenuVisibility(true)
                        show(nextFragment!!)
                    }
                }.commitAllowingStateLoss()
                onTabChanged(next, tab, nextFragment!!, currentFragment)
            }
            false
        }
        if (fixedDefTabIndex >= 0) hvNavigation.currentTab = fixedDefTabIndex
        hvNavigation.setItems(hostTabs.map(::onCreateHostNavigationItems))
        hostTabs.forEachIndexed { index, tab ->
            if (tab.needAuth && !hasLoggedIn) {
                if (index == fixedDefTabIndex) {
                    // The default tab must always be openable, so a logged-out user can never
                    // start on an auth-only tab.
                    throw IllegalAccessException("The defTab must not be need auth.check the defTabIndex please.")
                }
                return@forEachIndexed
            }
            val fragment = createFragment(tab.cls)
            supportFragmentManager.beginTransaction()
                .add(R.id.flHostContainer, fragment, tab.tag).apply {
                    // Only the default tab is shown; it reports a change with no previous
                    // fragment.
                    if (index != fixedDefTabIndex) hide(fragment) else onTabChanged(
                        index, tab, fragment, null
                    )
                }.commitAllowingStateLoss()
        }
    }

    protected fun tryHandRouter() {
        Router.tryJumpToTarget(this)
    }

    override fun onResume() {
        super.onResume()
        getCurrentPage()?.let(Statistician::onPageResume)
        // After a logout while on an auth tab, this moves to the router's default tab, else the
        // first open tab; !! throws if every tab needs auth.
        if (hasLoggedIn || !currentTab.needAuth) return
        val defaultTab =
            hostTabs.find { it.id == Router.defaultHostTab.id } ?: hostTabs.firstOrNull { tab ->
                !tab.needAuth
            }!!
        currentTab = defaultTab
    }

    override fun onPause() {
        super.onPause()
        getCurrentPage()?.let(Statistician::onPagePause)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBind = null
    }
}
