/*
 * Base of every activity: status bar handling, an optional title bar made of a Toolbar with a
 * centred title, and the default window transition that pages may switch off.
 */
package com.kelin.uikit

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.kelin.uikit.tools.statusbar.StatusBarHelper

/**
 * A back press goes to onInterceptBackPressed through a dispatcher callback, and every title
 * change is copied to the centred title view once initTitleBar has set it.
 */
abstract class BasicActivity : AppCompatActivity() {

    /**
     * Read only in finish, so it affects the closing transition alone.
     */
    private var useDefaultTransition = true

    /**
     * Null until initTitleBar gets a centred view; while it is null, titles show only in the
     * action bar.
     */
    private var centerTitleView: TextView? = null

    /**
     * 是否全屏显示（隐藏状态栏）。
     */
    open val hasFullScreen: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // hasFullScreen is read once here, so changing it later has no effect on this window.
        if (hasFullScreen) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Added first, so a callback that a subclass adds later runs before this one.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onInterceptBackPressed()
            }
        })
    }

    /**
     * 返回键的处理，默认关闭页面。
     */
    open fun onInterceptBackPressed() {
        finish()
    }

    /**
     * 设置状态栏颜色，颜色为透明时页面内容延伸到状态栏下方。
     *
     * @param color 状态栏颜色。
     * @param darkMode 状态栏图标是否为浅色（适用于深色背景）。
     */
    fun processStatusBar(@ColorInt color: Int, darkMode: Boolean = false) {
        // Without this flag the window does not draw the status bar colour set next.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        // Only a fully transparent colour such as Color.TRANSPARENT lays content under the status
        // bar. The flags are OR-ed in, so flags already set stay.
        if (Color.alpha(color) == 0) {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        if (darkMode) StatusBarHelper.setStatusBarDarkMode(this) else StatusBarHelper.setStatusBarLightMode(this)
    }

    /**
     * 使用[toolbar]作为标题栏，标题显示在[centerTitle]中（为空时使用Toolbar自己的标题）。
     */
    fun initTitleBar(
        toolbar: Toolbar,
        centerTitle: TextView? = null,
        subTitle: TextView? = null,
        @DrawableRes navigationIcon: Int = androidx.appcompat.R.drawable.abc_ic_ab_back_material
    ) {
        setSupportActionBar(toolbar)
        centerTitleView = centerTitle
        subTitle?.visibility = View.GONE
        // The toolbar's own title shows only when there is no centred view, so the title is never
        // drawn twice.
        supportActionBar?.setDisplayShowTitleEnabled(centerTitle == null)
        // Passing 0 leaves the toolbar with no navigation icon and no click listener.
        if (navigationIcon != 0) {
            toolbar.setNavigationIcon(navigationIcon)
            @Suppress("DEPRECATION")
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
        // Copies a title set before this call, since onTitleChanged covers only later changes.
        centerTitle?.text = title
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        centerTitleView?.text = title
    }

    /**
     * 设置标题，[center]为true时显示在居中的标题中。
     */
    fun setTitle(title: CharSequence?, center: Boolean) {
        // The activity keeps the title too: onPostCreate hands it to onTitleChanged, which would otherwise put the app's label back.
        setTitle(title)
        if (center) centerTitleView?.text = title
    }

    /**
     * Throws a NullPointerException when no view has this id; the cast to V is not checked.
     */
    fun <V : View> getView(@IdRes id: Int): V = findViewById<V>(id)!!

    /**
     * 是否使用默认的窗口切换动画，关闭后由页面自己的转场动画决定。
     */
    fun setUseDefaultTransition(use: Boolean) {
        useDefaultTransition = use
    }

    /**
     * 是否已经（或正在）销毁。
     */
    val isActivityDestroyed: Boolean
        get() = isFinishing || isDestroyed

    /**
     * 用[fragment]替换容器[containerId]中的页面。
     */
    fun replaceFragment(@IdRes containerId: Int, fragment: Fragment) {
        // Allowing state loss lets this run after onSaveInstanceState without throwing; the change
        // can then be lost if the activity is restored.
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }

    override fun finish() {
        super.finish()
        // Comes after super.finish, so the zero animations replace the default closing transition.
        @Suppress("DEPRECATION")
        if (!useDefaultTransition) overridePendingTransition(0, 0)
    }
}
