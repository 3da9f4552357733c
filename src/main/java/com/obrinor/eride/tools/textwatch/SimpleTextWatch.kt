package com.obrinor.eride.tools.textwatch

import android.text.Editable
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * @description 简单的适配器
 */
abstract class SimpleTextWatch protected constructor(textView: TextView) : TextWatchImpl() {

    /**
     * 获取到当前对应的TextView
     */
    private val mView = WeakReference<TextView>(textView)

    /**
     * 文本变化之前
     *
     * @param et     视图
     * @param s
     * @param start
     * @param count
     * @param after
     */
    protected fun beforeTextChanged(et: TextView, s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * 文本变化之后
     *
     * @param et 视图
     * @param s
     */
    protected abstract fun afterTextChanged(et: TextView, s: Editable)

    /**
     * The view is held weakly; once it is collected, callbacks are skipped.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        mView.get()?.run { beforeTextChanged(this, s, start, count, after) }
    }

    /**
     * Passes the live view so subclasses can detach and reattach the watcher around their own
     * edits.
     */
    override fun afterTextChanged(s: Editable) {
        mView.get()?.run { afterTextChanged(this, s) }
    }
}
