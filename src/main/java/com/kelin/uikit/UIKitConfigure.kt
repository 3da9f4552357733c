/*
 * Holds the layout resource ids for the loading, empty and retry state views, each defaulting to a
 * uikit layout.
 */
package com.kelin.uikit

import androidx.annotation.LayoutRes

data class UIKitConfigure(
    @LayoutRes
    var loadingLayout: Int = R.layout.uikit_state_layout_loading,

    @LayoutRes
    var emptyLayout: Int = R.layout.uikit_state_layout_empty,

    @LayoutRes
    var retryLayout: Int = R.layout.uikit_state_layout_retry
)
