/*
 * Base for text-editor screens, holding the initial value, the input hint, length limits that
 * default to 0, and a post-commit hook.
 */
package com.obrinor.eride.decoupler

import android.app.Activity
import com.obrinor.eride.decoupler.base.IdDeCoupler

/**
 * 通用的 文本编辑器界面逻辑处理类。
 */
abstract class CommonTextEditorDeCoupler<D>(val fieldValue: String?, val inputHint: String): IdDeCoupler<String, D> {

    open val maxInputLength: Int
        get() = 0
    open val minInputLength: Int
        get() = 0
    abstract fun onCommitSuccess(activity: Activity, data: D)
}
