/*
 * Hosts a search page: a search bar above a result page and, optionally, a history page that
 * shows until something is searched. Every search key goes to both pages; the result page comes to
 * the front for a non-empty key, the history page for an empty one when there is one.
 */
package com.kelin.uikit.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.kelin.uikit.BasicActivity
import com.kelin.uikit.R
import com.kelin.uikit.common.IOption
import com.kelin.uikit.start

/**
 * All extras of the starting intent, page classes included, become each page's arguments; onCreate
 * adds the pages under fixed tags on first creation only, and every lookup goes by tag, so pages
 * restored after recreation are found the same way. Typing, the keyboard's search action, the
 * clear button and search() all end in dispatchSearch, which tells every SearchablePage the key
 * before showPage brings the matching page to the front.
 */
class SearchActivity : BasicActivity(), Searcher {

    companion object {
        internal const val KEY_HISTORY_FRAGMENT_CLASS = "key_search_history_fragment_class"
        private const val KEY_SEARCH_ON_TEXT_CHANGED = "key_search_on_text_changed"
        private const val TAG_RESULT = "search_result_page"
        private const val TAG_HISTORY = "search_history_page"

        /**
         * 创建打开搜索页面的Intent。
         *
         * @param target 搜索结果页面。
         * @param history 未搜索时显示的历史页面。
         * @param arguments 页面的参数。
         * @param searchOnTextChanged 输入时是否实时搜索，否则只在点击键盘的搜索按钮时搜索。
         */
        fun getSearchPageIntent(
            context: Context,
            target: Class<out Fragment>,
            history: Class<out Fragment>?,
            arguments: Bundle?,
            searchOnTextChanged: Boolean = true
        ): Intent = Intent(context, SearchActivity::class.java).apply {
            // Caller arguments go in first, so the activity's own keys override any extra of the
            // same name.
            arguments?.let(::putExtras)
            putExtra(IOption.KEY_TARGET_FRAGMENT_CLASS, target)
            history?.let { putExtra(KEY_HISTORY_FRAGMENT_CLASS, it) }
            putExtra(KEY_SEARCH_ON_TEXT_CHANGED, searchOnTextChanged)
        }

        fun startSearchPage(context: Context, target: Class<out Fragment>) {
            getSearchPageIntent(context, target, null, null).start(context)
        }
    }

    private val etSearchKey by lazy { findViewById<EditText>(R.id.etSearchKey)!! }

    private val resultPage: Fragment?
        get() = supportFragmentManager.findFragmentByTag(TAG_RESULT)

    private val historyPage: Fragment?
        get() = supportFragmentManager.findFragmentByTag(TAG_HISTORY)

    /**
     * Recomputed on each access; a missing page or one that is not a SearchablePage is skipped,
     * with the result page first.
     */
    private val pages: List<SearchablePage>
        get() = listOfNotNull(resultPage, historyPage).filterIsInstance<SearchablePage>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.uikit_activity_search)
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            IOption.getTarget(intent)?.let { transaction.add(R.id.flFragmentContainer, createPage(it), TAG_RESULT) }
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            (intent.getSerializableExtra(KEY_HISTORY_FRAGMENT_CLASS) as? Class<out Fragment>)?.let {
                transaction.add(R.id.flFragmentContainer, createPage(it), TAG_HISTORY)
            }
            // commitNow makes the pages findable by tag for showPage and the calls below.
            transaction.commitNow()
        }
        // On first creation the history page, when there is one, is the one shown.
        if (savedInstanceState == null) showPage(historyPage != null)
        // Runs on every creation, so pages restored after recreation get this activity as their
        // Searcher.
        pages.forEach { it.onInitSearchPage(this) }
        // The first non-empty hint wins; with none, the hint is null.
        etSearchKey.hint = pages.map { it.getSearchHint() }.firstOrNull { it.isNotEmpty() }
        val searchOnTextChanged = intent.getBooleanExtra(KEY_SEARCH_ON_TEXT_CHANGED, true)
        etSearchKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                findViewById<View>(R.id.ivSearchKeyClear)!!.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Clearing the box always searches, so an empty key brings the history page back;
                // with live search off, typing alone does not search.
                if (searchOnTextChanged || s.isNullOrEmpty()) dispatchSearch(s?.toString() ?: "")
            }
        })
        // Returns true only for the search action, leaving other editor actions to their default
        // handling.
        etSearchKey.setOnEditorActionListener { v, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) dispatchSearch(v.text.toString()) }
        }
        findViewById<View>(R.id.ivSearchKeyClear)!!.setOnClickListener { etSearchKey.setText("") }
        findViewById<View>(R.id.tvSearchCancel)!!.setOnClickListener {
            pages.forEach { it.onSearchCancel() }
            finish()
        }
    }

    private fun createPage(cls: Class<out Fragment>): Fragment =
        supportFragmentManager.fragmentFactory.instantiate(classLoader, cls.name).apply { arguments = intent.extras }

    private fun dispatchSearch(searchKey: String) {
        // The pages take the key first: a result page shown again reloads, and must reload for this key.
        pages.forEach { it.onSearch(searchKey) }
        // Example: the key "" with a history page shows history; any non-empty key shows the
        // result page.
        showPage(searchKey.isEmpty() && historyPage != null)
    }

    /**
     * Needs both pages; with only one there is nothing to switch.
     */
    private fun showPage(history: Boolean) {
        val result = resultPage ?: return
        val historyPage = historyPage ?: return
        // Allowing state loss lets a search arriving after the state is saved switch pages without
        // an exception.
        supportFragmentManager.beginTransaction().apply {
            if (history) hide(result).show(historyPage) else hide(historyPage).show(result)
        }.commitNowAllowingStateLoss()
    }

    override fun search(searchKey: String) {
        // Setting different text fires the text watcher; a key equal to the current text goes
        // straight to dispatchSearch.
        if (etSearchKey.text.toString() != searchKey) {
            etSearchKey.setText(searchKey)
            etSearchKey.setSelection(searchKey.length)
            // The text watcher has already searched.
            if (searchKey.isEmpty() || intent.getBooleanExtra(KEY_SEARCH_ON_TEXT_CHANGED, true)) return
        }
        // Reached for a key already in the box, or for a non-empty new key when live search is
        // off, since the watcher ignores those.
        dispatchSearch(searchKey)
    }

    /**
     * Does nothing unless both pages exist.
     */
    override fun showHistory() {
        showPage(true)
    }
}
