/*
 * Router that opens the test drive application page for an optional product, using the given host
 * both for the page and as its default host tab.
 */
package com.obrinor.eride.router

import android.content.Context
import com.kelin.router.HomeTab
import com.kelin.router.Router
import com.obrinor.eride.Navigator

class TestDriveApplyRouter(private val host  : HomeTab, private val productId : Long?) : Router{

    override fun jump(context : Context){
        Navigator.jumpToTestDriveApplyPage(context, host, productId)
    }

    override fun provideDefHostTab(): HomeTab {
        return host
    }
}
