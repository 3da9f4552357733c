package com.obrinor.eride.wxapi

import com.obrinor.eride.event.WXPayResultEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.greenrobot.eventbus.EventBus

/**
 * WeChat hands the result of a payment started by the cashier desk to this page; the result goes on as a
 * [WXPayResultEvent] and the page closes.
 */
class WXPayEntryActivity : WXEntryActivity() {

    override fun onResp(resp: BaseResp?) {
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) EventBus.getDefault().post(WXPayResultEvent(resp.errCode == BaseResp.ErrCode.ERR_OK))
        super.onResp(resp)
    }
}
