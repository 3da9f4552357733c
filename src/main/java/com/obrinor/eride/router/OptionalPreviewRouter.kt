/*
 * Router that saves the car configuration, then opens its preview page, with Tabs.PAI as the
 * default host tab.
 */
package com.obrinor.eride.router

import android.content.Context

import com.kelin.proxyfactory.ProxyFactory
import com.kelin.router.Router
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CarOptionalData
import com.obrinor.eride.ui.main.Tabs
import com.kelin.uikit.host.HostTab

class OptionalPreviewRouter(private val data: CarOptionalData) : Router {

    /**
     * Only the success callback navigates, and it opens from the top stack activity rather than
     * context. With no such activity, nothing opens.
     */
    override fun jump(context: Context) {
        data.selectedSku.run {
            // request(data) passes data as the id to this lambda, which saves it.saveReq, and back
            // to onSuccess.
            ProxyFactory.createIdProxy<CarOptionalData, Boolean> {
                API.LOGIC.saveOptional(it.saveReq)
            }.progress(context)
                .onSuccess { id, _ ->
                    AppModule.stackTopActivity()?.let { Navigator.jumpToOptionalPreviewPage(it, id)  }
                }.request(data)
        }

    }

    override fun provideDefHostTab(): HostTab = Tabs.PAI
}
