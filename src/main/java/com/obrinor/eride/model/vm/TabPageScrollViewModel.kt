/*
 * Tracks whether each tab page wants a dark header and publishes the current page's value as
 * LiveData. addPage registers a page once, switchPage and setHeaderDark push the current page's
 * flag, and only the visible page changes the header.
 */
package com.obrinor.eride.model.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class TabPageScrollViewModel : ViewModel() {

    private var currentPageIndex = 0
    private val pages = ArrayList<PageTitleMode>()
    private class PageTitleMode(val index: Int, var isDark: Boolean)

    fun isPageDark(index: Int): Boolean {
        return pages.firstOrNull { it.index == index }?.isDark == true
    }

    fun addPage(index: Int, isDark: Boolean) {
        // A repeated index is ignored, so the first isDark stays.
        pages.firstOrNull { it.index == index }?: run {
            pages += PageTitleMode(index, isDark)
            if (currentPageIndex == index) {
                titleDarkMode.value = isDark
            }
        }
    }

    private val titleDarkMode by lazy {
        MutableLiveData(false)
    }

    fun observerHeaderDarkModeChanged(owner: LifecycleOwner, observer: Observer<Boolean>) {
        titleDarkMode.observe(owner, observer)
    }

    fun setHeaderDark(index: Int, dark: Boolean) {
        // Requests from pages that are not current are dropped, not stored, so that page shows its
        // old value when switched to.
        if (currentPageIndex != index) return
        pages.firstOrNull { it.index == index }?.apply {
            if (isDark != dark) {
                isDark = dark
                titleDarkMode.value = dark
            }
        }
    }

    fun switchPage(index: Int) {
        currentPageIndex = index
        // An index that has not been registered leaves the header unchanged until addPage
        // registers it.
        pages.firstOrNull  { it.index == index }?.let {
            titleDarkMode.value = it.isDark
        }
    }

}
