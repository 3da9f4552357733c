/*
 * Opens the pages of the app in the UI kit's host activity: a fragment class with an optional title
 * and an option block, or a page of tabs only.
 */
package com.kelin.uikit.common

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.kelin.uikit.UIKit

object Navigation {

    /**
     * 读取字符串资源，[resId]为0时返回null。
     */
    fun getString(@StringRes resId: Int): String? = if (resId == 0) null else UIKit.getContext().getString(resId)

    fun launch(
        context: Context,
        target: Class<out Fragment>,
        title: CharSequence? = null,
        option: (IntentOption.() -> Unit)? = null
    ) {
        IntentOption(context).apply {
            title(title)
            setTarget(target)
            option?.invoke(this)
        }.start()
    }

    fun launch(context: Context, target: Class<out Fragment>, @StringRes title: Int, option: (IntentOption.() -> Unit)? = null) {
        launch(context, target, getString(title), option)
    }

    /**
     * 打开只包含若干Tab的页面，在[tabs]中用`Fragment::class to 标题`添加各个Tab。
     */
    fun launchTabOnly(context: Context, account: AccountRequire? = null, tabs: TabIntentOption.() -> Unit) {
        TabIntentOption(context).apply {
            setPageMode(PageMode.TAB)
            TabOption.setAccountRequire(intent, account)
            tabs()
        }.start()
    }
}
