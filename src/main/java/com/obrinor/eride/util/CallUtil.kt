package com.obrinor.eride.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Phone calls: opens the dialer with the number filled in, the user places the call.
 */
object CallUtil {
    fun call(context: Context, phoneNumber: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")).apply {
            if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }
}
