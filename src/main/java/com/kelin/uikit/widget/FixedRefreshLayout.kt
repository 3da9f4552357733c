/*
 * The pull-to-refresh container of the framework's pages, a SwipeRefreshLayout.
 */
package com.kelin.uikit.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class FixedRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs)
