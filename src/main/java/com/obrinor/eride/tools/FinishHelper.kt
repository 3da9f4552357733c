/*
 * Supports a press-twice-to-exit flow: canFinish returns true only when it is called within 1000
 * ms of the last call that returned false. Otherwise it shows a hint toast and starts that window
 * again.
 */
package com.obrinor.eride.tools

import com.kelin.uikit.getString
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R

/**
 *
 * 退出APP帮助类
 */
class FinishHelper private constructor() {

  private var createAt: Long = 0

  fun canFinish(): Boolean {
    val currentTime = System.currentTimeMillis()
    if (currentTime - createAt <= 1000) {
      ToastUtil.cancel()
      return true
    } else {
      ToastUtil.showShortToast(getString(R.string.press_again_exit))
      createAt = currentTime
      return false
    }
  }

  companion object {
    fun createInstance(): FinishHelper {
      return FinishHelper()
    }
  }
}
