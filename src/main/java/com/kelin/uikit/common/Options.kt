/*
 * The option types behind Navigation: an option fills the Intent that opens a page in the UI kit's
 * host activity (or the search activity). IOption names the target page and its page mode;
 * TabOption adds the tabs of a tab-only page and their account requirement; SearchOption adds
 * the history page of a search page. AbsOption is the common base that starts the page once the
 * target's account requirement is met.
 */
package com.kelin.uikit.common

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.kelin.uikit.search.SearchActivity
import com.kelin.uikit.start
import kotlin.reflect.KClass

interface IOption {

    val intent: Intent

    companion object {
        internal const val KEY_TARGET_FRAGMENT_CLASS = "key_target_fragment_class"
        private const val KEY_PAGE_MODE = "key_inner_intent_page_mode"

        internal fun setPageMode(intent: Intent, mode: PageMode) {
            intent.putExtra(KEY_PAGE_MODE, mode.name)
        }

        /**
         * 页面模式，未设置时为[PageMode.NORMAL]。
         */
        fun getPageMode(intent: Intent): PageMode =
            intent.getStringExtra(KEY_PAGE_MODE)?.let { PageMode.valueOf(it) } ?: PageMode.NORMAL

        @Suppress("UNCHECKED_CAST")
        internal fun getTarget(intent: Intent): Class<out Fragment>? = (if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(KEY_TARGET_FRAGMENT_CLASS, Class::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(KEY_TARGET_FRAGMENT_CLASS) as? Class<*>
        }) as? Class<out Fragment>
    }
}

interface TabOption : IOption {

    /**
     * 添加一个Tab页面，标题为[title]。
     */
    infix fun KClass<out Fragment>.to(@StringRes title: Int) {
        intent.putStringArrayListExtra(KEY_TAB_CLASSES, (intent.getStringArrayListExtra(KEY_TAB_CLASSES) ?: ArrayList()).apply { add(java.name) })
        intent.putIntegerArrayListExtra(KEY_TAB_TITLES, (intent.getIntegerArrayListExtra(KEY_TAB_TITLES) ?: ArrayList()).apply { add(title) })
    }

    companion object {
        private const val KEY_TAB_CLASSES = "key_inner_intent_tab_classes"
        private const val KEY_TAB_TITLES = "key_inner_intent_tab_titles"
        private const val KEY_TAB_ACCOUNT_REQUIRE = "key_inner_intent_tab_account_require"

        internal fun setAccountRequire(intent: Intent, require: AccountRequire?) {
            require ?: return
            intent.putExtra(KEY_TAB_ACCOUNT_REQUIRE, Bundle().apply {
                putSerializable("ui-kit-key-account-require-status", require.status)
                putBoolean("ui-kit-key-account-require-just-login", require.justLogin)
            })
        }

        /**
         * Tab页面整体的账号要求。
         */
        fun getAccountRequire(intent: Intent): AccountRequire? =
            intent.getBundleExtra(KEY_TAB_ACCOUNT_REQUIRE)?.let(AccountRequire::from)

        /**
         * The tabs in the order they were added: fragment class name and title.
         */
        internal fun getTabs(intent: Intent): List<Pair<String, Int>> {
            val classes = intent.getStringArrayListExtra(KEY_TAB_CLASSES) ?: return emptyList()
            val titles = intent.getIntegerArrayListExtra(KEY_TAB_TITLES) ?: return emptyList()
            return classes.zip(titles)
        }

        internal fun isSlideEnable(intent: Intent) = intent.getBooleanExtra("key_inner_intent_is_for_tab_mode_slide_enable", true)
    }
}

interface SearchOption : IOption {

    /**
     * 搜索页面的历史（未搜索时显示的）页面。
     */
    fun historyPage(page: Class<out Fragment>) {
        intent.putExtra(SearchActivity.KEY_HISTORY_FRAGMENT_CLASS, page)
    }
}

abstract class AbsOption(protected val context: Context) : IOption {

    override val intent: Intent = Intent(context, Navigation::class.java)

    protected var options: ActivityOptionsCompat? = null

    /**
     * 设置要打开的页面。
     */
    open fun setTarget(target: Class<out Fragment>) {
        intent.putExtra(IOption.KEY_TARGET_FRAGMENT_CLASS, target)
    }

    internal var target: Class<out Fragment>?
        get() = IOption.getTarget(intent)
        set(value) {
            value?.let(::setTarget)
        }

    fun setPageMode(mode: PageMode) {
        IOption.setPageMode(intent, mode)
        if (mode == PageMode.SEARCH) intent.setClass(context, SearchActivity::class.java)
    }

    /**
     * 打开页面，页面需要登录时先完成登录。
     */
    open fun start() {
        intent.checkAccountRequire(context) {
            intent.start(context, options?.toBundle())
        }
    }
}
