/*
 * Names known third-party apps by their Android package names, so that other code can check
 * whether they are installed.
 */
package com.obrinor.eride.model

sealed class AppPackages(val pkg: String) {
    data object WX : AppPackages("com.tencent.mm")
    data object ALiPay : AppPackages("com.eg.android.AlipayGphone")
}
