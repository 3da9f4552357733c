/*
 * Holds one process-wide Context. Call init before get, or get throws NullPointerException.
 */
package com.obrinor.eride.data.core

import android.content.Context

object Application {

    private var context: Context? = null
    fun init(context: Context) {
        Application.context = context
    }

    fun get(): Context = context?: throw NullPointerException("You must call the Application.init() Method before use the Application")
}
