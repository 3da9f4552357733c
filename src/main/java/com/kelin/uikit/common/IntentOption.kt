/*
 * The option of a normal page opened through Navigation: besides the target page it carries the
 * page's title, navigation icon, status bar mode, immersion mode and backgrounds, which the host
 * activity applies, and the callbacks that receive the page's result.
 */
package com.kelin.uikit.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityOptionsCompat
import com.kelin.okpermission.OkActivityResult

/**
 * Each setter writes one extra into the inherited intent, and Navigation.onCreate reads the extras
 * back under these keys. start() picks a plain start or a start that waits for a result.
 */
class IntentOption(context: Context) : AbsOption(context) {

    companion object {
        /**
         * internal so that Navigation, in the same module, can read the extras back.
         */
        internal const val KEY_TITLE = "key_intent_option_title"
        internal const val KEY_SUB_TITLE = "key_intent_option_sub_title"
        internal const val KEY_NAVIGATION_ICON = "key_intent_option_navigation_icon"
        internal const val KEY_STATUS_BAR_MODE = "key_intent_option_status_bar_mode"
        internal const val KEY_IMMERSION_MODE = "key_intent_option_immersion_mode"
        internal const val KEY_TOOLBAR_BACKGROUND = "key_intent_option_toolbar_background"
        internal const val KEY_PAGE_BACKGROUND = "key_intent_option_page_background"
        internal const val KEY_PAGE_COLOR = "key_intent_option_page_color"
    }

    /**
     * results and resultsForCode each replace this field, so only the last of them to be called
     * has any effect.
     */
    private var resultInfo: OnResultInfo<*>? = null

    fun title(title: CharSequence?, subTitle: CharSequence? = null) {
        // A null title is still stored, but reading it back gives null, and Navigation then keeps
        // the activity's own title.
        intent.putExtra(KEY_TITLE, title)
        intent.putExtra(KEY_SUB_TITLE, subTitle)
    }

    /**
     * 标题栏返回按钮的图标，为0时不显示返回按钮。
     */
    fun navigationIcon(@DrawableRes icon: Int) {
        // Written only when called. Navigation checks hasExtra, so an unset icon keeps the
        // default, while an explicit 0 is passed on.
        intent.putExtra(KEY_NAVIGATION_ICON, icon)
    }

    fun statusBarMode(mode: StatusBarMode) {
        // Stored as the mode's code. Navigation matches it against StatusBarMode.values and falls
        // back to light mode when nothing matches.
        intent.putExtra(KEY_STATUS_BAR_MODE, mode.code)
    }

    /**
     * 沉浸式页面，不显示标题栏。
     */
    fun immersion() {
        // Stored by enum name; Navigation parses it back with ImmersionMode.valueOf.
        intent.putExtra(KEY_IMMERSION_MODE, ImmersionMode.NO_TOOLBAR.name)
    }

    /**
     * 沉浸式页面，显示透明的标题栏；[autoSafeArea]为true时页面内容放在标题栏下方。
     */
    fun immersionToolbar(autoSafeArea: Boolean = false) {
        // true gives TOOLBAR_AUTO, which pushes the content down by the status-bar height. false
        // gives HAVE_TOOLBAR, which sets the content's top margin to 0, so the content lies under
        // the transparent toolbar.
        intent.putExtra(KEY_IMMERSION_MODE, (if (autoSafeArea) ImmersionMode.TOOLBAR_AUTO else ImmersionMode.HAVE_TOOLBAR).name)
    }

    fun toolbarBackground(@DrawableRes background: Int) {
        // Navigation ignores 0, so passing 0 keeps the layout's own toolbar background.
        intent.putExtra(KEY_TOOLBAR_BACKGROUND, background)
    }

    fun pageBackground(@DrawableRes background: Int) {
        intent.putExtra(KEY_PAGE_BACKGROUND, background)
    }

    fun pageColorRes(@ColorRes color: Int) {
        // Navigation applies the colour after the page background, so this colour replaces any
        // pageBackground drawable.
        intent.putExtra(KEY_PAGE_COLOR, color)
    }

    /**
     * 打开页面时的转场动画。
     */
    fun options(options: ActivityOptionsCompat?) {
        // Kept in the options field of AbsOption and turned into a Bundle only when the page
        // starts.
        this.options = options
    }

    /**
     * 页面返回结果时回调[onResult]。
     */
    fun <D> results(onResult: ((D) -> Unit)?) {
        // Only the data callback is set; no callback receives the result code.
        resultInfo = OnResultInfo(onResult1 = onResult)
    }

    /**
     * 页面关闭时以结果码回调[onResult]。
     */
    fun resultsForCode(onResult: (Int) -> Unit) {
        // The type argument Any is only there to fill D, since the data callback stays unset.
        resultInfo = OnResultInfo<Any>(onResult2 = onResult)
    }

    @Suppress("UNCHECKED_CAST")
    override fun start() {
        // The cast lets the callbacks be called with the untyped data that OkActivityResult
        // delivers.
        val info = resultInfo as OnResultInfo<Any?>?
        val activity = context as? Activity
        // A result can only be received through an Activity. With no callbacks, with info
        // reporting empty, or with a non-Activity context, the page is started plainly and the
        // callbacks are never called.
        if (info == null || info.isEmpty() || activity == null) {
            super.start()
        } else {
            // The account requirement is checked before the launch, just as in AbsOption.start.
            intent.checkAccountRequire(context) {
                OkActivityResult.startActivity<Any?>(activity, intent, options?.toBundle()) { resultCode, data ->
                    info.onResult2?.invoke(resultCode)
                    // onResult2 receives every code, cancel included. onResult1 runs only on
                    // RESULT_OK with non-null data, so backing out with RESULT_CANCELED reaches
                    // only the code callback.
                    if (resultCode == Activity.RESULT_OK && data != null) info.onResult1?.invoke(data)
                }
            }
        }
    }
}

/**
 * The result callbacks of a page: onResult1 receives the data the page returns, onResult2 the
 * result code it closes with.
 */
class OnResultInfo<D>(var onResult1: ((D) -> Unit)? = null, var onResult2: ((Int) -> Unit)? = null)
