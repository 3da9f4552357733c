/*
 * Source-only IntDef that limits an annotated Int to the listed soft-input state and adjust
 * constants of WindowManager.LayoutParams, checked by lint and not kept after compilation.
 */
package com.obrinor.eride.annotation

import android.view.WindowManager
import androidx.annotation.IntDef

@IntDef(
    WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED,
    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE,
    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE,
    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN,
    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
)
@Retention(AnnotationRetention.SOURCE)
annotation class SoftInputModeFlags
