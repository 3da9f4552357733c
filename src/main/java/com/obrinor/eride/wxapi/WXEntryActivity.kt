/*
 * Receives WeChat's callbacks. onCreate and onNewIntent pass the intent to the WeChat API object,
 * which answers through onReq or onResp, and both of those close the activity. The API object is
 * built lazily with the current environment's app id the first time an intent is handled. A
 * subclass can act on the answer in onResp and then call super so the page still closes.
 */
package com.obrinor.eride.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.obrinor.eride.EnvConfig
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat returns here after a share or a mini-program launch; nothing waits for the answer, so the page closes.
 */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private val api: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, EnvConfig.getEnv().WX_APP_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so that a later getIntent call returns it rather than the one the
        // activity was first created with.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) = finish()

    override fun onResp(resp: BaseResp?) {
        finish()
    }
}
