/*
 * Stands in for the AMap SDK (com.amap.api.maps.MapsInitializer): the privacy calls only record
 * what the app reported.
 */
package com.amap.api.maps

import android.content.Context

object MapsInitializer {
    var isPrivacyShown = false
        private set
    var isPrivacyAgreed = false
        private set

    fun updatePrivacyShow(context: Context, isContains: Boolean, isShow: Boolean) {
        isPrivacyShown = isContains && isShow
    }

    fun updatePrivacyAgree(context: Context, isAgree: Boolean) {
        isPrivacyAgreed = isAgree
    }
}
