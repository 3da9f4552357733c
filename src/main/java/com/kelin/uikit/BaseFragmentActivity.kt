/*
 * An activity that hosts one page fragment. The jump intent carries a page type (curTarget) and a
 * title; the subclass maps the page type to a fragment in getCurrentFragment, usually through
 * createFragmentByClass, which hands the intent extras on as the fragment's arguments. A page type
 * with no fragment shows an error page (onJumpError). Back presses and key events go to the page
 * fragment first.
 */
package com.kelin.uikit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.kelin.uikit.common.CommonErrorFragment
import com.kelin.uikit.core.SystemError
import com.kelin.uikit.delegate.findFirst

/**
 * On a fresh start the page fragment comes from getCurrentFragment, or from onJumpError when that
 * returns null. The helpers below act on the toolbar found in onCreate and do nothing when the
 * layout has none.
 */
abstract class BaseFragmentActivity : BasicActivity() {

    companion object {
        /**
         * Both keys are private, so a page should be opened with an intent from getJumpIntent.
         */
        private const val KEY_TARGET_PAGE = "key_base_fragment_activity_target_page"
        private const val KEY_PAGE_TITLE = "key_base_fragment_activity_page_title"

        /**
         * 创建跳转到[cls]中[pageType]页面的Intent。
         */
        fun getJumpIntent(context: Context, cls: Class<out BaseFragmentActivity>, pageType: Int, pageTitle: CharSequence? = ""): Intent =
            Intent(context, cls).putExtra(KEY_TARGET_PAGE, pageType).putExtra(KEY_PAGE_TITLE, pageTitle)
    }

    /**
     * 当前页面的类型。
     */
    val curTarget: Int
        get() = intent.getIntExtra(KEY_TARGET_PAGE, 0)

    protected var toolbar: Toolbar? = null
        private set

    /**
     * Set in onCreate; until then currentPage looks up NO_ID and finds nothing.
     */
    private var containerId = View.NO_ID

    @LayoutRes
    protected open fun getActivityRootLayout(): Int = R.layout.uikit_activity_fragment

    /**
     * onCreate reads this, so overriding either getActivityRootLayout or this property changes the
     * layout.
     */
    internal open val activityRootLayout: Int
        get() = getActivityRootLayout()

    /**
     * 根据页面类型返回要显示的Fragment。
     */
    abstract fun getCurrentFragment(targetPage: Int, intent: Intent): Fragment?

    protected val currentPage: BasicFragment?
        get() = supportFragmentManager.findFragmentById(containerId) as? BasicFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(activityRootLayout)
        val root = findViewById<ViewGroup>(android.R.id.content)!!
        // Uses flFragmentContainer when the layout has one, otherwise the content frame itself, so
        // a custom layout without that id can still host the fragment.
        containerId = (findViewById<View>(R.id.flFragmentContainer) ?: root).id
        root.findFirst(Toolbar::class.java)?.let {
            toolbar = it
            // Tries two ids for the centred title, so layouts that use either one work.
            initTitleBar(it, findViewById(R.id.centerTitle) ?: findViewById(R.id.toolbar_center_title), findViewById(R.id.subTitle))
        }
        // Set after initTitleBar has stored the centred view, so onTitleChanged copies the title
        // into it.
        title = intent.getCharSequenceExtra(KEY_PAGE_TITLE)
        // Added after BasicActivity's callback, so it runs first, because the dispatcher calls the
        // most recently added enabled callback.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (currentPage?.onInterceptBackPressed() != true) {
                    // Turning itself off before dispatching again passes the press to the next
                    // callback, BasicActivity's, which calls onInterceptBackPressed, instead of
                    // looping here; it is turned back on for the next press.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
        // Only on a fresh start: after recreation the fragment manager brings back the saved
        // fragment, and replacing it would build a second one.
        if (savedInstanceState == null) {
            // If the intent has no page type, curTarget is 0, and the error page shows when the
            // subclass returns null for it.
            val fragment = getCurrentFragment(curTarget, intent) ?: onJumpError(SystemError.TARGET_PAGE_TYPE_NOT_HANDLER)
            supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
        }
    }

    /**
     * 创建[cls]的实例，[intent]中的参数作为它的arguments。
     */
    fun createFragmentByClass(cls: Class<out Fragment>, intent: Intent): Fragment =
        supportFragmentManager.fragmentFactory.instantiate(classLoader, cls.name).apply {
            // Every extra, including the page type and title keys, becomes the arguments; they are
            // null when the intent has no extras.
            arguments = intent.extras
        }

    /**
     * 页面无法显示时返回的错误页面。
     */
    fun onJumpError(error: SystemError): Fragment = CommonErrorFragment.createInstance(error)

    /**
     * 设置标题栏背景色。
     */
    fun processToolbar(@ColorInt color: Int) {
        (toolbar?.parent as? View ?: toolbar)?.setBackgroundColor(color)
    }

    fun setNavigationIcon(@DrawableRes icon: Int) {
        // An id of 0 means no icon, so the icon is cleared instead of a resource being loaded.
        if (icon == 0) toolbar?.navigationIcon = null else toolbar?.setNavigationIcon(icon)
    }

    /**
     * 用文字代替标题栏的返回图标。
     */
    fun showTextNavigation(@StringRes text: Int) {
        // The icon is cleared even when the layout has no tvLeftTextBtn, which then leaves no back
        // control on the bar.
        toolbar?.navigationIcon = null
        findViewById<TextView>(R.id.tvLeftTextBtn)?.apply {
            setText(text)
            visibility = View.VISIBLE
            // onBackPressed goes through the dispatcher, so the page fragment can still intercept
            // the press.
            @Suppress("DEPRECATION")
            setOnClickListener { onBackPressed() }
        }
    }

    /**
     * 不显示标题栏的返回按钮。
     */
    fun disableHomeAsUp() {
        toolbar?.navigationIcon = null
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * 隐藏标题栏底部的分割线（阴影）。
     */
    fun hideToolbarLine() {
        // The toolbar's parent, which processToolbar also colours, is treated as the bar's outer
        // view and loses its shadow too.
        supportActionBar?.elevation = 0f
        (toolbar?.parent as? View)?.elevation = 0f
    }

    /**
     * The page fragment gets the key first; the activity's default handling runs only when the
     * fragment does not return true.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean =
        currentPage?.onKeyDown(keyCode, event) == true || super.onKeyDown(keyCode, event)
}
