/*
 * Wraps one navigation view, made only through create, for HostActivity.
 */
package com.kelin.uikit.host

import android.view.View

class HostNavigationItem private constructor(val view: View) {

    companion object {
        fun create(v: View) = HostNavigationItem(v)
    }

}
