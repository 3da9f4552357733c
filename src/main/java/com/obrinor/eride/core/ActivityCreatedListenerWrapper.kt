/*
 * Bundles a Boolean-returning Activity callback with its `onlyFragmentActivity` flag.
 */
package com.obrinor.eride.core

import android.app.Activity

internal data class ActivityCreatedListenerWrapper(
    val onlyFragmentActivity: Boolean,
    val listener: (Activity) -> Boolean
)
