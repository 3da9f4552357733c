/*
 * Creates a Handler on the main looper, so posted work runs on the UI thread.
 */
package com.obrinor.eride.ui.order

import android.os.Handler
import android.os.Looper

internal object MainHandlerFactory : () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

}
