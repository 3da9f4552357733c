package com.obrinor.eride

import android.content.Context
import androidx.startup.Initializer

/**
 * App Startup initializer whose create does nothing and which declares no dependencies.
 */
class PaiInitializer : Initializer<Unit> {
    override fun create(context: Context) {
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
