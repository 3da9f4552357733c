/*
 * Base of every page fragment. Besides the Fragment lifecycle it reports a "real" resume and pause:
 * only while the fragment is both resumed and not hidden, so pages switched by hide/show (host
 * tabs) learn when they are actually on screen. The host activity offers back presses and key
 * events to the fragment first.
 */
package com.kelin.uikit

import android.view.KeyEvent
import androidx.fragment.app.Fragment

abstract class BasicFragment : Fragment() {

    private var isRealResumed = false

    override fun onResume() {
        super.onResume()
        if (!isHidden) dispatchRealResume(true)
    }

    override fun onPause() {
        super.onPause()
        dispatchRealResume(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        dispatchRealResume(!hidden && isResumed)
    }

    private fun dispatchRealResume(resumed: Boolean) {
        if (resumed != isRealResumed) {
            isRealResumed = resumed
            if (resumed) onRealResume() else onRealPause()
        }
    }

    /**
     * 页面真正显示给用户时调用。
     */
    open fun onRealResume() {}

    /**
     * 页面不再显示给用户时调用。
     */
    open fun onRealPause() {}

    /**
     * 拦截返回键，返回true表示已处理。
     */
    open fun onInterceptBackPressed(): Boolean = false

    open fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = false

    /**
     * 关闭当前页面所在的Activity。
     */
    fun finishActivity() {
        activity?.finish()
    }
}
